package unnamed;

import java.security.GeneralSecurityException;

/**
 * Key manager for the type URL returned by c(). Keys are zg8, and primitives are built as gb8.
 */
public final class AesCtrHmacAeadKeyManager extends cg8 {
    public AesCtrHmacAeadKeyManager() {
        super(zg8.class,
            new bd8(gb8.class, 0));
    }

    /**
     * The template combines an AES-CTR part of aesKeySize with an HMAC part. That part has the
     * fixed value 5 set through bj8.B, a tag of hmacTagSize and a fixed HMAC key size of 32.
     * outputPrefixType passes through unchanged.
     */
    public static ag8 createKeyTemplate(int aesKeySize, int hmacTagSize,
                                        int outputPrefixType) {
        dn8 aesCtrFormatBuilder = fh8.w();
        dn8 aesCtrParamsBuilder = kh8.w();
        // Before each write into a builder's B, q() runs once if C is set, and C is then cleared.
        // Keep this guard ahead of every setter.
        if (aesCtrParamsBuilder.C) {
            aesCtrParamsBuilder.q();
            aesCtrParamsBuilder.C = false;
        }
        kh8.z((kh8) aesCtrParamsBuilder.B);
        // m() yields the finished message, which is then nested into the enclosing format.
        kh8 aesCtrParams = (kh8) aesCtrParamsBuilder.m();
        if (aesCtrFormatBuilder.C) {
            aesCtrFormatBuilder.q();
            aesCtrFormatBuilder.C = false;
        }
        fh8.B((fh8) aesCtrFormatBuilder.B, aesCtrParams);
        if (aesCtrFormatBuilder.C) {
            aesCtrFormatBuilder.q();
            aesCtrFormatBuilder.C = false;
        }
        fh8.C((fh8) aesCtrFormatBuilder.B, aesKeySize);
        fh8 aesCtrFormat = (fh8) aesCtrFormatBuilder.m();
        dn8 hmacFormatBuilder = zi8.w();
        dn8 hmacParamsBuilder = bj8.w();
        if (hmacParamsBuilder.C) {
            hmacParamsBuilder.q();
            hmacParamsBuilder.C = false;
        }
        bj8.B((bj8) hmacParamsBuilder.B, 5);
        if (hmacParamsBuilder.C) {
            hmacParamsBuilder.q();
            hmacParamsBuilder.C = false;
        }
        bj8.z((bj8) hmacParamsBuilder.B, hmacTagSize);
        bj8 hmacParams = (bj8) hmacParamsBuilder.m();
        if (hmacFormatBuilder.C) {
            hmacFormatBuilder.q();
            hmacFormatBuilder.C = false;
        }
        zi8.B((zi8) hmacFormatBuilder.B, hmacParams);
        if (hmacFormatBuilder.C) {
            hmacFormatBuilder.q();
            hmacFormatBuilder.C = false;
        }
        zi8.C((zi8) hmacFormatBuilder.B, 32);
        zi8 hmacFormat = (zi8) hmacFormatBuilder.m();
        dn8 keyFormatBuilder = bh8.v();
        if (keyFormatBuilder.C) {
            keyFormatBuilder.q();
            keyFormatBuilder.C = false;
        }
        bh8.A((bh8) keyFormatBuilder.B, aesCtrFormat);
        if (keyFormatBuilder.C) {
            keyFormatBuilder.q();
            keyFormatBuilder.C = false;
        }
        bh8.B((bh8) keyFormatBuilder.B, hmacFormat);
        bh8 keyFormat = (bh8) keyFormatBuilder.m();
        return new ag8(keyFormat, outputPrefixType);
    }

    @Override
    public final String c() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    @Override
    public final int e() {
        return 2;
    }

    @Override
    public final int f() {
        return 3;
    }

    @Override
    public final bg8 a() {
        return new cd8(bh8.class, 0);
    }

    @Override
    public final no8 b(em8 byteBuffer) {
        // Parses the key from the bytes, using the extension registry from rm8.a().
        return zg8.y(byteBuffer, rm8.a());
    }

    @Override
    public final void d(no8 message) throws GeneralSecurityException {
        zg8 key = (zg8) message;
        // Checks run in order: first nl8.b on v(), then the AES-CTR part via gd8.i, then the HMAC
        // part via kg8.i.
        nl8.b(key.v());
        new gd8();
        gd8.i(key.z());
        new kg8();
        kg8.i(key.A());
    }
}
