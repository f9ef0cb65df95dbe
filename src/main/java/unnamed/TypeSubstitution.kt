package unnamed

/**
 * @param parent non-null only in a nested type alias expansion.
 * @param descriptor current descriptor
 * @param arguments type arguments set at a place where the current descriptor is expanded.
 * @param substitutionMap mapping from alias parameters to concrete arguments
 */
class TypeSubstitution private constructor(
    val parent: TypeSubstitution?,
    val descriptor: TypeAliasDescriptor,
    val arguments: List<TypeProjection>,
    val substitutionMap: Map<TypeParameterDescriptor, TypeProjection>
) {
    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
        // True if the descriptor is this one or any one up the parent chain.
        return this.descriptor == descriptor || (parent?.containsDescriptor(descriptor) ?: false)
    }

    companion object {
        fun create(parent: TypeSubstitution?, typeAliasDescriptor: TypeAliasDescriptor, arguments: List<TypeProjection>): TypeSubstitution {
            // zip stops at the shorter list, so with 2 parameters and 1 argument only one entry is
            // mapped. Keys are original parameters.
            val substitutionMap = typeAliasDescriptor.typeConstructor.parameters.map { it.original }.zip(arguments).toMap()
            return TypeSubstitution(parent, typeAliasDescriptor, arguments, substitutionMap)
        }
    }
}
