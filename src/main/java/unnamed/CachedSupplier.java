package unnamed;

public final class CachedSupplier
  implements fw8
{
  public static final CachedSupplier INSTANCE = new CachedSupplier();
  public final fw8 delegate;
  
  public CachedSupplier()
  {
    p99 source = new p99();
    lw8 supplier = new lw8(source);
    delegate = u13.f(supplier);
  }
  
  @Override
  public final Object zza()
  {
    // The delegate's result must be an n99, or the cast throws.
    return (n99)delegate.zza();
  }
}
