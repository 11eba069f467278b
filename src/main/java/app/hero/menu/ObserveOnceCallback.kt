/*
 * When the loading state turns true, resets it to false first, then runs the held callback with
 * the held value; false does nothing.
 */
package app.hero.menu

class ObserveOnceCallback<T>(private val fragment: PriteFenFragment<*>, private val callback: (T) -> Unit, private val value: T) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            with(fragment) {
                viewModel.loadingState.value = false
                callback(value)
            }
        }
    }
}
