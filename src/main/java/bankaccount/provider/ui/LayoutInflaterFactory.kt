/*
 * Gives the adapter delegate a LayoutInflater built from the parent view's context.
 */
package bankaccount.provider.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterFactory : (
  ViewGroup
) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater =
    LayoutInflater.from(parent.context)
}
