/*
 * Each call returns the P2pSDK obtained from P2pSDK.getInstance.
 */
package com.ixroto.mine.viewmodel

import ppcs.sdk.P2pSDK

object P2pSdkInit : () -> P2pSDK {
    override fun invoke(): P2pSDK {
        return P2pSDK.getInstance()
    }
}
