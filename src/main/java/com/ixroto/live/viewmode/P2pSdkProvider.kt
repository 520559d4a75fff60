/*
 * Returns whatever P2pSDK.getInstance() yields, fetched again on every invoke.
 */
package com.ixroto.live.viewmode

import ppcs.sdk.P2pSDK

private object P2pSdkProvider : Function0<P2pSDK> {
    override fun invoke(): P2pSDK = P2pSDK.getInstance()
}
