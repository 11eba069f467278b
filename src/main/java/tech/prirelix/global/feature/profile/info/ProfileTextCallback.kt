/*
 * Shows the given text as an error toast through the profile fragment's navigator.
 */
package tech.prirelix.global.feature.profile.info

class ProfileTextCallback(private val fragment: ProfileFragment) : Function1<String, Unit> {

    override fun invoke(text: String) {
        fragment.navigator.showErrorToast(text)
    }
}
