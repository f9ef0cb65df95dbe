/*
 * Stand-in for Joda-Time's field types under the names and shapes the library files use (the
 * served Joda-Time wraps a DateTimeField, not a field type): a date-time field, the duration
 * fields it reports, a field that hands its work to the one it wraps, and the bounds check.
 */
package unnamed;

interface DurationField {
}

interface RangeDurationField extends DurationField {
}

interface DateTimeFieldType {
    long add(long instant, int value);

    boolean isLeapYear(long instant);

    int get(long instant);

    int getMinimumValue();

    int getMaximumValue();

    long remainder(long instant);

    RangeDurationField getRangeDurationField();

    long roundFloor(long instant);

    long set(long instant, int value);
}

abstract class BaseDelegateField implements DateTimeFieldType {
    final DateTimeFieldType wrappedField;
    final DurationField durationField;

    BaseDelegateField(DateTimeFieldType field, DurationField durationField) {
        this.wrappedField = field;
        this.durationField = durationField;
    }
}

final class FieldUtils {
    static void verifyValueBounds(DateTimeFieldType field, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            // This throws a plain IllegalArgumentException and never reads the field, whereas
            // Joda-Time throws IllegalFieldValueException, which names the field's type.
            throw new IllegalArgumentException(
                    "Value " + value + " must be in the range [" + lowerBound + "," + upperBound + "]");
        }
    }
}
