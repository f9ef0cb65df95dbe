/*
 * Pairs a name with the elapsed realtime since boot, in milliseconds, taken at construction; the
 * owner's clock must be a non-null DefaultClock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class TimestampedName {
    public final String name;
    public long timestamp;

    public TimestampedName(ClockOwner owner, String name) {
        this.name = name;
        Objects.requireNonNull((DefaultClock) owner.clock());
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
