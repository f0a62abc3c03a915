/*
 * Keeps a single DES key in keyvalues.db in the working directory: saveKey makes a fresh key and
 * overwrites the file, and getKey reads it back by Java serialization. WriteObject calls saveKey
 * before encrypting the password, and ReadObject calls getKey before decrypting it. Each save
 * therefore leaves passwords encrypted under the earlier key unreadable.
 */
package connn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyGeneratorToEncrypt {

    private static final File file = new File("keyvalues.db");

    public static SecretKey saveKey() throws FileNotFoundException, NoSuchAlgorithmException, IOException {
        ObjectOutputStream oos = null;
        SecretKey key = null;
        FileOutputStream stream = null;
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("DES");
            key = kgen.generateKey();
            stream = new FileOutputStream(file);
            oos = new ObjectOutputStream(stream);
            oos.writeUnshared(key);
            System.out.println();
        } finally {
            // Closing oos also closes the underlying file stream, so stream needs no separate
            // close on this path.
            if (oos != null) {
                oos.close();
            }
        }
        return key;
    }

    public static SecretKey getKey() throws FileNotFoundException, IOException, ClassNotFoundException {
        SecretKey key;
        ObjectInputStream ois = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            ois = new ObjectInputStream(stream);
            // The cast throws ClassCastException if the file holds some other serialized object.
            key = (SecretKey) ois.readObject();
        } finally {
            if (ois != null) {
                ois.close();
            } else if (stream != null) {
                // An empty or corrupt file fails in the ObjectInputStream constructor.
                stream.close();
            }
        }
        return key;
    }
}
