package unnamed;

public final class MappingStage
  extends TransformingAdFuture
{
  public MappingStage(AdFuture future, AdFunction mapper)
  {
    super(future, mapper);
  }
  
  @Override
  public final void setResult(Object value)
  {
    // The value is set on this stage directly, without further mapping.
    g(value);
  }
  
  @Override
  public final Object transform(Object mapper, Object input)
  {
    // Mapper must be an AdFunction; the input is passed through unchanged.
    return ((AdFunction)mapper).apply(input);
  }
}
