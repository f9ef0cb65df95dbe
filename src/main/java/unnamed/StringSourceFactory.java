/*
 * Wraps each input, cast to String, in a StringSource inside a Result; the one shared instance
 * serves all callers.
 */
package unnamed;

public final class StringSourceFactory implements Function {
    public static final StringSourceFactory INSTANCE=new StringSourceFactory();

    public StringSourceFactory() {
    }

    @Override
    public final Result create(Object obj) {
        return Results.of(new StringSource((String)obj));
    }
}
