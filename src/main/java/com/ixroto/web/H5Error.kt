package com.ixroto.web

/**
 * The error a web page reports to the app as JSON, e.g. {"code":"11041"}.
 */
data class H5Error(val code: String = "")
