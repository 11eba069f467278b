/*
 * Backs a screen that asks for one proof document during onboarding. getData reads the first
 * onboarding-steps value and the country into contentState and selectedCountry. The block given to
 * combine3 turns these, with the theme, into title, description and website texts for the first
 * proof still needed; when no proof is needed, it resets onboarding and dispatches R.id.to_legal
 * instead. uploadDocument sends the picked file for the current step and then either reloads or
 * leaves, and onLogout ends the session. Both reach the screen as NavDirections through
 * navigationEvent, and contentState must hold a value before uploadDocument runs.
 */
package app.proof

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.component2.AuthService
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.kyc2.UploadedDocs
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.security.provider.ProviderHelpers
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import country2.displayName
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

class ProofViewModel(
    private val errorHandler: ErrorListener,
    private val documentRepository: OnboardingRepository,
    private val sessionManager: AuthService)
    : BaseViewModel() {

    /**
     * Set to LOADING when getData starts and to CONTENT for each collected value, and also passed
     * to catchByViewModel.
     */
    val loadingState = MutableLiveData<ContentState>()
    val titleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val websiteText = MutableLiveData<String>()
    /**
     * Read with !! in uploadDocument, so an upload before getData has delivered a value throws.
     */
    val contentState = MutableLiveData<UploadedDocs>()
    val selectedCountry = MutableLiveData<Country>()
    /**
     * Filled directly by onLogout and through ProviderHelpers.dispatchNavigation in
     * onUploadHandled.
     */
    val navigationEvent = SingleLiveEvent<NavDirections>()
    val fragmentBackEvent = SingleLiveEvent<Unit>()

    init {
        combine3(this.contentState, this.selectedCountry, this.themeLiveData) { 
            uploadedDocs: UploadedDocs, country: Country, theme: Resources.Theme -> 

            when {
                // Branch order sets priority: with both the residence and visa flags true, only
                // the residency texts are shown.
                uploadedDocs.residenceDocUploadingNeeded -> {
                    this.titleText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_title_proofOfResidency)
                    this.descriptionText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_description_proofOfResidency_v2)
                    this.websiteText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_label_websiteInformation)
                }
                uploadedDocs.pinDocUploadingNeeded -> {
                    this.titleText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_title_proofOfPin)
                    this.descriptionText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_description_proofOfPin)
                    this.websiteText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_label_websiteInformation)
                }
                // The country's displayName is inserted into both the visa title and the visa
                // description.
                uploadedDocs.visaProofDocUploadingNeeded -> {
                    val countryName = country.displayName
                    this.titleText.value =
                            ThemeUtils.getFormattedThemeString(theme, R.string.onboarding_title_proofOfVisaInCountry, countryName)
                    this.descriptionText.value =
                            ThemeUtils.getFormattedThemeString(theme, R.string.onboarding_description_proofOfVisa, countryName)
                    this.websiteText.value = ThemeUtils.getThemeString(theme, R.string.onboarding_label_websiteInformationVisa)
                }
                else -> {
                    // No proof is needed, so onboarding is reset and R.id.to_legal is dispatched
                    // instead of showing any texts.
                    this.viewModelScope.execute(this.errorHandler, false, null, null, null) {
                        onUploadHandled()
                    }
                }
            }
        }

        // Runs after combine3 is set up, so the loaded steps and country feed that block.
        getData()
    }

    private fun getData() {
        this.jobs.launch("document", this.viewModelScope) {
            this.loadingState.value = ContentState.LOADING
            // Only the first emission of the steps (the ones the waiting screen just fetched) is
            // read, so an upload's own step change doesn't also reach the observer above (it
            // would reset onboarding, and refresh the session, a second time); uploadDocument
            // reloads them through getData. Each value switches loading to CONTENT.
            combine(this.documentRepository.getOnboardingSteps().take(1),
                            this.documentRepository.getCountry()) { uploadedDocs, country ->
                                Pair(uploadedDocs, country)
                            }.catchByViewModel(this.errorHandler, this.loadingState)
                    .collect { (uploadedDocs, country) ->
                        this.loadingState.value = ContentState.CONTENT
                        this.contentState.value = uploadedDocs
                        this.selectedCountry.value = country
                    }
        }
    }

    /**
     * Example: with PIN and visa both needed, the file is uploaded as the PIN proof and the steps
     * are reloaded through getData. With only visa needed, it goes to uploadSelfie and the screen
     * leaves. With neither flag set, nothing happens.
     */
    fun uploadDocument(uri: Uri) {
        this.viewModelScope.execute(this.errorHandler, false, null, null, null) {
            when {
                contentState.value!!.pinDocUploadingNeeded -> {
                    documentRepository.uploadDocument(uri)
                    // A visa proof may still be required; reload the steps instead of leaving.
                    if (contentState.value!!.visaProofDocUploadingNeeded) {
                        getData()
                    } else {
                        onUploadHandled()
                    }
                }
                contentState.value!!.visaProofDocUploadingNeeded -> {
                    documentRepository.uploadSelfie(uri)
                    onUploadHandled()
                }
            }
        }
    }

    /**
     * Navigation to the splash screen is set only after logout returns without throwing inside
     * execute.
     */
    fun onLogout() {
        this.viewModelScope.execute(this.errorHandler, false, null, null, null) {
            sessionManager.logout()
            navigationEvent.value = ActionOnlyNavDirections(R.id.to_splash_screen)
        }
    }

    /**
     * Resets onboarding before dispatching the legal-step navigation; called from the init block's
     * else branch and after an upload.
     */
    private suspend fun onUploadHandled() {
        this.documentRepository.resetOnboarding()
        ProviderHelpers.dispatchNavigation(R.id.to_legal, this.navigationEvent)
    }
}
