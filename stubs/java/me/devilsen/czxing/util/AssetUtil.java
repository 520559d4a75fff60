// Stand-in for czxing's asset helper: copies an asset (dir/name) to the app's files directory,
// when the app ships it, and gives that file's path.
package me.devilsen.czxing.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetUtil {
    private AssetUtil() {
    }

    public static String getAbsolutePath(Context context, String dir, String name) {
        File target = new File(new File(context.getFilesDir(), dir), name);
        if (!target.exists()) {
            try (InputStream in = context.getAssets().open(dir + "/" + name)) {
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                // the asset is not shipped: the path names a file that does not exist
            }
        }
        return target.getAbsolutePath();
    }
}
