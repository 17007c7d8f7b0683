/*
 * Turns a text into the Base64 of its AES encryption, with the key derived from a second text by
 * SHA-256.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the document number that the DNI look-up sends beside the plain one: AES-256/CBC with
 * the SHA-256 of the key text ("login-ticket") as key and a zero IV, in Base64.
 */
public class AES256Cryptor {

    public static String encrypt(String plain, String key) {
        try {
            // SHA-256 always gives 32 bytes, so SecretKeySpec gets an AES-256 key whatever the
            // length of the key text.
            byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null plain or key, returns an empty string, so callers get
            // that instead of an exception.
            return "";
        }
    }
}
