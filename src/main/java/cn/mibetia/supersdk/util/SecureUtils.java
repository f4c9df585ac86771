package cn.mibetia.supersdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding keyed by the first 16 bytes of the SHA-256 of the given text; Base64 on
 * the wire.
 */
public class SecureUtils {
    public static String encrypt(String source, String key) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"));
        return Base64.encodeToString(cipher.doFinal(source.getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP);
    }
}
