/*
 * Marker interface that adds nothing to what ListenerBase declares.
 */
package unnamed;

public interface AdLoaderListener extends ListenerBase {
}
