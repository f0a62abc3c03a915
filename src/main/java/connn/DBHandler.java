/*
 * Runs raw SQL strings through the shared connections: setData and getData use the server-level
 * DBCreation connection, and setDataToDB uses the tireshop DBConnection. Connections are never
 * closed here, only statements.
 */
package connn;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DBHandler {

    public static int setData(String query) throws ClassNotFoundException, SQLException, SAXException, ParserConfigurationException, IOException {
        Connection con = DBCreation.getConnectionTODB();
        Statement stm = con.createStatement();
        try {
            // Returns the affected row count, or 0 for statements such as CREATE that change no
            // rows.
            return stm.executeUpdate(query);
        } finally {
            stm.close();
        }
    }

//runs the update on the tireshop database connection
    public static int setDataToDB(String query) throws ClassNotFoundException, SQLException, SAXException, ParserConfigurationException, IOException {
        Connection con = DBConnection.getConnectionTODB();
        Statement stm = con.createStatement();
        try {
            return stm.executeUpdate(query);
        } finally {
            stm.close();
        }
    }

    public static ResultSet getData(String query) throws SQLException, ClassNotFoundException, SAXException, IOException, ParserConfigurationException {
        Connection conn = DBCreation.getConnectionTODB();
        // The Statement stays open because closing it would also close the returned ResultSet. The
        // caller reads the result and owns closing it.
        Statement stm = conn.createStatement();
        return stm.executeQuery(query);
    }
}
