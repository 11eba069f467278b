/*
 * Declares the contract for guarding a string with biometrics: after a prompt, encrypt turns plain
 * text into a BiometricCredential and showPrompt turns ciphertext plus its IV back into the
 * string. isAvailable lets callers check support before prompting. decrypt is a shared default
 * that unpacks a stored credential into showPrompt, using the login title, an empty subtitle and
 * the cancel label.
 */
package app.biometric2

import android.content.Context
import androidx.fragment.app.Fragment
import credentials.BiometricCredential
import tech.prirelix.global.R

interface BiometricAuthenticator {

    fun isAvailable(context: Context): Boolean

    fun showPrompt(
        title: String,
        subtitle: String,
        fragment: Fragment,
        negativeText: String,
        onCancel: () -> Unit,
        onError: () -> Unit,
        ciphertext: ByteArray,
        iv: ByteArray,
        onSuccess: (String) -> Unit
    )

    fun encrypt(
        title: String,
        subtitle: String,
        fragment: Fragment,
        negativeText: String,
        onCancel: () -> Unit,
        onError: () -> Unit,
        plaintext: String,
        onSuccess: (BiometricCredential) -> Unit
    )

    /**
     * Asks for the biometric and decrypts the stored credential with it; onSuccess gets the
     * plain text.
     */
    fun decrypt(
        fragment: Fragment,
        credential: Any?,
        onCancel: () -> Unit,
        onError: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // The cast throws ClassCastException for null or any other type, before any prompt is
        // shown.
        val stored = credential as BiometricCredential
        showPrompt(
            fragment.getString(R.string.auth_title_biometricLogin),
            "",
            fragment,
            fragment.getString(R.string.general_button_cancel),
            onCancel,
            onError,
            stored.cipherText,
            stored.iv,
            onSuccess
        )
    }

}
