package connn;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Encrypts and decrypts the Config.xml password with the DES key from KeyGeneratorToEncrypt. The
 * encrypted text is the Base64 of the cipher bytes, so it fits an XML attribute. Cipher failures,
 * such as a password encrypted with another key, are reported as IOException.
 */
public class DesEncrypter {

    private final Cipher ecipher;
    private final Cipher dcipher;

    public DesEncrypter(SecretKey key) throws IOException {
        try {
            ecipher = Cipher.getInstance("DES");
            dcipher = Cipher.getInstance("DES");
            ecipher.init(Cipher.ENCRYPT_MODE, key);
            dcipher.init(Cipher.DECRYPT_MODE, key);
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
    }

    public String encrypt(String str) throws IOException {
        try {
            return Base64.getEncoder().encodeToString(ecipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
    }

    public String decrypt(String str) throws IOException {
        try {
            return new String(dcipher.doFinal(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
    }
}
