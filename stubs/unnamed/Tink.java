/*
 * Stand-in for Tink's primitive and key manager types under the names the library files use,
 * which the served Tink does not have: an authenticated cipher, AES-GCM sealing through the
 * platform's javax.crypto, random bytes, key type managers with their per-primitive managers, and
 * the AES-CTR-HMAC AEAD key formats, key template, key parsing and key checks.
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
interface KeyManagerContainer {
    KeyManager getUntypedKeyManager();

    Set supportedPrimitives();

    Class getImplementingClass();

    KeyManager getKeyManager(Class primitiveClass) throws GeneralSecurityException;

    Class publicKeyManagerClassOrNull();
}

/** A key manager for one primitive. */
interface KeyManager {
}

/**
 * A key type manager: the key class, the primitives its factories make (the first is
 * firstSupportedPrimitive), its type URL, key material type, output prefix type, key format
 * factory, key parsing and key check.
 */
abstract class KeyTypeManager {
    final Class keyClass;
    final Class firstSupportedPrimitive;
    final Set supported = new java.util.LinkedHashSet();

    KeyTypeManager(Class keyClass, PrimitiveFactory... factories) {
        this.keyClass = keyClass;
        // A second factory for the same primitive class is dropped here without error, while
        // Tink's KeyTypeManager throws IllegalArgumentException for duplicate factories.
        for (PrimitiveFactory factory : factories) {
            supported.add(factory.primitiveClass);
        }
        this.firstSupportedPrimitive = factories.length > 0 ? factories[0].primitiveClass : Void.class;
    }

    Set supportedPrimitives() {
        return supported;
    }

    abstract String getKeyType();

    abstract int keyMaterialType();

    abstract int outputPrefixType();

    abstract KeyFactory keyFactory();

    abstract TinkMessage parseKey(KeyBytes bytes);

    abstract void validateKey(TinkMessage key) throws GeneralSecurityException;
}

/** Makes one primitive class from a key. */
final class PrimitiveFactory {
    final Class primitiveClass;
    final int kind;

    PrimitiveFactory(Class primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }
}

/** Makes keys from key formats of its format class. */
abstract class KeyFactory {
    final Class formatClass;

    KeyFactory(Class formatClass) {
        this.formatClass = formatClass;
    }
}

final class AesCtrHmacAeadKeyFactory extends KeyFactory {
    final int kind;

    AesCtrHmacAeadKeyFactory(Class formatClass, int kind) {
        super(formatClass);
        this.kind = kind;
    }
}

/** The AEAD primitive. */
interface Aead extends AuthenticatedCipher {
}

/** A key template: the key format and the output prefix type. */
final class KeyFormat {
    final AesCtrHmacAeadKeyFormat keyFormat;
    final int outputPrefixType;

    KeyFormat(AesCtrHmacAeadKeyFormat keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}

/** A message builder: the message B, copied (q) before a change once built (C); m builds. */
final class TinkMessageBuilder {
    Object B;
    boolean C;

    TinkMessageBuilder(Object message) {
        this.B = message;
    }

    void q() {
        ProtoBuilder copy = new ProtoBuilder(B);
        copy.copyOnWrite();
        B = copy.instance;
    }

    Object m() {
        C = true;
        return B;
    }
}

/** AES-CTR key format: its params (IV size) and key size. */
final class AesCtrKeyFormat {
    AesCtrParams params;
    int keySize;

    static TinkMessageBuilder w() {
        return new TinkMessageBuilder(new AesCtrKeyFormat());
    }

    static void B(AesCtrKeyFormat format, AesCtrParams params) {
        format.params = params;
    }

    static void C(AesCtrKeyFormat format, int keySize) {
        format.keySize = keySize;
    }
}

final class AesCtrParams {
    int ivSize;

    static TinkMessageBuilder w() {
        return new TinkMessageBuilder(new AesCtrParams());
    }

    /** The IV size of 16 bytes. */
    static void z(AesCtrParams params) {
        params.ivSize = 16;
    }
}

/** HMAC key format: its params (hash, tag size) and key size. */
final class HmacKeyFormat {
    HmacParams params;
    int keySize;

    static TinkMessageBuilder w() {
        return new TinkMessageBuilder(new HmacKeyFormat());
    }

    static void B(HmacKeyFormat format, HmacParams params) {
        format.params = params;
    }

    static void C(HmacKeyFormat format, int keySize) {
        format.keySize = keySize;
    }
}

final class HmacParams {
    int hash;
    int tagSize;

    static TinkMessageBuilder w() {
        return new TinkMessageBuilder(new HmacParams());
    }

    static void B(HmacParams params, int hash) {
        params.hash = hash;
    }

    static void z(HmacParams params, int tagSize) {
        params.tagSize = tagSize;
    }
}

/** AES-CTR-HMAC AEAD key format. */
final class AesCtrHmacAeadKeyFormat {
    AesCtrKeyFormat aesCtrKeyFormat;
    HmacKeyFormat hmacKeyFormat;

    static TinkMessageBuilder v() {
        return new TinkMessageBuilder(new AesCtrHmacAeadKeyFormat());
    }

    static void A(AesCtrHmacAeadKeyFormat format, AesCtrKeyFormat aesCtrKeyFormat) {
        format.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    static void B(AesCtrHmacAeadKeyFormat format, HmacKeyFormat hmacKeyFormat) {
        format.hmacKeyFormat = hmacKeyFormat;
    }
}

/** A parsed message. */
interface TinkMessage {
}

/** Encoded bytes. */
final class KeyBytes {
    final byte[] bytes;

    KeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}

/** The extension registry: empty. */
final class TinkExtensionRegistry {
    static final TinkExtensionRegistry EMPTY = new TinkExtensionRegistry();

    static TinkExtensionRegistry a() {
        return EMPTY;
    }
}

/**
 * AES-CTR-HMAC AEAD key: version (field 1), the AES-CTR key (2) and the HMAC key (3), each with
 * its key value as field 3.
 */
final class AesCtrHmacAeadKey implements TinkMessage {
    int version;
    byte[] aesCtrKeyValue = new byte[0];
    byte[] hmacKeyValue = new byte[0];

    static AesCtrHmacAeadKey y(KeyBytes bytes, TinkExtensionRegistry registry) {
        java.util.Map<Integer, Object> fields = fields(bytes.bytes);
        AesCtrHmacAeadKey key = new AesCtrHmacAeadKey();
        key.version = ((Long) fields.getOrDefault(1, 0L)).intValue();
        key.aesCtrKeyValue = keyValue(fields.get(2));
        key.hmacKeyValue = keyValue(fields.get(3));
        return key;
    }

    private static byte[] keyValue(Object message) {
        Object value = message instanceof byte[] ? fields((byte[]) message).get(3) : null;
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    /** Varint fields as Long, length-delimited ones as byte[]; other wire types are not read. */
    private static java.util.Map<Integer, Object> fields(byte[] bytes) {
        java.util.Map<Integer, Object> fields = new java.util.HashMap<>();
        int[] position = {0};
        while (position[0] < bytes.length) {
            long tag = varint(bytes, position);
            int number = (int) (tag >>> 3);
            if ((tag & 7) == 0) {
                fields.put(number, varint(bytes, position));
            } else if ((tag & 7) == 2) {
                int length = (int) varint(bytes, position);
                // A length that runs past the end is zero-padded by copyOfRange, while protobuf
                // rejects such a truncated message with InvalidProtocolBufferException.
                fields.put(number, java.util.Arrays.copyOfRange(bytes, position[0], position[0] + length));
                position[0] += length;
            } else {
                throw new IllegalArgumentException("unsupported wire type " + (tag & 7));
            }
        }
        return fields;
    }

    private static long varint(byte[] bytes, int[] position) {
        long value = 0;
        // Protobuf caps a varint at ten bytes, but this loop has no cap, and a varint cut off at
        // the end of the array ends in ArrayIndexOutOfBoundsException.
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    int v() {
        return version;
    }

    byte[] z() {
        return aesCtrKeyValue;
    }

    byte[] A() {
        return hmacKeyValue;
    }
}

/** Key version check: only version 0 is known. */
final class KeyVersionCheck {
    static void b(int version) throws GeneralSecurityException {
        if (version < 0 || version > 0) {
            throw new GeneralSecurityException("key has version " + version + "; only keys with version 0 are supported");
        }
    }
}

/** AES-CTR key check: 16 or 32 bytes. */
final class AesKeyCheck {
    /**
     * Throws a plain GeneralSecurityException, while Tink's AES key size check throws
     * InvalidAlgorithmParameterException, a subclass, with the size in its message.
     */
    static void i(byte[] keyValue) throws GeneralSecurityException {
        if (keyValue.length != 16 && keyValue.length != 32) {
            throw new GeneralSecurityException("invalid AES key size");
        }
    }
}

/** HMAC key check: at least 16 bytes. */
final class HmacKeyCheck {
    static void i(byte[] keyValue) throws GeneralSecurityException {
        if (keyValue.length < 16) {
            throw new GeneralSecurityException("key too short");
        }
    }
}

final class KeyManagerImpl implements KeyManager {
    final KeyTypeManager keyTypeManager;
    final Class primitiveClass;

    KeyManagerImpl(KeyTypeManager keyTypeManager, Class primitiveClass) {
        if (!keyTypeManager.supportedPrimitives().contains(primitiveClass)) {
            throw new IllegalArgumentException(
                    "The key type manager does not support primitive class " + primitiveClass.getName());
        }
        this.keyTypeManager = keyTypeManager;
        this.primitiveClass = primitiveClass;
    }
}
