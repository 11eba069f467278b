/*
 * Builds a LayoutInflater from the parent's context; the header delegate of ShareListAdapter uses
 * it.
 */
package app.share.invite

import android.view.LayoutInflater
import android.view.ViewGroup

object GroupInflaterProvider :
    (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
