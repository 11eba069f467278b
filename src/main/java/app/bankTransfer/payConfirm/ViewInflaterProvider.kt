/*
 * Returns a LayoutInflater from the parent's context, so inflated rows use that context's theme.
 */
package app.bankTransfer.payConfirm

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ViewInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(viewGroup: ViewGroup): LayoutInflater {
        return LayoutInflater.from(viewGroup.context)
    }
}
