/*
 * Checks three pulse data classes with inputs no screen gives them: the emotion analyser after a
 * step in heart rate, a wave recorder writing to a relative file name, and a wave reader whose
 * start lies past the file's end until the file grows. Each test builds its own objects, and only
 * the reader test writes into the temporary folder.
 */
package com.mitalio.pulse.data;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * The pulse data classes that no screen reaches with these inputs: the emotion windows, a recorder
 * given a bare file name, a reader of a file that grows.
 */
public class PulseDataTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRiseReadsHighUntilTheHigherRateFillsBothWindows() {
        PulseEmotionAnalyser analyser = new PulseEmotionAnalyser();
        for (int i = 0; i < 250; i++) {
            // The first 200 rates are 60 and the last 50 are 90, so the analyser has seen a rise
            // that only part of its history holds.
            analyser.addRate(i < 200 ? 60 : 90);
        }
        assertEquals(EmotionTag.high, analyser.currentEmotion());
        for (int i = 0; i < 200; i++) {
            // After these 200 more, the last 250 rates are all 90, and the tag returns to normal.
            analyser.addRate(90);
        }
        assertEquals(EmotionTag.normal, analyser.currentEmotion());
    }

    @Test
    public void recorderWritesToABareFileName() {
        PulseWaveRecorder recorder = new PulseWaveRecorder(new File("pulse-wave-test.data"));
        try {
            for (byte b = 1; b <= 5; b++) {
                recorder.record(b);
            }
            recorder.stop();
            assertEquals(5, recorder.getFile().length());
        } finally {
            // Runs even when an assertion fails, because the relative name resolves against the
            // working directory, outside the temporary folder.
            recorder.removeFile();
        }
    }

    @Test
    public void readerStartingPastTheEndReadsOnceTheFileHasGrown() throws IOException {
        File file = folder.newFile("wave.data");
        Files.write(file.toPath(), new byte[10]);
        PulseWaveReader reader = new PulseWaveReader(file, 20, 1024);
        assertEquals(0, reader.read().length);
        // The file grows to 40 bytes, leaving 20 past the reader's start.
        Files.write(file.toPath(), new byte[30], StandardOpenOption.APPEND);
        assertEquals(20, reader.read().length);
    }
}
