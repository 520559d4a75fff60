package ppcs.sdk.cmd;

/**
 * One half-hour slot of a weekly plan (motion detection, road lamp): value 15 means on, 0 off.
 */
public class Protection {
    public int value;
    public int index;
}
