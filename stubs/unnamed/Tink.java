/*
 * Stand-in for Tink's primitive and key manager types under the names the library files use,
 * which the served Tink does not have: an authenticated cipher, AES-GCM sealing through the
 * platform's javax.crypto, random bytes, and a key type manager with its per-primitive managers.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

interface AuthenticatedCipher {
    byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException;
}

/** AES-GCM with a 12-byte IV and a 16-byte tag. */
final class GcmEngine {
    final SecretKeySpec key;

    GcmEngine(byte[] key) throws GeneralSecurityException {
        if (key.length != 16 && key.length != 32) {
            throw new GeneralSecurityException("invalid AES key size");
        }
        this.key = new SecretKeySpec(key, "AES");
    }

    /** Writes the ciphertext and tag of plaintext into out. */
    void seal(ByteBuffer out, byte[] iv, byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, aad);
        out.put(cipher.doFinal(plaintext));
    }

    /** Gives the plaintext of the ciphertext and tag left in in. */
    byte[] open(ByteBuffer in, byte[] iv, byte[] aad) throws GeneralSecurityException {
        byte[] sealed = new byte[in.remaining()];
        in.get(sealed);
        return cipher(Cipher.DECRYPT_MODE, iv, aad).doFinal(sealed);
    }

    private Cipher cipher(int mode, byte[] iv, byte[] aad) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        if (aad != null) {
            cipher.updateAAD(aad);
        }
        return cipher;
    }
}

final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}

/** A key manager: the primitive it gives first, the ones it supports, and by primitive class. */
interface fc8 {
    ac8 a();

    Set b();

    Class c();

    ac8 d(Class primitiveClass) throws GeneralSecurityException;

    Class f();
}

/** A key manager for one primitive. */
interface ac8 {
}

/** A key type manager: its first primitive class c and the primitive classes it supports. */
class cg8 {
    final Class c;
    final Set supported;

    cg8(Class primitiveClass, Set supported) {
        this.c = primitiveClass;
        this.supported = supported;
    }

    Set h() {
        return supported;
    }
}

final class bc8 implements ac8 {
    final cg8 keyTypeManager;
    final Class primitiveClass;

    bc8(cg8 keyTypeManager, Class primitiveClass) {
        if (!keyTypeManager.h().contains(primitiveClass)) {
            throw new IllegalArgumentException(
                    "The key type manager does not support primitive class " + primitiveClass.getName());
        }
        this.keyTypeManager = keyTypeManager;
        this.primitiveClass = primitiveClass;
    }
}
