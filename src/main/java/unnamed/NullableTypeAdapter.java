/*
 * Wraps a TypeAdapter so a JSON null reads back as null and a null value writes as JSON null; the
 * delegate only ever sees non-null values.
 */
package unnamed;

public final class NullableTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullableTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) {
        // 9 is the token for a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) {
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, obj);
        }
    }
}
