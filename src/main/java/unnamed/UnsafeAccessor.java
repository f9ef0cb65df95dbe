/*
 * Reads and writes primitive fields of an object at a raw offset. Bytes and booleans go to one of
 * two UnsafeUtil routines, chosen by UnsafeUtil.g. Floats and doubles pass through the inherited
 * int and long methods t, v, B and D as their raw bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends MemoryAccessor {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean n(Object obj, long j) {
        // UnsafeUtil.g chooses between the two UnsafeUtil access routines; every method in this class follows
        // the same switch.
        return UnsafeUtil.g ? UnsafeUtil.s(obj, j) : UnsafeUtil.t(obj, j);
    }

    @Override
    public final double b(Object obj, long j) {
        return Double.longBitsToDouble(v(obj, j));
    }

    @Override
    public final float d(Object obj, long j) {
        return Float.intBitsToFloat(t(obj, j));
    }

    @Override
    public final void f(Object obj, long j, boolean z) {
        if (UnsafeUtil.g) {
            // true is stored as byte 1 and false as byte 0.
            UnsafeUtil.c(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeUtil.d(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void h(Object obj, long j, byte b) {
        if (UnsafeUtil.g) {
            UnsafeUtil.c(obj, j, b);
        } else {
            UnsafeUtil.d(obj, j, b);
        }
    }

    @Override
    public final void i(Object obj, long j, double d) {
        // doubleToLongBits maps every NaN to one canonical bit pattern, so NaN payloads are not
        // kept; floatToIntBits in l does the same.
        D(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void l(Object obj, long j, float f) {
        B(obj, j, Float.floatToIntBits(f));
    }
}
