/*
 * Float constant that prints as a float literal followed by ".toFloat()", e.g. 1.5 becomes
 * "1.5.toFloat()". Its type is the module's built-in float type. If no such type is found,
 * reportNull runs and then a NullPointerException is thrown.
 */
package unnamed;

import java.util.Objects;

public final class FloatValue extends ConstantValue<Float> {
    @Override
    public final String toString() {
        return ((Number) this.value).floatValue() + ".toFloat()";
    }

    @Override
    public final TypeRef getType(ModuleDecl module) {
        Checks.requireParam(module, "module");
        BuiltinTypes builtins = module.builtIns();
        Objects.requireNonNull(builtins);
        SimpleTypeRef type = builtins.primitiveType(PrimitiveKind.FLOAT);
        if (type != null) {
            return type;
        }
        BuiltinTypes.reportNull(60);
        throw null;
    }

    public FloatValue(float floatValue) {
        super(Float.valueOf(floatValue));
    }
}
