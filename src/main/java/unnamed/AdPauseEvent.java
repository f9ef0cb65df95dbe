/*
 * An ad event of type "ad_pause" that stores its origin in a field and returns it from getOrigin.
 */
package unnamed;

public final class AdPauseEvent extends AdEvent {
    public final String origin;

    public AdPauseEvent(String origin) {
        super("ad_pause", origin);
        this.origin = origin;
    }

    @Override
    public final String getOrigin() {
        return this.origin;
    }
}
