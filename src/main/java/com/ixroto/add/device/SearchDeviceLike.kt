package com.ixroto.add.device

/**
 * Two search replies are the same camera when they carry the same did.
 */
fun checkIsLike(result: MulticastResult, other: MulticastResult): Boolean {
    return result.did == other.did
}
