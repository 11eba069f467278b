/*
 * Inflates the card layout for an account row under the parent without attaching it, since
 * RecyclerView attaches the view itself.
 */
package home.account2

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.CardActionBinding

internal object AccountItemInflater : Function2<LayoutInflater, ViewGroup, CardActionBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CardActionBinding =
        CardActionBinding.inflate(inflater, parent, false)
}
