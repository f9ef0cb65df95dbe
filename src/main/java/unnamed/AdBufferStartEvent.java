/*
 * Ad event of type ad_bufferStart whose single string is passed to the parent and also kept as the
 * break id.
 */
package unnamed;

public final class AdBufferStartEvent extends AdEvent {
    public final String breakId;

    public AdBufferStartEvent(String str) {
        super("ad_bufferStart", str);
        this.breakId = str;
    }

    @Override
    public final String getBreakId() {
        return this.breakId;
    }
}
