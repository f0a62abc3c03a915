package view;

import connn.WriteObject;

import model.SQLUser;

/**
 * The first page: the database account and the table method that Window2 stores in Config.xml.
 */
public class Wizard extends javax.swing.JDialog {

    SQLUser user;
    String method;

    public Wizard() {
        initComponents();
        setLocation(400, 100);
    }

    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        jLayeredPane1 = new javax.swing.JLayeredPane();
        jLabel2 = new javax.swing.JLabel();
        userNameLbl = new javax.swing.JLabel();
        userNameTxt = new javax.swing.JTextField();
        passwordLbl = new javax.swing.JLabel();
        passwordTxt = new javax.swing.JPasswordField();
        createRb = new javax.swing.JRadioButton();
        dropAndCreateRb = new javax.swing.JRadioButton();
        nextBt = new javax.swing.JButton();
        cancelBt = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jLayeredPane1.setPreferredSize(new java.awt.Dimension(440, 335));

        jLabel2.setFont(new java.awt.Font("Segoe UI Semibold", 1, 18)); // NOI18N
        jLabel2.setText("Database Configuration");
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

        // With neither button chosen, method stays null and no tables are made.
        buttonGroup.add(createRb);
        createRb.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        createRb.setText("Create Tables");
        createRb.setBounds(20, 170, 380, 25);
        jLayeredPane1.add(createRb, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonGroup.add(dropAndCreateRb);
        dropAndCreateRb.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        dropAndCreateRb.setText("Drop And Create Tables");
        dropAndCreateRb.setBounds(20, 200, 380, 25);
        jLayeredPane1.add(dropAndCreateRb, javax.swing.JLayeredPane.DEFAULT_LAYER);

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
                Window2.confirmExit(Wizard.this);
            }
        });
        cancelBt.setBounds(320, 270, 80, 30);
        jLayeredPane1.add(cancelBt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        getContentPane().add(jLayeredPane1);
        pack();
    }

    private void nextBtActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank user name leaves user null, so Window2 keeps the account already in Config.xml.
        if (userNameTxt.getText().trim().isEmpty()) {
            user = null;
        } else {
            user = new SQLUser(userNameTxt.getText(), new String(passwordTxt.getPassword()));
        }
        if (createRb.isSelected()) {
            method = WriteObject.CreateMethod;
        } else if (dropAndCreateRb.isSelected()) {
            method = WriteObject.DropAndCreateMethod;
        } else {
            method = null;
        }
        new Window1(this).setVisible(true);
        this.setVisible(false);
    }

    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton cancelBt;
    private javax.swing.JRadioButton createRb;
    private javax.swing.JRadioButton dropAndCreateRb;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JButton nextBt;
    private javax.swing.JLabel passwordLbl;
    private javax.swing.JPasswordField passwordTxt;
    private javax.swing.JLabel userNameLbl;
    private javax.swing.JTextField userNameTxt;
}
