/*
 * Declares a file-private callback that takes two Strings and ignores both.
 */
package com.ixroto.live.fragment

private val dealTimeRecordCloudAdListener : (String, String) -> Unit = { _, _ ->

}
