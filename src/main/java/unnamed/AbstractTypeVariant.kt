/*
 * Sealed SimpleType variant whose materialize returns itself; subclasses return variants with
 * changed nullability, annotations or attributes.
 */
package unnamed

sealed class AbstractTypeVariant : SimpleType() {
    final override fun materialize(): AbstractTypeVariant {
        return this
    }

    abstract fun withNullability(newNullability: Boolean): AbstractTypeVariant

    abstract fun withAnnotations(newAnnotations: TypeAnnotations): AbstractTypeVariant

    abstract fun withAttributes(newAttributes: TypeAttributeSet): AbstractTypeVariant
}
