/*
 * Component provider whose provide returns a new writer from the current WriterSource, and whose
 * config always returns null. nextPositiveId draws a random positive id from SecureRandom.
 * STYLEABLE_ATTRS lists the attributes read for a bar animation view.
 */
package unnamed;

import com.sollevel.tvradio_gr.R;

import java.security.SecureRandom;

public final class RandomProvider implements ComponentProvider, ConfigSource {
    public static final int[] STYLEABLE_ATTRS = {R.attr.animationDuration, R.attr.animationValueCount, R.attr.barColor,
            R.attr.barCount, R.attr.barWidth, R.attr.marginLeft, R.attr.marginRight, R.attr.runInBatterySaveMode};
    public static final RandomProvider DEFAULT_INSTANCE = new RandomProvider();
    public static final CaseListener LOG_SINK = new CaseListener(2);
    public static final RandomProvider SECONDARY_INSTANCE = new RandomProvider();

    @Override
    public Object provide() {
        NativeWriter writer = WriterDefaults.FALLBACK;
        return WriterSource.INSTANCE.current().create();
    }

    // Draws random ints with the sign bit cleared until a non-zero one comes up.
    public static int nextPositiveId() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[4];
        int value;
        // Big-endian assembly with the top bit masked off. Example: bytes 0x80 00 00 01 give 1, so
        // results range from 1 to 2^31 - 1. An all-zero draw makes the loop pull fresh bytes.
        for (value = 0; value == 0; value = (bytes[0] & 0x7f) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff) {
            random.nextBytes(bytes);
        }
        return value;
    }

    @Override
    public ConfigValue config() {
        return null;
    }
}
