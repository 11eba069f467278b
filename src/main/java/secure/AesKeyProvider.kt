/*
 * Supplies a key as a CharArray that is built once and then cached. On the first getKey call,
 * initKey reads a JSON record from the preference store. If a record exists, its 32-byte seed is
 * decrypted with AES-GCM under a key derived from a stored password. If there is no record, or
 * decryption throws, the store is reset and a new random seed is encrypted and saved with a fresh
 * IV and salt. The seed and key fields hold the result.
 */
package secure

import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.preference.EncryptionPreference
import data.preference.KeyReader
import data.preference.KeyWriter
import data.preference.StorableReader
import data.preference.StorableWriter
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first

class AesKeyProvider(private val store: EncryptionPreference) : KeyProvider<CharArray> {
    /**
     * Both fields stay null until initKey succeeds; key is the seed encoded through toHex.
     */
    private var seed: ByteArray? = null
    private var key: CharArray? = null
    private val empty = "".toCharArray()

    /**
     * Only a call made while key is null touches the store; later calls return the cached array.
     */
    override suspend fun getKey(): CharArray?  {
        if (key == null) {
            initKey()
        }
        return key
    }

    /**
     * Generate key seed and encrypt
     */
    private suspend fun createStorable() {
        // 32 random bytes give a 256-bit seed; from API 26 (O) the strong SecureRandom instance is
        // used.
        seed = ByteArray(32).apply {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SecureRandom.getInstanceStrong().nextBytes(this)
            }else {
                SecureRandom().nextBytes(this)
            }
        }
        key = toHex(seed!!, empty).toCharArray()

        val k = loadOrCreatePassword()
        // A new 8-byte salt is made for each record and saved with it, so decryptWith can derive
        // the same key again.
        val salt = ByteArray(8)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            SecureRandom.getInstanceStrong().nextBytes(salt)
        } else {
            SecureRandom().nextBytes(salt)
        }

        // The 65536 iterations and 256-bit length match Storable.deriveKey; if they differ,
        // decryption of this record fails.
        val secretKey = SecretKeyFactory.getInstance("").generateSecret(PBEKeySpec(k, salt, 65536, 256))
        val encryptKey = SecretKeySpec(secretKey.encoded, "AES")

        Cipher.getInstance("AES/GCM/NoPadding").apply {
            // No IV is passed, so the cipher picks one; it is read back below and stored, because
            // decryption needs it.
            init(Cipher.ENCRYPT_MODE, encryptKey)

            val iv = iv
            val encryptData = doFinal(seed)

            val json = Gson().toJson(
                Storable(
                    Base64.encodeToString(iv, 0),
                    Base64.encodeToString(encryptData, 0),
                    Base64.encodeToString(salt, 0)
                )
            )

            store.store.write(StorableWriter(json))
        }
    }

    private suspend fun loadOrCreatePassword(): CharArray {
        // A null or empty password is replaced by a random UUID string, which is written back so
        // later calls and decryptWith reuse it.
        var password = store.store.read(KeyReader).first()
        if(password.isNullOrEmpty()) {
            UUID.randomUUID().toString().also {
                password = it
                store.store.write(KeyWriter(password!!))
            }
        }
        return password!!.toCharArray()
    }

    /**
     * Any read or parse error resets the store and returns null, and initKey then creates a new
     * record.
     */
    private suspend fun loadStorable(): Storable? {
        try {
            val json = store.store.read(StorableReader).first()
            return Gson().fromJson(json, StorableTypeToken().type)
        } catch (e : Throwable) {
            store.reset()
        }
        return null
    }

    /**
     * A failure during decryption, such as a GCM tag mismatch, resets the store and replaces the
     * old seed with a new one. Exceptions from that second createStorable reach the caller.
     */
    private suspend fun initKey() {
        val storable = loadStorable()
        try {
            storable?.let {
                decryptWith(it)
            } ?: createStorable()
        } catch (e: Throwable) {
            store.reset()
            createStorable()
        }
    }

    private suspend fun decryptWith(storable: Storable) {
        val password = loadOrCreatePassword()
        val key = Base64.decode(storable.key, 0)
        val iv = Base64.decode(storable.iv, 0)
        val salt = Base64.decode(storable.salt, 0)

        val decryptKey = Storable.deriveKey(password, salt)

        Cipher.getInstance("AES/GCM/NoPadding").apply {
            // GCM checks the tag here, so a changed ciphertext, IV or password makes doFinal
            // throw.
            init(Cipher.DECRYPT_MODE, decryptKey, IvParameterSpec(iv))
            seed = doFinal(key)
            // This@AesKeyProvider is needed because the local key above shadows the field.
            this@AesKeyProvider.key = toHex(seed!!, empty).toCharArray()
        }
    }

    /**
     * Each byte gives two indices into digits, its high and low nibble, each 0..15. For example,
     * byte 0xA7 is -89, and the masks give 10 and 7.
     */
    private fun toHex(bytes: ByteArray, digits: CharArray): String {
        val builder = StringBuilder()
        bytes.forEach { byte ->
            val octet: Int = byte.toInt()
            val firstIndex: Int = (octet and 0xF0).ushr(4)
            val secondIndex: Int = octet and 0x0F
            builder.append(digits[firstIndex])
            builder.append(digits[secondIndex])
        }
        return builder.toString()
    }

    /**
     * The subclass carries the Storable type for Gson's fromJson.
     */
    class StorableTypeToken : TypeToken<Storable>()
}
