package ppcs.sdk.bean;

/**
 * One packet of a file download. dataFlag bit 0x01 opens the file, bit 0x02 marks the last
 * packet; content holds pkgSize bytes of the file.
 */
public class DownLoadPacket {
    public int dataFlag;
    public int packetSeq;
    public int pkgSize;
    public int fileStartTime;
    public byte[] content;
}
