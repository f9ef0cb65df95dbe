/*
 * Creates a Typeface from one font family through Typeface's static createFromFamiliesWithDefault,
 * reached by reflection. obtainCreateFromFamiliesWithDefaultMethod looks the method up by its
 * parameter types and makes it accessible, and createFromFamiliesWithDefault wraps the family in
 * an array and calls it.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl {

    @Override
    public final Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The method takes an array of the family class, so the family becomes its only
            // element; mFontFamily and mCreateFromFamiliesWithDefault come from the parent class.
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);
            // The receiver is null because the method is static; the fallback family is
            // sans-serif, and both int arguments are -1.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures surface as a RuntimeException that keeps the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
        // A one-element array is built only to get the array's Class for the lookup.
        Object familyArray = Array.newInstance(familyClass, 1);
        Method createFromFamiliesWithDefault =
                Typeface.class.getDeclaredMethod(
                        "createFromFamiliesWithDefault",
                        familyArray.getClass(),
                        String.class,
                        Integer.TYPE,
                        Integer.TYPE);
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }
}
