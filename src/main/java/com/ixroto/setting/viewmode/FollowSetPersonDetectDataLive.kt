/*
 * Lazily creates one package-internal LiveData for SLV person-detect on/off set responses; lazy's
 * default synchronized mode creates it only once across threads.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal val followSetPersonDetectDataLive:  MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP> by  lazy {
    MutableLiveData< CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP>()
}
