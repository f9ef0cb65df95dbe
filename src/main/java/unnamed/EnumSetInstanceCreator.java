/*
 * Builds empty EnumSet instances for JSON deserialization from a generic EnumSet type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetInstanceCreator implements InstanceFactory<Object> {
    public final Type elementType;

    public EnumSetInstanceCreator(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public final Object construct() {
        Type type = this.elementType;
        // A raw EnumSet type carries no element type, so no set can be built from it.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonException(StringBuilderFactoryKt.createBuilder("Invalid EnumSet type: ").append(this.elementType.toString()).toString());
        }
        // The first type argument is used: for EnumSet<Day> it is the Day class, and noneOf
        // returns an empty set of it. Wildcards and type variables are not a Class, so they fail
        // below.
        Type actualTypeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (actualTypeArgument instanceof Class) {
            return EnumSet.noneOf((Class) actualTypeArgument);
        }
        throw new JsonException(StringBuilderFactoryKt.createBuilder("Invalid EnumSet type: ").append(this.elementType.toString()).toString());
    }
}
