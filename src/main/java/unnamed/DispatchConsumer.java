/*
 * Event consumer whose accept only casts each event to PlayerEventListener.
 */
package unnamed;

public final class DispatchConsumer implements EventConsumer {
    /**
     * Records which constructor built the object: 0 for the no-argument one, 1 for the other.
     */
    public final int mode;

    public DispatchConsumer() {
        this.mode = 0;
    }

    @Override
    public final void accept(Object obj) {
        PlayerEventListener listener = (PlayerEventListener) obj;
    }

    public DispatchConsumer(EventSource source, int i, int i2) {
        this.mode = 1;
    }
}
