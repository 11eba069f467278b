/*
 * Inflates the AvatarItemBinding for a provider row, passing false so the view is not attached to
 * the parent at inflate time.
 */
package bankaccount.provider.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.AvatarItemBinding

object BankProvidersItemInflater : (
  LayoutInflater,
  ViewGroup
) -> AvatarItemBinding {
  override fun invoke(
    inflater: LayoutInflater,
    group: ViewGroup
  ): AvatarItemBinding = AvatarItemBinding.inflate(inflater, group, false)
}
