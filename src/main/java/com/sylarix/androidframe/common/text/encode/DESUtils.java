package com.sylarix.androidframe.common.text.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding) with the key's first 8 bytes (padded with '0') as key and IV; cipher
 * text travels as Base64. Used for passwords sent to the server and payment data it returns.
 */
public class DESUtils {
    /** 加密 */
    public static final int ENCRYPT = 0;
    /** 解密 */
    public static final int DECRYPT = 1;

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private DESUtils() {
    }

    /**
     * @param key  密钥
     * @param data 加密时为明文，解密时为 Base64 密文
     * @param mode {@link #ENCRYPT} 或 {@link #DECRYPT}
     * @return 结果，data 为 null 或处理失败时为 ""
     */
    public static String getDES(String key, String data, int mode) {
        if (data == null || key == null) {
            return "";
        }
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            for (int i = key.getBytes(StandardCharsets.UTF_8).length; i < 8; i++) {
                keyBytes[i] = '0';
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            int cipherMode = mode == ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            cipher.init(cipherMode,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(keyBytes));
            if (mode == ENCRYPT) {
                byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(encrypted, Base64.NO_WRAP);
            }
            byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
