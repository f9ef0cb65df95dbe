/*
 * Stand-in for kotlin-reflect internals under the names the library files use: the Kotlin type
 * classes (dx1, b94, rk3, us0) and their parts, module descriptors and their package providers,
 * the method caller t63, and Java type-parameter bound erasure.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

/** A Kotlin type. */
abstract class dx1 {
    abstract dx1 X0(ix1 kotlinTypeRefiner);
}

/** An unwrapped type. */
abstract class b94 extends dx1 {
    abstract b94 Z0(boolean nullable);

    abstract b94 a1(ix1 kotlinTypeRefiner);
}

/** A simple type. */
abstract class rk3 extends b94 {
    abstract rk3 c1_2(boolean nullable);
}

/** A simple type made of a constructor, a member scope, arguments and nullability. */
abstract class us0 extends rk3 {
    final h54 B;
    final pa2 C;
    final List<? extends c64> D;
    final boolean E;

    us0(h54 constructor, pa2 memberScope, List<? extends c64> arguments, boolean nullable, int defaults) {
        B = constructor;
        C = memberScope;
        D = arguments;
        E = nullable;
    }

    abstract us0 f1_2(ix1 kotlinTypeRefiner);

    abstract String e1();
}

/** A type constructor. */
interface h54 {
}

/** A member scope. */
interface pa2 {
}

/** A type argument. */
interface c64 {
}

/** A type refiner. */
interface ix1 {
}

/** A package-fragment provider. */
interface fs2 {
}

/** Several package-fragment providers under one label. */
final class pz implements fs2 {
    final List<fs2> providers;
    final String debugName;

    pz(List<fs2> providers, String debugName) {
        this.providers = providers;
        this.debugName = debugName;
    }
}

/** The dependencies a module was given. */
interface ad2 {
    List<fd2> a();
}

/** A module descriptor: its dependencies (G), its package-fragment provider (H) and name. */
abstract class fd2 {
    ad2 G;
    fs2 H;

    abstract String Q0();

    abstract void L0();

    abstract String getName();
}

/** Collection size helper. */
final class fx {
    static int R(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}

/** Calls a reflected method. */
final class t63 {
    final Method method;

    t63(Method method) {
        this.method = method;
    }
}

abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    LambdaBase(int arity) {
        super(arity);
    }
}

interface TypeBoundsComputer {
    Object computeType();
}

interface TypeParam {
}

interface TypeFlags {
    boolean isNullable();
}

interface QualifierSet {
    TypeRef getDefaultType();
}

interface TypeQualifiersHolder {
    QualifierSet getQualifiers();
}

/** Attributes of a type being erased: its default type. */
final class BoundAttributes {
    final TypeRef defaultType;

    BoundAttributes(TypeRef defaultType) {
        this.defaultType = defaultType;
    }

    /** A copy with the default type replaced (the other arguments are left at their defaults). */
    static BoundAttributes copy(BoundAttributes attributes, int flags, Object visited, TypeRef defaultType, int defaults) {
        return new BoundAttributes(defaultType);
    }
}

interface UpperBoundEraser {
    TypeRef erase(TypeParam typeParameter, boolean isNullable, BoundAttributes attributes);
}

/** The resolver context that holds the eraser. */
final class TypeOwner {
    UpperBoundEraser upperBoundEraser;
}
