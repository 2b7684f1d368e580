/*
 * Decodes pulse-oximeter frames in two layouts (called 1.2 and 1.5 in its own comments) into
 * BerryBean readings and passes them to registered BerryListeners. analysis() picks the layout by
 * looking for the 0xFF 0xAA byte pair and parses on an io thread. It then replaces sentinel
 * readings with 0 and delivers beans or error messages on the main thread. Recording is a shared
 * switch: startRecord creates and resets the waveform holder and the bean cache, and 1.2 frames
 * then feed both. stopRecord halts the waveform but keeps the cached beans for export. Only one
 * frame is processed at a time, and frames arriving meanwhile are dropped.
 */
package com.lzx.berry;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.mitalio.pulse.data.PulseModel;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.berry.utils.ByteUtils;
import com.lzx.berry.utils.DataCacheUtils;
import com.lzx.berry.utils.PulseHolderUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧数据采集
 */
public class BerryFactory {

    /**
     * volatile, so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile BerryFactory singleton;
    /**
     * Plain list, read while dispatching on the main thread. add and remove keep it free of
     * duplicates.
     */
    private List<BerryListener> berryListeners = new ArrayList<>();
    /**
     * Recording switch. While it is true, analysisV1_2 passes raw frames to pulseHolder and
     * analysis caches 1.2 beans in dataCache.
     */
    private boolean isStart = false;
    private DataCacheUtils dataCache;// 数据缓存
    private PulseHolderUtils pulseHolder;// 波形出图
    /**
     * Tracks the frame currently being processed. analysis() skips new frames until this is
     * disposed, which RxJava does on completion or error.
     */
    private Disposable disposable;

    public static BerryFactory getInstance() {
        if (singleton == null) {
            synchronized (BerryFactory.class) {
                if (singleton == null) {
                    singleton = new BerryFactory();
                }
            }
        }
        return singleton;
    }

    /**
     * 解析1.2版本协议数据
     *
     * @param buffer 原始数据
     */
    public BerryBean analysisV1_2(byte[] buffer) {
        if (buffer == null || buffer.length < 5) {
            LogUtils.e("数据长度不足");
            return null;
        }
        BerryBean berryBean = new BerryBean();

        // Byte 0 holds the intensity in its low four bits, with status flags above them; for
        // example, 0x25 gives intensity 5.
        int intensity = buffer[0] & 0x0F;
        berryBean.setIntensity(intensity);

        int plethWave = ByteUtils.toUnsignedInt(buffer[1]);
        berryBean.setPlethWave(plethWave);

        int spo2Real = ByteUtils.toUnsignedInt(buffer[4]);
        berryBean.setSpO2SatReal(spo2Real);

        // Pulse rate spans bytes 2 and 3. Bit 6 of byte 2 moves up to bit 7 and is ORed with byte
        // 3; for example, byte 2 = 0x40 and byte 3 = 0x10 give 0x80 | 0x10 = 144.
        int HighPulseRate = (buffer[2] & 0x40) << 1;
        int LowPulseRate = buffer[3];
        int PulseRate = HighPulseRate | LowPulseRate;
        berryBean.setPulseRateReal(PulseRate);

        int lightSta = ByteUtils.bitReading(buffer[0], 4);
        int lineSta = ByteUtils.bitReading(buffer[0], 5);
        int searchSta = ByteUtils.bitReading(buffer[0], 6);
        int fingerSta = ByteUtils.bitReading(buffer[2], 4);
        // Flags are checked in a fixed order, so when several are set the earliest wins: line
        // gives 1, finger 2, light 4 and search 8. With no flag set, no status is assigned.
        if (lineSta == 1) {
            berryBean.setStatus(1);
        } else if (fingerSta == 1) {
            berryBean.setStatus(2);
        } else if (lightSta == 1) {
            berryBean.setStatus(4);
        } else if (searchSta == 1) {
            berryBean.setStatus(8);
        }
        // Raw frames go to the waveform holder only while recording. pulseHolder is created in
        // startRecord.
        if (isStart) {
            pulseHolder.add(buffer);
        }
        return berryBean;
    }

    /**
     * 解析1.5版本协议数据
     *
     * @param buffer 原始数据
     */
    public BerryBean analysisV1_5(byte[] buffer) {
        if (buffer == null || buffer.length < 20) {
            LogUtils.e("数据长度不足");
            return null;
        }
        // The frame must start with the 0xFF 0xAA header. analysis() only checks that the pair
        // appears somewhere, so a header found later in the buffer is rejected here.
        if (buffer[0] != (byte) 0xff || buffer[1] != (byte) 0xaa) {
            LogUtils.e("帧头校验失败");
            return null;
        }
        // Byte 19 carries the checksum, and the result of ByteUtils.getChecksum is reduced mod 256
        // before the comparison.
        int checksumBack = buffer[19];
        int checksumReal = ByteUtils.getChecksum(buffer);
        if ((checksumReal % 256) != checksumBack) {
            LogUtils.e("帧尾校验失败");
            return null;
        }
        BerryBean berryBean = new BerryBean();

        int fingerStatus = ByteUtils.toUnsignedInt(buffer[3]);
        berryBean.setStatus(fingerStatus);

        int spo2 = ByteUtils.toUnsignedInt(buffer[4]);
        berryBean.setSpO2Sat(spo2);

        int spo2Real = ByteUtils.toUnsignedInt(buffer[5]);
        berryBean.setSpO2SatReal(spo2Real);

        int pulseRate = ByteUtils.toUnsignedInt(buffer[6]);
        berryBean.setPulseRate(pulseRate);

        int pulseRateReal = ByteUtils.toUnsignedInt(buffer[7]);
        berryBean.setPulseRateReal(pulseRateReal);

        // ByteUtils.mergeData combines bytes 9 and 8, passed in that order, and the result is
        // scaled by 5.
        int rrInterval = ByteUtils.mergeData(buffer[9], buffer[8]) * 5;
        berryBean.setRrInterval(rrInterval);

        int perfuIndex = ByteUtils.toUnsignedInt(buffer[10]);
        berryBean.setPerfuIndex(perfuIndex);

        int perfuIndexReal = ByteUtils.toUnsignedInt(buffer[11]);
        berryBean.setPerfuIndexReal(perfuIndexReal);

        // 由灌注指数换算的灌注强度
        berryBean.setIntensity(perfuIndex2Intensity(perfuIndex));

        int plethWave = ByteUtils.toUnsignedInt(buffer[12]);
        berryBean.setPlethWave(plethWave);

        int battery = ByteUtils.toUnsignedInt(buffer[17]);
        berryBean.setBattery(battery);

        int packetFreq = ByteUtils.toUnsignedInt(buffer[18]);
        berryBean.setPacketFreq(packetFreq);

        return berryBean;
    }

    /**
     * Maps only exact index values to steps 0 to 8: 1, 2, 4, 7, 14, 27, 53, 103 and 200 give 0
     * through 8 in that order. Null and every other value, such as 28, give 0.
     */
    private Integer perfuIndex2Intensity(Integer index) {
        if (index == null || index == 1) {
            return 0;
        }
        if (index == 2) {
            return 1;
        }
        if (index == 4) {
            return 2;
        }
        if (index == 7) {
            return 3;
        }
        if (index == 14) {
            return 4;
        }
        if (index == 27) {
            return 5;
        }
        if (index == 53) {
            return 6;
        }
        if (index == 103) {
            return 7;
        }
        return index == 200 ? 8 : 0;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * byte数组转BerryBean
     */
    public void analysis(byte[] buffer) {
        // A frame that arrives while the previous one is still being processed is dropped, not
        // queued.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = Observable
                .create(new ObservableOnSubscribe<BerryBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<BerryBean> emitter) throws Exception {
                        Boolean isVersion1_5 = false;
                        // Scans every adjacent byte pair. An empty or one-byte buffer skips the
                        // loop and is parsed as 1.2, which then rejects it as too short.
                        for (int i = 0; i < buffer.length - 1; i++) {
                            if (buffer[i] == (byte) 0xff && buffer[i + 1] == (byte) 0xaa) {
                                isVersion1_5 = true;
                                break;
                            }
                        }
                        BerryBean berryBean;
                        if (isVersion1_5) {
                            berryBean = analysisV1_5(buffer);
                        } else {
                            berryBean = analysisV1_2(buffer);
                        }
                        if (berryBean != null) {
                            // 0x7f for SpO2 and 0xff for pulse rate count as no reading and are
                            // set to 0. Values a parser left unset (null) are zeroed too.
                            if (berryBean.getSpO2Sat() == null || berryBean.getSpO2Sat().equals(0x7f)) {
                                berryBean.setSpO2Sat(0);
                            }
                            if (berryBean.getSpO2SatReal() == null || berryBean.getSpO2SatReal().equals(0x7f)) {
                                berryBean.setSpO2SatReal(0);
                            }
                            if (berryBean.getPulseRate() == null || berryBean.getPulseRate().equals(0xff)) {
                                berryBean.setPulseRate(0);
                            }
                            if (berryBean.getPulseRateReal() == null || berryBean.getPulseRateReal().equals(0xff)) {
                                berryBean.setPulseRateReal(0);
                            }
                            // 1.2 beans are always delivered, and cached while recording. 1.5
                            // beans are delivered only with status 8 and are never cached; every
                            // other status becomes an error.
                            if (!isVersion1_5) {
                                if (isStart) {
                                    dataCache.addBerryBean(berryBean);
                                }
                                emitter.onNext(berryBean);
                            } else if (berryBean.getStatus() == null) {
                                emitter.onError(new Throwable("数据状态异常"));
                            } else if (berryBean.getStatus().equals(8)) {
                                emitter.onNext(berryBean);
                            } else if (berryBean.getStatus().equals(0)) {
                                // Status 0 raises an error with no message, which the error
                                // consumer suppresses, so listeners hear nothing.
                                emitter.onError(new Throwable());
                            } else if (berryBean.getStatus().equals(1)) {
                                emitter.onError(new Throwable("血氧探头未接"));
                            } else if (berryBean.getStatus().equals(2)) {
                                emitter.onError(new Throwable("手指未插入"));
                            } else if (berryBean.getStatus().equals(4)) {
                                emitter.onError(new Throwable("搜索时间过长"));
                            } else {
                                emitter.onError(new Throwable("采集状态异常"));
                            }
                        } else {
                            emitter.onError(new Throwable("未采集到数据"));
                        }
                        // After onError, RxJava ignores this onComplete. Either way the chain
                        // ends, and the disposable frees analysis() for the next frame.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BerryBean>() {
                    @Override
                    public void accept(BerryBean berryBean) throws Exception {
                        for (BerryListener berryListener : berryListeners) {
                            berryListener.onData(berryBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        // Errors whose message is empty or null are not forwarded.
                        if (!TextUtils.isEmpty(ex.getMessage())) {
                            for (BerryListener berryListener : berryListeners) {
                                berryListener.onError(ex.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Each start clears the beans from the previous session. The holder and the cache are created
     * lazily on the first start.
     */
    public void startRecord() {
        isStart = true;

        if (pulseHolder == null) {
            pulseHolder = new PulseHolderUtils();
        }
        pulseHolder.start();

        if (dataCache == null) {
            dataCache = new DataCacheUtils();
        }
        dataCache.clear();
    }

    /**
     * Stops the waveform but keeps dataCache, so getBerryBeans still returns the session after
     * stopping.
     */
    public void stopRecord() {
        isStart = false;
        if (pulseHolder != null) {
            pulseHolder.stop();
        }
    }

    public PulseModel getPulseModel() {
        // Null until startRecord has run once.
        if (pulseHolder == null) {
            return null;
        }
        return pulseHolder.getPulseModel();
    }

    /**
     * 导出采集的原始数据
     */
    public List<BerryBean> getBerryBeans() {
        // Null until startRecord has run once.
        if (dataCache == null) {
            return null;
        }
        return dataCache.getBerryBeans();
    }

    /**
     * 添加数据监听
     */
    public void addBerryListener(BerryListener listener) {
        if (!berryListeners.contains(listener)) {
            berryListeners.add(listener);
        }
        LogUtils.e("Berry数据采集新增：" + berryListeners.size());
    }

    /**
     * 移除数据监听
     */
    public void removeBerryListener(BerryListener berryListener) {
        if (berryListeners.contains(berryListener)) {
            berryListeners.remove(berryListener);
        }
        LogUtils.e("Berry数据采集移除：" + berryListeners.size());
    }

    /**
     * 状态转文字
     */
    public String status2Message(BerryBean berryBean) {
        // Only statuses 1, 2 and 4 have messages here. Statuses 8 and 0, and any unknown status,
        // return null.
        if (berryBean == null || berryBean.getStatus() == null) {
            return "数据解析异常";
        }
        if (berryBean.getStatus().equals(1)) {
            return "血氧探头未接";
        } else if (berryBean.getStatus().equals(2)) {
            return "手指未插入";
        } else if (berryBean.getStatus().equals(4)) {
            return "搜索时间过长";
        } else {
            return null;
        }
    }
}
