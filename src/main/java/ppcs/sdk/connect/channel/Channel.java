package ppcs.sdk.connect.channel;

/**
 * One P2P channel of a session.
 */
public interface Channel {
    int read(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize);

    int write(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize);
}
