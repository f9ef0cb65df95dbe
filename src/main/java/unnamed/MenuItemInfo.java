/*
 * Abstract menu entry that supplies an icon resource id and a title.
 */
package unnamed;

public abstract class MenuItemInfo {
    public abstract int getIconRes();

    public abstract String getTitle();
}
