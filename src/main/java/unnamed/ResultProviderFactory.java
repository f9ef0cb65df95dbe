/*
 * Provider that wraps its source's component in a new ProvidedResult on every get.
 */
package unnamed;

public final class ResultProviderFactory implements Provider {
    public final DependencyProvider source;

    public ResultProviderFactory(DependencyProvider dependencyProvider) {
        this.source = dependencyProvider;
    }

    @Override
    public final Object get() {
        // The source must be a ComponentDependencyProvider, or this cast throws.
        return new ProvidedResult(((ComponentDependencyProvider) this.source).component());
    }
}
