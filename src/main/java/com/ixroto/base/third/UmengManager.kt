/*
 * Both functions have empty bodies, so calling them does nothing.
 */
package com.ixroto.base.third

import android.content.Context

object UmengManager {

    fun submitPolicyGrantResult(context: Context, grant: Boolean) {
    }


    fun perInitUm(context: Context) {
    }
}
