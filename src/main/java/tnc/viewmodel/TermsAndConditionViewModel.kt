/*
 * Terms screen state: loading starts at construction, and the screen's handlers read and write
 * these fields. uiState goes from LOADING to CONTENT on the first result, while navigation, Uri
 * and logout events are one-shot SingleLiveEvents.
 */
package tnc.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.kyc2.LegalDocsDetails
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState

class TermsAndConditionViewModel(
    val savedState: ErrorListener,
    val termsRepository: OnboardingRepository,
    val eventChannel: EventTracker,
    val logoutUseCase: AuthService
) : BaseViewModel() {
    val uiState = MutableLiveData<ContentState>()
    val navigateEvents = SingleLiveEvent<NavDirections>()
    val uriEvents = SingleLiveEvent<Uri>()
    val logoutEvents = SingleLiveEvent<Unit>()
    val termsAccepted = MutableLiveData<Boolean>()

    /**
     * Null until the first load result arrives.
     */
    var currentTerms: LegalDocsDetails? = null

    init {
        loadTermsAndConditions()
    }

    private fun loadTermsAndConditions() =
        jobs.launch("termsAndConditions", this.viewModelScope) {
            this@TermsAndConditionViewModel.uiState.value = ContentState.LOADING
            val flow = termsRepository.getOnboardingResult()
            flow.catchByViewModel(savedState, uiState).collect(object : kotlinx.coroutines.flow.FlowCollector<LegalDocsDetails> {
                override suspend fun emit(value: LegalDocsDetails) {
                    // Every emission replaces the acceptance flag and the terms, then sets
                    // CONTENT.
                    termsAccepted.value = value.isAccepted
                    this@TermsAndConditionViewModel.currentTerms = value
                    this@TermsAndConditionViewModel.uiState.value = ContentState.CONTENT
                }
            })
        }

}
