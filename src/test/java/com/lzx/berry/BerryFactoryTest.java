/*
 * Feeds raw oximeter frames to the BerryFactory singleton and checks what its listener receives.
 * Both frame formats must decode into BerryBean fields, and a bad checksum or finger-out status
 * must turn into an error text. Frames must be cached only while recording, and each status must
 * map to its message. IO work runs on the calling thread and the main looper is drained after each
 * frame, so results are ready before the asserts; only the pulse average is polled.
 */
package com.lzx.berry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.berry.utils.ByteUtils;
import com.mitalio.pulse.data.PulseModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BerryFactoryTest {
    /**
     * Fresh for each test, since JUnit builds a new instance for every test method.
     */
    private final List<BerryBean> data = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final BerryListener listener = new BerryListener() {
        @Override
        public void onData(BerryBean berryBean) {
            data.add(berryBean);
        }

        @Override
        public void onError(String error) {
            errors.add(error);
        }
    };

    @Before
    public void setUp() {
        // Trampoline makes IO-scheduled work run synchronously on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        BerryFactory.getInstance().addBerryListener(listener);
    }

    @After
    public void tearDown() {
        // The factory is a singleton, so the listener and recording state must be undone or they
        // leak into the next test.
        BerryFactory.getInstance().removeBerryListener(listener);
        BerryFactory.getInstance().stopRecord();
        RxJavaPlugins.reset();
    }

    private void analyse(byte[] frame) {
        BerryFactory.getInstance().analysis(frame);
        // Listener callbacks arrive through the main looper, so it is drained before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a 20-byte frame with the 0xff 0xaa header, status in byte 3, SpO2 in bytes 4 and 5,
     * pulse in bytes 6 and 7, and battery in byte 17, matching what the tests assert.
     */
    static byte[] frameV1_5(int status, int spo2, int pulse) {
        byte[] frame = new byte[20];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xaa;
        frame[3] = (byte) status;
        frame[4] = (byte) spo2;
        frame[5] = (byte) spo2;
        frame[6] = (byte) pulse;
        frame[7] = (byte) pulse;
        frame[8] = (byte) 200;
        frame[10] = 14;
        frame[17] = 90;
        // Computed last, while byte 19 is still zero, so the checksum covers all the bytes set
        // above.
        frame[19] = ByteUtils.getChecksum(frame);
        return frame;
    }

    @Test
    public void version1_2FrameReachesListener() {
        // bit 6 of byte 2 is the high pulse bit: 0x80 | 0x10 = 144; SpO2 in byte 4
        analyse(new byte[]{0x05, 0x30, 0x40, 0x10, 97});
        assertEquals(1, data.size());
        assertEquals(Integer.valueOf(144), data.get(0).getPulseRateReal());
        assertEquals(Integer.valueOf(97), data.get(0).getSpO2SatReal());
        assertEquals(Integer.valueOf(5), data.get(0).getIntensity());
    }

    @Test
    public void version1_5FrameReachesListener() {
        analyse(frameV1_5(8, 98, 72));
        assertEquals(1, data.size());
        BerryBean bean = data.get(0);
        assertEquals(Integer.valueOf(98), bean.getSpO2Sat());
        assertEquals(Integer.valueOf(72), bean.getPulseRate());
        assertEquals(Integer.valueOf(1000), bean.getRrInterval());
        assertEquals(Integer.valueOf(4), bean.getIntensity());
        assertEquals(Integer.valueOf(90), bean.getBattery());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void version1_5BadChecksumIsDropped() {
        byte[] frame = frameV1_5(8, 98, 72);
        // Raising the checksum by one breaks it: no data arrives, only the collection error.
        frame[19]++;
        analyse(frame);
        assertTrue(data.isEmpty());
        assertEquals("未采集到数据", errors.get(0));
    }

    @Test
    public void fingerOutReachesOnError() {
        // Status 2 with 0x7f SpO2 and 0xff pulse is reported as finger out, not as data.
        analyse(frameV1_5(2, 0x7f, 0xff));
        assertTrue(data.isEmpty());
        assertEquals("手指未插入", errors.get(0));
    }

    @Test
    public void recordingKeepsFramesAndBuildsPulseModel() {
        BerryFactory factory = BerryFactory.getInstance();
        factory.startRecord();
        assertTrue(factory.isStart());
        // While recording, each frame is both delivered and cached.
        analyse(new byte[]{0x05, 0x30, 0x00, 70, 97});
        analyse(new byte[]{0x05, 0x31, 0x00, 71, 98});
        assertEquals(2, factory.getBerryBeans().size());
        assertNotNull(factory.getPulseModel());
        factory.stopRecord();
        analyse(new byte[]{0x05, 0x32, 0x00, 72, 98});
        // stopped: frames still reach listeners but are no longer cached
        assertEquals(3, data.size());
        assertEquals(2, factory.getBerryBeans().size());
    }

    @Test
    public void recordingAveragesAPulseRateAbove127() throws InterruptedException {
        BerryFactory factory = BerryFactory.getInstance();
        factory.startRecord();
        // 0x85 opens a pulse packet; bit 6 of byte 2 is the rate's bit 7: 0x80 | 0x10 = 144
        analyse(new byte[]{(byte) 0x85, 0x30, 0x45, 0x10, 97});
        PulseModel model = factory.getPulseModel();
        // The average appears asynchronously, so this polls for up to 100 × 20 ms, which is two
        // seconds.
        for (int i = 0; i < 100 && model.getAveragePulseRate() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(144, model.getAveragePulseRate(), 0);
    }

    @Test
    public void statusTextForEachStatus() {
        BerryBean bean = new BerryBean();
        // A bean with no status set maps to the parse-error text, and status 8 maps to null,
        // meaning no message.
        assertEquals("数据解析异常", BerryFactory.getInstance().status2Message(bean));
        bean.setStatus(4);
        assertEquals("搜索时间过长", BerryFactory.getInstance().status2Message(bean));
        bean.setStatus(8);
        assertNull(BerryFactory.getInstance().status2Message(bean));
    }
}
