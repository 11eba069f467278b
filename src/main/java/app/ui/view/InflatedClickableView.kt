package app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.view.tree.TreeItemView
import cybelor.DispatchingClickListener

internal open class InflatedClickableView(
    context: Context,
    val layoutRes: Int,
) : TreeItemView(context) {
    @SuppressLint("InflateParams")
    override fun createView(): View =
        LayoutInflater.from(context).inflate(layoutRes, null).apply {
            // Inflated without a parent, so the root layout params are dropped. The listener gets
            // this item and the fixed value 26.
            setOnClickListener(DispatchingClickListener(this@InflatedClickableView, 26))
        }
}
