/*
 * A node that ignores transforms: it returns itself from withTransform and self, reports no
 * transform, and prints as its class name.
 */
package unnamed;

public final class SelfReturningNode extends Node {
    @Override
    public final ParserBase withTransform(Transform transform) {
        return this;
    }

    @Override
    public final Transform transform() {
        return null;
    }

    @Override
    public final String toString() {
        return SelfReturningNode.class.getName();
    }

    @Override
    public final ParserBase self() {
        return this;
    }
}
