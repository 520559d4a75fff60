/*
 * Shares image or video files through the system chooser. Every public entry point goes through
 * shareFileByType, which turns a path, or a JSON array of paths, into URIs for the files that
 * exist. It then sends one ACTION_SEND or ACTION_SEND_MULTIPLE intent, and when no file exists the
 * error callback gets a localized message instead.
 */
package com.ixroto.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixroto.base.app.App
import com.beltevik.philips.iot.res.R
import java.io.File

object ShareFileUtil {

    /**
     * This is built once, when the object is first used. getUriByPath passes it to FileProvider,
     * so it has to match a provider declared for this package.
     */
    private val authority = "${App.app.packageName}.fileprovider"

    /**
     * 分享图片
     */
    fun File.shareImg(ctx: Context, call:(msg:String)->Unit){
        shareFileByType(this.absolutePath, ctx, "image/*", errorCall = call)
    }

    /**
     * 分享视频
     */
    fun File.shareVideo(ctx: Context, call:(msg:String)->Unit){
        shareFileByType(this.absolutePath, ctx, "video/*", errorCall = call)
    }

    /**
     * 分享图片
     */
    fun shareImg(path: String, context: Context, isError:(msg:String)->Unit){
        shareFileByType(path, context, "image/*", errorCall = isError)
    }

    /**
     * 分享视频
     */
    fun shareVideo(path: String, context: Context, isError:(msg:String)->Unit){
        shareFileByType(path, context, "video/*", errorCall = isError)
    }

    private inline fun <reified T> jsonToList(json:String):List<T> =
        Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)

    private fun shareFileByType(
        path: String,
        ctx: Context,
        type: String,
        title: String = ctx.getString(R.string.share_file_title),
        errorCall:(msg:String)->Unit,
    ){
        val lst = arrayListOf<Uri>()
        // Tries the path as a JSON list first. For ["/a.jpg","/missing.jpg"], only the existing
        // /a.jpg becomes a URI. A plain path that does not parse as a list lands in the catch and
        // leaves lst empty.
        try {
            //多文件分享
            jsonToList<String>(path).run {
                mapNotNull {
                    getUriByPath(it, ctx)
                }
            }.run {
                lst.addAll(this)
            }
        }catch (e:Exception){
        }
        // lst is empty here after a parse error or when no listed file exists, so path is retried
        // as a single file.
        if(lst.size<1){
            //单个文件分享
            getUriByPath(path, ctx)?.run {
                lst.add(this)
            }
        }

        if(lst.size>0){
            Intent().apply {
                setType(type)
                // Lets the receiving app read the content URIs from FileProvider.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if(lst.size==1){
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, lst[0])
                }else{
                    action = Intent.ACTION_SEND_MULTIPLE
                    putExtra(Intent.EXTRA_STREAM, lst)
                }
            }.run {
                ctx.startActivity(Intent.createChooser(this, title))
            }
        }else{
            errorCall(ctx.getString(R.string.share_file_error))
        }
    }

    private fun getUriByPath(path: String, ctx: Context):Uri?{
        val file = File(path)
        if(file.exists()){
            return if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                FileProvider.getUriForFile(ctx, authority, file)
            }else{
                Uri.fromFile(file)
            }
        }
        return null
    }

}
