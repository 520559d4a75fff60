/*
 * Builds the one Api instance the app shares through HttpClient.api, on a single OkHttpClient.
 * Each request first passes the header interceptor, which adds the token and app and device
 * details read at that moment, then the logging interceptor, so logs show the added headers. Host
 * names are resolved by a custom Dns that redirects known service hosts to the hosts held in
 * URLConfig. Responses are decoded by QNGsonConverterFactory over a plain Gson.
 */
package com.ixroto.base.http

import android.content.pm.ApplicationInfo
import android.os.Build
import com.google.gson.Gson
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.base.utils.PhoneDeviceUtil
import com.sdk.debug.LogUtils
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * The first access to this object builds the client, which reads App.app, so App.app must be set
 * before anything touches HttpClient.
 */
object HttpClient {

    /**
     * Assigning a new Api here changes which client all later callers use, since they read this
     * field.
     */
    var api: Api = intiRetrofit().build().create(Api::class.java)

    private fun initClient(): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor()
        // Debuggable builds use BODY level, which logs full request and response bodies; other
        // builds log nothing. redactHeader only masks the token in log output; the request still
        // carries it.
        interceptor.level = if ((App.app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE
        // 日志中隐藏用户token
        interceptor.redactHeader("tk")
        // callTimeout bounds the whole call, including DNS, connect, write and read, so a call
        // stops at 70 seconds even if each phase alone stays under its own limit.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(70, TimeUnit.SECONDS)//连接超时70秒
            .readTimeout(70, TimeUnit.SECONDS)//读取超时70秒
            .writeTimeout(70, TimeUnit.SECONDS)//写入超时70秒
            .callTimeout(70, TimeUnit.SECONDS)//整个请求超时70秒
            .addInterceptor(publicHeaderInterceptor())
            .addInterceptor(interceptor)
            .dns(initDns())
        return builder
    }

    private fun initDns(): Dns {
        return object : Dns {
            @Throws(UnknownHostException::class)
            override fun lookup(host: String): List<InetAddress> {
                //按已知域名换成配置中地址的主机名再解析，其余直接解析

                LogUtils.e("host:"+host)
                // OkHttp passes the bare host name. Hosts not listed resolve unchanged. URLConfig
                // values are read on each lookup, so changing them affects later resolutions.
                var  tempHostName =when (host) {
                        "user.homecam.example" -> URLConfig.USER_API
                        "push.homecam.example" -> URLConfig.PUSH_API
                        "support.homecam.example" -> URLConfig.SUPPORT_API
                        "cloud-storage.homecam.example" -> URLConfig.CLOUD_API
                        "public.homecam.example" -> URLConfig.VERSION_API
                        "cloud-storage-web.homecam.example" -> URLConfig.CLOUD_STORGE_WEB_API
                        "privacy-policy.homecam.example" -> URLConfig.PRIVACY_API

                        else -> host
                    }.let { it.toHttpUrlOrNull()?.host ?: it }

                // A NullPointerException from the lookup is rethrown as an UnknownHostException
                // naming the original host, so OkHttp handles it as a normal resolution failure.
                try {
                    return InetAddress.getAllByName(tempHostName).toList()
                } catch (e: NullPointerException) {
                    val unknownHostException = UnknownHostException("Broken system behaviour for" +
                            " dns lookup of $host")
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }
            }
        }
    }

    /**
     * Returns the builder, not a Retrofit, so the caller must call build().
     */
    private fun intiRetrofit(): Retrofit.Builder {

        return Retrofit.Builder()
            .baseUrl("https://user.homecam.example")
            .client(initClient().build())
            .addConverterFactory(QNGsonConverterFactory.create(Gson()))
    }

    /**
     * Runs on every request, and any exception gives "0.0.1" instead.
     */
    private fun  getVersionName():String{
        var versionCode = ""
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionCode =  App.app.packageManager.getPackageInfo(App.app.packageName, 0).versionName
            return versionCode;
        } catch (e: Exception) {
           return "0.0.1";
        }

    }
    /**
     * Headers are read when the request is sent, so a token saved after login applies to the next
     * request without rebuilding the client. addHeader appends rather than replaces, so a header
     * the caller already set is sent twice. ts is the send time in milliseconds, and any
     * connection other than Wi-Fi is reported as "4g".
     */
    private fun publicHeaderInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            var token=SharedPreferencesUtil.getString("token");
            val oldRequest = chain.request().newBuilder()
                //用户token
                .addHeader("tk",token)
                //安卓平台
                .addHeader("platform", "ANDROID")
                //客户端系统版本
                .addHeader("os", PhoneDeviceUtil.getPushPhoneOs().toString())
                //App版本名称（根据AndroidManifest.xml中的versionName字段）
                .addHeader("version", getVersionName())
                //Android-包名
                .addHeader("appkey", App.app.packageName)
                //时间戳
                .addHeader("ts", System.currentTimeMillis().toString())
                //语言
                .addHeader("lang", LanguageUtil.nowLanguage)
                //渠道
                .addHeader("channel", "google")
                //环境
                .addHeader("env", "pro")
                //appid
                .addHeader("appId", "4")
                //操作系统
                .addHeader("sysver", Build.VERSION.SDK_INT.toString())
                //是否wifi
                .addHeader("netType", if(App.app.checkNetWorkIsWifi() ) "wifi" else "4g")
                //运营商
                .addHeader("operator",App.app.getNetWorkOperatorName() )
                //手机品牌和型号
                .addHeader("fonType", Build.BRAND+"_"+ Build.MODEL)
                .build()
            chain.proceed(oldRequest)
        }
    }


}
