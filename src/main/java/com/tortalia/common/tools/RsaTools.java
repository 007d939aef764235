/*
 * Signs UTF-8 text with SHA-1 RSA and returns a Base64 signature, and parses a Base64 PKCS#8
 * private key. Both methods return null on any exception.
 */
package com.tortalia.common.tools;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaTools {

    //加签
    public static String signature(String content, RSAPrivateKey privateKey) {
        try {
            // JCA algorithm lookups ignore case, so Sha1WithRSA resolves to SHA1withRSA.
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();
            return Base64.encodeToString(signed, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * These are compile-time constants, so declaring them after signature does not affect their
     * use there.
     */
    private static final String ALGORITHM = "RSA";
    private static final String CHARSET = "UTF-8";
    private static final String SIGN_ALGORITHM = "Sha1WithRSA";

    /**
     * Returns a PrivateKey while signature needs an RSAPrivateKey, so callers must cast the result
     * before signing.
     */
    public static PrivateKey getPrivateKey(String key) {
        PrivateKey privateKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            byte[] encodedKey = Base64.decode(key, Base64.DEFAULT);
            privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
        } catch (Exception e) {
        }
        return privateKey;
    }
}
