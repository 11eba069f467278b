/*
 * Tink key manager for envelope-encryption keys whose secret stays in a remote key management
 * service. A key holds a version and params made of a KEK URI and a DEK template; getPrimitive
 * resolves a KMS client for that URI through the registry, asks it for the remote Aead, and
 * combines that with the DEK template in KmsEnvelopeAead. createKey sets the whole key format as
 * the key's params with version 0 and generates no key bytes.
 */
package keymanager.aead;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import java.security.GeneralSecurityException;

import wd.KeyData;
import wd.KmsEnvelopeAeadKey;
import wd.KmsEnvelopeAeadKeyFormat;

import xd.ByteString;

import yd.Validators;

public class KmsEnvelopeAeadKeyManager extends pd.KeyManagerBase {
  public KmsEnvelopeAeadKeyManager() {
    super(KmsEnvelopeAeadKey.class, new pd.KeyManagerBase.PrimitiveFactory<pd.Aead, KmsEnvelopeAeadKey>(pd.Aead.class) {
        @Override
        public pd.Aead getPrimitive(KmsEnvelopeAeadKey key) throws GeneralSecurityException {
          String kekUri = key.getParams().getKekUri();
          // The same URI selects the registered client and names the remote key the client returns
          // an Aead for.
          pd.Aead remote = pd.Registry.getKmsClient(kekUri).getAead(kekUri);
          return new KmsEnvelopeAead(key.getParams().getDekTemplate(), remote);
        }
      });
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    // REMOTE because keys built here hold only a URI and a template, not secret bytes.
    return KeyData.KeyMaterialType.REMOTE;
  }

  @Override
  public a0_2 parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    return KmsEnvelopeAeadKey.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.j_2.a());
  }

  @Override
  public void validateKey(a0_2 key) throws GeneralSecurityException {
    // Only the version is checked, against 0; the URI and template are not inspected.
    Validators.validateVersion(((KmsEnvelopeAeadKey) key).getVersion(), 0);
  }

  @Override
  public pd.KeyManagerBase.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
    return new pd.KeyManagerBase.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey>(KmsEnvelopeAeadKeyFormat.class) {
        // No checks: every key format is accepted.
        @Override
        public void validateKeyFormat(KmsEnvelopeAeadKeyFormat format) throws GeneralSecurityException {}

        @Override
        public KmsEnvelopeAeadKeyFormat parseKeyFormat(ByteString byteString)
        throws InvalidProtocolBufferException {
          return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, com.google.crypto.tink.shaded.protobuf.j_2.a());
        }

        @Override
        public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat format)
        throws GeneralSecurityException {
          // Fields are written straight into the builder's message
          o_2.a_2 builder = KmsEnvelopeAeadKey.newBuilder();
          builder.k();
          KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey) builder.b, format);
          builder.k();
          KmsEnvelopeAeadKey.setVersion((KmsEnvelopeAeadKey) builder.b, 0);
          return (KmsEnvelopeAeadKey) builder.h();
        }
      };
  }
}
