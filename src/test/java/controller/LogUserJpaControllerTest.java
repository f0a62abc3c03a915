package controller;

import connn.DBCreation;
import connn.DBHandler;
import connn.WriteObject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import model.SQLUser;

import org.junit.Test;

import persistence.entity.LogUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogUserJpaControllerTest {

    @Test
    public void createStoresTheUserInTablesMadeByTheStoredMethod() throws Exception {
        new WriteObject().write(new SQLUser("wizard", "shopsecret"), WriteObject.DropAndCreateMethod);
        DBHandler.setData("CREATE DATABASE /*!32312 IF NOT EXISTS*/ `tireshop`");

        new LogUserJpaController().create(new LogUser("cashier", "counter1"));

        PreparedStatement ps = DBCreation.getConnectionTODB().prepareStatement(
                "SELECT password FROM tireshop.LOGUSER WHERE username = ?");
        ps.setString(1, "cashier");
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals("counter1", rs.getString(1));
        assertEquals(8, DBHandler.setDataToDB("INSERT INTO `vehicletype` VALUES (1,'Two Wheelers'),(2,'Three Wheelers'),(3,'Four Wheelers'),(4,'Six Wheelers'),(5,'Eight Wheelers'),(6,'Ten Wheelers'),(7,'Sixteen Wheelers'),(8,'Other')"));
    }
}
