package credentials

/**
 * The passcode encrypted behind a biometric prompt: the ciphertext and the IV the cipher chose.
 * Both are needed to decrypt it again.
 */
class BiometricCredential(
    @JvmField val cipherText: ByteArray,
    @JvmField val iv: ByteArray
)
