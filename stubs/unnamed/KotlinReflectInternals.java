/*
 * Stand-in for kotlin-reflect internals under the names the library files use: the Kotlin type
 * classes (UnwrappedType, ReflectSimpleType, ErrorType; ReflectKotlinType is in its own file) and
 * their member scope, module descriptors and their package providers, and Java type-parameter bound erasure.
 */
package unnamed;

import java.util.List;

/** An unwrapped type. */
abstract class UnwrappedType extends ReflectKotlinType {
    abstract UnwrappedType makeNullableAsSpecified(boolean nullable);

    abstract UnwrappedType refineUnwrapped(KotlinTypeRefiner kotlinTypeRefiner);
}

/** A simple type. */
abstract class ReflectSimpleType extends UnwrappedType {
    abstract ReflectSimpleType makeSimpleTypeNullableAsSpecified(boolean nullable);
}

/** An error type: a simple type made of a constructor, a member scope, arguments and nullability. */
abstract class ErrorType extends ReflectSimpleType {
    final TypeConstructor B;
    final MemberScope C;
    final List<? extends TypeProjection> D;
    final boolean E;

    /**
     * The defaults mask is ignored, so arguments and nullability are stored exactly as passed,
     * whereas a Kotlin default-argument constructor puts declared defaults in place of the masked
     * arguments.
     */
    ErrorType(TypeConstructor constructor, MemberScope memberScope, List<? extends TypeProjection> arguments, boolean nullable, int defaults) {
        B = constructor;
        C = memberScope;
        D = arguments;
        E = nullable;
    }

    abstract ErrorType refineErrorType(KotlinTypeRefiner kotlinTypeRefiner);

    abstract String getPresentableName();
}

/** A member scope. */
interface MemberScope {
}

/** A package-fragment provider. */
interface PackageFragmentProvider {
}

/** Several package-fragment providers under one label. */
final class CompositePackageFragmentProvider implements PackageFragmentProvider {
    final List<PackageFragmentProvider> providers;
    final String debugName;

    CompositePackageFragmentProvider(List<PackageFragmentProvider> providers, String debugName) {
        this.providers = providers;
        this.debugName = debugName;
    }
}

/** The dependencies a module was given. */
interface ModuleDependencies {
    List<ModuleDescriptorImpl> a();
}

/** A module descriptor: its dependencies (G), its package-fragment provider (H) and name. */
abstract class ModuleDescriptorImpl {
    ModuleDependencies G;
    PackageFragmentProvider H;

    abstract String getId();

    abstract void assertValid();

    abstract String getName();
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
        // The flags, visited and defaults arguments are ignored here, whereas Kotlin's copy with a
        // defaults mask keeps the original's value for every argument the mask marks as defaulted.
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
