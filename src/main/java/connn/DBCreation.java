/*
 * Mirrors DBConnection but connects to the local MySQL server without naming a database. The
 * single shared Connection therefore has no default schema, and statements on it must name a
 * database or create one.
 */
package connn;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;

import model.SQLUser;

import org.xml.sax.SAXException;

public class DBCreation {

    private static final String url = "jdbc:mysql://localhost/";
    private static DBCreation dbconnection = null;
    private static Connection connection = null;

    private DBCreation() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        SQLUser user = new ReadObject().getUser();

        Class.forName("com.mysql.jdbc.Driver");
        connection = DriverManager.getConnection(url, user.getUsername(), user.getPassword());
    }

    /**
     * Credentials are read from Config.xml only on the first successful call. Later calls reuse
     * the open connection even if the file has changed.
     */
    private static DBCreation getConnection() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        if (dbconnection == null) {
            dbconnection = new DBCreation();
        }
        return dbconnection;
    }

    public static Connection getConnectionTODB() throws SQLException, ClassNotFoundException, SAXException, ParserConfigurationException, IOException {
        getConnection();
        return DBCreation.connection;
    }
}
