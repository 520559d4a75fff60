package com.ixroto.mine.bean

/**
 * Body of getUserSharedNumWithDid: the AES-encrypted dids whose share counts are asked for.
 */
data class ShareDevNum(val dids: MutableList<String>)
