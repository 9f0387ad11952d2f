package app.pointer.main.load;

/**
 * True while StartActivity waits for the more-apps list; back clears it so a late answer is
 * dropped.
 */
public class LoadState {
    public static boolean active;
}
