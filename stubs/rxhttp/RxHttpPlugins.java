package rxhttp;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Stand-in for rxhttp's RxHttpPlugins (rxhttp is not served by Maven Central): the OkHttp client
 * every request runs on, and a hook that sees each request before it is sent.
 */
public class RxHttpPlugins {
    private static OkHttpClient okHttpClient;
    private static Consumer<RxHttp<?>> onParamAssembly;

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static void setOnParamAssembly(Consumer<RxHttp<?>> consumer) {
        onParamAssembly = consumer;
    }

    public static void onParamAssembly(RxHttp<?> param) {
        if (onParamAssembly != null) {
            onParamAssembly.accept(param);
        }
    }
}
