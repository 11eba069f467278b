/*
 * Handles AES-SIV keys for the key registry. It parses SivKey and SivKeyFormat messages, validates
 * them, generates new keys from random bytes, and builds a SivCipher exposed as a
 * DeterministicCipher. The constructor gives the base handler the key class and the primitive
 * creator, and keyFactory supplies the creator for new keys. The type URL and the SYMMETRIC
 * material type identify these keys. Formats and keys both require exactly 64 bytes of key
 * material, and keys must also pass the version check against 0.
 */
package crypto.aessiv;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import cryptoapi.DeterministicCipher;
import cryptoapi.KeyTypeHandler;

import cryptoutil.Checks;
import cryptoutil.SecureBytes;
import cryptoutil.SivCipher;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import keyproto.KeyDescriptor;
import keyproto.SivKey;
import keyproto.SivKeyFormat;

import protobytes.ByteBlock;

public final class AesSivKeyManager extends KeyTypeHandler {

    public AesSivKeyManager() {
        super(
                SivKey.class,
                new KeyTypeHandler.PrimitiveCreator(DeterministicCipher.class) {

                    @Override
                    public Object create(Object keyObject) throws GeneralSecurityException {
                        final SivKey key = (SivKey) keyObject;
                        // The raw key bytes go straight to SivCipher. This method checks neither
                        // size nor version; validateKey does that.
                        return new SivCipher(key.getKeyValue().toByteArray());
                    }
                });
    }

    @Override
    public KeyTypeHandler.KeyCreator<SivKeyFormat, SivKey> keyFactory() {
        return new KeyTypeHandler.KeyCreator(SivKeyFormat.class) {

            @Override
            public void validateFormat(a0_2 formatMessage) throws GeneralSecurityException {
                final SivKeyFormat format = (SivKeyFormat) formatMessage;
                // Only 64 bytes passes, so a format asking for 32 or 48 is rejected before any
                // bytes are generated.
                if (format.getKeySize() != 64)
                    throw new InvalidAlgorithmParameterException("invalid key size: " + format.getKeySize() +
                                                                             ". Valid keys must have 64 bytes.");
            }

            @Override
            public Object createKey(a0_2 formatMessage) throws GeneralSecurityException  {
                final SivKeyFormat keyFormat = (SivKeyFormat) formatMessage;
                final o_2.a_2 keyBuilder = SivKey.newBuilder();
                // Generates exactly getKeySize() random bytes, so a key built from a format that
                // passed validateFormat also meets the 64-byte check in validateKey.
                final byte[] bytes = SecureBytes.randomBytes(keyFormat.getKeySize());
                keyBuilder.k();
                // The bytes are copied into a ByteBlock, and the version is then set to 0, which
                // matches the check in validateKey.
                SivKey.setKeyValue((SivKey) keyBuilder.b, ByteBlock.copyOf(bytes, 0, bytes.length));
                keyBuilder.k();
                SivKey.setVersion((SivKey) keyBuilder.b, 0);
                return (SivKey) keyBuilder.h();
            }

            @Override
            public a0_2 parseFormat(ByteBlock byteString) throws InvalidProtocolBufferException {
                return SivKeyFormat.parseFrom(byteString, j_2.a());
            }
        };
    }

    @Override
    public KeyDescriptor.MaterialType keyMaterialType() {
        return KeyDescriptor.MaterialType.SYMMETRIC;
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesSivKey";
    }

    @Override
    public a0_2 parseKey(ByteBlock byteString) throws InvalidProtocolBufferException {
        return SivKey.parseFrom(byteString, j_2.a());
    }

    @Override
    public void validateKey(a0_2 keyMessage) throws GeneralSecurityException {
        final SivKey key = (SivKey) keyMessage;
        // The version check runs before the size check, so a key with a wrong version fails there
        // even if its size is also wrong.
        Checks.checkVersion(key.getVersion(), 0);
        if (key.getKeyValue().size() != 64)
            throw new InvalidKeyException("invalid key size: " + key.getKeyValue().size() +
                                                  ". Valid keys must have 64 bytes.");
    }
}
