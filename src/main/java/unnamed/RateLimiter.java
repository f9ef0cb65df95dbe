/*
 * Lets a tryAcquire call succeed only once per interval of elapsed real time. The lock makes the
 * check and the update atomic across threads.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class RateLimiter {
    public long interval;

    @GuardedBy("lock")
    public long lastAcquireTime = Long.MIN_VALUE;

    public final Object lock = new Object();

    public RateLimiter(long interval) {
        this.interval = interval;
    }

    public final boolean tryAcquire() {
        synchronized (lock) {
            Objects.requireNonNull(AppState.instance.clock);
            long now = SystemClock.elapsedRealtime();
            // With interval 1000 and a last success at 5000, a call at 5999 fails and one at 6000
            // succeeds.
            if (lastAcquireTime + interval > now) return false;
            lastAcquireTime = now;
            return true;
        }
    }

}
