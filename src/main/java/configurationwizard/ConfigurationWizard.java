/*
 * Starts the configuration program by switching Swing to the Nimbus look and feel when it is
 * installed, then building a Wizard and making it visible from main. A failure to set the look and
 * feel is logged, and startup goes on with the default look. Any other exception, such as one from
 * building or showing the Wizard, is logged and ends main without a window.
 */
package configurationwizard;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import view.Wizard;

public class ConfigurationWizard {

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            /* Set the Nimbus look and feel, or stay with the default one if it is not installed */
            try {
                for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                    // Matching is by display name. When no installed look is named Nimbus, the
                    // loop ends without a call and the default look stays active.
                    if ("Nimbus".equals(info.getName())) {
                        UIManager.setLookAndFeel(info.getClassName());
                        break;
                    }
                }
            } catch (ClassNotFoundException ex) {
                java.util.logging.Logger.getLogger(Wizard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                java.util.logging.Logger.getLogger(Wizard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                java.util.logging.Logger.getLogger(Wizard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            } catch (UnsupportedLookAndFeelException ex) {
                java.util.logging.Logger.getLogger(Wizard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            /* Create and display the dialog */
            new Wizard().setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(ConfigurationWizard.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
