/*
 * Encrypts text with an RSA public key given as Base64 of an X.509 SubjectPublicKeyInfo structure,
 * either supplied by the caller or the one built into encrypt, and returns the ciphertext as
 * Base64.
 */
package com.cynemex.ai46.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static String encrypt(String content) throws Exception{
       return encryptWithKey(content, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB");
    }

    public static String encryptWithKey(String content,String publicKeyContent) throws Exception{
        byte [] bytes = Base64.decode(publicKeyContent, Base64.DEFAULT);

        // 创建公钥规范和RSA密钥工厂
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        // 从RSA密钥工厂中获取公钥对象
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding encrypts a single block, so the UTF-8 content may be at most the
        // modulus length in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input
        // throws. Random padding makes repeated calls give different output.
        byte[] encryptedData = cipher.doFinal(content.getBytes("UTF-8"));
        // Base64.DEFAULT wraps lines and ends with a newline, so the receiver must accept those
        // breaks.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

}
