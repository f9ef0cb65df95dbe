/*
 * Stand-in for the mp4 box parser's base types (isoparser-style), which are not served here under
 * these names: a box with its four-letter type, a box that remembers where its content lies, and
 * the data source a box is written from.
 */
package unnamed;

import java.nio.ByteBuffer;

interface WriteSink {
    long position();

    void seek(long position);
}

interface WriteCallback {
}

abstract class BoxBase {
    final String type;

    BoxBase(String type) {
        this.type = type;
    }

    abstract void skipContent(ByteBuffer buf);
}

abstract class BaseBox {
    WriteSink source;
    long contentStart;
    long contentEnd;
    WriteCallback boxReader;
}
