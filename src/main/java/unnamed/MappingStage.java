package unnamed;

public final class MappingStage
  extends n98
{
  public MappingStage(oa8 future, f48 mapper)
  {
    super(future, mapper);
  }
  
  @Override
  public final void u(Object value)
  {
    // The value is set on this stage directly, without further mapping.
    g(value);
  }
  
  @Override
  public final Object t(Object mapper, Object input)
  {
    // Mapper must be an f48; the input is passed through unchanged.
    return ((f48)mapper).apply(input);
  }
}
