package connn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;

import model.SQLUser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConfigStoreTest {

    // The account that scripts/setup.sh creates.
    static final SQLUser ACCOUNT = new SQLUser("wizard", "shopsecret");

    @Test
    public void writeThenReadGivesTheAccountAndMethodBack() throws Exception {
        new WriteObject().write(ACCOUNT, WriteObject.CreateMethod);
        String xml = new String(Files.readAllBytes(Paths.get("Config.xml")), StandardCharsets.UTF_8);
        assertFalse(xml.contains(ACCOUNT.getPassword()));

        SQLUser read = new ReadObject().getUser();
        assertEquals(ACCOUNT.getUsername(), read.getUsername());
        assertEquals(ACCOUNT.getPassword(), read.getPassword());
        assertEquals(WriteObject.CreateMethod, new ReadObject().getMethod());
    }

    @Test
    public void writeUserDropsTheMethodAndWriteMethodKeepsTheUser() throws Exception {
        new WriteObject().write(ACCOUNT, WriteObject.CreateMethod);
        new WriteObject().write(ACCOUNT);
        assertNull(new ReadObject().getMethod());

        new WriteObject().write(WriteObject.DropAndCreateMethod);
        assertEquals(ACCOUNT.getPassword(), new ReadObject().getUser().getPassword());
        assertEquals(WriteObject.DropAndCreateMethod, new ReadObject().getMethod());
    }

    @Test
    public void handlerRunsSqlWithTheStoredAccount() throws Exception {
        new WriteObject().write(ACCOUNT);
        DBHandler.setData("CREATE DATABASE /*!32312 IF NOT EXISTS*/ `tireshop`");
        DBHandler.setDataToDB("CREATE TABLE IF NOT EXISTS handlertest (name VARCHAR(20))");
        try {
            assertEquals(1, DBHandler.setDataToDB("INSERT INTO handlertest VALUES ('tyre')"));
            ResultSet rs = DBHandler.getData("SELECT name FROM tireshop.handlertest");
            assertTrue(rs.next());
            assertEquals("tyre", rs.getString(1));
        } finally {
            DBHandler.setDataToDB("DROP TABLE handlertest");
        }
    }
}
