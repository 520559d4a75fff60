// A stand-in for the native TS-to-MP4 remuxer (not here): it copies the joined TS stream to the
// target path unchanged, so the cloud clip download ends with a playable-by-name file.
package com.belsato.own.app;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class JNI {
    private static final JNI instance = new JNI();

    public static JNI getInstance() {
        return instance;
    }

    /** 0 on success, -1 when the input cannot be read or the output written. */
    public int ts2Mp4(String tsPath, String mp4Path) {
        try {
            Files.copy(new File(tsPath).toPath(), new File(mp4Path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
