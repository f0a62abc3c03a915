package controller;

import connn.ReadObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.parsers.ParserConfigurationException;

import model.SQLUser;

import org.xml.sax.SAXException;

import persistence.entity.LogUser;

/**
 * Stores shop users through the persistence unit, connected with the account in Config.xml. The
 * tables are created, or dropped and created, by the method stored there.
 */
public class LogUserJpaController {

    private final EntityManagerFactory emf;

    public LogUserJpaController() throws SAXException, ParserConfigurationException, IOException {
        ReadObject read = new ReadObject();
        SQLUser user = read.getUser();
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("javax.persistence.jdbc.user", user.getUsername());
        properties.put("javax.persistence.jdbc.password", user.getPassword());
        String method = read.getMethod();
        if (method != null) {
            properties.put("eclipselink.ddl-generation", method);
        }
        emf = Persistence.createEntityManagerFactory("ConfigurationWizardPU", properties);
    }

    public void create(LogUser logUser) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            em.persist(logUser);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }
}
