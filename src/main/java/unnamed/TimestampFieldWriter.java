/*
 * Writes a timestamp into a message under construction through FieldWriter. The constructor reads
 * timeSource once and stores that time in lastTimestamp. writeField passes the stored time to the
 * static method held in method, makes the builder's message writable again if it was built, and
 * stores the returned value with SignalMessage.setTimestamp.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampFieldWriter extends FieldWriter {

    public final TimeSource timeSource;

    public long lastTimestamp;

    public TimestampFieldWriter(ReflectionContext messageDigest, SignalBuilder messageConverter, int someID, TimeSource timeSource) {
        super(messageDigest, "", "", messageConverter, someID, 53);

        this.timeSource = timeSource;

        if(timeSource != null)
            this.lastTimestamp = timeSource.getTime();
    }
    @Override
    public final void writeField() throws IllegalAccessException, InvocationTargetException {
        // Without a time source nothing is written, and lastTimestamp stays 0.
        if (timeSource == null) {
            return;
        }
        ProtoBuilder builder = this.builder;
        // lastTimestamp is not refreshed here, so every call passes the time captured at
        // construction. The null receiver invokes method as a static method.
        long value = (Long) this.method.invoke(null, lastTimestamp);
        // A built message is copied before it is changed again.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SignalMessage.setTimestamp((SignalMessage) builder.instance, value);
    }
}
