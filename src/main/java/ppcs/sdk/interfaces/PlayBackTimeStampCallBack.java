/*
 * Callback contract handing implementers one long timestamp value on each call.
 */
package ppcs.sdk.interfaces;

public abstract interface PlayBackTimeStampCallBack
{
  public abstract void onPlayBackTimeStampCall(long timeStamp);
}
