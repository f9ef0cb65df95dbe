/*
 * Immutable value holding an int and a string, exposed through MenuItemInfo's icon and title
 * getters. Equality accepts any MenuItemInfo with matching getter values, so an instance of
 * another subtype can compare equal to this one.
 */
package unnamed;

public final class OverlayDisplayState extends MenuItemInfo {
    public final int statusCode;
    public final String sessionToken;

    public OverlayDisplayState(int statusCode, String sessionToken) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
    }

    @Override
    public final int getIconRes() {
        return this.statusCode;
    }

    @Override
    public final String getTitle() {
        return this.sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MenuItemInfo) {
            MenuItemInfo menuItemInfo = (MenuItemInfo) obj;
            if (this.statusCode != menuItemInfo.getIconRes()
                    || !(this.sessionToken == null ? menuItemInfo.getTitle() == null : this.sessionToken.equals(menuItemInfo.getTitle()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal objects hash alike; a null string adds 0
        // before the XOR.
        return ((this.statusCode ^ 1000003) * 1000003) ^ (this.sessionToken == null ? 0 : this.sessionToken.hashCode());
    }

    @Override
    public final String toString() {
        return "OverlayDisplayState{statusCode=" + this.statusCode + ", sessionToken=" + this.sessionToken + "}";
    }
}
