package ppcs.sdk.connect.channel;

import com.p2p.pppp_api.PPCS_APIs;
import com.sdk.debug.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据通道
 */
public abstract class DataChannel implements Channel {

    protected int[] lengthBuffer = new int[1];

    private int handle;

    protected byte CH;

    protected AtomicBoolean stopChannelBoolean;

    /**
     * Caps what one read call can gather at 1 MiB.
     */
    private ByteBuffer readBuffer = ByteBuffer.allocate(1024*1024);

    private ExecutorService executorService =  newWorker();

    private static ExecutorService newWorker() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    @Override
    public int read(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize) {
        handle = nSessionHandle;
        readBuffer.position(0);
        byte[] buffer = new byte[nDataSize];
        int read = 0;
        lengthBuffer[0] = nDataSize;
        int ret;
        // While the channel is open, a -3 result is treated as a partial read: the bytes received
        // so far are kept and only the remainder is asked for. When the channel is closed, -3 ends
        // the loop at once.
        while (true) {
            ret = PPCS_APIs.PPCS_Read(nSessionHandle, CH, buffer, lengthBuffer, 200);
            if (ret==-3&&stopChannelBoolean.get()){
                read += lengthBuffer[0];
                readBuffer.put(buffer,0,lengthBuffer[0]);
                lengthBuffer[0] = nDataSize - read;
            }else {
                break;
            }
        }
        readBuffer.put(buffer,0,lengthBuffer[0]);
        readBuffer.position(0);
        readBuffer.get(pDatabuff,offset,nDataSize);
        return ret;
    }

    /**
     * Reads and drops length bytes in pieces of at most the buffer's size, so that the next read
     * starts at the next header; a failed read ends it.
     */
    protected void skip(int nSessionHandle, int length, byte[] buffer) {
        int remaining = length;
        while (remaining > 0) {
            int chunk = Math.min(remaining, buffer.length);
            if (read(nSessionHandle, buffer, 0, chunk) != 0) {
                break;
            }
            remaining -= chunk;
        }
    }

    @Override
    public int write(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize) {
        return PPCS_APIs.PPCS_Write(nSessionHandle, CH, pDatabuff, nDataSize);
    }

    /**
     * On the single worker thread, drops the bytes left unread until the library reports none
     * left or the check fails, and only then clears the flag. Until that happens, reads keep retrying partial
     * results.
     */
    public void closeChannel(){
        if (stopChannelBoolean.get()) {
            executorService.submit(()->{
                int[] remain = new int[1];
                while (PPCS_APIs.PPCS_Check_Buffer(handle, CH, new int[1], remain)==0){
                    if (remain[0]==0){
                        LogUtils.e("AVFrameLen底层数据已经清空");
                        break;
                    }
                    // The reader has stopped, so what is left is dropped here; otherwise the count
                    // never reaches 0.
                    PPCS_APIs.PPCS_Read(handle, CH, new byte[remain[0]], remain, 0);
                }
                stopChannelBoolean.set(false);
            });
        }
    }

    /**
     * Must be called before reads for partial reads to be retried.
     */
    public void openChannel(){
        stopChannelBoolean.set(true);
    }

}
