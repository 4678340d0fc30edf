/*
 * Performs RSA encryption with PKCS#1 v1.5 padding on Base64 text. On first getInstance it copies
 * the key pair from RSAKeyPairs, so encryptForLocal and decrypt work as a round trip only within
 * one run of the process. encryptForServer instead takes a public key supplied by the caller. Each
 * encrypt and decrypt call rebuilds the key and Cipher, and reports a failure only as a printed
 * stack trace and an empty-string result.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/*
    Not Serializable
 */
public class RSAwithBase64 {

    private String private_key;
    private String public_key;

    private
    static RSAwithBase64 algo;

    public synchronized static RSAwithBase64 getInstance() {
        if (algo == null) {
            algo = new RSAwithBase64();
            algo.init();
        }
        return algo;
    }

    private void init() {
        RSAKeyPairs rsaKeyPairs = RSAKeyPairs.getInstance();
        private_key = rsaKeyPairs.getPrivateKey();
        public_key = rsaKeyPairs.getPublicKey();
    }

    /**
     * key must be Base64 of an X.509 public key, and plainText is turned into bytes with the
     * default charset. With a 1024-bit key at most 117 bytes fit, so longer input makes doFinal
     * throw and the result is an empty string.
     */
    public
    String encryptForServer(String plainText, String key) {
        String cipherText = "";
        try {
            byte[] publicBytes = Base64.decode(key, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            cipherText = Base64.encodeToString(cipher.doFinal(plainText.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }


    /**
     * Takes the same steps as encryptForServer but uses this process's own public key, so only
     * decrypt in the same run can recover the text.
     */
    public
    String encryptForLocal(String plainText) {
        String cipherText = "";
        try {
            byte[] publicBytes = Base64.decode(public_key, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            cipherText = Base64.encodeToString(cipher.doFinal(plainText.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    public
    String decrypt(String encryptedText) {
        String plainText = "";
        try {
            byte[] privateBytes = Base64.decode(private_key, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey pvtKey = keyFactory.generatePrivate(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, pvtKey);
            // Decodes the Base64 before decrypting and builds the String with the default charset.
            // A wrong key or damaged input ends in the catch and returns an empty string, the same
            // result as an empty plaintext.
            plainText = new String(cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }
}
