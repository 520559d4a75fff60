/*
 * Declares a file-private action that takes no arguments and has an empty body.
 */
package com.ixroto.live.fragment

private val getTsImgAction: () -> Unit = {

}
