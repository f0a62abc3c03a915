/*
 * Rewrites Config.xml from scratch with the database connection settings: a fixed URL and driver,
 * the user name, the password encrypted under a freshly generated key, and an optional
 * ddl-generation method. The property order is a contract, because ReadObject finds the password
 * at index 1, the user at index 3 and the method at index 4. Every call replaces keyvalues.db.
 * write(String) first reads the current user, so only the method changes.
 */
package connn;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.SecretKey;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import model.SQLUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class WriteObject {

    private final File file = new File("Config.xml");
    /**
     * These are the values written to the eclipselink.ddl-generation property, and
     * ReadObject.getMethod returns whichever one was written last.
     */
    public static String CreateMethod = "create-tables";
    public static String DropAndCreateMethod = "drop-and-create-tables";
    
    public void write(SQLUser user, String method) throws ParserConfigurationException, TransformerConfigurationException, TransformerException, FileNotFoundException, IOException {

        try {
            // The key is saved before encrypting so that keyvalues.db matches the password written
            // below, since ReadObject decrypts with whatever key that file holds.
            SecretKey key = KeyGeneratorToEncrypt.saveKey();
            DesEncrypter de = new DesEncrypter(key);
            String password = de.encrypt(user.getPassword());
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();

            Element rootElement = doc.createElement("properties");

            Element element = doc.createElement("property");
            // This property is index 0, and ReadObject never reads it.
            element.setAttribute("javax.persistence.jdbc.url", "jdbc:mysql://localhost:3306/tireshop");
            rootElement.appendChild(element);

            element = doc.createElement("property");
            element.setAttribute("javax.persistence.jdbc.password", password);
            rootElement.appendChild(element);

            element = doc.createElement("property");
            element.setAttribute("javax.persistence.jdbc.driver", "com.mysql.jdbc.Driver");
            rootElement.appendChild(element);

            element = doc.createElement("property");
            element.setAttribute("javax.persistence.jdbc.user", user.getUsername());
            rootElement.appendChild(element);

            // With a null method, as in write(user), the file has only four properties, and
            // getMethod then reports null.
            if (method != null) {
                element = doc.createElement("property");
                element.setAttribute("eclipselink.ddl-generation", method);
                rootElement.appendChild(element);

            }

            doc.appendChild(rootElement);
            doc.setXmlVersion("1.0");

            Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.setOutputProperty(OutputKeys.METHOD, "xml");
            tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            // Opening the stream truncates Config.xml, and the finally block closes it even when
            // transform throws.
            FileOutputStream stream = new FileOutputStream(file);
            try {
                tr.transform(new DOMSource(doc), new StreamResult(stream));
            } finally {
                stream.close();
            }
        } catch (NoSuchAlgorithmException ex) {
            // Key generation failures are only logged. I/O failures reach the caller; the new key
            // may already be saved then, so the password in an old Config.xml no longer decrypts.
            Logger.getLogger(WriteObject.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(WriteObject.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    public void write(SQLUser user) throws ParserConfigurationException, TransformerConfigurationException, TransformerException, FileNotFoundException, IOException {
        write(user, null);
    }

    public void write(String method) throws ParserConfigurationException, TransformerConfigurationException, TransformerException, FileNotFoundException, SAXException, IOException {
        // The user must be read first, because it is decrypted with the key still on disk and
        // write then replaces that key. The user name and plain password carry over unchanged.
        SQLUser user = new ReadObject().getUser();
        write(user, method);
    }
}
