/*
 * Provider that builds a ShareViewModel from three providers, asking each of them for a value on
 * every get(); whether those values are shared depends on the providers passed in.
 */
package datasource

import androidx.lifecycle.ViewModel
import app.di.component2.AvatarRepository
import app.di.component2.EventTracker
import app.presentation.error.ErrorListener
import app.share.invite.ShareViewModel
import javax.inject.Provider

/**
 * Builds a new invite-friends view model on every get().
 */
class ShareDataSource(
    private val inviteRepository: Provider<AvatarRepository>,
    private val errorHandler: Provider<ErrorListener>,
    private val customerRepository: Provider<EventTracker>,
) : Provider<ViewModel> {
    /**
     * Arguments go in the view model's constructor order: invite repository, error handler, then
     * event tracker.
     */
    override fun get(): ViewModel =
        ShareViewModel(inviteRepository.get(), errorHandler.get(), customerRepository.get())
}
