package model;

/**
 * The database account that the wizard stores in Config.xml and connects with.
 */
public class SQLUser {

    private final String username;
    private final String password;

    public SQLUser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
