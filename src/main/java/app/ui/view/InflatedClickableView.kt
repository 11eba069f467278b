/*
 * Supplies a menu action view inflated from layoutRes, with a click listener on its root that
 * refers back to this provider.
 */
package app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ActionProvider
import cybelor.DispatchingClickListener

internal open class InflatedClickableView(
    context: Context,
    val layoutRes: Int,
) : ActionProvider(context) {
    /**
     * Passing a null root is what the suppressed lint check flags.
     */
    @SuppressLint("InflateParams")
    override fun onCreateActionView(): View =
        LayoutInflater.from(context).inflate(layoutRes, null).apply {
            setOnClickListener(DispatchingClickListener(this@InflatedClickableView, 26))
        }
}
