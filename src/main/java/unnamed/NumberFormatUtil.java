/*
 * Writes ints as decimal text to an Appendable and reads two-digit numbers back. Values below 100
 * are written digit by digit instead of through Integer.toString. appendPadded zero-pads to a
 * minimum digit count, while appendInt writes without padding. Both share the same sign handling
 * and two-digit division step, and LOG_10 counts the digits of large values for padding.
 */
package unnamed;

import java.io.IOException;

public final class NumberFormatUtil {
    public static final int ZERO_INT;
    public static final double LOG_10;

    static {
        ZERO_INT = 0;
        LOG_10 = Math.log(10.0d);
    }

    /**
     * Pads with zeros after the sign until there are at least size digits; the sign is not
     * counted, so -5 with size 3 gives "-005". Integer.MIN_VALUE cannot be negated within int, so
     * its ten digits are written directly.
     */
    public static void appendPadded(Appendable appendable, int value, int size) throws IOException {
        if (value < 0) {
            appendable.append('-');
            if (value == Integer.MIN_VALUE) {
                for (; size > 10; size--) {
                    appendable.append('0');
                }
                appendable.append("2147483648");
                return;
            }
            value = -value;
        }
        if (value < 10) {
            for (; size > 1; size--) {
                appendable.append('0');
            }
        } else {
            if (value >= 100) {
                // Three or four digits are found by comparison; larger values use log10 plus one.
                // For 12345, log10 is 4.09, which truncates to 4, plus one gives 5.
                int digits = value < 1000 ? 3 : value < 10000 ? 4 : (int) (Math.log(value) / LOG_10) + 1;
                for (; size > digits; size--) {
                    appendable.append('0');
                }
                appendable.append(Integer.toString(value));
                return;
            }
            for (; size > 2; size--) {
                appendable.append('0');
            }
            // Multiply-and-shift division by 10 for two-digit values.
            int tens = (value + 1) * 13421772 >> 27;
            // Example 47: 48 * 13421772 >> 27 gives 4, so '4' is written. (tens << 3) + (tens <<
            // 1) is tens times 10, so 47 - 40 leaves 7 for the last digit.
            appendable.append((char) (tens + 48));
            value = value - (tens << 3) - (tens << 1);
        }
        appendable.append((char) (value + 48));
    }

    /**
     * Same sign handling and two-digit step as appendPadded, without padding.
     */
    public static void appendInt(Appendable appendable, int value) throws IOException {
        if (value < 0) {
            appendable.append('-');
            if (value == Integer.MIN_VALUE) {
                appendable.append("2147483648");
                return;
            }
            value = -value;
        }
        if (value >= 10) {
            if (value >= 100) {
                appendable.append(Integer.toString(value));
                return;
            }
            int tens = (value + 1) * 13421772 >> 27;
            appendable.append((char) (tens + 48));
            value = value - (tens << 3) - (tens << 1);
        }
        value += 48;
        appendable.append((char) value);
    }

    /**
     * Example "47": tens is 4, and 40 plus '7' (55) minus 48 gives 47. Neither character is
     * checked to be a digit.
     */
    public static int parseTwoDigits(CharSequence text, int position) {
        int tens = text.charAt(position) - '0';
        return ((tens << 3) + (tens << 1) + text.charAt(position + 1)) - 48;
    }
}
