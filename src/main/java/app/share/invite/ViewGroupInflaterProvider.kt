/*
 * Builds a LayoutInflater from the parent's context for the invited-person row delegate.
 */
package app.share.invite

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewGroupInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
