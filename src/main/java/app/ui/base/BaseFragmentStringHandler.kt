package app.ui.base

/**
 * Shows each string as an error toast through the fragment's navigator.
 */
class BaseFragmentStringHandler(private val fragment: BaseViewModelFragment<BaseViewModel>) : (String) -> Unit {
    override fun invoke(string: String) {
        fragment.navigator.showErrorToast(string)
    }
}
