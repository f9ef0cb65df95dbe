package unnamed;

import java.lang.reflect.Method;

/**
 * A one-argument reference to the t63 constructor that takes a Method.
 */
public final class ConstructorReference extends ia1 implements c91 {
    public static final ConstructorReference INSTANCE = new ConstructorReference();

    public ConstructorReference() {
        super(1);
    }

    @Override
    public final du1 H() {
        return h73.a(t63.class);
    }

    @Override
    public final String J() {
        // JVM descriptor of that constructor: it takes a Method and returns void.
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object d(Object obj) {
        Method p0 = (Method) obj;
        // A null argument is rejected here, before t63 is built.
        hm1.f(p0, "p0");
        return new t63(p0);
    }
}
