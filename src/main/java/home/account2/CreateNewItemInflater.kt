/*
 * Inflates the text layout for the create-new row under the parent without attaching it, since
 * RecyclerView attaches the view itself.
 */
package home.account2

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.TextItemBinding

internal object CreateNewItemInflater : Function2<LayoutInflater, ViewGroup, TextItemBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding =
        TextItemBinding.inflate(inflater, parent, false)
}
