/*
 * Stand-in for protobuf-lite's message builder (GeneratedMessageLite.Builder) under the names the
 * library files use, which are not served here: a builder keeps the message instance it changes;
 * a built message is copied before it is changed again.
 */
package unnamed;

import java.lang.reflect.Field;

class ProtoBuilder {
    Object instance;
    boolean isBuilt;

    ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    /** Replaces the instance with a field-by-field copy. */
    final void copyOnWrite() {
        try {
            Object copy = instance.getClass().getDeclaredConstructor().newInstance();
            for (Field field : instance.getClass().getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(instance));
                }
            }
            instance = copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the message; later changes copy it first. */
    final Object build() {
        isBuilt = true;
        return instance;
    }
}

class MessageBuilder extends ProtoBuilder {
    MessageBuilder(Object instance) {
        super(instance);
    }
}
