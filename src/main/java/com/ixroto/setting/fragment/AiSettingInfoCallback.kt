/*
 * Function type that receives a camera device info response and returns nothing.
 */
package com.ixroto.setting.fragment

import ppcs.sdk.cmd.CMD

typealias AiSettingInfoCallback = (CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) -> Unit
