/*
 * Lazily creates one shared Guava EventBus, identified as "QN", on first access.
 */
package com.ixroto.base.event

import com.google.common.eventbus.EventBus

object EventBusUtil {

    val eventBus: EventBus by lazy {
        EventBus("QN")
    }

}
