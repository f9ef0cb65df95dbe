/*
 * Serializable base for boxes exposing a value and producing mapper-driven copies.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractValueBox implements Serializable {
    public abstract AbstractValueBox copyWith(ValueMapper valueMapper);

    public abstract Object getValue();
}
