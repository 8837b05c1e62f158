import ttv.tankview;

/** Shows a small tree in the Tree Browser and prints the leaves picked in it. */
public class TreeBrowserExample {
    public static void main(String[] args) {
        tankview view = new tankview();
        view.initmodel("Tanks");
        view.addbranch("Fuel");
        view.addleaves(new String[] {"Diesel", "Petrol"});
        // up() returns to the parent, so Water sits beside Fuel rather than under it.
        view.up();
        view.addbranch("Water");
        view.addleaves(new String[] {"Fresh", "Ballast"});
        view.up();
        view.setmodel();
        view.setVisible(true);
        String[] picked = view.getset();
        // null comes from Cancel, closing the window, or OK with no leaf picked.
        if (picked == null) System.out.println("Nothing was chosen.");
        else for (String name : picked) System.out.println(name);
        System.exit(0);
    }
}
