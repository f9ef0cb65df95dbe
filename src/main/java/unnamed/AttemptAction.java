package unnamed;

public final class AttemptAction implements Guard.Callable2 {
    public final Owner2 owner;
    public final Target2 target;
    public final int attempt;

    public AttemptAction(Owner2 owner, Target2 target, int attempt) {
        this.owner = owner;
        this.target = target;
        this.attempt = attempt;
    }

    @Override
    public final Object call() {
        Owner2 owner = this.owner;
        Target2 target = this.target;
        int attempt = this.attempt;
        // Reschedules the same target with the attempt count raised by one, for example 2 becomes
        // 3. The call has no result value.
        owner.scheduler.schedule(target, attempt + 1);
        return null;
    }
}
