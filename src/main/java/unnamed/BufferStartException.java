package unnamed;

public final class BufferStartException extends AdEvent {
    public final String breakId;

    public BufferStartException(String str) {
        super("ad_bufferStart", str);
        this.breakId = str;
    }

    @Override
    public final String getBreakId() {
        return this.breakId;
    }
}
