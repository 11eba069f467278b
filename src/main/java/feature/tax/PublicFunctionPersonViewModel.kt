/*
 * Holds three checkbox states and keeps a derived anyChecked flag in sync with them. goNext saves
 * the three values to the repository and then fires goNextEvent.
 */
package feature.tax

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.kyc2.PoliticallyExposedRelations
import app.livedata.combine3Distinct
import app.di.component2.OnboardingRepository

class PublicFunctionPersonViewModel(
    val repository: OnboardingRepository,
    val dispatcher: ErrorListener
): BaseViewModel() {

     val firstCheck = MutableLiveData<Boolean>()
     val secondCheck = MutableLiveData<Boolean>()
     val thirdCheck = MutableLiveData<Boolean>()
     val anyChecked = MutableLiveData<Boolean>()


    init {
        firstCheck.combine3Distinct(secondCheck, thirdCheck){
            // An unset (null) box counts as unchecked. For example, null, false, true gives true.
            a, b, c -> anyChecked.value = a == true || b == true || c == true
        }
    }

    suspend fun goNext(){
        // Null checkbox values are saved as false.
        val option = PoliticallyExposedRelations(
            firstCheck.value ?: false,
            secondCheck.value ?: false,
            thirdCheck.value ?: false
        )
        repository.saveOption(option)
        // The event fires only after saveOption returns. If saveOption throws, no event is
        // emitted.
        goNextEvent.value = Unit
    }

    val goNextEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Unit>()
}
