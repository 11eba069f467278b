/*
 * Provider that builds an InviteEarningsViewModel, asking each of its four providers for a value
 * on every get(), so each call yields a separate view model.
 */
package deps

import androidx.lifecycle.ViewModel
import app.di.component2.AvatarRepository
import app.presentation.error.ErrorListener
import app.share.invite.InviteEarningsViewModel
import format.AmountFormatter
import format.DateFormatter
import javax.inject.Provider

/**
 * Builds a new invite-earnings view model on every get().
 */
class InviteEarningsProvider(
    private val inviteRepository: Provider<AvatarRepository>,
    private val errorHandler: Provider<ErrorListener>,
    private val moneyFormatter: Provider<AmountFormatter>,
    private val dateFormatter: Provider<DateFormatter>,
) : Provider<ViewModel> {
    /**
     * Order matters: repository, error handler, money formatter, then date formatter, matching the
     * view model's constructor.
     */
    override fun get(): ViewModel = InviteEarningsViewModel(
        inviteRepository.get(), errorHandler.get(), moneyFormatter.get(), dateFormatter.get()
    )
}
