/*
 * Captures microphone audio as 8000 Hz mono 16-bit PCM on one background thread, has native code
 * encode each chunk inside a shared direct buffer, and passes the encoded bytes to a
 * RecordDateListener. A single process-wide instance owns the buffer, the AudioRecord and the
 * worker. startRecord creates the recorder if needed and starts the loop, stopRecord ends the loop
 * and pauses capture, and release frees the recorder so that the next start builds a new one.
 */
package com.sdk.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class QnAudioRecord {

    private int bufferSize;// 录制数据缓冲区大小
    private AudioRecord audioRecord = null;
    private ByteBuffer byteBuffer;
    /**
     * Native address of the direct buffer, fetched once; audio is read into this same memory and
     * encoded there.
     */
    private long byteBufferAddress;
    private ExecutorService executorService;
    private AtomicBoolean recordingAtomic;
    private byte[] date;
    private RecordDateListener recordDateListener;


    private QnAudioRecord() {
        // The platform minimum buffer size for this format is used for the AudioRecord, for each
        // read and for the direct buffer.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        byteBuffer = ByteBuffer.allocateDirect(bufferSize);
        byteBuffer.position(0);
        byteBufferAddress = getBufferAddress(byteBuffer);
        // A single worker thread, so submitted read loops run one at a time.
        executorService = Executors.newFixedThreadPool(1);
        recordingAtomic = new AtomicBoolean(false);

    }

    private static class Singleton {
        /**
         * Built the first time getInstance touches this holder class.
         */
        private static final QnAudioRecord instance = new QnAudioRecord();
    }

    public static QnAudioRecord getInstance() {
        return Singleton.instance;
    }


    private void init() {
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

    }

    public void startRecord() {
        if (audioRecord == null) {
            init();
        }
        audioRecord.startRecording();
        recordingAtomic.set(true);
        executorService.submit(() -> sureRecording());
    }

    private void sureRecording() {
        // The flag is raised in startRecord, before the task is submitted.
        while (recordingAtomic.get()) {
            byteBuffer.position(0);
            // Reads at most bufferSize bytes; a result of zero or an error code skips encoding.
            int size = audioRecord.read(byteBuffer, bufferSize);
            if (size > 0) {

                // The encoder writes its output to the start of the same buffer and returns its
                // length, which the copy below reads from position 0. The copy is made only when a
                // listener is set, into a new array each time.
                int length = encodeG711A(byteBufferAddress,size);
                if (recordDateListener != null) {

                    date=new byte[length];
                    byteBuffer.position(0);
                    byteBuffer.get(date);
                    recordDateListener.onRecordDate(length,date);
                }
            }
        }
    }

    public void stopRecord() {
        // Clearing the flag ends the loop after its current read; the recorder is kept so the next
        // start can reuse it.
        recordingAtomic.set(false);
        if (audioRecord != null) {
            audioRecord.stop();
        }

    }

    public void release() {
        recordingAtomic.set(false);
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = null;

    }


    private native long getBufferAddress(ByteBuffer byteBuffer);
    private native int encodeG711A(long bufferAddress, int bufferSize);

    public void setRecordDateListener(RecordDateListener recordDateListener) {
        this.recordDateListener = recordDateListener;
    }

    public interface  RecordDateListener{
        void onRecordDate(int size,byte[] data);
    }
}
