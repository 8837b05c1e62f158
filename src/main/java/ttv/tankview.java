/*
 * A Swing window shows a tree that the caller builds, then blocks the caller until the user
 * presses OK, presses Cancel or closes the window. The caller grows the tree under a moving cursor
 * node with initmodel, addbranch, addleaves and up. It then calls setmodel, makes the window
 * visible and calls getset. getset polls flags that the button handler sets on the event thread.
 */
package ttv;

import javax.swing.Box;
import javax.swing.JButton;

public class tankview extends javax.swing.JFrame implements java.awt.event.ActionListener {

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTree jTree1;
    private javax.swing.tree.DefaultMutableTreeNode top;
    /**
     * Cursor node that addleaves and addbranch append to.
     */
    private javax.swing.tree.DefaultMutableTreeNode branche;
    private String[] Dset;
    private JButton OkBtn;
    private JButton CnclBtn;
    /**
     * volatile so the polling thread in getset sees writes made on the event thread.
     */
    private volatile Boolean OK;
    private volatile Boolean CNCL;

    /** Creates new form tankView */
    public tankview() {
        super("Tree Browser");
        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents

        jScrollPane1 = new javax.swing.JScrollPane();
        add(jScrollPane1, java.awt.BorderLayout.CENTER);

        Box jbox = Box.createHorizontalBox();
        jbox.add(Box.createHorizontalGlue());
        OkBtn = new JButton("OK");
        OkBtn.addActionListener(this);
        CnclBtn = new JButton("Cancel");
        CnclBtn.addActionListener(this);
        jbox.add(OkBtn);
        jbox.add(CnclBtn);
        add(jbox, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    public void initmodel(String topname){
        top = new javax.swing.tree.DefaultMutableTreeNode(topname);
        branche = top;
    }

    public void addleaves(String[] leaves) {
        // Leaf
        for (String lv : leaves) {
            javax.swing.tree.DefaultMutableTreeNode lf = new javax.swing.tree.DefaultMutableTreeNode(lv);
            branche.add(lf);
        }
    }

    public void addbranch(String bname){
        javax.swing.tree.DefaultMutableTreeNode cat = new javax.swing.tree.DefaultMutableTreeNode(bname);
        branche.add(cat);
        branche = cat;
    }

    public void up(){
        // Each call should match an earlier addbranch, since the root's parent is null.
        branche = (javax.swing.tree.DefaultMutableTreeNode) branche.getParent();
    }

    public void setmodel(){
        jTree1 = new javax.swing.JTree(top);
        jTree1.getSelectionModel().setSelectionMode(
                            javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        jScrollPane1.setViewportView(jTree1);
        pack();
    }

    public String[] getset() {
        Dset = null;
        OK = false;
        CNCL = false;
        try {
            while(isVisible() && !OK && !CNCL)  Thread.sleep(50);
        } catch (InterruptedException e) {}
        return Dset;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        Object source = e.getSource();
          if (source == OkBtn) {
              fillset();
              OK = true;
          } else if(source == CnclBtn) {
              CNCL = true;
          }
        // Either button disposes the window, so isVisible also ends the wait.
        dispose();
    }

     public void fillset() {
        javax.swing.tree.TreePath[] paths = jTree1.getSelectionPaths();
        if (paths != null) {
            javax.swing.tree.TreePath tp;
            javax.swing.tree.DefaultMutableTreeNode node;
            int i;
            int NumP = paths.length;
            // Sized for all selected paths, so selected branches leave null slots. For example,
            // two leaves and one branch give length 3 with one null.
            Dset = new String[NumP];
            for (i=0;i<NumP;i++){
                tp =paths[i];
                node = (javax.swing.tree.DefaultMutableTreeNode)(tp.getLastPathComponent());
                if (node.isLeaf()) {Dset[i] = node.toString();}
            }
        }
    }
        
}
