/*
 * Shares one zero-length byte array and declares interfaces for sized items and for factories that
 * create items from a size.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferHolder {

    public interface ItemFactory<T extends SizedItem> {
        T create(int size);
    }

    public interface SizedItem {
        int size();
    }

    public static final byte[] EMPTY = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY);
    }
}
