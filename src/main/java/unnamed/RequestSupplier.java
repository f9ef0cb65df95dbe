/*
 * Single-method source that returns a RequestConfig when asked.
 */
package unnamed;

public interface RequestSupplier {
    RequestConfig supplyRequest();
}
