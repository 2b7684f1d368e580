/*
 * All decoding work runs in call order on one background thread, which is the only thread that
 * touches codec and audioTrack, so neither needs locking. The decoder is created lazily for the
 * first chunk after a start or a release. The AudioTrack is built from the decoder's reported
 * output format and reused across segments while that format stays the same. A segment's last
 * samples are drained to the end only when flush queues the end-of-stream mark.
 */
package com.lzx.base.module.chat.player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 边收边播的 MP3 播放器：playChunk 把一段 Base64 MP3 送入 MediaCodec 解码，PCM 写入 AudioTrack；
 * flush 表示本段语音结束，解码完剩余数据后释放解码器，下一段重新开始。解码在单独线程上按顺序进行。
 */
public class RealTimeMp3StreamPlayer {
    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_MPEG;
    private static final long TIMEOUT_US = 10_000;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private MediaCodec codec;
    private AudioTrack audioTrack;

    public void playChunk(String base64) {
        // Base64 decoding runs on the caller's thread, and only the byte array is handed to the
        // executor.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        executor.execute(() -> decode(data, false));
    }

    public void flush() {
        executor.execute(() -> decode(new byte[0], true));
    }

    private void decode(byte[] data, boolean end) {
        try {
            if (codec == null) {
                codec = MediaCodec.createDecoderByType(MIME);
                // The decoder starts with a format of 24000 Hz mono; the real rate and channel
                // count come from its output format when it reports a change.
                codec.configure(MediaFormat.createAudioFormat(MIME, 24000, 1), null, null, 0);
                codec.start();
            }
            int offset = 0;
            boolean queued = false;
            // A chunk larger than one input buffer is fed in several pieces, and only the last
            // piece of a flush carries the end flag. An empty chunk is queued at once with size 0,
            // since offset 0 already equals its length.
            while (!queued) {
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    ByteBuffer input = codec.getInputBuffer(index);
                    input.clear();
                    int size = Math.min(input.remaining(), data.length - offset);
                    input.put(data, offset, size);
                    offset += size;
                    queued = offset == data.length;
                    codec.queueInputBuffer(index, 0, size, 0,
                            queued && end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                }
                // Draining after each attempt frees output buffers; if they filled up, the decoder
                // could stop handing out input buffers and this loop would spin.
                drain(false);
            }
            if (end) {
                drain(true);
                // Releasing the codec after the end marker means the next chunk starts a fresh
                // decoder for a new segment.
                release();
            }
        } catch (Exception e) {
            LogUtils.e("音频播放失败：" + e.getMessage());
            // After any failure the codec is dropped, so the next chunk retries with a new one;
            // the failing chunk is lost.
            release();
        }
    }

    /**
     * 取出已解码的 PCM 写入 AudioTrack；untilEnd 时一直取到流结束标记。
     */
    private void drain(boolean untilEnd) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // tries counts only empty polls in untilEnd mode, allowing up to 200 timeouts of 10 ms
        // each, about two seconds, before giving up on the end marker.
        for (int tries = 0; tries < 200; ) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                createTrack(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                byte[] pcm = new byte[info.size];
                output.position(info.offset);
                output.get(pcm);
                if (audioTrack == null) {
                    createTrack(codec.getOutputFormat());
                }
                audioTrack.write(pcm, 0, pcm.length);
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (!untilEnd) {
                return;
            } else {
                tries++;
            }
        }
    }

    private void createTrack(MediaFormat format) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelMask = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1
                ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // E.g. a mono output selects CHANNEL_OUT_MONO, whose bitCount is 1; if that matches the
        // existing track's channel count and rate, the track is kept.
        if (audioTrack != null && audioTrack.getSampleRate() == sampleRate
                && audioTrack.getChannelCount() == Integer.bitCount(channelMask)) {
            return;
        }
        if (audioTrack != null) {
            audioTrack.release();
        }
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setChannelMask(channelMask)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(audioFormat)
                .setBufferSizeInBytes(AudioTrack.getMinBufferSize(sampleRate, channelMask,
                        AudioFormat.ENCODING_PCM_16BIT))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        audioTrack.play();
    }

    private void release() {
        // Only the decoder is released; audioTrack stays open for the next segment.
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }
}
