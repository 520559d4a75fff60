/*
 * Handler for the stop-download response; it accepts the response object and takes no action with
 * it.
 */
package com.ixroto.live.fragment

import ppcs.sdk.cmd.CMD

private object DownLoadStopCallback : (CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP) -> Unit {
    override fun invoke(p1: CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP) {

    }
}
