/*
 * Deferred computation of a type parameter's erased upper bound. The constructor only stores five
 * values. computeType passes the parameter, its nullability and a copy of the default attributes
 * to the owner's UpperBoundEraser. That copy carries the qualifiers' default type, or null when
 * the holder has no qualifiers.
 */
package unnamed;

public final class TypeParameterBounds extends LambdaBase implements TypeBoundsComputer {

    public final TypeOwner owner;
    public final TypeParam typeParameter;
    public final TypeFlags typeAttributes;
    public final BoundAttributes defaultType;
    public final TypeQualifiersHolder typeQualifiers;

    public TypeParameterBounds(TypeOwner owner, TypeParam typeParameter, TypeFlags typeAttributes, BoundAttributes defaultType, TypeQualifiersHolder typeQualifiers) {
        super(0);
        this.owner = owner;
        this.typeParameter = typeParameter;
        this.typeAttributes = typeAttributes;
        this.defaultType = defaultType;
        this.typeQualifiers = typeQualifiers;
    }

    @Override
    public final Object computeType() {
        UpperBoundEraser eraser = this.owner.upperBoundEraser;
        TypeParam typeParameter = this.typeParameter;
        boolean isNullable = this.typeAttributes.isNullable();
        BoundAttributes attributes = this.defaultType;
        // Qualifiers are read on every call, so a change in the holder shows up in the next
        // computation.
        QualifierSet qualifiers = this.typeQualifiers.getQualifiers();
        TypeRef bound = eraser.erase(typeParameter, isNullable,
                BoundAttributes.copy(attributes, 0, null, qualifiers == null ? null : qualifiers.getDefaultType(), 15));
        // The bound is checked through NullChecks before it is returned.
        NullChecks.checkValue(bound, "typeParameterUpperBoundE\u2026efaultType)\n            )");
        return bound;
    }
}
