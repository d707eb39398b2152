package com.games.zabin;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the codes that the app hands to the server (code_shakhs and the like) with a key made
 * from a pass phrase, as URL-safe Base64 so they can stand in a query string.
 */
public class Crypto
{
    public static SecretKey generateKey(String passPhrase) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes("UTF-8"));
        // Only the first 16 bytes of the SHA-256 digest are used, which gives a 128-bit AES key.
        // The same phrase always yields the same key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public static String encrypt(String text, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String decode(String text, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // URL_SAFE decoding uses the same alphabet encrypt writes, with "-" and "_" in place of
        // "+" and "/".
        return new String(cipher.doFinal(Base64.decode(text, Base64.URL_SAFE)), "UTF-8");
    }
}
