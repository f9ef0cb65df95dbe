package unnamed;

import java.util.List;

/**
 * Carries a fixed display name on top of the base type, and every copy keeps it.
 */
public final class PresentableSimpleType extends ErrorType {
    public final String presentableName;

    @Override
    public final ReflectKotlinType X0(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final ReflectSimpleType c1_2(boolean nullable) {
        // Only nullability differs in the copy; name, constructor, scope and arguments carry over.
        return new PresentableSimpleType(this.presentableName, this.B, this.C, this.D, nullable);
    }

    @Override
    public final UnwrappedType Z0(boolean nullable) {
        return c1_2(nullable);
    }

    @Override
    public final UnwrappedType a1(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final ErrorType f1_2(KotlinTypeRefiner kotlinTypeRefiner) {
        KotlinIntrinsics.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    public PresentableSimpleType(String presentableName, TypeConstructor constructor, MemberScope memberScope, List<? extends TypeProjection> arguments, boolean nullable) {
        super(constructor, memberScope, arguments, nullable, 16);
        KotlinIntrinsics.f(presentableName, "presentableName");
        KotlinIntrinsics.f(constructor, "constructor");
        KotlinIntrinsics.f(memberScope, "memberScope");
        KotlinIntrinsics.f(arguments, "arguments");
        this.presentableName = presentableName;
    }

    @Override
    public final String e1() {
        return this.presentableName;
    }
}
