/*
 * Performs the atomic updates that a future's value, listener list and waiter stack need, through
 * sun.misc.Unsafe and field offsets resolved once in the static initializer. Compare-and-swap
 * calls go through Cas, and plain writes set a waiter's thread and its next link. The clear
 * methods swap in a tombstone marker and return the previous head to the caller.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

/** {@link AtomicHelper} based on {@link sun.misc.Unsafe}. */
public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final sun.misc.Unsafe unsafe;
    /**
     * These offsets point at Waiting's fields C, B and A, which hold the waiters, the listeners
     * and the value.
     */
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;

    /**
     * These offsets point at Waiter's field a, its thread, and field b, its next link.
     */
    public static final long waiterThreadOffset;
    public static final long waiterNextOffset;

    @Override
    public final void setNext(Waiter waiter, @CheckForNull Waiter newValue) {
        // putObject is a plain store with no volatile ordering.
        unsafe.putObject(waiter, waiterNextOffset, newValue);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue) {
        unsafe.putObject(waiter, waiterThreadOffset, newValue);
    }

    @Override
    public final boolean casListeners(Waiting future, @CheckForNull Listeners expect, Listeners update) {
        return Cas.compareAndSwapObject(unsafe, future, listenersOffset, expect, update);
    }

    @Override
    public final Listeners clearListeners(Waiting future) {
        // The loop ends once it sees the tombstone or wins the swap from the head it read. If B
        // holds list L and nothing races, one swap installs TOMBSTONE and returns L. A later call
        // returns TOMBSTONE.
        Listeners oldListeners;
        do {
            oldListeners = future.B;
        } while (oldListeners != Listeners.TOMBSTONE
                && !Cas.compareAndSwapObject(unsafe, future, listenersOffset, oldListeners, Listeners.TOMBSTONE));
        return oldListeners;
    }

    @Override
    public final Waiter clearWaiters(Waiting future) {
        Waiter oldWaiters;
        do {
            // Works like clearListeners, but the swap goes through casWaiters, so both paths use
            // the same offset.
            oldWaiters = future.C;
        } while (oldWaiters != Waiter.TOMBSTONE && !casWaiters(future, oldWaiters, Waiter.TOMBSTONE));
        return oldWaiters;
    }

    @Override
    public final boolean casWaiters(Waiting future, @CheckForNull Waiter expect, @CheckForNull Waiter update) {
        return Cas.compareAndSwapObject(unsafe, future, waitersOffset, expect, update);
    }

    @Override
    public final boolean casValue(Waiting future, @CheckForNull Object expect, Object update) {
        return Cas.compareAndSwapObject(unsafe, future, valueOffset, expect, update);
    }

    static {
        sun.misc.Unsafe theUnsafe;
        try {
            // getUnsafe throws SecurityException when its caller was not loaded by the boot
            // loader, which is the usual case for application classes.
            theUnsafe = sun.misc.Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            // Not allowed directly; look the instance up through reflection.
            try {
                theUnsafe =
                        AccessController.doPrivileged(
                                new PrivilegedExceptionAction<sun.misc.Unsafe>() {
                                    @Override
                                    public sun.misc.Unsafe run() throws IllegalAccessException {
                                        Class<sun.misc.Unsafe> k = sun.misc.Unsafe.class;
                                        // Finds Unsafe's instance by scanning its declared fields
                                        // for a value of its own type, not by field name.
                                        for (Field f : k.getDeclaredFields()) {
                                            f.setAccessible(true);
                                            Object x = f.get(null);
                                            if (k.isInstance(x)) {
                                                return k.cast(x);
                                            }
                                        }
                                        // NoSuchFieldError is an Error, so it leaves doPrivileged
                                        // unwrapped and bypasses the catch below.
                                        throw new NoSuchFieldError("the Unsafe");
                                    }
                                });
            } catch (PrivilegedActionException e) {
                // Only checked exceptions from run, such as IllegalAccessException, arrive here
                // wrapped, and the cause is rethrown inside a RuntimeException.
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            Class<?> abstractFutureClass = Waiting.class;
            // If Waiting or Waiter has no field with exactly this name, getDeclaredField throws
            // NoSuchFieldException and class initialization fails.
            waitersOffset = theUnsafe.objectFieldOffset(abstractFutureClass.getDeclaredField("C"));
            listenersOffset = theUnsafe.objectFieldOffset(abstractFutureClass.getDeclaredField("B"));
            valueOffset = theUnsafe.objectFieldOffset(abstractFutureClass.getDeclaredField("A"));
            waiterThreadOffset = theUnsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            waiterNextOffset = theUnsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // The instance is stored only after all five offsets have been resolved.
            unsafe = theUnsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
