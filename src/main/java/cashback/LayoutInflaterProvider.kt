/*
 * Gives the delegate a LayoutInflater from the parent's context, so rows inflate with that
 * context.
 */
package cashback

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : Function1<ViewGroup, LayoutInflater> {

    override fun invoke(parent: ViewGroup): LayoutInflater{
        return LayoutInflater.from(parent.context)
    }
}
