package ppcs.sdk.interfaces;

/**
 * Receives every command reply of a device: the reply's type code and the object that
 * CMD.getCmdObjectByData parsed from it.
 */
public interface CmdCallBack {
    void onCmdCall(String did, int cmdType, Object cmd);
}
