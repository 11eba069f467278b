/*
 * Gets the inflater for the create-new row from the parent view group's context.
 */
package home.account2

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CreateNewItemLayoutInflater : Function1<ViewGroup, LayoutInflater> {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
