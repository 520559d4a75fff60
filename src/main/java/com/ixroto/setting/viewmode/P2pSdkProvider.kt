/*
 * Each call returns whatever P2pSDK.getInstance() returns; the provider keeps no instance itself.
 */
package com.ixroto.setting.viewmode

import ppcs.sdk.P2pSDK

val p2pSdkProvider: () -> P2pSDK = {
    P2pSDK.getInstance()
}
