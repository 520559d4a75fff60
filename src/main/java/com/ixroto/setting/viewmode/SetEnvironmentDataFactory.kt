/*
 * Acts as a factory lambda for environment-set responses. Every invoke creates a separate holder,
 * which starts without a value.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetEnvironmentDataFactory : () -> MutableLiveData<CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP> {
        return MutableLiveData<CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP>()
    }
}
