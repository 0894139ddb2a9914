package com.sylarix.module.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption (AES/ECB/PKCS5Padding, Base64 output) used when signing requests.
 * The shop's own signing key is not part of these sources; the 128-bit key used here is derived
 * from {@link #KEY_SEED}, so tokens signed with it are only meaningful to the local backend.
 */
public class AESHelper {

    private static final String KEY_SEED = "sylarix-module-aes";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESHelper() {
    }

    /**
     * @return Base64 编码的密文，content 为 null 时为 ""
     */
    public static String AESEncrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
