package unnamed;

public final class CachedSupplier
  implements AdSupplier
{
  public static final CachedSupplier INSTANCE = new CachedSupplier();
  public final AdSupplier delegate;
  
  public CachedSupplier()
  {
    NewInstanceSupplier source = new NewInstanceSupplier();
    DelegatingSupplier supplier = new DelegatingSupplier(source);
    delegate = AdSuppliers.memoize(supplier);
  }
  
  @Override
  public final Object get()
  {
    // The delegate's result must be an SuppliedInstance, or the cast throws.
    return (SuppliedInstance)delegate.get();
  }
}
