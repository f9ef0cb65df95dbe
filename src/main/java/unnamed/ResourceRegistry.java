/*
 * Pairs a gateway given at construction with a thread-safe map that starts empty.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceRegistry {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
    public final Gateway gateway;

    public ResourceRegistry(Gateway gateway) {
        this.gateway = gateway;
    }
}
