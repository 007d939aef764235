/*
 * Wraps AES in CBC mode with PKCS5 padding for strings. encrypt turns UTF-8 text into Base64
 * ciphertext and decrypt reverses it, each building the key and IV from the raw bytes of the given
 * strings. Both sides must use the same secret and IV.
 */
package com.tortalia.common.tools;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesTools {
    private static final String AES = "AES";

    //加密
    public static String encrypt(String content, String secret, String aesIv) {
        // Stays empty if any caught exception occurs, so a failed encryption returns the Base64 of
        // zero bytes instead of throwing.
        byte[] result = new byte[0];
        try {
            byte[] byteContent = content.getBytes("UTF-8");
            // Key bytes use the platform default charset and must total 16, 24 or 32. The IV must
            // be exactly 16 bytes. Any other length makes init throw an exception, which is
            // caught.
            byte[] enCodeFormat = secret.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, AES);
            byte[] iv = aesIv.getBytes();
            AlgorithmParameterSpec params = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, params);// 初始化
            // PKCS5 always adds padding, so 16 bytes of text become 32 bytes of ciphertext and 44
            // Base64 characters.
            result = cipher.doFinal(byteContent);
        } catch (IOException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidKeyException |
                InvalidAlgorithmParameterException |
                IllegalBlockSizeException | BadPaddingException e) {
        }
        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    //解密
    public static String decrypt(String content, String secret, String aesIv) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not among the caught
            // types.
            byte[] result = Base64.decode(content, Base64.DEFAULT);
            byte[] enCodeFormat = secret.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, AES);
            byte[] iv = aesIv.getBytes();
            AlgorithmParameterSpec params = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, params);// 初始化
            byte[] data = cipher.doFinal(result);
            String result2 = new String(data, "UTF-8");
            return result2;
        } catch (IOException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidKeyException |
                InvalidAlgorithmParameterException |
                IllegalBlockSizeException |
                BadPaddingException e) {
            // A wrong key, IV or padding ends here as null, so callers must check for null.
            return null;
        }
    }
}
