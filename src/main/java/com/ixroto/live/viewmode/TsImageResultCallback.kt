package com.ixroto.live.viewmode

import com.ixroto.base.bean.TsImg

/** success callback forwarding to the user supplied `result` */
private class TsImageResultCallback(private val result: (List<TsImg>) -> Unit) :
    suspend (List<TsImg>) -> Unit {
    /**
     * Passes the list through as given, so an empty list still reaches result.
     */
    override suspend fun invoke(list: List<TsImg>) {
        result.invoke(list)
    }

}
