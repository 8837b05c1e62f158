/*
 * Tests drive tankview through a real window. show() builds a two-branch tree the way a calling
 * program does, and find() walks the component hierarchy to reach the JTree and buttons. getset()
 * selects nodes on the event thread, then blocks in view.getset() while a helper thread presses a
 * button or closes the window.
 */
package ttv;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.Position;
import javax.swing.tree.TreeModel;
import org.junit.Test;

public class tankviewTest {

    private tankview view;
    private JTree tree;
    private final Runnable ok = () -> click("OK");

    /** Builds and shows the tree as a calling program does. */
    private void show() {
        view = new tankview();
        view.initmodel("Tanks");
        view.addbranch("Fuel");
        view.addleaves(new String[] {"Diesel", "Petrol"});
        view.up();
        view.addbranch("Water");
        view.addleaves(new String[] {"Fresh", "Ballast"});
        view.up();
        view.setmodel();
        view.setVisible(true);
        // find() collects matches depth-first, so this takes the first JTree in that order.
        tree = find(view, JTree.class).get(0);
    }

    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }

    private void click(String text) {
        for (AbstractButton b : find(view, AbstractButton.class)) if (text.equals(b.getText())) b.doClick();
    }

    private static String describe(TreeModel m, Object node) {
        StringBuilder s = new StringBuilder(node.toString());
        // A leaf prints only its name, and a branch wraps its children in parentheses, so Fuel
        // gives "Fuel(Diesel,Petrol)".
        for (int i = 0; i < m.getChildCount(node); i++) s.append(i == 0 ? "(" : ",").append(describe(m, m.getChild(node, i)));
        return m.isLeaf(node) ? s.toString() : s.append(")").toString();
    }

    /** Selects the named nodes, runs the action on the event thread once getset() waits here, and returns what getset() gave. */
    private String[] getset(Runnable action, String... names) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // getRowCount() is read again on each pass, so rows that appear when a branch expands
            // are expanded too and every leaf becomes visible to getNextMatch.
            for (int r = 0; r < tree.getRowCount(); r++) tree.expandRow(r);
            for (String name : names) tree.addSelectionPath(tree.getNextMatch(name, 0, Position.Bias.Forward));
        });
        Thread caller = Thread.currentThread();
        new Thread(() -> {
            try {
                while (caller.getState() != Thread.State.TIMED_WAITING) Thread.sleep(10);
                SwingUtilities.invokeAndWait(action);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        return view.getset();
    }

    @Test(timeout = 20000)
    public void buildsBranchesSideBySide() {
        show();
        assertEquals("Tanks(Fuel(Diesel,Petrol),Water(Fresh,Ballast))", describe(tree.getModel(), tree.getModel().getRoot()));
    }

    @Test(timeout = 20000)
    public void okReturnsLeavesOfDifferentBranches() throws Exception {
        show();
        assertArrayEquals(new String[] {"Diesel", "Fresh"}, getset(ok, "Diesel", "Fresh"));
    }

    @Test(timeout = 20000)
    public void cancelOrClosingReturnsNull() throws Exception {
        show();
        assertNull(getset(() -> click("Cancel"), "Diesel"));
        show();
        // The closing event goes straight to the window, as a user closing it would send.
        assertNull(getset(() -> view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING)), "Diesel"));
    }

    @Test(timeout = 20000)
    public void okWithoutLeavesGivesNull() throws Exception {
        show();
        assertNull(getset(ok));
        show();
        // Choosing the branch Water puts null in its slot, while the leaf Petrol keeps its name.
        assertArrayEquals(new String[] {null, "Petrol"}, getset(ok, "Water", "Petrol"));
    }
}
