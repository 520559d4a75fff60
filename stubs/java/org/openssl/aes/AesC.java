// Stand-in for the native AES library org.openssl.aes.AesC, in Java (javax.crypto):
// AES/ECB/PKCS5Padding with the key's UTF-8 bytes; a key whose length is not 16, 24 or 32 bytes
// is zero-padded to the next of those lengths (cut at 32). Anything that must read or write the
// app's AES values (e.g. the cloud stand-in) uses the same scheme.
package org.openssl.aes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesC {
    private AesC() {
    }

    /** Encrypts the first length bytes of data. */
    public static byte[] encrypt(byte[] data, int length, String key) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, length, key);
    }

    /** Decrypts the first length bytes of data; a wrong key or broken data throws. */
    public static byte[] decrypt(byte[] data, int length, String key) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, length, key);
    }

    private static byte[] run(int mode, byte[] data, int length, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes(key), "AES"));
        return cipher.doFinal(data, 0, length);
    }

    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        int size = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, size);
    }
}
