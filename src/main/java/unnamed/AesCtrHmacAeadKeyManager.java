package unnamed;

import java.security.GeneralSecurityException;

/**
 * Key manager for the type URL returned by getKeyType(). Keys are AesCtrHmacAeadKey, and primitives are built as Aead.
 */
public final class AesCtrHmacAeadKeyManager extends KeyTypeManager {
    public AesCtrHmacAeadKeyManager() {
        super(AesCtrHmacAeadKey.class,
            new PrimitiveFactory(Aead.class, 0));
    }

    /**
     * The template combines an AES-CTR part of aesKeySize with an HMAC part. That part has the
     * fixed value 5 set through HmacParams.B, a tag of hmacTagSize and a fixed HMAC key size of 32.
     * outputPrefixType passes through unchanged.
     */
    public static KeyFormat createKeyTemplate(int aesKeySize, int hmacTagSize,
                                        int outputPrefixType) {
        TinkMessageBuilder aesCtrFormatBuilder = AesCtrKeyFormat.w();
        TinkMessageBuilder aesCtrParamsBuilder = AesCtrParams.w();
        // Before each write into a builder's B, q() runs once if C is set, and C is then cleared.
        // Keep this guard ahead of every setter.
        if (aesCtrParamsBuilder.C) {
            aesCtrParamsBuilder.q();
            aesCtrParamsBuilder.C = false;
        }
        AesCtrParams.z((AesCtrParams) aesCtrParamsBuilder.B);
        // m() yields the finished message, which is then nested into the enclosing format.
        AesCtrParams aesCtrParams = (AesCtrParams) aesCtrParamsBuilder.m();
        if (aesCtrFormatBuilder.C) {
            aesCtrFormatBuilder.q();
            aesCtrFormatBuilder.C = false;
        }
        AesCtrKeyFormat.B((AesCtrKeyFormat) aesCtrFormatBuilder.B, aesCtrParams);
        if (aesCtrFormatBuilder.C) {
            aesCtrFormatBuilder.q();
            aesCtrFormatBuilder.C = false;
        }
        AesCtrKeyFormat.C((AesCtrKeyFormat) aesCtrFormatBuilder.B, aesKeySize);
        AesCtrKeyFormat aesCtrFormat = (AesCtrKeyFormat) aesCtrFormatBuilder.m();
        TinkMessageBuilder hmacFormatBuilder = HmacKeyFormat.w();
        TinkMessageBuilder hmacParamsBuilder = HmacParams.w();
        if (hmacParamsBuilder.C) {
            hmacParamsBuilder.q();
            hmacParamsBuilder.C = false;
        }
        HmacParams.B((HmacParams) hmacParamsBuilder.B, 5);
        if (hmacParamsBuilder.C) {
            hmacParamsBuilder.q();
            hmacParamsBuilder.C = false;
        }
        HmacParams.z((HmacParams) hmacParamsBuilder.B, hmacTagSize);
        HmacParams hmacParams = (HmacParams) hmacParamsBuilder.m();
        if (hmacFormatBuilder.C) {
            hmacFormatBuilder.q();
            hmacFormatBuilder.C = false;
        }
        HmacKeyFormat.B((HmacKeyFormat) hmacFormatBuilder.B, hmacParams);
        if (hmacFormatBuilder.C) {
            hmacFormatBuilder.q();
            hmacFormatBuilder.C = false;
        }
        HmacKeyFormat.C((HmacKeyFormat) hmacFormatBuilder.B, 32);
        HmacKeyFormat hmacFormat = (HmacKeyFormat) hmacFormatBuilder.m();
        TinkMessageBuilder keyFormatBuilder = AesCtrHmacAeadKeyFormat.v();
        if (keyFormatBuilder.C) {
            keyFormatBuilder.q();
            keyFormatBuilder.C = false;
        }
        AesCtrHmacAeadKeyFormat.A((AesCtrHmacAeadKeyFormat) keyFormatBuilder.B, aesCtrFormat);
        if (keyFormatBuilder.C) {
            keyFormatBuilder.q();
            keyFormatBuilder.C = false;
        }
        AesCtrHmacAeadKeyFormat.B((AesCtrHmacAeadKeyFormat) keyFormatBuilder.B, hmacFormat);
        AesCtrHmacAeadKeyFormat keyFormat = (AesCtrHmacAeadKeyFormat) keyFormatBuilder.m();
        return new KeyFormat(keyFormat, outputPrefixType);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    @Override
    public final int keyMaterialType() {
        return 2;
    }

    @Override
    public final int outputPrefixType() {
        return 3;
    }

    @Override
    public final KeyFactory keyFactory() {
        return new AesCtrHmacAeadKeyFactory(AesCtrHmacAeadKeyFormat.class, 0);
    }

    @Override
    public final TinkMessage parseKey(KeyBytes byteBuffer) {
        // Parses the key from the bytes, using the extension registry from TinkExtensionRegistry.a().
        return AesCtrHmacAeadKey.y(byteBuffer, TinkExtensionRegistry.a());
    }

    @Override
    public final void validateKey(TinkMessage message) throws GeneralSecurityException {
        AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) message;
        // Checks run in order: first KeyVersionCheck.b on v(), then the AES-CTR part via AesKeyCheck.i, then the HMAC
        // part via HmacKeyCheck.i.
        KeyVersionCheck.b(key.v());
        new AesKeyCheck();
        AesKeyCheck.i(key.z());
        new HmacKeyCheck();
        HmacKeyCheck.i(key.A());
    }
}
