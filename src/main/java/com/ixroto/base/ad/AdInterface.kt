package com.ixroto.base.ad

/**
 * Callbacks of an ad load. onAdFailed also stands for "no ad wanted".
 */
interface AdInterface {
    fun onAdClick()
    fun onAdClose()
    fun onAdFailed()
    fun onAdSuccess(any: Any)
}
