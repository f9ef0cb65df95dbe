/*
 * Caches the delegate's result behind an atomic reference and reuses it until it expires. On a
 * miss or expiry, get() calls the delegate once and stores a new CachedResult built with the
 * configured duration and clock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringSupplier implements ResultSupplier {
    public final ResultSupplier delegate;
    public final long durationNanos;
    public final TimeSource clock;
    public final AtomicReference<CachedResult> holder = new AtomicReference<>();

    @Override
    public final Result get() {
        CachedResult cached = holder.get();
        // Expiry uses a strict comparison, so a result is still served at exactly its expiry time;
        // the check uses the cached entry's own clock.
        if (cached == null || (cached.expiresAt < cached.clock.now())) {
            cached = new CachedResult(delegate.get(), durationNanos, clock);
            holder.set(cached);
        }
        return cached.value;
    }

    public ExpiringSupplier(ResultSupplier delegate, long duration, TimeSource clock) {
        this.clock = clock;
        this.delegate = delegate;
        this.durationNanos = duration;
    }

    @Override
    public final int getKind() {
        return 16;
    }
}
