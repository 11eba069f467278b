package app.crypto

import java.security.MessageDigest

/**
 * Key seed for opening a passport chip: the SHA-1 digest of the MRZ information (document number,
 * date of birth and date of expiry with their check digits), as the chip's access control
 * expects. The first 16 bytes are the BAC key seed; the whole digest is the PACE password key.
 */
object KeyDerivation {

    fun deriveKey(mrzInformation: String): ByteArray =
        MessageDigest.getInstance("SHA-1").digest(mrzInformation.toByteArray(Charsets.UTF_8))
}
