package ppcs.sdk.interfaces;

/**
 * Receives each packet of a file download (isSuccess true) or its failure (false, zeros and an
 * empty array). pkgSize is the size of this packet's content.
 */
public interface DownLoadCallBack {
    void onDownLoadCallBack(boolean isSuccess, int dataFlag, int packetSeq, int pkgSize, int fileStartTime, byte[] content);
}
