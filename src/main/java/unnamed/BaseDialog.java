package unnamed;

/**
 * Abstract subclass of DialogBase with no members of its own.
 */
public abstract class BaseDialog extends DialogBase {
}
