// A stand-in for the native P2P library's session record (the PPCS library is not here): filled
// by the pure-Java PPCS_APIs stand-in from its loopback TCP session.
package com.p2p.pppp_api;

public class st_PPCS_Session {
    public int Skt;
    public String RemoteAddr = "";
    public String MyLocalAddr = "";
    public String DID = "";
    public int ConnectTime;
    public byte bMode;

    @Override
    public String toString() {
        return "DID=" + DID + ", Skt=" + Skt + ", Remote=" + RemoteAddr + ", Local=" + MyLocalAddr
                + ", Mode=" + bMode + ", ConnectTime=" + ConnectTime;
    }
}
