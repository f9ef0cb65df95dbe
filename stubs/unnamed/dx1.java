/*
 * Stand-in for kotlin-reflect's Kotlin type (dx1), in its own file so that the Kotlin library
 * files see it too: refined by X0; its constructor (V0) gives the classifier (a) and the
 * supertypes (d).
 */
package unnamed;

import java.util.Collection;

public abstract class dx1 {
    Constructor constructor;

    abstract dx1 X0(ix1 kotlinTypeRefiner);

    Constructor V0() {
        return constructor;
    }

    static final class Constructor {
        final Object classifier;
        final Collection<dx1> supertypes;

        Constructor(Object classifier, Collection<dx1> supertypes) {
            this.classifier = classifier;
            this.supertypes = supertypes;
        }

        Object a() {
            return classifier;
        }

        Collection<dx1> d() {
            return supertypes;
        }
    }
}
