/*
 * Stand-in for Gson's type adapter, JSON reader and writer and its I/O error, under the names and
 * shapes the library files use (the reader's peek gives the token as an int, 9 for null), which
 * the served Gson does not have.
 */
package unnamed;

abstract class TypeAdapter<T> {
    abstract T read(JsonReader reader);

    abstract void write(JsonWriter writer, T value);
}

interface JsonReader {
    int peek();

    void nextNull();
}

interface JsonWriter {
    void nullValue();
}

final class JsonException extends RuntimeException {
    JsonException(String message) {
        super(message);
    }
}
