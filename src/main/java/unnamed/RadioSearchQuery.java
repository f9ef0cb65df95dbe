/*
 * Java counterpart of the Kotlin SearchQuery: an abstract base with six nested final subclasses.
 * Default, Newest and Popular are shared singletons reached through INSTANCE. ByRegion, ByGenre
 * and ByFullTextSearch each wrap one non-null string. Each rejects null in its constructor and
 * builds equals, hashCode and toString from that string alone. Equality never crosses variants: a
 * ByRegion and a ByGenre with the same text are unequal because of the instanceof checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A closed set of search kinds: three stateless singletons and three variants that each carry one
 * string. The radio list calls the Kotlin SearchQuery; this is the same filter in Java.
 */
public abstract class RadioSearchQuery {
    /**
     * Has no fields and no equals override, so instances compare by identity; use INSTANCE rather
     * than new objects.
     */
    public static final class Default extends RadioSearchQuery {
        public static final Default INSTANCE = new Default();
    }

    /**
     * Like Default, it compares by identity, so only INSTANCE should be used.
     */
    public static final class Newest extends RadioSearchQuery {
        public static final Newest INSTANCE = new Newest();
    }

    public static final class Popular extends RadioSearchQuery {
        public static final Popular INSTANCE = new Popular();
    }

    /**
     * Equality and hash code depend only on region, so two queries for the same region are
     * interchangeable as map keys.
     */
    public static final class ByRegion extends RadioSearchQuery {
        public final String region;

        public ByRegion(String region) {
            // A null region throws here, at construction, so equals and hashCode never see null.
            Intrinsics.checkNotNullParameter(region, "region");
            this.region = region;
        }

        @Override
        public final String toString() {
            // Gives, for example, "ByRegion(region=North)".
            return DisplayTypeUtils.appendWithChar(StringBuilderFactoryKt.createBuilder("ByRegion(region="), this.region, ')');
        }

        @Override
        public final boolean equals(Object o) {
            // Identity short-cut before the type check.
            if (this == o) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false.
            if (!(o instanceof ByRegion)) {
                return false;
            }
            return Intrinsics.areEqual(this.region, ((ByRegion) o).region);
        }

        @Override
        public final int hashCode() {
            // Hashes the same single field equals compares, so equal queries always share a hash
            // code.
            return this.region.hashCode();
        }
    }

    /**
     * Equality and hash code depend only on genre.
     */
    public static final class ByGenre extends RadioSearchQuery {
        public final String genre;

        public ByGenre(String genre) {
            Intrinsics.checkNotNullParameter(genre, "genre");
            this.genre = genre;
        }

        @Override
        public final String toString() {
            // Gives, for example, "ByGenre(genre=Jazz)".
            return DisplayTypeUtils.appendWithChar(StringBuilderFactoryKt.createBuilder("ByGenre(genre="), this.genre, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ByGenre)) {
                return false;
            }
            return Intrinsics.areEqual(this.genre, ((ByGenre) o).genre);
        }

        @Override
        public final int hashCode() {
            return this.genre.hashCode();
        }
    }

    /**
     * Equality and hash code depend only on query, so identical search text gives equal queries.
     */
    public static final class ByFullTextSearch extends RadioSearchQuery {
        public final String query;

        public ByFullTextSearch(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        @Override
        public final String toString() {
            // Gives, for example, "ByFullTextSearch(query=rock)".
            return DisplayTypeUtils.appendWithChar(StringBuilderFactoryKt.createBuilder("ByFullTextSearch(query="), this.query, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ByFullTextSearch)) {
                return false;
            }
            // The comparison is case-sensitive: "Rock" and "rock" give unequal queries.
            return Intrinsics.areEqual(this.query, ((ByFullTextSearch) o).query);
        }

        @Override
        public final int hashCode() {
            return this.query.hashCode();
        }
    }
}
