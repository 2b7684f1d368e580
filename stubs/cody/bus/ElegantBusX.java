// Stand-in for ElegantBusX (cody.bus): ElegantBus's multi-process support. This stand-in delivers
// within the process only (see LiveDataWrapper), so these calls have nothing to set up.
package cody.bus;

import android.content.Context;

public class ElegantBusX {

    public interface ICallBack {
        boolean requestPermission();
    }

    public static void supportMultiProcess(Context context) {
    }

    public static void stopSupportMultiProcess() {
    }

    /** No process boundary is crossed here, so no permission is ever asked through callBack. */
    public static void fixHighLevelAndroid(Context context, ICallBack callBack) {
    }
}
