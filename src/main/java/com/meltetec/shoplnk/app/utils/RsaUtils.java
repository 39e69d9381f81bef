package com.meltetec.shoplnk.app.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * What a bare "RSA" means on Android: no padding, so one input always gives one output.
     */
    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    private RsaUtils() {
    }

    /**
     * @param publicKey the Base64 text of an X.509 encoded RSA public key
     */
    public static PublicKey keyStrToPublicKey(String publicKey) {
        try {
            byte[] encoded = Base64.decode(publicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Invalid RSA public key", e);
        }
    }

    /**
     * @return the encrypted data as Base64 text on one line
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
