/*
 * An ErrorType variant that carries a display name: getPresentableName returns it, every refine
 * method returns this same instance, and changing nullability builds a new instance with the same
 * name and inherited fields.
 */
package unnamed;

import java.util.List;

public final class PresentableSimpleType extends ErrorType {
    public final String presentableName;

    @Override
    public final ReflectKotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final ReflectSimpleType makeSimpleTypeNullableAsSpecified(boolean nullable) {
        // Copies the name and the inherited B, C and D fields, so only nullability differs from
        // this instance.
        return new PresentableSimpleType(this.presentableName, this.B, this.C, this.D, nullable);
    }

    @Override
    public final UnwrappedType makeNullableAsSpecified(boolean nullable) {
        // Delegates so both nullability methods produce a PresentableSimpleType.
        return makeSimpleTypeNullableAsSpecified(nullable);
    }

    @Override
    public final UnwrappedType refineUnwrapped(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final ErrorType refineErrorType(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    public PresentableSimpleType(String presentableName, TypeConstructor constructor, MemberScope memberScope, List<? extends TypeProjection> arguments, boolean nullable) {
        // The superclass receives its arguments and the fixed value 16 before the parameters are
        // passed to KotlinIntrinsics.f with their names.
        super(constructor, memberScope, arguments, nullable, 16);
        KotlinIntrinsics.f(presentableName, "presentableName");
        KotlinIntrinsics.f(constructor, "constructor");
        KotlinIntrinsics.f(memberScope, "memberScope");
        KotlinIntrinsics.f(arguments, "arguments");
        this.presentableName = presentableName;
    }

    @Override
    public final String getPresentableName() {
        return this.presentableName;
    }
}
