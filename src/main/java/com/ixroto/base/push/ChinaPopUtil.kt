/*
 * Checks whether the app may draw over other apps and, if not, offers a dialog that sends the user
 * to a settings screen to grant it. checkPopActivity picks a check based on Build.BRAND, always
 * also requiring Settings.canDrawOverlays, and calls showGoToSettingDialog when either check
 * fails. The dialog's confirm action calls startPermission, which branches on brand again to
 * launch a vendor permission activity. Each vendor launcher falls back to startDefaultPermission
 * if starting fails. The singleton's dialog and nowCancel fields persist across calls, so this
 * object shows at most one dialog at a time and none after the user cancels.
 */
package com.ixroto.base.push

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

import androidx.core.text.HtmlCompat

import com.ixroto.base.dialog.ConfirmDialog
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R

import java.lang.reflect.Method

object ChinaPopUtil {

    /**
     * Holds the dialog currently shown. While it is non-null no second dialog is created, and both
     * dialog callbacks reset it to null.
     */
    private var dialog: ConfirmDialog? = null

    /**
     * Set when the user presses cancel and never cleared in this object, so no further dialog
     * appears for the rest of the process.
     */
    private var nowCancel = false

    /**
     * 检查是否有悬浮窗权限
     */
    fun checkPopActivity(context: Context) {
        // HUAWEI is matched with endsWith, so any brand string ending in that word also matches,
        // while the other brands need an exact case-insensitive match. Brands without a branch
        // here, HONOR included, are judged only by canDrawOverlays.
        val manufacturer = Build.BRAND
        if (manufacturer.endsWith("HUAWEI", ignoreCase = true)) {
            // The vendor check runs first, and if it returns false, canDrawOverlays is skipped and
            // the dialog is shown directly.
            if (!checkHuaWei(context) || !Settings.canDrawOverlays(context)) {
                showGoToSettingDialog(context)
            }
        } else if (manufacturer.equals("Xiaomi", ignoreCase = true) || manufacturer.equals(
                "Redmi",
                ignoreCase = true
            )
        ) {
            if (!checkXiaoMi(context) || !Settings.canDrawOverlays(context)) {
                showGoToSettingDialog(context)
            }
        } else if (manufacturer.equals("VIVO", ignoreCase = true)) {
            if (!checkVivo(context) || !Settings.canDrawOverlays(context)) {
                showGoToSettingDialog(context)
            }
        } else if (!Settings.canDrawOverlays(context)) {
            showGoToSettingDialog(context)
        }
    }

    private fun startPermission(context: Context) {
        val manufacturer = Build.BRAND
        // This branch list is wider than the one in checkPopActivity: HONOR, OPPO and Meizu get
        // their own screens here, and any other brand opens the standard overlay-permission
        // screen.
        if (manufacturer.endsWith("HUAWEI", ignoreCase = true)) {
            startHuaWeiPermission(context)
        } else if (manufacturer.equals("HONOR", ignoreCase = true)) {
            startHonorPermission(context)
        } else if (manufacturer.equals("Xiaomi", ignoreCase = true) || manufacturer.equals(
                "Redmi",
                ignoreCase = true
            )
        ) {
            startXiaoMiPermission(context)
        } else if (manufacturer.equals("VIVO", ignoreCase = true)) {
            startVivoPermission(context)
        } else if (manufacturer.equals("OPPO", ignoreCase = true)) {
            startOppoPermission(context)
        } else if (manufacturer.equals("Meizu", ignoreCase = true)) {
            startMeizuPermission(context)
        } else {
            startDefaultPermission(context)
        }
    }


    private fun showGoToSettingDialog(context: Context) {
        if (dialog != null) {
            return
        }
        if (nowCancel) {
            return
        }
        dialog = ConfirmDialog(
            context,
            HtmlCompat.fromHtml(
                context.getString(R.string.alert_windows_hint),
                HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
            ),
            context.getString(R.string.cancel),
            context.getString(R.string.go_to_setting),
            {
                // Cancelling blocks every later dialog from showGoToSettingDialog, while clearing
                // dialog lets the null guard pass again.
                nowCancel = true
                dialog = null
            },
            {
                // The settings screen is launched first, and then dialog is cleared so a later
                // checkPopActivity call can show the prompt again.
                startPermission(context)
                dialog = null
            }, R.color.color_666666
        ).apply { show() }
    }


    /**
     * 检测华为是否有悬浮窗权限
     */
    private fun checkHuaWei(mContext: Context): Boolean {
        // The vendor class is looked up by reflection. On devices without it, Class.forName throws
        // and the catch returns false, which makes checkPopActivity show the dialog.
        return try {
            val ops = mContext.getSystemService(Context.APP_OPS_SERVICE)
            val cls: Class<*> = Class.forName("com.huawei.android.app.AppOpsManagerEx")
            val method: Method = cls.getDeclaredMethod(
                "checkHwOpNoThrow", *arrayOf<Class<*>>(
                    AppOpsManager::class.java,
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            // 100000: 华为悬浮窗权限
            val result = method.invoke(
                cls.newInstance(), *arrayOf(
                    ops, 100000, Process.myUid(), mContext.packageName
                )
            )
            // invoke returns a boxed value, so == compares it with MODE_ALLOWED (0) by value. Any
            // other mode, or null, gives false.
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 开启华为悬浮窗权限
     */
    private fun startHuaWeiPermission(context: Context) {
        try {
            val intent = Intent()
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName) // 跳转到对应包名
            val comp = ComponentName(
                "com.huawei.systemmanager",  // 华为手机管家的包名
                "com.huawei.permissionmanager.ui.MainActivity" // 华为手机管家的全路径应用名
            )
            intent.component = comp
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the vendor activity is missing or cannot be started, the standard overlay
            // settings screen is opened instead.
            startDefaultPermission(context)
        }
    }

    /**
     * 检测小米悬浮窗权限
     */
    private fun checkXiaoMi(mContext: Context): Boolean {
        try {
            val ops = mContext.getSystemService(Context.APP_OPS_SERVICE)
            // If the service is null, !! throws a NullPointerException, which the catch below
            // turns into a false result.
            val clazz: Class<*> = ops!!.javaClass
            // getMethod on the runtime class of the app-ops service looks up the public
            // checkOpNoThrow(op, uid, packageName) overload.
            val checkOpNoThrowMethod: Method = clazz.getMethod(
                "checkOpNoThrow", *arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            val op = 10021 // 10021-->小米悬浮窗权限
            val result = checkOpNoThrowMethod.invoke(
                ops, *arrayOf(
                    op, Process.myUid(), mContext.packageName
                )
            ) // 0:允许； 1:拒绝
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 开启小米悬浮窗权限
     */
    private fun startXiaoMiPermission(context: Context) {
        try {
            // The request combines a vendor action, the package extra and an explicit component.
            // If the target is absent, startActivity throws and the catch opens the default
            // screen.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", context.packageName)
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startDefaultPermission(context)
        }
    }

    /**
     * 检测VIVO是否有悬浮窗权限
     */
    private fun checkVivo(mContext: Context): Boolean {
        // Reads this package's row from a vendor content provider instead of calling
        // AppOpsManager.
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        var selection = "pkgname = ?"
        val selectionArgs = arrayOf(mContext.packageName)
        try {
            val cursor = mContext.contentResolver.query(uri, null, selection, selectionArgs, null)
            // A null cursor means the provider did not answer, so control falls through to return
            // false.
            if (cursor != null) {
                return cursor.use { if (cursor.moveToFirst()) {
                    val currentMode =
                        cursor.getInt(cursor.getColumnIndex("currentstate")) //0为允许,1为禁止
                    cursor.close()
                    LogUtils.e("currentMode:$currentMode")
                    currentMode == 0
                } else {
                    cursor.close()
                    false
                } }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 开启VIVO悬浮窗权限
     */
    private fun startVivoPermission(context: Context) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName) // 跳转到对应包名
            // This is a vendor-specific component, and if it cannot be started the catch falls
            // back to the standard screen.
            intent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startDefaultPermission(context)
        }
    }

    /**
     * 开启OPPO悬浮窗权限
     */
    private fun startOppoPermission(context: Context) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName) // 跳转到对应包名
            // This is the OPPO settings component, with the same fallback to
            // startDefaultPermission on failure.
            intent.component = ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppPermissionActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startDefaultPermission(context)
        }
    }

    /**
     * 开启HONOR悬浮窗权限
     */
    private fun startHonorPermission(context: Context) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName) // 跳转到对应包名
            // This is the HONOR settings component. It is reached only from startPermission,
            // because checkPopActivity has no HONOR branch.
            intent.component = ComponentName(
                "com.hihonor.systemmanager",
                "com.hihonor.securitycenter.permission.ui.activity.MainActivity"
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startDefaultPermission(context)
        }
    }

    /**
     * 开启魅族悬浮窗权限
     */
    private fun startMeizuPermission(context: Context) {
        try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", context.packageName) // 跳转到对应包名
            // This is the Meizu component, targeted with both an action and an explicit class.
            intent.component =
                ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startDefaultPermission(context)
        }
    }

    /**
     * 开启默认悬浮窗权限
     */
    private fun startDefaultPermission(context: Context) {
        try {
            // The standard settings action is given a package: URI so the screen opens for this
            // app. A failure here is only logged, which leaves the user with no screen at all.
            context.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
