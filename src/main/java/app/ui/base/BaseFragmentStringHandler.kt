/*
 * Shows each string it is given as an error toast through the sheet's navigator.
 */
package app.ui.base

class BaseFragmentStringHandler(private val fragment: BaseViewModelFragment<*>) : (String) -> Unit {
    override fun invoke(string: String) {
        fragment.navigator.showErrorToast(string)
    }
}
