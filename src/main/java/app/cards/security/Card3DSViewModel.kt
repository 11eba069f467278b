/*
 * Backs the 3DS password form. validatePassword reads the two password fields and writes the
 * per-field error texts and isPasswordValid. On success it stores the password on the current plan
 * order, places the order through the repository and emits the result on orderEvents. planOrder
 * must already be set, or a valid password places nothing.
 */
package app.cards.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.livedata.combine2Distinct
import app.livedata.postIfNotNull
import app.model2.OrderNavigationData
import app.di.component2.MembershipRepository
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import app.ui.util.getThemeString

class Card3DSViewModel(val repository: MembershipRepository, val dispatcher: ErrorListener) : BaseViewModel(){
    val planOrder = MutableLiveData<MembershipPlanOrder>()
    val password = MutableLiveData<String>()
    val passwordConfirm = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val passwordConfirmError = MutableLiveData<String>()
    val isPasswordValid = MutableLiveData<Boolean>()

    val orderEvents = SingleLiveEvent<OrderNavigationData>()

    init {
        // Any edit of either field clears the previous validation result
        combine2Distinct(password, passwordConfirm) { _,_ ->
            isPasswordValid.value = true
            passwordError.value = null
            passwordConfirmError.value = null
        }
    }
    fun validatePassword() {
        var passValid = true
        val pass = password.value
        val confirm = passwordConfirm.value
        passwordError.value = null
        passwordConfirmError.value = null

        // Checks run in order and stop at the first failure, so a 5-character password with a
        // different confirmation only reports too short; length must be 8 to 32 inclusive, and
        // null counts as too short.
        if (pass == null || pass.length < 8) {
            passValid = false
            // With no theme in themeLiveData, the error text stays null even though
            // isPasswordValid ends up false.
            passwordError.value = themeLiveData.value?.getThemeString(R.string.card_label_3dsPassTooShort)
        } else if (pass.length > 32) {
            passValid = false
            passwordError.value = themeLiveData.value?.getThemeString(R.string.card_label_3dsPassTooLong)
        } else if(pass != confirm) {
            passValid = false
            passwordConfirmError.value = themeLiveData.value?.getThemeString(R.string.card_label_3dsPassDoesntMatch)
        } else {
            passwordError.value = null
        }
        isPasswordValid.value = passValid

        if (passValid) {
            planOrder.value?.let { currentOrder ->
                currentOrder.password3DS = password.value
                viewModelScope.execute(dispatcher, true) {
                    repository.placeMembershipOrder(currentOrder).also {
                        orderEvents.postIfNotNull(it)
                    }
                }
            }
        }
    }
}
