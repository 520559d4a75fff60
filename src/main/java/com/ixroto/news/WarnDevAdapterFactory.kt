/*
 * Returns a new SelectNewsDeviceAdapter on each call rather than a shared instance.
 */
package com.ixroto.news

import com.ixroto.news.adapter.SelectNewsDeviceAdapter

object WarnDevAdapterFactory : Function0<SelectNewsDeviceAdapter> {
    override fun invoke(): SelectNewsDeviceAdapter {
        return SelectNewsDeviceAdapter()
    }
}
