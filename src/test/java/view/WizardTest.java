package view;

import configurationwizard.ConfigurationWizard;

import connn.DBCreation;
import connn.DBHandler;
import connn.ReadObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Drives the real windows; needs a display (Xvfb) and the MariaDB account of scripts/setup.sh.
 * Never clicks Finish or Cancel-Yes: they end the JVM.
 */
public class WizardTest {

    @After
    public void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void wizardRunsFromAccountToFinishAndAgainWithBlankNames() throws Exception {
        ConfigurationWizard.main(new String[0]);
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        Wizard wizard = showing(w -> w instanceof Wizard);
        click(wizard, JRadioButton.class, "Drop And Create Tables");
        Window2 window2 = fillPages(wizard, "wizard", "wrong", "owner", "owner1");

        // A failed step stops the run and says so; Execute then starts from the first step.
        File config = new File("Config.xml");
        config.delete();
        assertTrue(config.mkdir());
        executeFails(window2, "Creating Configuration files...");
        assertTrue(config.delete());
        executeFails(window2, "Creating Database...");
        back(window2);
        window2 = fillPages(wizard, "wizard", "shopsecret", "owner", "owner1");
        execute(window2);
        assertEquals("wizard", new ReadObject().getUser().getUsername());
        assertEquals(1, count("SELECT COUNT(*) FROM tireshop.LOGUSER WHERE username = ? AND password = ?", "owner", "owner1"));
        assertEquals(8, count("SELECT COUNT(*) FROM tireshop.vehicletype"));

        // Blank names keep the stored account and add no shop user.
        back(window2);
        click(wizard, JRadioButton.class, "Create Tables");
        window2 = fillPages(wizard, "", "", "", "");
        execute(window2);
        assertEquals("shopsecret", new ReadObject().getUser().getPassword());
        assertEquals(1, count("SELECT COUNT(*) FROM tireshop.LOGUSER"));

        // Create Tables keeps a table that exists, so one without the password column fails the user step.
        DBHandler.setData("ALTER TABLE tireshop.LOGUSER DROP COLUMN PASSWORD");
        back(window2);
        executeFails(fillPages(wizard, "", "", "owner", "owner1"), "Adding User To Database...");
    }

    @Test
    public void cancelAsksAndNoKeepsThePage() throws Exception {
        Wizard wizard = new Wizard();
        SwingUtilities.invokeAndWait(() -> wizard.setVisible(true));
        // The confirm dialog is modal, so the click must not wait for it.
        SwingUtilities.invokeLater(() -> find(wizard, JButton.class, "Cancel").doClick());
        answer(JOptionPane.NO_OPTION);
        assertTrue(wizard.isShowing());
    }

    @Test
    public void window2OpensAlone() throws Exception {
        Window2.main(new String[0]);
        Window2 window2 = showing(w -> w instanceof Window2);
        assertEquals("Execute", find(window2, JButton.class, "Execute").getText());
    }

    private static void execute(Window2 window2) throws Exception {
        AbstractButton execute = find(window2, JButton.class, "Execute");
        SwingUtilities.invokeAndWait(execute::doClick);
        for (long end = System.currentTimeMillis() + 120000; !"Finish".equals(execute.getText()); Thread.sleep(100)) {
            assertTrue("Execute did not finish", System.currentTimeMillis() < end);
        }
        assertTrue(find(window2, JLabel.class, "Loading Success").isVisible());
    }

    private static Window2 fillPages(Wizard wizard, String user, String password, String shopUser, String shopPassword) throws Exception {
        type(wizard, JTextField.class, user);
        type(wizard, JPasswordField.class, password);
        click(wizard, JButton.class, "Next");
        Window1 window1 = showing(w -> w instanceof Window1);
        type(window1, JTextField.class, shopUser);
        type(window1, JPasswordField.class, shopPassword);
        click(window1, JButton.class, "Next");
        return showing(w -> w instanceof Window2);
    }

    private static void back(Window2 window2) throws Exception {
        click(window2, JButton.class, "Back");
        assertSame(window2.window1, showing(w -> w instanceof Window1));
        click(window2.window1, JButton.class, "Back");
        assertSame(window2.window1.wizard, showing(w -> w instanceof Wizard));
    }

    private static void executeFails(Window2 window2, String step) throws Exception {
        click(window2, JButton.class, "Execute");
        answer(JOptionPane.OK_OPTION);
        assertNotNull(find(window2, JLabel.class, step));
        assertEquals(0, find(window2, JProgressBar.class, null).getValue());
    }

    /**
     * Waits for the option pane dialog, then closes it with this answer.
     */
    private static void answer(int option) throws Exception {
        Window dialog = showing(w -> find(w, JOptionPane.class, null) != null);
        SwingUtilities.invokeAndWait(() -> find(dialog, JOptionPane.class, null).setValue(option));
    }

    private static int count(String sql, String... values) throws Exception {
        PreparedStatement ps = DBCreation.getConnectionTODB().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Window> T showing(Predicate<Window> which) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && which.test(w)) {
                    return (T) w;
                }
            }
        }
        fail("no such window is showing");
        return null;
    }

    private static void type(Container root, Class<? extends JTextComponent> type, String text) throws Exception {
        JTextComponent field = find(root, type, null);
        SwingUtilities.invokeAndWait(() -> field.setText(text));
    }

    private static void click(Container root, Class<? extends AbstractButton> type, String text) throws Exception {
        SwingUtilities.invokeAndWait(find(root, type, text)::doClick);
    }

    /**
     * The first component of exactly this class, and with this text unless text is null.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (c.getClass() == type && (text == null
                    || text.equals(c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
