/*
 * Shows an alert with a fixed phone-taken title and the given message, passing a null message
 * through unchanged.
 */
package changephone

import tech.prirelix.global.R
import tech.prirelix.global.feature.profile.phone.ChangePhoneNumberFragment

internal class PhoneTakenHandler(private val fragment: ChangePhoneNumberFragment) : (String?) -> Unit {
    override fun invoke(phoneTakenMessage: String?) {
        fragment.navigator.showAlertDialog(
            fragment.getString(R.string.profile_label_phoneTakenTitle),
            phoneTakenMessage
        )
    }
}
