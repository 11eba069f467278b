/*
 * Accept step of the terms screen as a suspend function: it saves the checkbox value, tracks the
 * screen closing, then navigates on the stored acceptance.
 */
package tnc.viewmodel

import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.ScreenAction
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R

class GoNextCoroutine(private val viewModel: TermsAndConditionViewModel) : suspend () -> Unit {

    /** The accept click of the terms screen, run by its binding. */
    override suspend fun invoke() = run()

    suspend fun run() {
        // Throws if termsAccepted is still unset; the view model fills it from each load result.
        val accepted = this.viewModel.termsAccepted.value!!
        this.viewModel.termsRepository.setProminentPublicFunction(accepted)
        this.viewModel.eventChannel.trackScreen(ScreenAction.Close)
        // Only the first value is read; true leads to profile review, and false or null leads to
        // marketing.
        val isAccepted: Boolean? = this.viewModel.termsRepository.isTermsAccepted().first()
        if (isAccepted == true) {
            this.viewModel.navigateEvents.value = ActionOnlyNavDirections(R.id.toReviewProfileData)
        } else {
            this.viewModel.navigateEvents.value = ActionOnlyNavDirections(R.id.toMarketing)
        }
    }
}
