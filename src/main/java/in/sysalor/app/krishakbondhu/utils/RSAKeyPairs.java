/*
 * Generates one RSA key pair on the first getInstance call and keeps both halves as Base64 text
 * for later calls; getInstance is synchronized, so concurrent first callers still share one pair.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/*
    Not serializable
 */
public class RSAKeyPairs {
    private static RSAKeyPairs rsaKeyPairs;

    private String private_key;
    private String public_key;

    public synchronized static RSAKeyPairs getInstance() {
        if (rsaKeyPairs == null) {
            rsaKeyPairs = new RSAKeyPairs();
            rsaKeyPairs.init();
        }
        return rsaKeyPairs;
    }

    private void init() {
        KeyPairGenerator kpg = null;
        try {
            kpg = KeyPairGenerator.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The 1024-bit modulus means that, with PKCS#1 v1.5 padding, one encrypted message holds
        // at most 117 bytes.
        kpg.initialize(1024);
        KeyPair kp = kpg.genKeyPair();
        // getEncoded gives the private key in PKCS#8 form and the public key in X.509 form.
        // Base64.DEFAULT breaks the text into lines, which Base64.decode reads back.
        private_key = Base64.encodeToString(kp.getPrivate().getEncoded(),Base64.DEFAULT);

        public_key = Base64.encodeToString(kp.getPublic().getEncoded(), Base64.DEFAULT);
    }

    public
    String getPrivateKey() {
        return private_key;
    }

    public
    String getPublicKey() {
        return public_key;
    }
}
