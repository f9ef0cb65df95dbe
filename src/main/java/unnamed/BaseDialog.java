package unnamed;

/**
 * Abstract subclass of fm1 with no members of its own.
 */
public abstract class BaseDialog extends fm1 {
}
