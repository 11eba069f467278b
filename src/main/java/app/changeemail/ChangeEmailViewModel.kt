/*
 * Keeps the change-email form's state: the entered email and identification token, loading and
 * server-error values, and one-shot events for navigation and an address already in use.
 */
package app.changeemail

import androidx.lifecycle.MutableLiveData
import app.camera.photo.MultiEventObserver
import app.di.component2.AccountRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import validation.EmailValidator

class ChangeEmailViewModel(
    val authRepository: AccountRepository,
    val profileRepository: EmailValidator,
    val errorDispatcher: ErrorListener
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val navigateEvent = SingleLiveEvent<ChangeEmailToken>()
    val emailTakenEvent = SingleLiveEvent<String>()

    val email = MutableLiveData<String>()
    val identificationToken = MutableLiveData<String>()
    val serverError = MutableLiveData<String>()

    init {
        // observeForever needs no lifecycle owner, so this observer gets every email change, even
        // while no screen is attached.
        email.observeForever(MultiEventObserver(this, 7))
    }
}
