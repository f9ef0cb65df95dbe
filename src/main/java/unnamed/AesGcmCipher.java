/*
 * Encrypts by writing a fresh random 12-byte IV followed by what GcmEngine.seal produces, and
 * decrypts by splitting that IV off again before calling GcmEngine.open. A single engine is built
 * from the key and reused for every call.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmCipher implements AuthenticatedCipher {
    public final GcmEngine engine;

    public AesGcmCipher(byte[] key) throws GeneralSecurityException {
        this.engine = new GcmEngine(key);
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        // Room for the IV, the plaintext and 16 more bytes; a 100-byte plaintext gives a 128-byte
        // array.
        ByteBuffer buffer = ByteBuffer.allocate(12 + plaintext.length + 16);
        byte[] iv = RandomBytes.generate(12);
        buffer.put(iv);
        // After the put, the buffer's position is 12, so the engine writes just past the IV.
        engine.seal(buffer, iv, plaintext, aad);
        return buffer.array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad)
            throws GeneralSecurityException {

        // Layout: [IV: 12 bytes][ciphertext + tag]
        if (ciphertext.length < 12 + 16) {
            // Anything under 28 bytes cannot hold an IV plus 16 trailing bytes; an empty plaintext
            // encrypts to exactly 28 bytes.
            throw new GeneralSecurityException("ciphertext too short");
        }

        // Extract the first 12 bytes as IV
        byte[] iv = Arrays.copyOf(ciphertext, 12);
        // Wrap the remaining bytes after the IV
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12);

        // The wrapped buffer starts at offset 12, so the engine sees only the bytes after the IV.
        return engine.open(buffer, iv, aad);
    }
}
