package unnamed;

import java.util.List;

/**
 * Carries a fixed display name on top of the base type, and every copy keeps it.
 */
public final class PresentableSimpleType extends us0 {
    public final String presentableName;

    @Override
    public final dx1 X0(ix1 kotlinTypeRefiner) {
        hm1.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final rk3 c1_2(boolean nullable) {
        // Only nullability differs in the copy; name, constructor, scope and arguments carry over.
        return new PresentableSimpleType(this.presentableName, this.B, this.C, this.D, nullable);
    }

    @Override
    public final b94 Z0(boolean nullable) {
        return c1_2(nullable);
    }

    @Override
    public final b94 a1(ix1 kotlinTypeRefiner) {
        hm1.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public final us0 f1_2(ix1 kotlinTypeRefiner) {
        hm1.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    public PresentableSimpleType(String presentableName, h54 constructor, pa2 memberScope, List<? extends c64> arguments, boolean nullable) {
        super(constructor, memberScope, arguments, nullable, 16);
        hm1.f(presentableName, "presentableName");
        hm1.f(constructor, "constructor");
        hm1.f(memberScope, "memberScope");
        hm1.f(arguments, "arguments");
        this.presentableName = presentableName;
    }

    @Override
    public final String e1() {
        return this.presentableName;
    }
}
