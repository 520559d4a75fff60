package com.ixroto.live.viewmode

/** error handler: ignored */
private class TsImageEmptyHandler : suspend (String, String) -> Unit {
    /**
     * Both code and msg are discarded, and result is never invoked from here.
     */
    override suspend fun invoke(code: String, msg: String) {
        //不做处理
    }

}
