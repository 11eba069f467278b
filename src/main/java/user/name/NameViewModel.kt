/*
 * Backs a first-name and last-name form whose fields start empty. The init block passes both
 * fields to combine2 with a lambda that sets nextEnabled from isFormValid. Validation strips
 * leading whitespace from a field and emits trimEvent when it does. goNext sends the trimmed names
 * to verifyOtp, tracks an event, then emits goNextEvent.
 */
package user.name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.screen.NavigationEvent
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.EventChannel
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class NameViewModel(
    private val analyticsTracker: ErrorListener,
    private val userRepository: OnboardingRepository,
    private val eventTracker: EventTracker
) : BaseViewModel() {
    val maxNameLength = 50
    val goNextEvent = EventChannel()
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val nextEnabled = MutableLiveData(false)
    val trimEvent = EventChannel()

    init {
        combine2(firstName,lastName){_, _ -> nextEnabled.value = isFormValid()}
    }

    fun isFormValid(): Boolean {
        // Order matters: a field that had a leading space is trimmed and makes this call return
        // false, and short-circuiting skips the remaining checks until the next evaluation.
        return !trimLeadingSpaces(firstName)
                && !trimLeadingSpaces(lastName)
                && isValidName(firstName.value)
                && isValidName(lastName.value)
    }

    // Strips leading whitespace when the value starts with a space; returns true in that case.
    fun trimLeadingSpaces(liveData: MutableLiveData<String>): Boolean {
        val value = liveData.value ?: return false

        // Only a literal space triggers the trim: "\tAna" is left as it is, while " \tAna" becomes
        // "Ana".
        if (value.startsWith(" ")) {
            val trimmedValue = value.trimStart { it.isWhitespace() }
            liveData.value = trimmedValue
            trimEvent.value = Unit
            return true
        }
        return false
    }

    fun isValidName(field: String?): Boolean {
        // Accepts letters of any script, spaces and hyphens, and the name must be non-blank and at
        // most 50 characters long. "Ab-Cd" passes, while "Ab1" or a 51-character name fails.
        val nameRegex = "^[\\p{L} -]*$".toRegex()
        return field != null && field.matches(nameRegex) &&
                !field.isBlank() && maxNameLength >= field.length
    }

    fun goNext() {
        viewModelScope.launch {
            // The assertions rely on neither field being set to null, and trim also drops trailing
            // spaces before the names are sent.
            val f = firstName.value!!.trim()
            val l = lastName.value!!.trim()
            userRepository.verifyOtp(f.toString(),l.toString())
            eventTracker.trackEvent(NavigationEvent.Retry)
            goNextEvent.value = Unit
        }
    }

}
