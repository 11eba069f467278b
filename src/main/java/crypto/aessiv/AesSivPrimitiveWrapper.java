/*
 * Turns a whole keyset into one DeterministicCipher. wrap puts the PrimitiveGroup inside
 * KeysetAeadCipher. Encryption uses the primary key and adds that key's prefix. Decryption first
 * tries keys matching the first five ciphertext bytes, then every key without a prefix. The input
 * and output primitive class are both DeterministicCipher.
 */
package crypto.aessiv;

import cryptoapi.DeterministicCipher;
import cryptoapi.PrimitiveGroup;
import cryptoapi.WrapperFactory;

import cryptoutil.ByteArrays;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public class AesSivPrimitiveWrapper implements WrapperFactory {

    public static final Logger LOGGER = Logger.getLogger(AesSivPrimitiveWrapper.class.getName());

    public static class KeysetAeadCipher implements DeterministicCipher {

        public PrimitiveGroup<DeterministicCipher> primitiveSet;

        public KeysetAeadCipher(PrimitiveGroup<DeterministicCipher> primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The output is the primary key's prefix followed by its ciphertext, so a 5-byte
            // prefix and a 40-byte body give 45 bytes.
            return ByteArrays.concat(this.primitiveSet.primary.getPrefix(), this.primitiveSet.primary.primitive.encrypt(plaintext, associatedData));
        }

        @Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {

            // Use ciphertext prefix to quickly retrieve correct key.
            if (ciphertext.length > 5) {
                final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                final byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveGroup.Entry<DeterministicCipher> entry : this.primitiveSet.getPrimitives(prefix)) {
                    try {
                        return entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
                    }
                    catch (GeneralSecurityException e) {
                        // A failure with one matching key does not end the search; the next key
                        // that shares the prefix is tried.
                        LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                        continue;
                    }
                }
            }

            // Fall back to keys without a prefix.
            for (PrimitiveGroup.Entry<DeterministicCipher> entry : this.primitiveSet.getRawPrimitives()) {
                try {
                    // Raw keys get the whole ciphertext, since nothing was prepended for them.
                    // This also covers a ciphertext whose prefix matched no key or whose matching
                    // keys all failed.
                    return entry.primitive.decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    continue;
                }
            }

            // Reached only after every candidate key failed, or when there were no candidates.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    @Override
    public Class<DeterministicCipher> primitiveClass() {
        return DeterministicCipher.class;
    }

    @Override
    public Class<DeterministicCipher> inputPrimitiveClass() {
        return DeterministicCipher.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object wrap(PrimitiveGroup primitives) throws GeneralSecurityException {
        return new KeysetAeadCipher(primitives);
    }
}
