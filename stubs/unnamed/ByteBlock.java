/*
 * Stand-in for a byte string of the bundled okio/protobuf code (in its own file so Kotlin files
 * see it): the bytes it holds and their count.
 */
package unnamed;

public final class ByteBlock {
    static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    final byte[] bytes;

    ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    int size() {
        return bytes.length;
    }
}
