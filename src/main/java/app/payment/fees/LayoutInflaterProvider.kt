/*
 * Gets a LayoutInflater from the parent view group's context.
 */
package app.payment.fees

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : Function1<ViewGroup, LayoutInflater> {

    override fun invoke(g: ViewGroup) = LayoutInflater.from(g.context)
}
