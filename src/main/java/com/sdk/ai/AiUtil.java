/*
 * Copies the ailib and aimodel asset folders into an aisr folder under the app cache, on a
 * background thread. copyAssets walks the asset tree recursively and writes each file at the same
 * relative path, so aimodel/x ends up at cache/aisr/aimodel/x. Nothing signals when the copy
 * finishes, and failures are only printed.
 */
package com.sdk.ai;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AiUtil {

    public static void aiFileMove(Context context) {

        new Thread(() -> {
            String dirName = context.getCacheDir().getAbsolutePath() + "/aisr";
            try {
                // The two folders are copied one after the other on the same thread.
                copyAssets(context, "ailib", dirName);
                copyAssets(context, "aimodel", dirName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

    }

    public static void copyAssets(Context context, String fileName, String sDir) throws IOException {
        AssetManager aManager = context.getAssets();
        String[] command = aManager.list(fileName);
        // AssetManager.list returns an empty array for a plain file, so an empty listing is
        // treated as a file. An empty folder lands here too; its open fails, and that error is
        // caught and printed.
        if (command == null || command.length == 0) {
            InputStream is = null;
            FileOutputStream oS = null;
            try {
                is = aManager.open(fileName);
                File os = new File(sDir, fileName);
                os.getParentFile().mkdirs();
                oS = new FileOutputStream(os);
                // Copies in 10 KB chunks until read returns -1, writing only the bytes actually
                // read.
                byte[] b = new byte[10240];
                int byteSize;

                while ((byteSize = is.read(b)) != -1) {
                    oS.write(b, 0, byteSize);
                }
                oS.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Still closes both streams when the copy fails midway.
                closeQuietly(oS);
                closeQuietly(is);
            }
        } else {
            for (String name : command) {
                if (!TextUtils.isEmpty(fileName)) {//如果文件夹为空则不进行拼接
                    name = fileName + "/" + name;
                }
                // Recursion passes the full asset path, such as ailib/libx, which also becomes the
                // destination path.
                copyAssets(context, name, sDir);
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
