package persistence.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * The shop's login user, added by the wizard's last page.
 */
@Entity
public class LogUser implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String username;
    private String password;

    public LogUser() {
    }

    public LogUser(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
