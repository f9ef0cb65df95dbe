/*
 * Holds a lock object plus volatile version (starts at 1) and lastUpdated (starts at 0).
 */
package unnamed;

public final class LockedCounter extends Object {
    public final Object lock = new Object();
    public volatile int version = 1;
    public volatile long lastUpdated = 0;

    public LockedCounter() {
    }
}
