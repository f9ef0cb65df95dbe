package unnamed;

public interface SourceOperator extends q30.a {
    /**
     * createBeginValue always returns 0, so BEGIN_VALUE is always 0.
     */
    public static final int BEGIN_VALUE = createBeginValue();

    /**
     * KEY is the single shared instance of this key type.
     */
    final class Key implements q30.b<SourceOperator> {
        public static final Key KEY = new Key();
    }

    static int createBeginValue() {
        return 0;
    }

    <T> z20<T> lift(z20<? super T> continuation);

    void onComplete(z20<?> continuation);
}
