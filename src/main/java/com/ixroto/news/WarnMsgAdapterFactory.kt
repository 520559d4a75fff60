/*
 * Creates a new SelectNewsAdapter each time it is invoked.
 */
package com.ixroto.news

import com.ixroto.news.adapter.SelectNewsAdapter

object WarnMsgAdapterFactory : Function0<SelectNewsAdapter> {
    override fun invoke(): SelectNewsAdapter {
        return SelectNewsAdapter()
    }
}
