/*
 * Holds the residence text being entered, keeps a next-enabled flag in step with whether that text
 * is set, and on goNext saves it to the profile and fires a one-time navigation event.
 */
package app.residence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.component2.ProfileRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import validation.EmailValidator
import app.livedata.SingleLiveEvent

class AddResidenceViewModel (
    private val repository: ProfileRepository,
    @JvmField val dispatchers: ErrorListener,
    val stringProvider: EmailValidator
): BaseViewModel() {

    @JvmField
    var residence = MutableLiveData<String>()

    @JvmField
    val nextEnabled = MutableLiveData<Boolean>()

    val navigationEvents = SingleLiveEvent<Unit>()

    init {
        residence.observeForever(Observer{
            if(it !=null){
                nextEnabled.value =true
            }else{
                nextEnabled.value =false
            }
        })

    }
     suspend fun goNext() {
             // Throws if no residence was set; the event fires only after the update returns.
             repository.updateProfile(residence.value!!)
             navigationEvents.value = Unit
    }

}
