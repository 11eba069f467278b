/*
 * Holds a Base64 IV, encrypted seed and salt as strings, and derives AES keys from a password and
 * salt.
 */
package secure

import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

data class Storable(val iv: String, val key: String, val salt: String){
    companion object {
        /**
         * derived key from input
         */
        fun deriveKey(cs: CharArray, bs: ByteArray): SecretKey {
            SecretKeyFactory.getInstance("").apply {
                val e = generateSecret(
                    PBEKeySpec(cs, bs, 65536, 256)
                ).encoded
                return SecretKeySpec(e, "AES")
            }
        }
    }
}
