/*
 * Creates a new SessionProvider on every get, wrapping a fresh result from the injected provider
 * cast to ProviderResult.
 */
package unnamed;

public final class SessionProviderFactory implements ValueProvider {
    public final DependencyProvider provider;

    public SessionProviderFactory(DependencyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SessionProvider((ProviderResult) this.provider.get());
    }
}
