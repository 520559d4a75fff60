/*
 * Callback contract handing implementers a source string, three integers and one float value per
 * call.
 */
package ppcs.sdk.interfaces;

public abstract interface LiveInfoCallBack
{
  public abstract void onLiveInfoCall(String source, int firstValue, int secondValue, float rateValue, int thirdValue);
}
