package app.pointer.main;

/**
 * One app of the store's more-apps list.
 */
public class MoreAppItem {
    public String name;
    public String icon;
    public String packageName;
}
