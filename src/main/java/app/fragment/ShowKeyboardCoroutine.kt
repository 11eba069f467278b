package app.fragment

import android.view.View
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that requests focus on the given View and shows the keyboard. */
private suspend fun CoroutineScope.showKeyboardOn(view: View) {
    // Focus comes first so the keyboard has a focused view to target.
    view.requestFocus()
    WindowInsetsUtils.showKeyboard(view)
}

/**
 * The coroutine form the search screens launch: focuses [view] and shows the keyboard. The second
 * argument is the continuation slot of the original coroutine form and is not read.
 */
class ShowKeyboardCoroutine(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.showKeyboardOn(view)
}
