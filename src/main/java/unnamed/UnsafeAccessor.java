package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends aq8 {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean n(Object obj, long j) {
        // m59.g chooses between the two m59 access routines; every method in this class follows
        // the same switch.
        return m59.g ? m59.s(obj, j) : m59.t(obj, j);
    }

    @Override
    public final double b(Object obj, long j) {
        // Doubles are kept as their 64-bit long pattern and floats as their 32-bit int pattern.
        return Double.longBitsToDouble(v(obj, j));
    }

    @Override
    public final float d(Object obj, long j) {
        return Float.intBitsToFloat(t(obj, j));
    }

    @Override
    public final void f(Object obj, long j, boolean z) {
        if (m59.g) {
            // A boolean is stored as the byte 1 for true and 0 for false.
            m59.c(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            m59.d(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void h(Object obj, long j, byte b) {
        if (m59.g) {
            m59.c(obj, j, b);
        } else {
            m59.d(obj, j, b);
        }
    }

    @Override
    public final void i(Object obj, long j, double d) {
        D(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void l(Object obj, long j, float f) {
        B(obj, j, Float.floatToIntBits(f));
    }
}
