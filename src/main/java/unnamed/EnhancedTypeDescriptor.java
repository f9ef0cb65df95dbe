/*
 * Marker EnhancedType singleton whose presence alone carries meaning. getAttributes, getType and
 * getOwner always throw IllegalStateException through throwUnsupported, while getAnnotations and
 * toString still return values.
 */
package unnamed;

import java.util.Map;

public final class EnhancedTypeDescriptor implements EnhancedType {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final Map<AttributeName, AttributeValue<?>> getAttributes() {
        this.throwUnsupported();
        // Never reached, because throwUnsupported always throws; this statement only satisfies the
        // compiler's need for a return or throw.
        throw null;
    }

    @Override
    public final TypeRef getType() {
        this.throwUnsupported();
        throw null;
    }

    public final Void throwUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
    }

    @Override
    public final AnnotationName getAnnotations() {
        return EnhancedType.Defaults.annotationsOf(this);
    }

    @Override
    public final DeclarationSource getOwner() {
        this.throwUnsupported();
        throw null;
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
