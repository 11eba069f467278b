/*
 * Shows each string as an error toast through the activity's router, which is built on the first
 * call.
 */
package app.ui.base

class MainActivityStringHandler(private val activity: BaseActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.router.showErrorToast(value)
    }
}
