/*
 * Prepares the SDK on load by running four use cases in a fixed order: applicant, strings,
 * agreement, then config. The first failure goes to the view model's error handler and stops the
 * sequence, so no later use case runs. On full success it publishes strings, translations and
 * agreement to live data, marks the SDK prepared in saved state, and then routes to the first
 * screen.
 */
package app.ui.observers

import app.applicant.AppConfig
import app.applicant.Agreement
import app.logging.Logger
import app.result.Either
import kyc.verification.ConfigUseCase

class OnLoadContinuation(
    private val viewModel: SNSAppViewModel,
) {
    suspend fun invokeSuspend() {
        val result = viewModel.applicantUseCase.execute()
        if (result is Either.Left) {
            viewModel.handleError(result.value)
            return
        }
        val stringsResult = viewModel.stringResourcesUseCase.execute()
        if (stringsResult is Either.Left) {
            viewModel.handleError(stringsResult.value)
            return
        }
        val agreementResult = viewModel.agreementUseCase.execute()
        if (agreementResult is Either.Left) {
            viewModel.handleError(agreementResult.value)
            return
        }
        val configResult = viewModel.configUseCase.run(ConfigUseCase)
        if (configResult is Either.Left) {
            viewModel.handleError(configResult.value)
            return
        }
        // Every result passed its Left check above, so each of these casts only meets the Right
        // case.
        val appConfig = (result as Either.Right<AppConfig>).value
        val strings = (stringsResult as Either.Right<Map<String, String>>).value
        val translations = (configResult as Either.Right<AppConfig>).value.translations
        val agreement = (agreementResult as Either.Right<Agreement?>).value
        val message = "SDK is prepared. Applicant - " + appConfig.applicantId
        Logger.root.log(message)
        viewModel.stringsLiveData.value = strings
        // A null translations map or agreement leaves the existing live data value untouched.
        translations?.let { viewModel.translationsLiveData.value = it }
        agreement?.let { viewModel.agreementLiveData.value = it }
        // Saved state handle values are kept across process recreation, so the prepared flag
        // outlives this view model instance.
        viewModel.savedStateHandle["KEY_SDK_PREPARED"] = true
        // The flow type's position picks the first screen; other values do nothing.
        when (appConfig.flowType.ordinal) {
            0 -> viewModel.openApplicantFlow(appConfig)
            1 -> viewModel.navigateToVerification(false)
            2 -> viewModel.moveToNextDocument(true)
        }
    }
}
