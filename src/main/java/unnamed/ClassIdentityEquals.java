/*
 * Treats every instance of exactly this class as equal, and the constant hash code 0 stays
 * consistent with that.
 */
package unnamed;

public final class ClassIdentityEquals extends Object {
    public static final ClassIdentityEquals INSTANCE = new ClassIdentityEquals();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
