/*
 * Stand-in for Google's datatransport runtime pieces, which are not served here: a guarded call
 * and the scheduler that sends a target again with its attempt number.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class Guard {
    interface Callable2 {
        Object call();
    }
}

/** What is sent. */
final class Target2 {
}

/** Schedules sends: keeps each target's attempt number. */
final class Owner2 {
    final Scheduler scheduler = new Scheduler();

    static final class Scheduler {
        final Map<Target2, Integer> attempts = new HashMap<>();

        void schedule(Target2 target, int attempt) {
            attempts.put(target, attempt);
        }
    }
}
