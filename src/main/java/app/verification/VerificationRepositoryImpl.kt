package app.verification

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import app.api.VerificationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Keeps, per key (an email or a document type), whether it has been verified on this device.
 */
class VerificationRepositoryImpl(
    private val context: Context,
) : VerificationApi {

    private val preferences get() = context.getSharedPreferences("VERIFICATION_PREF", MODE_PRIVATE)

    /**
     * Bumped on every submit, so observers read the stored value again.
     */
    private val changes = MutableStateFlow(0)

    override suspend fun submitVerification(docType: String) {
        preferences.edit { putBoolean(docType, true) }
        changes.value = changes.value + 1
    }

    override fun isVerified(docType: String): Boolean = preferences.getBoolean(docType, false)

    override fun observeVerified(docType: String): Flow<Boolean> = changes.map { isVerified(docType) }
}
