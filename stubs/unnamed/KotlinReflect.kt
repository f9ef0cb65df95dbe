/*
 * Stand-in for kotlin-reflect's type-system classes under the names the library files use.
 */
package unnamed

abstract class SimpleType {
    abstract fun materialize(): SimpleType
}

class TypeAnnotations

class TypeAttributeSet

class TypeQualifier
