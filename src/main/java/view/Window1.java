package view;

import persistence.entity.LogUser;

/**
 * The second page: the shop's new login user, which Window2 adds to the database.
 */
public class Window1 extends javax.swing.JFrame {

    Wizard wizard;
    LogUser user;

    public Window1(Wizard wizard) {
        this.wizard = wizard;
        initComponents();
        setLocation(400, 100);
    }

    private void initComponents() {

        jLayeredPane1 = new javax.swing.JLayeredPane();
        jLabel2 = new javax.swing.JLabel();
        userNameLbl = new javax.swing.JLabel();
        userNameTxt = new javax.swing.JTextField();
        passwordLbl = new javax.swing.JLabel();
        passwordTxt = new javax.swing.JPasswordField();
        backBt = new javax.swing.JButton();
        nextBt = new javax.swing.JButton();
        cancelBt = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        jLayeredPane1.setPreferredSize(new java.awt.Dimension(440, 335));

        jLabel2.setFont(new java.awt.Font("Segoe UI Semibold", 1, 18)); // NOI18N
        jLabel2.setText("Create The New Shop User");
        jLabel2.setBounds(30, 10, 360, 50);
        jLayeredPane1.add(jLabel2, javax.swing.JLayeredPane.DEFAULT_LAYER);

        userNameLbl.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        userNameLbl.setText("User Name");
        userNameLbl.setBounds(20, 80, 120, 25);
        jLayeredPane1.add(userNameLbl, javax.swing.JLayeredPane.DEFAULT_LAYER);
        userNameTxt.setBounds(150, 80, 250, 25);
        jLayeredPane1.add(userNameTxt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        passwordLbl.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        passwordLbl.setText("Password");
        passwordLbl.setBounds(20, 120, 120, 25);
        jLayeredPane1.add(passwordLbl, javax.swing.JLayeredPane.DEFAULT_LAYER);
        passwordTxt.setBounds(150, 120, 250, 25);
        jLayeredPane1.add(passwordTxt, javax.swing.JLayeredPane.DEFAULT_LAYER);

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

        nextBt.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        nextBt.setText("Next");
        nextBt.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextBtActionPerformed(evt);
            }
        });
        nextBt.setBounds(220, 270, 90, 30);
        jLayeredPane1.add(nextBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        cancelBt.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cancelBt.setText("Cancel");
        cancelBt.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Window2.confirmExit(Window1.this);
            }
        });
        cancelBt.setBounds(320, 270, 80, 30);
        jLayeredPane1.add(cancelBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        getContentPane().add(jLayeredPane1);
        pack();
    }

    private void backBtActionPerformed(java.awt.event.ActionEvent evt) {
        wizard.setVisible(true);
        this.setVisible(false);
    }

    private void nextBtActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank user name leaves user null, so Window2 adds no shop user.
        if (userNameTxt.getText().trim().isEmpty()) {
            user = null;
        } else {
            user = new LogUser(userNameTxt.getText(), new String(passwordTxt.getPassword()));
        }
        new Window2(this).setVisible(true);
        this.setVisible(false);
    }

    private javax.swing.JButton backBt;
    private javax.swing.JButton cancelBt;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JButton nextBt;
    private javax.swing.JLabel passwordLbl;
    private javax.swing.JPasswordField passwordTxt;
    private javax.swing.JLabel userNameLbl;
    private javax.swing.JTextField userNameTxt;
}
