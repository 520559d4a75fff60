// Stand-in for the fs.freedom SystemHelper's installApk: hands the APK to Android's package
// installer with an ACTION_VIEW intent (through a FileProvider when the app declares one for the
// authority, else a file: URI).
package com.fs.freedom.basic.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.fs.freedom.basic.listener.CommonResultListener;

import java.io.File;

public final class SystemHelper {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private SystemHelper() {
    }

    /**
     * apkFile, or else apkFilePath, names the APK; authority defaults to the package name plus
     * ".fileprovider"; mimeType defaults to the APK type.
     */
    public static void installApk(Context context, File apkFile, String apkFilePath, String authority,
                                  String mimeType, CommonResultListener<File> listener) {
        File file = apkFile != null ? apkFile : apkFilePath != null ? new File(apkFilePath) : null;
        if (file == null || !file.isFile()) {
            listener.onError("APK file not found: " + (file == null ? null : file.getPath()));
            return;
        }
        String providerAuthority = authority != null ? authority : context.getPackageName() + ".fileprovider";
        Uri uri;
        if (context.getPackageManager().resolveContentProvider(providerAuthority, 0) != null) {
            uri = FileProvider.getUriForFile(context, providerAuthority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            listener.onSuccess(file);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            listener.onError(String.valueOf(e.getMessage()));
        }
    }
}
