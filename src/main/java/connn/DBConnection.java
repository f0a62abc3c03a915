/*
 * Lazily opens one JDBC connection to the tireshop database on the local MySQL server. It uses the
 * user name and decrypted password that ReadObject takes from Config.xml, and hands the same
 * Connection to every later caller.
 */
package connn;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;

import model.SQLUser;

import org.xml.sax.SAXException;

public class DBConnection {

    //Use this : DBConnection.getConnectionTODB(); to access the Db Connection
    private static final String url = "jdbc:mysql://localhost/tireshop";
    private static DBConnection dbconnection = null;
    private static Connection connection = null;

    /**
     * Stores the connection in the static field, so the instance itself holds no state. A failure
     * here leaves dbconnection null, and the next call tries again.
     */
    private DBConnection() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        SQLUser user = new ReadObject().getUser();
        Class.forName("com.mysql.jdbc.Driver");
        connection = DriverManager.getConnection(url, user.getUsername(), user.getPassword());
    }

    private static DBConnection getConnection() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        if (dbconnection == null) {
            dbconnection = new DBConnection();
        }
        return dbconnection;
    }

    public static Connection getConnectionTODB() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        getConnection();
        return DBConnection.connection;
    }
}
