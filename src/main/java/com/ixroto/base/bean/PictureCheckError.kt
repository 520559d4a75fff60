package com.ixroto.base.bean

/**
 * 图形验证失败时的错误 JSON
 */
data class PictureCheckError(
    val msg: String = ""
)
