package unnamed;

public final class SingleFactory extends LambdaBase implements BinaryFunction {

    public static final SingleFactory INSTANCE;

    public SingleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        DiScope $this$single = (DiScope) scope;
        ParameterHolder it = (ParameterHolder) parameters;
        NullChecks.checkParameter($this$single, "$this$single");
        NullChecks.checkParameter(it, "");
        return new StreamHolder(
                (StreamEntity) $this$single.resolve(ClassReferences.classOf(StreamEntity.class), null, null)
        );
    }

    static {
        INSTANCE = new SingleFactory();
    }
}
