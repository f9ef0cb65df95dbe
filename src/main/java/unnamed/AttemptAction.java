/*
 * Runs as a critical section that asks the owner's scheduler to schedule the stored transport
 * context again, for the attempt after the stored one.
 */
package unnamed;

public final class AttemptAction implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final TransportContext target;
    public final int attempt;

    public AttemptAction(Uploader owner, TransportContext target, int attempt) {
        this.owner = owner;
        this.target = target;
        this.attempt = attempt;
    }

    @Override
    public final Object call() {
        Uploader owner = this.owner;
        TransportContext target = this.target;
        int attempt = this.attempt;
        // The next attempt is one higher: a stored attempt of 2 schedules attempt 3.
        owner.scheduler.schedule(target, attempt + 1);
        return null;
    }
}
