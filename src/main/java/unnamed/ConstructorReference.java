/*
 * Lets Kotlin code treat the InstanceMethodCaller(Method) constructor as a Function1 value. The
 * getters give Kotlin reflection the owner class, name and JVM signature, and invoke builds a
 * fresh caller for each Method passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import unnamed.MethodCaller.InstanceMethodCaller;

import java.lang.reflect.Method;

/**
 * A one-argument reference to the InstanceMethodCaller constructor that takes a Method.
 */
public final class ConstructorReference extends FunctionReference implements Function1 {
    public static final ConstructorReference INSTANCE = new ConstructorReference();

    public ConstructorReference() {
        // Arity 1: the reference takes exactly one argument.
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(InstanceMethodCaller.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes one java.lang.reflect.Method and returns
        // void.
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Method fails here with ClassCastException.
        Method p0 = (Method) obj;
        // A null argument is rejected here, before InstanceMethodCaller is built.
        KotlinIntrinsics.f(p0, "p0");
        return new InstanceMethodCaller(p0);
    }
}
