/*
 * Collects top-level Kotlin helpers for building JSON request bodies and parsing with Gson,
 * formatting timestamps and durations, running network calls in coroutines, decrypting device
 * fields, and setting child views by id. It also stores account, country and per-device values in
 * SharedPreferencesUtil under keys such as "login", "token", "language_code" and keys built from
 * the user uid and a device id. getUserInfo rebuilds the saved Login on every call, and
 * updateUserInfo, the top/create-time key builders and the userInfo property all go through it, so
 * they always see the current "login" value. Coroutine helpers launch on GlobalScope, so their
 * work is not tied to any screen's lifecycle.
 */
package com.ixroto.base.extra

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.bean.Device
import com.ixroto.base.bean.Login
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.constant.Constant
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.http.ErrorCode
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.PhilipsTextView
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

//region JSON

/**
 * @MethodDescription：JSON工具
 */

fun Map<String, String>.json(): RequestBody {
    // Each map entry becomes a string property, so mapOf("a" to "1") serializes as {"a":"1"};
    // non-string values need jsonObject instead.
    val jsonObj = JsonObject()
    forEach {
        jsonObj.addProperty(it.key, it.value)
    }

    // The text is wrapped with a JSON media type so the result can be posted by OkHttp as is.
    return jsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * Builds the same object as json but returns the tree, so callers can add number or nested
 * properties before sending it.
 */
fun Map<String, String>.jsonObject(): JsonObject {
    val jsonObj = JsonObject()
    forEach {
        jsonObj.addProperty(it.key, it.value)
    }
    return jsonObj
}

/**
 * A new Gson is created on each call, and a tree that doesn't fit clazz makes Gson throw.
 */
fun <T : Any?> JsonElement.toObject(clazz: java.lang.Class<T>): T {
    return Gson().fromJson<T>(this, clazz)
}

//endregion

//region json转换工具

/**
 * @MethodDescription：JSON转换工具
 */

fun Any.toJson(): String = Gson().toJson(this)


//string 类型转obj
fun <T : Any?> String.toObject(clazz: java.lang.Class<T>): T {
    // Parses raw JSON text, and malformed text makes Gson throw; getUserInfo checks for empty
    // input before calling this.
    return Gson().fromJson<T>(this, clazz)
}

//endregion

//region 协程

/**
 * @MethodDescription：协程扩展
 */

//子线程执行完毕之后调用runOnUI会让线程切换到主线程中执行
fun Fragment.runOnUI(run: () -> Unit) {
    // The fragment receiver is not used; the block is posted to the main dispatcher on GlobalScope
    // and is not cancelled when the fragment is destroyed.
    GlobalScope.launch(Dispatchers.Main) { run() }
}

//endregion

//region 字节工具

/**
 * @MethodDescription：字节工具
 */

// 去除 ByteArray 中所有的 0
fun ByteArray.outZero(): ByteArray {
    // Copies only the non-zero bytes into a buffer the size of the input, then takes the first len
    // bytes; for example [1,0,2,0] gives [1,2].
    var len = 0
    val byteBuffer: ByteBuffer = ByteBuffer.allocate(this.size)
    for (b in this) {
        if (b.toInt() != 0) {
            byteBuffer.put(b)
            len++
        }
    }
    // Rewinds to the start so get reads the bytes that were written, not the unwritten tail.
    byteBuffer.position(0)
    val targetArray = ByteArray(len)
    byteBuffer.get(targetArray)
    return targetArray
}

//endregion

//region 动画

/**
 * @MethodDescription：动画扩展
 */

fun ValueAnimator.customFraction(): Float {
    // Returns the animator's current fraction unchanged.
    return animatedFraction
}

//endregion

//region 时间转换

/**
 * @MethodDescription：时间转换扩展
 */

fun LocalDate.DatePattern(): String {
    // Returns a pattern string, not a formatted date, and ignores the receiver; the Chinese form
    // is chosen only when the default locale equals Locale.CHINA.
    return if (Locale.CHINA == Locale.getDefault()) "yyyy年MM月" else "yyyy/MM"
}

fun LocalDate.toMM(): String {
    // Returns a month-only pattern and ignores the receiver, like DatePattern.
    return if (Locale.CHINA == Locale.getDefault()) "M月" else "M"
}

/**
 * Treats the receiver as epoch milliseconds and formats it in the default locale and time zone.
 */
fun Long.toYYYYMMDD(): String {
    var pattern = "yyyy/MM/dd"
    if (Locale.CHINA == Locale.getDefault()) {
        pattern = "yyyy年MM月dd日"
    }
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(this)
}

fun Long.toYYYYMMDDHHMM(): String {
    var pattern = "yyyy/MM/dd HH:mm"
    // Fixing Locale.ENGLISH keeps the digits and separators the same on every device, with a
    // 24-hour clock.
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(this)
}

fun Long.toMMDD(isChinaFormat: Boolean = false): String {
    var pattern = "MM/dd"
    // The Chinese pattern needs both a Locale.CHINA default and isChinaFormat set; otherwise the
    // output is always MM/dd.
    if (Locale.CHINA == Locale.getDefault() && isChinaFormat) {
        pattern = "MM月dd日"
    }
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(this)
}

fun LocalDate.toYYYYMMDD(): String {
    var pattern = "yyyy/MM/dd"
    if (Locale.CHINA == Locale.getDefault()) {
        pattern = "yyyy年MM月dd日"
    }
    // Uses the default locale, because ofPattern is called without one.
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return format(formatter)
}

fun LocalDate.toMMDD(): String {
    var pattern = "MM/dd"
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return format(formatter)
}

fun LocalDate.toMMMMDD(): String {
    var pattern = "MMMM dd"
    if (Locale.CHINA == Locale.getDefault()) {
        pattern = "MM月dd日"
    }
    // With Locale.ENGLISH, MMMM prints the full English month name; the Chinese pattern is
    // numeric, so the locale does not change it.
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
    return format(formatter)
}

//endregion

//region 网络请求

/**
 * @MethodDescription：网络请求扩展
 */

inline fun <T> httpRequest(
    crossinline block: suspend () -> BaseRepo<T>,
    crossinline result: suspend (T) -> Unit,
    crossinline error: suspend (String, String) -> Unit,
    crossinline complete: suspend () -> Unit
) {
    // Runs everything on the main dispatcher, so block must move its own work off the main thread.
    // The call order is block, log, then result when code is exactly "200", otherwise error with
    // code and msg. An exception from block, result or error is caught and reported as error("-1",
    // message), and complete runs last in finally in every case.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            val data = block()
            val datas = data.data
            LogUtils.e("status:${data.msg}")
            if (data.code.equals("200")) {
                result(datas)
            } else {
                // The code goes through safeToInt, so an empty or non-numeric code becomes 2000
                // before it is compared; on a match the authentication screen opens before error
                // runs.
                if (data.code.safeToInt() == ErrorCode.token无效.value) {
                    App.app.showAuthenticationActivity()
                }
                error(data.code, data.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes the text "null" through toString.
            error("-1", e.message.toString())
        } finally {
            complete()
        }
    }
}

//endregion

//region  AES 加解密 解密扩展

/**
 * @MethodDescription： AES 加解密 解密扩展
 */

fun String.aesDecrypt(key: String): String {
    // Delegates to AesUtil with the caller's key and returns its result.
    return AesUtil.decrypt(this, key)
}

fun String.aesEncrypt(key: String): String {
    return AesUtil.encrypt(this, key)
}

fun String.urlEncode(): String {
    // The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
    // "+".
    return URLEncoder.encode(this)
}

//endregion

//region String打开转换工具扩展

/**
 * @MethodDescription：String转换工具
 */


fun String.asBoolean(): Boolean {
    // Only the exact strings "1" and "true" give true; "TRUE", "yes" or "0" give false.
    var boolean = false
    boolean = if (this == "1") {
        true
    } else {
        this == "true"
    }
    return boolean
}

/**
 * Empty input returns 2000 here because checkNumber accepts the empty string and toInt would throw
 * on it. Any other non-digit input also gives 2000, and "042" gives 42.
 */
fun String.safeToInt(): Int {
    if (this.length == 0) {
        return 2000
    }
    return if (checkNumber()) {
        this.toInt()
    } else {
        2000
    }
}

//endregion

//region Device Info

/**
 * @MethodDescription： Device
 */

fun Device.convertDeviceInfo(): DeviceInfo {
    // Copies each Device field into a new DeviceInfo. did, pwd and sharedDevId are decrypted with
    // one key literal, and fromId and toId with another. Nullable fields are decrypted only when
    // non-null, and nullable flags become false when null.
    var info = DeviceInfo()
    info.did = this.did.aesDecrypt("YOUR_AES_KEY_16B")
    info.devName = this.devName
    info.pwd = this.pwd.aesDecrypt("YOUR_AES_KEY_16B")
    info.devType = this.devType
    info.isSharedDev = this.isSharedDev.asBoolean()
    info.sharedDevId = this.sharedDevId?.aesDecrypt("YOUR_AES_KEY_16B")
    info.sharedAuth = this.sharedAuth
    info.fromAccount = this.fromAccount
    info.fromId = this.fromId?.aesDecrypt("AES_KEY_PLACEHOLDER")
    info.fromAuth = this.fromAuth
    info.toId = this.toId?.aesDecrypt("AES_KEY_PLACEHOLDER")
    info.isCsto = this.isCsto?.asBoolean() ?: false
    info.iccid = this.iccid
    info.simType = this.simType
    info.appletId = this.appletId
    info.simBuyUrl = this.simBuyUrl
    info.simState = this.simState
    info.alertStop = this.alertStop
    info.cstoSuitState = this.cstoSuitState
    info.isCstoSuitAutoFee = this.isCstoSuitAutoFee?.asBoolean() ?: false
    val devType = info.devType
    // The 4G flag is derived from devType after it has been copied, through DeviceUtil.isLTE.
    info.iS4g = DeviceUtil.isLTE(devType)
    return info
}

//endregion

//region TextView扩展

/**
 * @MethodDescription：TextView工具
 */

//开启定时器
@SuppressLint("CheckResult")
fun TextView.countDown(text: String = "s", time: Long) {
    // Disables the view, then emits once per second starting at once; each value it maps to time -
    // it, so time = 3 shows "3s", "2s", "1s". On completion the view shows text again and is
    // re-enabled. The Disposable is not kept, so the countdown cannot be stopped from outside, and
    // errors are ignored.
    this.isEnabled = false
    Observable.intervalRange(
        0,
        time,
        0,
        1,
        TimeUnit.SECONDS
    ).map {
        //计算倒计时剩余的时间,需要反转
        time - it
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Long> {
            override fun onError(e: Throwable) {}

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(aLong: Long) {
                this@countDown.text = String.format("%ss", aLong)
            }

            override fun onComplete() {
                this@countDown.text = text
                isEnabled = true
            }
        })
}

//endregion

//region String 判断扩展

/**
 * @MethodDescription：String 判断扩展
 */

//密码规则验证（密码长度 2 到 32 位，且必须包含数字和字母）
fun String.checkPwdRule(): Boolean {
    // The lookaheads require at least one ASCII letter and one digit, and the whole string must be
    // 2 to 32 characters of any kind, including spaces and symbols. For example, "a1" passes while
    // "abc" and "12" fail.
    val pwd_pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[\\s\\S]{2,32}$")
    return pwd_pattern.matcher(this).find()
}

//邮箱规则验证
fun String.checkEmail(): Boolean {
    val email_pattern =
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    return email_pattern.matcher(this).matches()
}

/**
 * 是否是数字
 */
fun String.checkNumber(): Boolean {
    // The * lets the empty string match, and there is no sign or decimal point, so "" gives true
    // while "-1" and "1.5" give false.
    val email_pattern = Pattern.compile("^[0-9]*$")
    return email_pattern.matcher(this).find()
}

//endregion

//region Long 工具扩展

/**
 * @MethodDescription：Long 工具扩展
 */


fun Long.toYYYYMMDD_HHMMSS(): String {
    // Formats epoch milliseconds with dashes in the default time zone; Locale.ENGLISH keeps the
    // digits ASCII.
    var pattern = "yyyy-MM-dd HH:mm:ss"
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(this)
}

fun Long.toHHMMSSSTR(): String {
    var pattern = "HH:mm:ss"
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(this)
}

fun Long.toYYYYMMDDSTR(): String {
    var pattern = "yyyy-MM-dd"
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(this)
}

/**
 * The receiver is a count of seconds; 3725 gives "01:02:05". Hours are not capped, so 90000 gives
 * "25:00:00".
 */
fun Long.toHHMMSS(): String {
    val hours = this / 3600
    // mod(3600) leaves the seconds within the current hour, and dividing by 60 gives the minutes.
    val min = this.mod(3600L).toInt() / 60
    val sec = this.mod(3600L).toInt().mod(60)
    val sb = StringBuffer()
    if (hours < 10) {
        sb.append("0")
    }
    sb.append(hours).append(":")
    if (min < 10) {
        sb.append("0")
    }
    sb.append(min).append(":")
    if (sec < 10) {
        sb.append("0")
    }
    sb.append(sec)
    return sb.toString()
}


/**
 * Seconds are dropped, not rounded, so 119 gives "00:01".
 */
fun Long.toHHMM(): String {
    val hours = this / 3600
    val min = this.mod(3600L).toInt() / 60
    val sb = StringBuffer()
    if (hours < 10) {
        sb.append("0")
    }
    sb.append(hours).append(":")
    if (min < 10) {
        sb.append("0")
    }
    sb.append(min)
    return sb.toString()
}

/**
 * Same split as toHHMMSS, but the separators are ": ", so 3725 gives "01: 02: 05".
 */
fun Long.toHHMMSS_BLANK(): String {
    val hours = this / 3600
    val min = this.mod(3600L).toInt() / 60
    val sec = this.mod(3600L).toInt().mod(60)
    val sb = StringBuffer()
    if (hours < 10) {
        sb.append("0")
    }
    sb.append(hours).append(": ")
    if (min < 10) {
        sb.append("0")
    }
    sb.append(min).append(": ")
    if (sec < 10) {
        sb.append("0")
    }
    sb.append(sec)
    return sb.toString()
}

//endregion

//region View更改滚到底部动画扩展

fun View.screenShopAnima(isHp: Boolean = false, finish: () -> Unit) {
    // Shrinks the view from its current size to 91 x 51 dp while moving it 10 dp right and 150 dp
    // down, or 300 dp when isHp is set. All four animators last 500 ms and start together.
    val currentWidth = this.width
    val currentHeight = this.height
    val targetWidth = Screen.dip2px(context, 91f)
    val targetHeight = Screen.dip2px(context, 51f)

    // 创建宽度和高度的动画
    val widthAnimator = ValueAnimator.ofInt(currentWidth, targetWidth)
    val heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)

    widthAnimator.addUpdateListener { animator ->
        val layoutParams = this.layoutParams
        // Assigning layoutParams back requests a new layout; changing the field alone would not
        // resize the view.
        layoutParams.width = animator.animatedValue as Int
        this.layoutParams = layoutParams
    }

    heightAnimator.addUpdateListener { animator ->
        val layoutParams = this.layoutParams
        layoutParams.height = animator.animatedValue as Int
        this.layoutParams = layoutParams
        // 高度动画执行完毕后延时复位并隐藏
        if (layoutParams.height == targetHeight) {
            postDelayed({
                translationX = 0f
                translationY = 0f
                layoutParams.height = currentHeight
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                this.visibility = View.INVISIBLE
                finish()
            }, 1000)
        }
    }

    // 设置动画的持续时间
    widthAnimator.duration = 500
    heightAnimator.duration = 500

    // With a single value, ObjectAnimator moves from the property's current value to that value.
    val translationXAnimator = ObjectAnimator.ofFloat(
        this, "translationX", Screen.dip2px(context, 10f).toFloat()
    )

    val translationYAnimator = ObjectAnimator.ofFloat(
        this, "translationY", Screen.dip2px(context, if (isHp) 300f else 150f).toFloat()
    )

    // 设置动画持续时间
    translationXAnimator.duration = 500
    translationYAnimator.duration = 500

    translationXAnimator.start()
    translationYAnimator.start()
    widthAnimator.start()
    heightAnimator.start()

}

fun View.start3SecondShowHind() {
    // Returning early while the view is visible stops repeated calls from stacking timers. The
    // view is shown, then set to GONE, not INVISIBLE, after 3000 ms.
    if (visibility == View.VISIBLE) {
        return
    }
    this.visibility = View.VISIBLE
    postDelayed({
        this.visibility = View.GONE
    }, 3000)
}

//endregion

//region 快速获取内部设置属性的扩展

/**
 * @MethodDescription：快速获取内部设置属性的扩展
 */

/**
 * 设置隐藏显示
 */
fun View.setVisibilityById(visibility: Int, res: Int) {
    // findViewById searches this view and its descendants, and an unknown id does nothing.
    var view: View? = this.findViewById(res)
    view?.visibility = visibility
}

/**
 * 设置文字颜色
 */
fun View.setTextColorById(colorRes: Int, res: Int) {
    // The id must belong to the text view type declared here, and the value goes straight to
    // setTextColor, so it must be a color int, for example from getColorByResId, not a resource
    // id.
    var view: PhilipsTextView? = this.findViewById(res)
    view?.setTextColor(colorRes)
}

/**
 * 设置监听
 */
fun View.setOnClickListenerById(listener: View.OnClickListener?, res: Int) {
    var view: View? = this.findViewById(res)
    // A null listener still installs a click handler that does nothing, which makes the view
    // clickable.
    view?.setOnClickListener { listener?.onClick(it) }
}

/**
 * 设置文本
 */
fun View.setTextContentById(txtStr: String?, res: Int, isNullHide: Boolean = false) {
    var view: PhilipsTextView? = this.findViewById(res)
    // A null text keeps the old text, but an empty string replaces it. Visibility is always reset,
    // so a hidden view becomes VISIBLE unless isNullHide is set and the text is null or empty.
    view?.let {
        txtStr?.let { s ->
            it.text = s
        }
        var visibility = View.VISIBLE
        if (isNullHide) {
            if (txtStr.isNullOrEmpty()) {
                visibility = View.GONE
            }
        }
        it.visibility = visibility
    }
}

/**
 * 设置文本
 */
fun View.setTextContentById(
    txtStr: String?,
    res: Int,
    textColor: Int,
    isNullHide: Boolean = false
) {
    var view: PhilipsTextView? = this.findViewById(res)
    // Delegates to setTxtAndColor on the child found by id.
    view?.setTxtAndColor(txtStr, textColor, isNullHide)
}

/**
 * 设置文本
 */
fun TextView.setTxtAndColor(txtStr: String?, textColor: Int, isNullHide: Boolean = false) {
    // A textColor of 0 means "keep the current color", so a fully transparent color int cannot be
    // applied through this.
    if (textColor != 0) {
        this.setTextColor(textColor)
    }
    // Unlike the single-text setTextContentById, an empty string here keeps the old text.
    if (!txtStr.isNullOrEmpty()) {
        text = txtStr
    }
    var visibility = View.VISIBLE
    if (isNullHide == true) {
        if (txtStr.isNullOrEmpty()) {
            visibility = View.GONE
        }
    }
    this.visibility = visibility
}

/**
 * 显示设置图片
 */
fun View.setImageResourceById(imageRes: Int, res: Int, openHide: Boolean = false) {
    var view: ImageView? = this.findViewById(res)
    // Passes imageRes and openHide to setImgResource on the child, and an unknown id does nothing.
    view?.setImgResource(imageRes, openHide)
}

//endregion

//region 获取Color

//获取颜色
fun Context.getColorByResId(colorRes: Int): Int {
    // Resolves a color resource id to a color int through ContextCompat.
    return androidx.core.content.ContextCompat.getColor(this, colorRes)
}

/**
 * Both this function and the extension above would compile to the same static
 * getColorByResId(Context, int), so a separate JVM name avoids the clash.
 */
@JvmName("getColorByResIdOf")
fun getColorByResId(context: Context, colorRes: Int): Int = context.getColorByResId(colorRes)

//获取Drawable
fun Context.getDrawableByResId(colorRes: Int): Drawable? {
    // Despite the parameter name, this takes a drawable resource id.
    return androidx.core.content.ContextCompat.getDrawable(this, colorRes)
}

//endregion

//region Activity功能性

fun Fragment.openEdit(it: Boolean, leftStr: String = "") {
    // requireActivity throws when the fragment is not attached, and hosts that are not
    // BaseActivity ignore the call.
    val mActivity = requireActivity()
    if (mActivity is BaseActivity<*>) {
        mActivity.openEdit(it, leftStr)
    }
}

fun Fragment.postAction(type: Int) {
    val mActivity = requireActivity()
    if (mActivity is BaseActivity<*>) {
        // Passes an empty callback, so the caller gets no completion signal.
        mActivity.jumpTypeAndAction(type) { }
    }
}

//endregion

//region 扩展Ktx

//显示 Toast
fun Context.showToast(msg: String, longShow: Boolean = false) {
    Toast.makeText(this, msg, if (longShow) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context.getBitmapByPath(resource: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // submit().get() blocks until Glide finishes, so this must run off the main thread. Any
        // failure is swallowed and gives null, and the disk cache is turned off, so each call
        // loads from the source again.
        bitmap = Glide.with(this).asBitmap().load(resource)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).submit().get()
    } catch (e: Exception) {
    }
    return bitmap
}

inline fun <T> ioSwitchMain(
    crossinline block: suspend () -> T,
    crossinline result: suspend (T?) -> Unit
) {
    // block runs on the IO dispatcher and its value is passed to result on Main. There is no
    // try/catch, so an exception from block means result is never called.
    GlobalScope.launch(Dispatchers.IO) {
        val result1 = block()
        withContext(Dispatchers.Main) {
            result(result1)
        }
    }
}


/**
 * The value is not cached: every call reads "login" again, so changes from updateUserInfo or
 * delUserInfo show up at once.
 */
fun getUserInfo(): Login {
    // No saved login (logged out) yields a Login with empty fields instead of parsing an empty string.
    return SharedPreferencesUtil.getString("login").let { if (it.isEmpty()) Login("", "", "", "", "", "") else it.toObject(Login::class.java) }
}

val userInfo: Login
    /**
     * The property getter would compile to getUserInfo(), which clashes with the function above,
     * so it gets its own JVM name; the same holds for country and spCountry below.
     */
    @JvmName("userInfoLogin") get() = getUserInfo()

fun delUserInfo() {
    // Clears both keys, so getUserInfo then returns the Login with empty fields.
    SharedPreferencesUtil.putString("login", "")
    SharedPreferencesUtil.putString("token", "")
}

//更新账号
fun updateUserInfo(
    mPwd: String = "", mEmail: String = "", mPhone: String = "", mTk: String = ""
) {
    val await = getUserInfo()
    var pwd = if (await.pwd.isNullOrEmpty()) "" else await.pwd
    var email = if (await.email.isNullOrEmpty()) "" else await.email
    var phone = if (await.phone.isNullOrEmpty()) "" else await.phone
    var tk = if (await.tk.isNullOrEmpty()) "" else await.tk
    var userType = if (await.userType.isNullOrEmpty()) "" else await.userType

    //更新密码
    if (mPwd.isNotEmpty()) {
        // The Login keeps the encrypted password. When "login_save" is on and "save_account"
        // matches the current phone or email, the new plain password is also saved under that
        // account string as the key.
        pwd = AesUtil.encrypt(mPwd!!, "YOUR_AES_KEY_16B")
        val login_save = SharedPreferencesUtil.getBoolean("login_save", false)
        val saveAccount = SharedPreferencesUtil.getString("save_account")
        if (login_save && saveAccount.isNotEmpty()) {
            if (saveAccount == await.phone || saveAccount == await.email) {
                SharedPreferencesUtil.putString(saveAccount, mPwd!!)
            }
        }
    }

    //更新邮箱
    if (mEmail.isNotEmpty()) {
        email = mEmail!!
    }
    //更新手机
    if (mPhone.isNotEmpty()) {
        phone = mPhone!!
    }
    //更新tk
    if (mTk.isNotEmpty()) {
        tk = mTk!!
        // The token is also written to its own "token" key, which delUserInfo clears as well.
        SharedPreferencesUtil.putString("token", tk)
    }

    // uid always comes from the saved Login, because no argument can change it.
    val user = Login(
        await.uid,
        pwd,
        email,
        phone,
        tk,
        userType
    )
    // Rewrites the whole "login" entry, which is why every field is carried over above.
    SharedPreferencesUtil.putString("login", user.toJson())
}

fun getCountry(): String {
    var spCountry = getSpCountry()
    // A saved "language_code" wins. Without one, the default locale's country is used only when
    // its language is "zh"; any other language falls back to Locale.UK's country, so zh_TW gives
    // "TW" and fr_FR gives "GB".
    if (spCountry.isNullOrEmpty()) {
        val locale = Locale.getDefault()
        spCountry = locale.country
        val language = locale.language
        if (language != "zh") {
            spCountry = Locale.UK.country
        }
    }
    return spCountry
}

val country: String
    @JvmName("countryCode") get() = getCountry()

fun isChinaLanguage(): Boolean {
    // True only when the resolved country equals Locale.CHINA's country code.
    return getCountry() == Locale.CHINA.country
}
fun getSpCountry(): String {
    return SharedPreferencesUtil.getString("language_code")
}

fun setSpCountry(languageCode: String) {
    SharedPreferencesUtil.putString("language_code", languageCode)
}

var spCountry: String
    @JvmName("spCountryCode") get() = getSpCountry()
    @JvmName("setSpCountryCode") set(value) = setSpCountry(value)

fun Context.changeLanguage(
    languageCode: String = getCountry()
) {
    // Sets the JVM default locale, which the date helpers above read. The context returned by
    // createConfigurationContext is discarded, so the change takes effect through
    // updateConfiguration on the current resources.
    val locale = getLocaleByCountry(languageCode)
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    createConfigurationContext(configuration)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

fun getLocaleByCountry(country: String): Locale {
    var language = Locale.UK.language
    var country = country
    val country1 = Locale.UK.country
    val languageConfig = Constant.languageConfig
    // Looks up Constant.languageConfig entries whose key equals country. On a hit, the first
    // value's text becomes the language and the country is kept; on a miss, both language and
    // country come from Locale.UK.
    languageConfig.filter { entry ->
        entry.key.equals(country)
    }.let {
        it.values
    }.toList().let {
        if (it.isNotEmpty()) {
            language = it[0].toString()
        } else {
            country = country1
        }
    }
    return Locale(language, country)
}


fun isRtlUI(): Boolean {
    val language = Locale.getDefault().language
    // Any language code that contains "ar" as a substring counts as right-to-left.
    return language.contains("ar")
}

fun ByteBuffer.toByteArray(): ByteArray {
    // Copies the bytes from position to limit and leaves the position at the limit, so a second
    // call returns an empty array.
    val remaining = ByteArray(remaining())
    get(remaining)
    return remaining
}


/**
 * 获取信息对应的名称
 */
fun Int.toEtypeName(context: Context): String {
    // Codes 5 to 9 and 11 to 17 get their own text, and every other code, including 10, falls back
    // to msg_move.
    var eTypeDesc = context.getString(R.string.msg_move);
    if (this == 5) {
        eTypeDesc = context.getString(R.string.msg_battery_low)
    } else if (this == 6) {
        eTypeDesc = context.getString(R.string.msg_battery_full)
    } else if (this == 7) {
        eTypeDesc = context.getString(R.string.msg_person)
    } else if (this == 8) {
        eTypeDesc = context.getString(R.string.msg_face)
    } else if (this == 9) {
        eTypeDesc = context.getString(R.string.msg_ling_ling)
    } else if (this == 11) {
        eTypeDesc = context.getString(R.string.msg_call_request)
    } else if (this == 12) {
        eTypeDesc = context.getString(R.string.msg_smoke_alarm)
    } else if (this == 13) {
        eTypeDesc = context.getString(R.string.msg_gas_alarm)
    } else if (this == 14) {
        eTypeDesc = context.getString(R.string.msg_call_video)
    } else if (this == 15) {
        eTypeDesc = context.getString(R.string.msg_person_show)
    } else if (this == 16) {
        eTypeDesc = context.getString(R.string.msg_car)
    } else if (this == 17) {
        eTypeDesc = context.getString(R.string.msg_pet)
    }
    return eTypeDesc
}

/**
 * 获取信息对应的颜色
 */
fun Int.toEtypeColor(context: Context): Int {
    // Returns a color resource id, not a color int, so callers resolve it with getColorByResId.
    // Code 6 has its own color, codes 5, 9, 11, 12 and 13 share one, and code 14 sets the same id
    // as the default.
    var colorId = R.color.color_0072DB
    if (this == 5) {
        colorId = R.color.color_BB021E
    } else if (this == 6) {
        colorId = R.color.color_188608
    } else if (this == 9) {
        colorId = R.color.color_BB021E
    } else if (this == 11) {
        colorId = R.color.color_BB021E
    } else if (this == 12) {
        colorId = R.color.color_BB021E
    } else if (this == 13) {
        colorId = R.color.color_BB021E
    } else if (this == 14) {
        colorId = R.color.color_0072DB
    }
    return colorId
}

/**
 * 获取信息对应的图片
 */
fun Int.etypeImageRes(): Int {
    var resId = R.mipmap.ic_news_action

    // Code 10 has its own icon here even though toEtypeName gives it the default text, while codes
    // 7, 15, 16 and 17 fall back to the default icon.
    when (this) {
        5 -> resId = R.mipmap.ic_news_battery_low
        6 -> resId = R.mipmap.ic_news_battery_max
        8 -> resId = R.mipmap.ic_news_person_show
        9 -> resId = R.mipmap.ic_news_alarm_tamper
        11 -> resId = R.mipmap.ic_news_phone_call
        12 -> resId = R.mipmap.ic_news_alarm_smoke
        13 -> resId = R.mipmap.ic_news_alarm_coal
        14 -> resId = R.mipmap.ic_news_video_call
        10 -> resId = R.mipmap.ic_news_sensor_trigger
    }
    return resId;
}

fun LocalDate.toMMMMYYYY(): String {
    var pattern = "MMMM yyyy"
    if (Locale.CHINA == Locale.getDefault()) {
        pattern = "yyyy年MM月"
    }
    // With Locale.ENGLISH, MMMM prints English month names; the Chinese pattern is used when the
    // default locale is Locale.CHINA.
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH);
    return format(formatter)
}
//endregion

fun copyToClipboard(context: Context, text: String) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces the primary clip with plain text labeled "label".
    val clipData = ClipData.newPlainText("label", text)
    clipboardManager.setPrimaryClip(clipData)
}

fun saveTopTime(did: String, topTime: Long) {
    // The key combines the current uid and the device id, so each account keeps its own value for
    // each device.
    val key = String.format("top_time_%s_%s", getUserInfo().uid, did)
    SharedPreferencesUtil.putLong(key, topTime)
}

fun getTopTime(did: String): Long {
    val key = String.format("top_time_%s_%s", getUserInfo().uid, did)
    return SharedPreferencesUtil.getLong(key)
}

fun saveCreateTime(did: String, time: Long) {
    // Uses the same uid and device id scoping as the top-time keys, with a different prefix.
    val key = String.format("create_time_%s_%s", getUserInfo().uid, did)
    SharedPreferencesUtil.putLong(key, time)
}

fun getCreateTime(did: String): Long {
    val key = String.format("create_time_%s_%s", getUserInfo().uid, did)
    return SharedPreferencesUtil.getLong(key)
}

/**
 * 是否开启钩子（OpenHookType），没有保存过时为关闭
 */
fun isOpenHook(): Boolean {
    // When nothing has been saved the default is CLOSE_HOOK, so this is true only once OPEN_HOOK
    // has been stored.
    return SharedPreferencesUtil.getInt("open_hook", OpenHookType.CLOSE_HOOK) == OpenHookType.OPEN_HOOK
}

/**
 * 是否 Google 渠道包：本包即 Google 渠道（请求头 channel=google）
 */
fun isGoogleTag(): Boolean {
    // Returns true unconditionally, so every check on it takes the Google-channel branch.
    return true
}

/**
 * 是否云存卡设备（did 前缀 CFCD、CFCS）
 */
fun String.isCloudTfCard(): Boolean {
    // The prefix check is case-sensitive.
    return startsWith("CFCD") || startsWith("CFCS")
}

/**
 * 今天的日期 yyyy-MM-dd
 */
fun getCurrentTimeMMDD(): String {
    // Formats the current time as yyyy-MM-dd in the default time zone, which matches the input
    // getDayInYear expects.
    return System.currentTimeMillis().toYYYYMMDDSTR()
}

/**
 * yyyy-MM-dd 日期是当年的第几天
 */
fun getDayInYear(date: String): Int {
    // LocalDate.parse needs ISO yyyy-MM-dd text and throws DateTimeParseException otherwise; the
    // result is in the range 1 to 366.
    return LocalDate.parse(date).dayOfYear
}
