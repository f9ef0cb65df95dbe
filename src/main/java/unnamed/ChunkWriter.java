/*
 * Contract for a named writer that writes buffers to a sink and flushes.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ChunkWriter {

    String getName();

    void flush();


    void writeBuffer(
            WriteSink sink, ByteBuffer byteBuffer, long length, WriteCallback callback);
}
