/*
 * Reads Config.xml from the working directory as a DOM and takes values from its property elements
 * by position, in the order WriteObject writes them: index 1 is the password, 3 the user and 4 the
 * optional ddl-generation method. getUser pairs the stored user name with the password decrypted
 * by the key in keyvalues.db. Config.xml and that key file must therefore come from the same save.
 */
package connn;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.SecretKey;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import model.SQLUser;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ReadObject {

    private static SQLUser user;
    private final File file = new File("Config.xml");

    public Document readFile() throws FileNotFoundException, IOException, ClassNotFoundException, SAXException, ParserConfigurationException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Any DOCTYPE in the file makes parse throw SAXException instead of being processed.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        return db.parse(file);
    }

    public SQLUser getUser() throws SAXException, ParserConfigurationException, IOException {
        try {
            Document parse = readFile();
            if (parse == null) {
                return null;
            }

            NodeList list = parse.getElementsByTagName("property");

            // If the file has fewer than four property elements, item(3) returns null and this
            // line throws a NullPointerException, which is not caught here.
            String username = list.item(3).getAttributes().getNamedItem("javax.persistence.jdbc.user").getNodeValue();

            String password = list.item(1).getAttributes().getNamedItem("javax.persistence.jdbc.password").getNodeValue();

            SecretKey key = KeyGeneratorToEncrypt.getKey();
            DesEncrypter de = new DesEncrypter(key);
            String decrypt = de.decrypt(password);

            user = new SQLUser(username, decrypt);
            return user;
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ReadObject.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public String getMethod() throws SAXException, IOException, ParserConfigurationException {
        try {
            Document parse = readFile();
            if (parse == null) {
                return null;
            }

            NodeList list = parse.getElementsByTagName("property");
            String method;
            try {
                // A file written without a method has only four properties, so item(4) is null and
                // the NullPointerException becomes a null result.
                method = list.item(4).getAttributes().getNamedItem("eclipselink.ddl-generation").getNodeValue();
            } catch (NullPointerException ex) {
                return null;
            }

            return method;
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ReadObject.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
