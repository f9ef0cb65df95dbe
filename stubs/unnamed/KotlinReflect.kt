/*
 * Stand-in for kotlin-reflect's type-system classes under the names the library files use.
 */
package unnamed

abstract class SimpleType {
    abstract fun materialize(): SimpleType
}

class TypeAnnotations

class TypeAttributeSet

class TypeQualifier(val nullability: kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier?, val kind: TypeQualifierKind?, val definitelyNotNull: Boolean, val forWarning: Boolean)

/** Calls a reflected member with an argument array. */
interface Caller {
    val member: java.lang.reflect.Member?
    val returnType: java.lang.reflect.Type
    val parameterTypes: List<java.lang.reflect.Type>

    fun invoke(args: Array<out Any?>): Any?

    fun checkArguments(args: Array<out Any?>) {
        require(args.size == parameterTypes.size) {
            "Callable expects ${parameterTypes.size} arguments, but ${args.size} were provided."
        }
    }
}

/** A caller whose receiver is fixed. */
interface BoundCaller

object TypeLists {
    fun of(type: java.lang.reflect.Type): List<java.lang.reflect.Type> = listOf(type)
}

object NoTypes {
    val EMPTY: List<java.lang.reflect.Type> = emptyList()
}

interface TypeProjection

interface TypeParameterDescriptor {
    val original: TypeParameterDescriptor
}

interface TypeConstructor {
    val parameters: List<TypeParameterDescriptor>
}

interface TypeAliasDescriptor {
    val typeConstructor: TypeConstructor
}

/** A fully qualified annotation name. */
class AnnotationName(val name: String)

class AnnotationClassId(private val name: AnnotationName) {
    fun toAnnotationName(): AnnotationName = name
}

interface JavaAnnotation {
    /** The annotation's class id, if known. */
    fun getClassId(): AnnotationClassId?
}

interface JavaClassifierOwner {
    val annotations: Collection<JavaAnnotation>

    fun findAnnotation(fqName: AnnotationName): JavaAnnotation?
}

open class TypeRef

open class SimpleTypeRef : TypeRef()

class AttributeName

class AttributeValue<T>

interface DeclarationSource

/** An annotation on a type: its attributes, type, owner and class name. */
interface EnhancedType {
    val attributes: Map<AttributeName, AttributeValue<*>>
    val type: TypeRef
    val annotations: AnnotationName?
    val owner: DeclarationSource

    object Defaults {
        /** No annotation class is known for a bare descriptor. */
        @JvmStatic
        fun annotationsOf(type: EnhancedType): AnnotationName? = null
    }
}

enum class PrimitiveKind { FLOAT }

interface BuiltinTypes {
    fun primitiveType(kind: PrimitiveKind): SimpleTypeRef?

    companion object {
        @JvmStatic
        fun reportNull(index: Int) {
            throw IllegalStateException("Built-in type missing ($index)")
        }
    }
}

interface ModuleDecl {
    fun builtIns(): BuiltinTypes
}

/** A compile-time constant and its type in a module. */
abstract class ConstantValue<T>(@JvmField val value: T) {
    abstract fun getType(module: ModuleDecl): TypeRef
}
