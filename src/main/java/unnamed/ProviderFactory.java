/*
 * Each call to get builds a new object: kind 0 yields a DataHolder, and any other kind yields an
 * OtherHolder.
 */
package unnamed;

public final class ProviderFactory implements Provider {

    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new DataHolder();
            default:
                return new OtherHolder();
        }
    }

}
