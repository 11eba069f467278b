/*
 * Key manager for XChaCha20-Poly1305 keys: createKey draws 32 random bytes and sets version 0,
 * validateKey checks the version against 0 and requires exactly 32 key bytes, and getPrimitive
 * hands the stored bytes to XChaCha20Poly1305Aead. The key format carries nothing this manager
 * reads, so validateKeyFormat accepts everything and createKey ignores its argument. parseKey and
 * parseKeyFormat turn serialized protobuf bytes into messages and throw
 * InvalidProtocolBufferException on malformed input.
 */
package keymanager.aead;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import java.security.GeneralSecurityException;

import wd.KeyData;
import wd.XChaCha20Poly1305Key;
import wd.XChaCha20Poly1305KeyFormat;

import xd.ByteString;

import yd.Random;
import yd.Validators;
import yd.XChaCha20Poly1305Aead;

/**
 * This key manager generates new {@code XChaCha20Poly1305Key} keys and produces new instances of
 * XChaCha20Poly1305Aead.
 */
public class XChaCha20Poly1305KeyManager extends pd.KeyManagerBase {
  public XChaCha20Poly1305KeyManager() {
    super(XChaCha20Poly1305Key.class, new pd.KeyManagerBase.PrimitiveFactory<pd.Aead, XChaCha20Poly1305Key>(
          pd.Aead.class) {
        @Override
        public pd.Aead getPrimitive(XChaCha20Poly1305Key key) throws GeneralSecurityException {
          // Only the raw key bytes reach the AEAD; the version plays no part here.
          return new XChaCha20Poly1305Aead(key.getKeyValue().toByteArray());
        }
      });
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    // SYMMETRIC because the 32-byte key value itself is the secret.
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public a0_2 parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    return XChaCha20Poly1305Key.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.j_2.a());
  }

  @Override
  public void validateKey(a0_2 key) throws GeneralSecurityException {
    XChaCha20Poly1305Key xChaChaKey = (XChaCha20Poly1305Key) key;
    Validators.validateVersion(xChaChaKey.getVersion(), 0);
    // XChaCha20 takes a 256-bit key, so any other length, for example a 16-byte value, is refused.
    if (xChaChaKey.getKeyValue().size() != 32) {
      throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
    }
  }

  @Override
  public pd.KeyManagerBase.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
    return new pd.KeyManagerBase.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key>(
        XChaCha20Poly1305KeyFormat.class){
      // No checks, since createKey never reads the format.
      @Override
      public void validateKeyFormat(XChaCha20Poly1305KeyFormat format) throws GeneralSecurityException {
      }

      @Override
      public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return XChaCha20Poly1305KeyFormat.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.j_2.a());
      }

      @Override
      public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format)
          throws GeneralSecurityException {
        // Fields are written straight into the builder's message
        o_2.a_2 keyBuilder = XChaCha20Poly1305Key.newBuilder();
        keyBuilder.k();
        XChaCha20Poly1305Key.setVersion((XChaCha20Poly1305Key) keyBuilder.b, 0);
        // 32 bytes, the exact length validateKey demands of stored keys.
        byte[] keyBytes = Random.randomBytes(32);
        // Wraps the whole array, offset 0 through keyBytes.length.
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        keyBuilder.k();
        XChaCha20Poly1305Key.setKeyValue((XChaCha20Poly1305Key) keyBuilder.b, keyValue);
        return (XChaCha20Poly1305Key) keyBuilder.h();
      }
    };
  }
}
