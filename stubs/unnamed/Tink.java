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

/**
 * A key type manager: the key class, the primitives its factories make (the first is c), its type
 * URL (c()), key material type (e), output prefix type (f), key format factory (a), key parsing (b)
 * and key check (d).
 */
abstract class cg8 {
    final Class keyClass;
    final Class c;
    final Set supported = new java.util.LinkedHashSet();

    cg8(Class keyClass, bd8... factories) {
        this.keyClass = keyClass;
        for (bd8 factory : factories) {
            supported.add(factory.primitiveClass);
        }
        this.c = factories.length > 0 ? factories[0].primitiveClass : Void.class;
    }

    Set h() {
        return supported;
    }

    abstract String c();

    abstract int e();

    abstract int f();

    abstract bg8 a();

    abstract no8 b(em8 bytes);

    abstract void d(no8 key) throws GeneralSecurityException;
}

/** Makes one primitive class from a key. */
final class bd8 {
    final Class primitiveClass;
    final int kind;

    bd8(Class primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }
}

/** Makes keys from key formats of its format class. */
abstract class bg8 {
    final Class formatClass;

    bg8(Class formatClass) {
        this.formatClass = formatClass;
    }
}

final class cd8 extends bg8 {
    final int kind;

    cd8(Class formatClass, int kind) {
        super(formatClass);
        this.kind = kind;
    }
}

/** The AEAD primitive. */
interface gb8 extends AuthenticatedCipher {
}

/** A key template: the key format and the output prefix type. */
final class ag8 {
    final bh8 keyFormat;
    final int outputPrefixType;

    ag8(bh8 keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}

/** A message builder: the message B, copied (q) before a change once built (C); m builds. */
final class dn8 {
    Object B;
    boolean C;

    dn8(Object message) {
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
final class fh8 {
    kh8 params;
    int keySize;

    static dn8 w() {
        return new dn8(new fh8());
    }

    static void B(fh8 format, kh8 params) {
        format.params = params;
    }

    static void C(fh8 format, int keySize) {
        format.keySize = keySize;
    }
}

final class kh8 {
    int ivSize;

    static dn8 w() {
        return new dn8(new kh8());
    }

    /** The IV size of 16 bytes. */
    static void z(kh8 params) {
        params.ivSize = 16;
    }
}

/** HMAC key format: its params (hash, tag size) and key size. */
final class zi8 {
    bj8 params;
    int keySize;

    static dn8 w() {
        return new dn8(new zi8());
    }

    static void B(zi8 format, bj8 params) {
        format.params = params;
    }

    static void C(zi8 format, int keySize) {
        format.keySize = keySize;
    }
}

final class bj8 {
    int hash;
    int tagSize;

    static dn8 w() {
        return new dn8(new bj8());
    }

    static void B(bj8 params, int hash) {
        params.hash = hash;
    }

    static void z(bj8 params, int tagSize) {
        params.tagSize = tagSize;
    }
}

/** AES-CTR-HMAC AEAD key format. */
final class bh8 {
    fh8 aesCtrKeyFormat;
    zi8 hmacKeyFormat;

    static dn8 v() {
        return new dn8(new bh8());
    }

    static void A(bh8 format, fh8 aesCtrKeyFormat) {
        format.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    static void B(bh8 format, zi8 hmacKeyFormat) {
        format.hmacKeyFormat = hmacKeyFormat;
    }
}

/** A parsed message. */
interface no8 {
}

/** Encoded bytes. */
final class em8 {
    final byte[] bytes;

    em8(byte[] bytes) {
        this.bytes = bytes;
    }
}

/** The extension registry: empty. */
final class rm8 {
    static final rm8 EMPTY = new rm8();

    static rm8 a() {
        return EMPTY;
    }
}

/**
 * AES-CTR-HMAC AEAD key: version (field 1), the AES-CTR key (2) and the HMAC key (3), each with
 * its key value as field 3.
 */
final class zg8 implements no8 {
    int version;
    byte[] aesCtrKeyValue = new byte[0];
    byte[] hmacKeyValue = new byte[0];

    static zg8 y(em8 bytes, rm8 registry) {
        java.util.Map<Integer, Object> fields = fields(bytes.bytes);
        zg8 key = new zg8();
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
final class nl8 {
    static void b(int version) throws GeneralSecurityException {
        if (version < 0 || version > 0) {
            throw new GeneralSecurityException("key has version " + version + "; only keys with version 0 are supported");
        }
    }
}

/** AES-CTR key check: 16 or 32 bytes. */
final class gd8 {
    static void i(byte[] keyValue) throws GeneralSecurityException {
        if (keyValue.length != 16 && keyValue.length != 32) {
            throw new GeneralSecurityException("invalid AES key size");
        }
    }
}

/** HMAC key check: at least 16 bytes. */
final class kg8 {
    static void i(byte[] keyValue) throws GeneralSecurityException {
        if (keyValue.length < 16) {
            throw new GeneralSecurityException("key too short");
        }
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
