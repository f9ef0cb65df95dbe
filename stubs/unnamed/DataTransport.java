/*
 * Stand-in for Google's datatransport runtime pieces, which are not served here: a guarded call
 * and the scheduler that sends a target again with its attempt number.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class SynchronizationGuard {
    interface CriticalSection {
        Object call();
    }
}

/** What is sent. */
final class TransportContext {
}

/** Schedules sends: keeps each target's attempt number. */
final class Uploader {
    final Scheduler scheduler = new Scheduler();

    static final class Scheduler {
        final Map<TransportContext, Integer> attempts = new HashMap<>();

        void schedule(TransportContext target, int attempt) {
            // Only records the attempt; datatransport's WorkScheduler schedules a later upload
            // job.
            attempts.put(target, attempt);
        }
    }
}
