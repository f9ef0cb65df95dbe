/*
 * Identifies a Koin scope by its qualifier and root flag and collects that scope's bean
 * definitions in a mutable set. Equality and hashing use only the qualifier and the flag, so the
 * collected definitions never affect comparison.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/**
 * Scope Definition class
 *
 * @param qualifier : scope qualifier
 * @param isRoot : is root scope or not
 */
class ScopeDefinition (
    val qualifier: Qualifier,
    val isRoot: Boolean = false
) {
    /**
     * Two definitions with the same qualifier and flag are equal even when these sets differ.
     */
    val instances = HashSet<BeanDefinition<*>>()

    override fun toString(): String {
        return "ScopeDefinition(qualifier=$qualifier, isRoot=$isRoot)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeDefinition) return false
        if (qualifier != other.qualifier) return false
        if (isRoot != other.isRoot) return false
        return true
    }

    override fun hashCode(): Int {
        var result = qualifier.hashCode()
        // The root flag adds 1 or 0 after the qualifier hash is multiplied by 31, matching the
        // fields equals compares.
        result = 31 * result + (if (isRoot) 1 else 0)
        return result
    }

    companion object {
        val ROOT_SCOPE = StringQualifier("-Root-")
    }
}
