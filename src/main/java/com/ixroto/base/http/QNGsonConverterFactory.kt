/*
 * Retrofit asks responseBodyConverter for each return type it meets. The Gson TypeAdapter for that
 * type is looked up once and reused for every response of that type.
 */
package com.ixroto.base.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 用 Gson 把应答 JSON 转成 Api 声明的类型（BaseRepo<T>）。请求体由调用方自己拼成 RequestBody，
 * 不经过这里。
 */
class QNGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(gson: Gson): QNGsonConverterFactory = QNGsonConverterFactory(gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body after parsing, even when fromJson throws.
        return Converter<ResponseBody, Any> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }
}
