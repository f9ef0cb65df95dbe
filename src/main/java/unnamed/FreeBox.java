/*
 * Box whose content is skipped. skipContent moves the position to the buffer's limit, because
 * position plus remaining equals limit.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FreeBox extends BoxBase {

    public FreeBox(final String type) {
        super(type);
    }

    @Override
    public final void skipContent(final ByteBuffer buf) {
        final int position = buf.position();
        ((Buffer) buf).position(buf.remaining() + position);
    }
}
