/*
 * Holds the SSN screen's text and its validity, plus one-shot events for person info and
 * residency.
 */
package ssn.ui

import androidx.lifecycle.MutableLiveData
import app.di.component2.OnboardingRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class UsSocialSecurityNumberViewModel(
    val ssnRepository: OnboardingRepository,
    val dispatchers: ErrorListener
) : BaseViewModel() {
    val ssnText = MutableLiveData<String>()
    val isValid = MutableLiveData<Boolean>()
    val personInfoEvent = SingleLiveEvent<Unit>()
    val residencyEvent = SingleLiveEvent<Unit>()

    init {
        ssnText.observeForever {
            // Any non-blank text counts as valid: for example, "1" passes, while "   " or null
            // fails.
            isValid.value = !it.isNullOrBlank()
        }
    }
}
