/*
 * Stand-in for kotlin-reflect's Kotlin type, in its own file so that the Kotlin library
 * files see it too: refine gives it for a type refiner; its constructor (V0) gives the classifier (a) and the
 * supertypes (d).
 */
package unnamed;

import java.util.Collection;

public abstract class ReflectKotlinType {
    Constructor constructor;

    abstract ReflectKotlinType refine(KotlinTypeRefiner kotlinTypeRefiner);

    Constructor V0() {
        return constructor;
    }

    static final class Constructor {
        final Object classifier;
        final Collection<ReflectKotlinType> supertypes;

        Constructor(Object classifier, Collection<ReflectKotlinType> supertypes) {
            this.classifier = classifier;
            this.supertypes = supertypes;
        }

        Object a() {
            return classifier;
        }

        Collection<ReflectKotlinType> d() {
            return supertypes;
        }
    }
}
