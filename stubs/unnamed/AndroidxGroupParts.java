/*
 * Stand-in for small pieces of bundled libraries whose origin the files do not name: a supplier
 * of results with its kind, a result kept until its time runs out, a flags marker. Each type has
 * only the members the library files call.
 */
package unnamed;

interface ResultSupplier {
    /** A supplied result; nested, so it does not hide Kotlin's Result in this package. */
    interface Result {
    }

    Result get();

    int getKind();
}

final class CachedResult {
    final ResultSupplier.Result value;
    final TimeSource clock;
    final long expiresAt;

    CachedResult(ResultSupplier.Result value, long duration, TimeSource clock) {
        this.value = value;
        this.clock = clock;
        this.expiresAt = clock.now() + duration;
    }
}

interface Flagged {
}
