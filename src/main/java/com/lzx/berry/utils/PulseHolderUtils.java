/*
 * Feeds raw byte buffers into a PulseHolder and keeps the newest processed PulseModel it yields,
 * while a lifecycle listener records each non-noise pulse length into one fixed file in internal
 * app storage. add lazily calls init, pushes the bytes, then refreshes the cached model; start
 * clears that model, ends any running case and begins a fresh one through init.
 */
package com.lzx.berry.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.mitalio.pulse.data.Pulse;
import com.mitalio.pulse.data.PulseCaseLifecycle;
import com.mitalio.pulse.data.PulseHolder;
import com.mitalio.pulse.data.PulseModel;
import com.mitalio.pulse.data.PulseWaveRecorder;

import java.io.File;

public class PulseHolderUtils {
    private PulseHolder pulseHolder;
    /**
     * Every case writes to this one path.
     */
    private final String dataSpPath = PathUtils.getInternalAppSpPath() + "/" + "data" + "/" + "iecg.data";
    private PulseModel mPulseModel;

    public PulseHolderUtils() {

    }

    public void init() {
        pulseHolder = new PulseHolder(); //脉冲收集


        // 监听结果
        pulseHolder.addPulseLifecycle(new PulseCaseLifecycle() {
            private PulseWaveRecorder pulseWaveRecorder;


            @Override
            public void onStart(String caseName, String caseId) {
                FileUtils.createOrExistsFile(dataSpPath);
                pulseWaveRecorder = new PulseWaveRecorder(new File(dataSpPath));
            }


            @Override
            public void onPulse(Pulse pulse) {
                if (!pulse.isNoise()) {
                    // Only the low 8 bits of the length survive the byte cast; a length of 300 is
                    // stored as 44.
                    pulseWaveRecorder.record((byte) pulse.getLength());
                }
            }

            @Override
            public void onStop(String caseName, String caseId, boolean isSaved) {
                if (pulseWaveRecorder != null) {
                    pulseWaveRecorder.stop(); //关闭文件流
                }
                // An unsaved case leaves no file: both the recorder's file and the path itself are
                // removed.
                if (!isSaved) {
                    if (pulseWaveRecorder != null) {
                        pulseWaveRecorder.removeFile(); //删除文件流
                    }
                    FileUtils.delete(new File(dataSpPath));
                }
            }
        });
        pulseHolder.start("pulse_id", System.currentTimeMillis() + ""); //开始收集


    }

    public PulseModel getPulseModel() {
        return mPulseModel;
    }

    public void start() {
        mPulseModel = null;
        // stop must precede init so the old holder's case is ended with stopCase(false) before the
        // field is replaced.
        stop();
        init();
    }

    public void stop() {
        if (pulseHolder != null) {
            pulseHolder.stopCase(false);
        }
    }


    public void add(byte[] buffer) {
        if (pulseHolder == null) {
            init();
        }
        pulseHolder.onPulseBytes(buffer); //脉冲数据
        PulseModel pulseModel = pulseHolder.getLastModel(); //获取到处理后的心电数据
        // A call that yields no model keeps the previous one, so getPulseModel returns the last
        // non-null result.
        if (pulseModel != null) {
            mPulseModel = pulseModel;
        }
    }
}
