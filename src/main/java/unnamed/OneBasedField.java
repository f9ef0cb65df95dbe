/*
 * Wraps a field whose values start at zero and shows them as running from one up to the wrapped
 * maximum plus one, with the wrapped zero taking the top value. Example: a wrapped range of 0 to
 * 23 shows as 1 to 24, and 0 is read as 24. Other calls go to the wrapped field unchanged.
 */
package unnamed;

public final class OneBasedField extends BaseDelegateField {
    public OneBasedField(DateTimeFieldType field, DurationField durationField) {
        super(field, durationField);
    }

    @Override
    public final long add(long input, int value) {
        return wrappedField.add(input, value);
    }

    @Override
    public final boolean isLeapYear(long instant) {
        return wrappedField.isLeapYear(instant);
    }

    // The wrapped field's zero is reported as the maximum, so values run from one
    @Override
    public final int get(long instant) {
        int mask = wrappedField.get(instant);
        return mask == 0 ? getMaximumValue() : mask;
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }

    @Override
    public final int getMaximumValue() {
        return wrappedField.getMaximumValue() + 1;
    }

    @Override
    public final long remainder(long input) {
        return wrappedField.remainder(input);
    }

    @Override
    public final RangeDurationField getRangeDurationField() {
        return wrappedField.getRangeDurationField();
    }

    @Override
    public final long roundFloor(long instant) {
        return wrappedField.roundFloor(instant);
    }

    @Override
    public final long set(long instant, int value) {
        int max = getMaximumValue();
        // Values outside 1 to max are rejected before the wrapped field is touched.
        FieldUtils.verifyValueBounds(this, value, 1, max);
        // The top value is stored as the wrapped zero; in the example, setting 24 stores 0.
        return wrappedField.set(instant, value == max ? 0 : value);
    }
}
