/*
 * Drives the last page of a setup wizard. Back returns to window1, Cancel asks before exiting, and
 * Execute starts a Swing Timer that moves loadingBar from its current value toward 100. At fixed
 * bar values the Timer writes configuration files, creates the database, stores a user and may
 * seed vehicle types, each read from window1 and its wizard. The bar's value is the only step
 * counter, so the steps run in order and each value triggers its step once. stopOnError and the
 * final tick both stop the timer field, and the final tick turns Execute into Finish, whose next
 * click ends the JVM.
 */
package view;

import connn.DBHandler;
import connn.WriteObject;

import controller.LogUserJpaController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.PersistenceException;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

public class Window2 extends javax.swing.JFrame {

    /**
     * Supplies the data the steps read (user, and wizard.user and wizard.method) and is shown
     * again by Back.
     */
    Window1 window1;
    /**
     * Null until the first Execute click, then replaced by each later click, so it always holds
     * the newest run's timer, which stopOnError and the final tick stop.
     */
    private Timer timer;
    
    /**
     * Hides successLabel until the run reaches 100, and sets the bar's maximum to 100 so the step
     * values of 10 through 100 fall inside its range.
     */
    public Window2(Window1 window1) {
        this.window1 = window1;
        initComponents();
        successLabel.setVisible(false);
        loadingBar.setMaximum(100);
        setLocation(400, 100);
    }

    /**
     * Places every widget with absolute setBounds coordinates inside jLayeredPane1, which has no
     * layout manager by default, so moving a widget means editing its bounds numbers.
     */
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLayeredPane1 = new javax.swing.JLayeredPane();
        cancelBt = new javax.swing.JButton();
        backBt = new javax.swing.JButton();
        finishBt = new javax.swing.JButton();
        loadingBar = new javax.swing.JProgressBar();
        loadingLabel = new javax.swing.JLabel();
        details = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        successLabel = new javax.swing.JLabel();

        // Closing the frame ends the JVM at once, without the confirmation that Cancel shows.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setPreferredSize(new java.awt.Dimension(440, 335));
        setResizable(false);

        jPanel1.setPreferredSize(new java.awt.Dimension(440, 335));

        jLayeredPane1.setMaximumSize(new java.awt.Dimension(428, 325));
        jLayeredPane1.setMinimumSize(new java.awt.Dimension(428, 325));
        jLayeredPane1.setPreferredSize(new java.awt.Dimension(440, 335));

        cancelBt.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cancelBt.setText("Cancel");
        cancelBt.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmExit(Window2.this);
            }
        });
        cancelBt.setBounds(320, 270, 80, 30);
        jLayeredPane1.add(cancelBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        backBt.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        backBt.setText("Back");
        backBt.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backBtActionPerformed(evt);
            }
        });
        backBt.setBounds(140, 270, 70, 30);
        jLayeredPane1.add(backBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        finishBt.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        finishBt.setText("Execute");
        finishBt.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                finishBtActionPerformed(evt);
            }
        });
        finishBt.setBounds(220, 270, 90, 30);
        jLayeredPane1.add(finishBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        loadingBar.setForeground(new java.awt.Color(0, 255, 255));
        loadingBar.setStringPainted(true);
        loadingBar.setBounds(20, 90, 380, 20);
        jLayeredPane1.add(loadingBar, javax.swing.JLayeredPane.DEFAULT_LAYER);

        loadingLabel.setBounds(20, 64, 280, 20);
        jLayeredPane1.add(loadingLabel, javax.swing.JLayeredPane.DEFAULT_LAYER);

        details.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // The leading <html> makes the JLabel wrap this text inside its 380 by 70 bounds.
        details.setText("<html>This Will Create the New Database and Add New User To Database.After Execution Click Finish.");
        details.setBounds(20, 160, 380, 70);
        jLayeredPane1.add(details, javax.swing.JLayeredPane.DEFAULT_LAYER);

        jLabel2.setFont(new java.awt.Font("Segoe UI Semibold", 1, 18)); // NOI18N
        jLabel2.setText("Finalize The Configuration Wizard");
        jLabel2.setBounds(30, 10, 360, 50);
        jLayeredPane1.add(jLabel2, javax.swing.JLayeredPane.DEFAULT_LAYER);

        successLabel.setText("Loading Success");
        successLabel.setBounds(20, 130, 150, 20);
        jLayeredPane1.add(successLabel, javax.swing.JLayeredPane.DEFAULT_LAYER);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Lets jLayeredPane1 fill jPanel1 from 428 wide by 324 high upward, and the content pane
        // layout below does the same for jPanel1.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLayeredPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLayeredPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 324, Short.MAX_VALUE)
                    .addContainerGap()))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        pack();
    }

    /**
     * Asks before ending the JVM; the Cancel buttons of Wizard and Window1 ask the same.
     */
    static void confirmExit(java.awt.Component parent) {
        // The dialog is modal, so nothing else in the frame reacts until the user answers. A No or
        // a closed dialog leaves the program running.
        int msg = JOptionPane.showConfirmDialog(parent,
                        "Do You Really Want to Exit",
                        "Configuration",
                        JOptionPane.YES_NO_OPTION);
        if(msg==JOptionPane.YES_OPTION)
        {
            System.exit(0);
        }
    }

    /**
     * Hides this frame rather than disposing of it, so a running timer keeps ticking and the bar
     * keeps its value if the user comes back.
     */
    private void backBtActionPerformed(java.awt.event.ActionEvent evt) {
        window1.setVisible(true);
        this.setVisible(false);
    }

    private void finishBtActionPerformed(java.awt.event.ActionEvent evt) {
        // After a full run the final tick renames the button Finish, so this click ends the JVM
        // without asking.
        if ("Finish".equals(finishBt.getText())) {
            System.exit(0);
        }
        // Each tick adds 1 to the bar, and the work is keyed to exact values, so each step runs
        // once per pass. At 50 ms per tick, going from 0 to 100 takes about 5 seconds. The
        // listener runs on the event dispatch thread, so a slow file or SQL call delays the next
        // tick and the repaint. A timer still running from an earlier click is stopped, so only one
        // advances the bar.
        if (timer != null) {
            // The bar is not reset here, so a click during a run carries on from the current value
            // instead of starting again at 0.
            timer.stop();
        }
        // Built here but started only at the end of this method. Its listener reads the timer
        // field, so it stops whatever timer the field holds at that moment.
        timer = new Timer(50, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The bar starts at 0, so the tenth tick, about 500 ms after the click, reaches 10
                // and runs the first step.
                loadingBar.setValue(loadingBar.getValue() + 1);

                if (loadingBar.getValue() == 10) {
                    // A step that fails stops the run at that step; see stopOnError.
                    try {
                        loadingLabel.setText("Creating Configuration files...");
                        //Writing to xml file
                        if(window1.wizard.user != null) {
                            WriteObject wxml = new WriteObject();
                            wxml.write(window1.wizard.user,window1.wizard.method);
                        } else {
                            WriteObject wxml = new WriteObject();
                            wxml.write(window1.wizard.method);
                        }
                    } catch (SAXException ex) {
                        stopOnError(ex);
                    } catch (IOException ex) {
                        stopOnError(ex);
                    } catch (ParserConfigurationException ex) {
                        stopOnError(ex);
                    } catch (TransformerConfigurationException ex) {
                        stopOnError(ex);
                    } catch (TransformerException ex) {
                        stopOnError(ex);
                    }
                }

                if (loadingBar.getValue() == 20) {
                    loadingLabel.setText("Configuration files created");
                }

                if (loadingBar.getValue() == 30) {
                    try {
                        loadingLabel.setText("Creating Database...");
                        // The versioned comment is MySQL syntax that makes the server apply IF NOT
                        // EXISTS, so rerunning this step after a failure does not fail just
                        // because the database already exists.
                        DBHandler.setData("CREATE DATABASE /*!32312 IF NOT EXISTS*/ `tireshop`");
                    } catch (SAXException ex) {
                        stopOnError(ex);
                    } catch (ParserConfigurationException ex) {
                        stopOnError(ex);
                    } catch (IOException ex) {
                        stopOnError(ex);
                    } catch (ClassNotFoundException ex) {
                        stopOnError(ex);
                    } catch (SQLException ex) {
                        stopOnError(ex);
                    }
                }

                if (loadingBar.getValue() == 40) {
                    try {
                        loadingLabel.setText("Adding User To Database...");
                        // Reads window1.user, not the window1.wizard.user used at 10, and skips
                        // the insert when it is null. The step then still counts as done.
                        if (window1.user != null) {
                            //Adding User details to Database.
                            LogUserJpaController lujc = new LogUserJpaController();
                            lujc.create(window1.user);
                        }
                    } catch (SAXException ex) {
                        stopOnError(ex);
                    } catch (ParserConfigurationException ex) {
                        stopOnError(ex);
                    } catch (IOException ex) {
                        stopOnError(ex);
                    } catch (PersistenceException ex) {
                        stopOnError(ex);
                    }
                }

                if (loadingBar.getValue() == 50) {
                    loadingLabel.setText("New User Inserted..");
                }

                if (loadingBar.getValue() == 60) {
                    try {
                        // Null-safe equality. If both the method and DropAndCreateMethod are null,
                        // the rows are inserted. If only the method is null, they are skipped.
                        // Otherwise equals decides.
                        if (window1.wizard.method == null ? WriteObject.DropAndCreateMethod == null
                                : window1.wizard.method.equals(WriteObject.DropAndCreateMethod)) {
                            //Creating new vehicle types with defult values.
                            DBHandler.setDataToDB("INSERT INTO `vehicletype` VALUES (1,'Two Wheelers'),(2,'Three Wheelers'),(3,'Four Wheelers'),(4,'Six Wheelers'),(5,'Eight Wheelers'),(6,'Ten Wheelers'),(7,'Sixteen Wheelers'),(8,'Other')");
                        }
                    } catch (SAXException ex) {
                        stopOnError(ex);
                    } catch (ParserConfigurationException ex) {
                        stopOnError(ex);
                    } catch (IOException ex) {
                        stopOnError(ex);
                    } catch (ClassNotFoundException ex) {
                        stopOnError(ex);
                    } catch (SQLException ex) {
                        stopOnError(ex);
                    }
                }

                if (loadingBar.getValue() == 70) {
                    // Animates the label off the timer, showing "Loading." through "Loading...."
                    // with 200 ms between frames, so each cycle takes 800 ms. The loop checks for
                    // 100 only between cycles. Any exception ends the current cycle, and the loop
                    // checks again.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (loadingBar.getValue() != 100) {
                                try {
                                    String[] string = {".", ".", ".", "."};
                                    String s = "Loading";
                                    for (int i = 0; i < string.length; i++) {
                                        s = s + string[i];
                                        loadingLabel.setText(s);
                                        Thread.sleep(200);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }).start();
                }
                // Stopping the timer here ends the run at the bar's maximum. Renaming the button
                // makes the next Execute click take the exit branch at the top of
                // finishBtActionPerformed.
                if (loadingBar.getValue() == 100) {
                    loadingLabel.setVisible(false);
                    successLabel.setVisible(true);
                    timer.stop();
                    details.setText("");
                    finishBt.setText("Finish");
                }
            }
        });
        timer.start();
    }

    /**
     * Logs the failure, stops the run with the label still naming the failed step and shows the
     * error. The bar goes back to 0, so Execute runs every step again.
     */
    private void stopOnError(Exception ex) {
        Logger.getLogger(Window2.class.getName()).log(Level.SEVERE, null, ex);
        // Stops the timer held in the field. Because a new click replaces the field before
        // starting its timer, this is the run that hit the error.
        timer.stop();
        loadingBar.setValue(0);
        // Runs from the timer listener on the event dispatch thread, so the modal dialog blocks
        // further GUI events until it is closed. The timer is already stopped by then.
        JOptionPane.showMessageDialog(this, ex.getMessage(), "Configuration", JOptionPane.ERROR_MESSAGE);
    }
    
    public static void main(String args[]) {
        try {
            // Uses Nimbus if it is installed and otherwise keeps the default look and feel. Any
            // failure here is logged and startup goes on.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Window2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Window2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Window2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Window2.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Builds the frames on the event dispatch thread through invokeLater, and passes the new
        // Window1 so Back and the steps have an object to read.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Window2(new Window1(null)).setVisible(true);
            }
        });
    }

    private javax.swing.JButton backBt;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton cancelBt;
    private javax.swing.JLabel details;
    private javax.swing.JButton finishBt;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar loadingBar;
    private javax.swing.JLabel loadingLabel;
    private javax.swing.JLabel successLabel;
}
