/*
 * Declares the Retrofit endpoints the app calls for accounts and login, devices and device
 * sharing, cloud recordings, push messages and their settings, and public version and
 * configuration data. Every method is a suspend function that returns a BaseRepo wrapping the
 * expected payload type. HttpClient creates the single implementation. Paths that start with "/"
 * resolve against the base URL set there. Absolute URLs go to their own host, whose address
 * HttpClient's Dns takes from URLConfig. Callers build each POST body as a ready RequestBody,
 * choosing its fields and content type, while GET parameters travel as query strings.
 */
package com.ixroto.base.http

import com.ixroto.base.bean.AdBlockConfig
import com.ixroto.base.bean.AiDeviceSuit
import com.ixroto.base.bean.CheckSms
import com.ixroto.base.bean.CheckVer
import com.ixroto.base.bean.Device
import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.bean.DeviceVer
import com.ixroto.base.bean.Domain
import com.ixroto.base.bean.Login
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.MonthFlg
import com.ixroto.base.bean.PreDid
import com.ixroto.base.bean.PushInfo
import com.ixroto.base.bean.QrcodeSign
import com.ixroto.base.bean.ShareUser
import com.ixroto.base.bean.StoragePlan
import com.ixroto.base.bean.TsImg
import com.ixroto.base.bean.TsUrl
import com.ixroto.base.bean.UserDevShareNum
import com.ixroto.base.bean.VerifyCode
import com.ixroto.base.bean.VideoCallMsg
import com.ixroto.base.bean.WarnDevArray
import com.ixroto.base.bean.WarnMsgArray
import com.ixroto.base.bean.base.BaseRepo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Method names do not always match the wire names, so check the annotation before changing a call.
 * For example, getStoragePlan's parameter ym is sent under the query key devType, smsLogin posts
 * to verifySmsLogin, and changePwd posts to forgetpwd. setAdBlockOff is a POST with no body, so
 * its flag travels in the URL, for example isOff=1 to switch ads off. Return types also differ,
 * such as BaseRepo<Int> for queryDisturb, BaseRepo<String> for queryPushTime and list payloads for
 * several calls, and the converter must be able to decode each of them.
 */
interface Api {

    /***
     * 获取验证码
     */
    @POST("/v3/user/getVerifyCode")
    suspend fun getVerifyCode(@Body json: RequestBody): BaseRepo<VerifyCode>

    /***
     * 校验验证码
     */
    @POST("/v3/user/checkSmsVerifyCode")
    suspend fun checkSmsVerifyCode(@Body json: RequestBody): BaseRepo<CheckSms>


    /***
     * 登录
     */
    @POST("/v3/user/login")
    suspend fun login(@Body json: RequestBody): BaseRepo<Login>



    /***
     * 修改登录密码
     */
    @POST("/v3/user/forgetpwd")
    suspend fun changePwd(@Body json: RequestBody): BaseRepo<String>

    /***
     * OneAuth一键登录
     */
    @POST("/v3/user/oneAuthLoginAli")
    suspend fun oneAuthLogin(@Body json: RequestBody): BaseRepo<Login>

    /**
     * 获取短信验证码登录
     */
    @POST("/v3/user/getSmsLogin")
    suspend fun getSmsLogin(@Body json: RequestBody): BaseRepo<Any>

    /***
     * 短信验证码登录
     */
    @POST("/v3/user/verifySmsLogin")
    suspend fun smsLogin(@Body json: RequestBody): BaseRepo<Login>

    /***
     * 获取设备列表
     */
    @POST("/v3/device/suit/queryDevPage")
    suspend fun queryDevPage(@Body json: RequestBody): BaseRepo<DeviceArray>

    /***
     * 添加设备
     */
    @POST("/v3/device/addMyDev")
    suspend fun addDevice(@Body json: RequestBody): BaseRepo<Device>

    /**
     * 查询云存储套餐
     */
    @GET("https://cloud-storage.homecam.example/v3/suit/getStoragePlan")
    suspend fun getStoragePlan(@Query("did") did: String, @Query("devType") ym: String): BaseRepo<StoragePlan>


    /**
     * 查询月历标记
     */
    @GET("https://cloud-storage.homecam.example/v3/access/monthFlg")
    suspend fun getMonthFlg(@Query("did") did: String,@Query("ym") ym: String): BaseRepo<MonthFlg>

    /**
     * 查询指定日期的播放地址
     */
    @GET("https://cloud-storage.homecam.example/v3/access/getPlayUrl")
    suspend fun getPlayUrl(@Query("did") did: String,@Query("date") date: String,@Query("devType") devType: String): BaseRepo<M3u8Record>

    /**
     * 查询播放地址的图片
     */
    @POST("https://cloud-storage.homecam.example/v3/access/getPlayUrlImg")
    suspend fun getPlayUrlImg(@Body json: RequestBody): BaseRepo<List<TsImg>>

    /**
     * 获取下载地址
     */
    @GET("https://cloud-storage.homecam.example/v3/access/downTs")
    suspend fun downTs(@Query("did") did:String,@Query("date") date:String,@Query("ts")  ts:String,@Query("tslt")  tslt:String): BaseRepo<TsUrl>


    /**
     * 删除视频录制
     */
    @POST("https://cloud-storage.homecam.example/v3/access/delTs")
    suspend fun deleteTs(@Body json: RequestBody): BaseRepo<Any>


    /****
     * 修改设备名称
     */
    @POST("/v3/device/updateDevName")
    suspend fun updateDevName(@Body json: RequestBody): BaseRepo<Any>

    /***
     * 注册
     */
    @POST("/v3/user/reg")
    suspend fun register(@Body json: RequestBody): BaseRepo<Any>

    /***
     * 检查验证码
     */
    @POST("/v3/user/validateCaptcha")
    suspend fun validateCaptcha(@Body json: RequestBody): BaseRepo<Any>

    /***
     * 获取二维码签名
     */
    @POST("/v3/deviceShare/getSign")
    suspend fun getSign(@Body json: RequestBody): BaseRepo<QrcodeSign>

    /***
     * 删除用户
     */
    @POST("/v3/user/del")
    suspend fun del(@Body json: RequestBody): BaseRepo<Any>

    /***
     *修改邮箱
     */
    @POST("/v3/user/updateMail")
    suspend fun updateMail(@Body json: RequestBody): BaseRepo<Any>

    /****
     *修改手机号
     */
    @POST("/v3/user/updatePhone")
    suspend fun updatePhone(@Body json: RequestBody): BaseRepo<Any>

    /****
     *校验版本升级
     */
    @POST("https://public.homecam.example/v3/public/checkVer")
    suspend fun checkVer(@Body json: RequestBody): BaseRepo<CheckVer>

    /**
     * Posts the caller's body to the push host and decodes the payload as a WarnDevArray. Like
     * every push-host call here, the absolute URL bypasses the Retrofit base URL. The address
     * actually connected to is resolved from URLConfig.PUSH_API through HttpClient's Dns, so
     * changing that value moves this call without touching the annotation.
     */
    @POST("https://push.homecam.example/v3/icp/getWarnDevs")
    suspend fun getWarnDevs(@Body json:RequestBody): BaseRepo<WarnDevArray>


    /****
     *  更新设备免打扰开启状态
     */
    @POST("https://push.homecam.example/v3/icp/updateDisturb")
    suspend fun updateDisturb(@Body json:RequestBody): BaseRepo<Any>

    /****
     *  查询免打扰开启状态
     */
    @GET("https://push.homecam.example/v3/icp/queryDisturb")
    suspend fun queryDisturb(): BaseRepo<Int>

    /****
     *  更新设备推送时间间隔
     */
    @POST("https://push.homecam.example/v3/icp/updatePushTime")
    suspend fun updatePushTimeInterval(@Body json:RequestBody): BaseRepo<Any>


    /**
     * 查询推送的时间间隔
     */
    @GET("https://push.homecam.example/v3/icp/queryPushTime")
    suspend fun queryPushTime(@Query("did") did: String): BaseRepo<String>


    /**
     * The payload decodes as a list of PushInfo rather than a single object, so the converter must
     * accept a JSON array in the data part of BaseRepo. The request body is posted unchanged, so
     * the caller decides which devices it names.
     */
    @POST("https://push.homecam.example/v3/icp/registerDevList")
    suspend fun registerDevList(@Body json:RequestBody): BaseRepo<List<PushInfo>>


    /**
     * Returns a WarnMsgArray for the posted body. getMsgWithSign and delMessage also operate on
     * messages on the same host, but getMsgWithSign decodes its payload as MonthFlg, not
     * WarnMsgArray.
     */
    @POST("https://push.homecam.example/v3/icp/getMessage")
    suspend fun getMessage(@Body json:RequestBody): BaseRepo<WarnMsgArray>


    //获取或校验短信验证码
    @POST("https://user.homecam.example/v3/user/verifySmsCode")
    suspend fun getOrVerifySmsCode(@Body json: RequestBody): BaseRepo<Any?>

    //查询设备分享用户列表
    @POST("https://user.homecam.example/v3/deviceShare/queryShareUserList")
    suspend fun queryShareUserList(@Body json: RequestBody): BaseRepo<MutableList<ShareUser>>

    //添加分享用户
    @POST("https://user.homecam.example/v3/deviceShare/addShareUser")
    suspend fun addShareUser(@Body json: RequestBody): BaseRepo<Any?>

    //删除分享用户
    @POST("https://user.homecam.example/v3/deviceShare/delShareUser")
    suspend fun delShareUser(@Body json: RequestBody): BaseRepo<Any?>

    //修改分享权限
    @POST("https://user.homecam.example/v3/deviceShare/updateaccess")
    suspend fun updateaccess(@Body json: RequestBody): BaseRepo<Any?>

    //查询用户分享设备数量
    @POST("https://user.homecam.example/v3/deviceShare/getUserSharedNumWithDid")
    suspend fun getUserSharedNumWithDid(@Body json: RequestBody): BaseRepo<List<UserDevShareNum>>


    //更新推送开关状态
    @POST("https://push.homecam.example/v3/icp/updatepush")
    suspend fun updatepush(@Body json: RequestBody): BaseRepo<Any?>

    //退出登录
    @GET("https://user.homecam.example/v3/user/logOut")
    suspend fun logOut(): BaseRepo<Any?>

    /**
     * 根据token查询预添加的设备
     */
    @POST("https://user.homecam.example/v3/preadd/checkDidByToken")
    suspend fun getDidByToken(@Body json: RequestBody): BaseRepo<List<PreDid>>


    /**
     * 获取开放的国家代码
     */
    @GET("https://user.homecam.example/v3/user/getOpenCountryCode")
    suspend fun getOpenCountryCode(): BaseRepo<List<String>>


    /**
     * 第三方登录
     */
    @POST("https://user.homecam.example/v3/user/thirdLogin")
    suspend fun thirdLogin(@Body json: RequestBody): BaseRepo<Login>

    /**
     * 扫码分享设备
     */
    @POST("https://user.homecam.example/v3/deviceShare/shareByQrcode")
    suspend fun shareByQrcode(@Body json: RequestBody): BaseRepo<Device>



    //检查设备版本
    @POST("https://public.homecam.example/v3/public/checkDevVer")
    suspend fun checkDeviceVer(@Body json: RequestBody): BaseRepo<List<DeviceVer>>


    //记录消息已消费
    @POST("https://push.homecam.example/v3/icp/insertMsgConsumed")
    suspend fun insertMsgConsumed(@Body json: RequestBody): BaseRepo<Any?>

    //获取视频通话消息
    @GET("https://push.homecam.example/v3/icp/getMsgVideoCall")
    suspend fun getVideoCallMsg():BaseRepo<VideoCallMsg>


    //带签名获取消息
    @POST("https://push.homecam.example/v3/icp/getMsgWithSign")
    suspend fun getMsgWithSign(@Body json: RequestBody):BaseRepo<MonthFlg>

    //删除消息
    @POST( "https://push.homecam.example/v3/icp/delMessage")
    suspend fun delMessage(@Body json: RequestBody): BaseRepo<Any?>


    /**
     * 获取设备权益套餐
     */
    @GET("https://user.homecam.example/ai/deviceSuit/getDeviceSuit")
    suspend fun getDeviceSuit():BaseRepo<AiDeviceSuit>


    /**
     * 获取不同Domain
     */
    @GET("https://public.homecam.example/v3/domainname/all")
    suspend fun getDomain(): BaseRepo<Domain>


    /**
     * 获取广告屏蔽设置
     */
    @GET("https://public.homecam.example/v3/public/getAdBlockConfig")
    suspend fun getAdBlockConfig(): BaseRepo<AdBlockConfig>

    /**
     * 设置广告屏蔽："1" 关闭广告，"0" 打开
     */
    @POST("https://public.homecam.example/v3/public/setAdBlockOff")
    suspend fun setAdBlockOff(@Query("isOff") isOff: String): BaseRepo<Any?>


    /**
     * 删除设备
     */
    @POST("https://user.homecam.example/v3/device/delDev")
    suspend fun deleteDev(@Body json: RequestBody):BaseRepo<Any?>


}
