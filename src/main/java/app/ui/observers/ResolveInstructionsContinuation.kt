/*
 * Loads the config and publishes instructions for one document step and side to the view model. A
 * failed or null config publishes nothing, leaving the instructions live data unchanged.
 */
package app.ui.observers

import app.applicant.AppConfig
import app.applicant.ApplicantInfoMapper
import app.result.Either
import instructions.InstructionViewBuilder.Companion.Instructions
import kyc.verification.ConfigUseCase

class ResolveInstructionsContinuation(
    private val viewModel: SNSAppViewModel,
    private val docType: String,
    private val side: String,
    private val stepId: String,
    private val isLast: Boolean,
) {
    suspend fun invokeSuspend() {
        val result = viewModel.configUseCase.run(ConfigUseCase)
        val success = result as? Either.Right<AppConfig>
        if (success != null) {
            val config = success.value
            if (config != null) {
                // Only the exact string "scan_backSide" selects back-side instructions; any other
                // side value gives false.
                val isBackSide = this.side == "scan_backSide"
                val instructions = ApplicantInfoMapper.getInstructions(config, viewModel.sdkConfig, docType, isBackSide)
                val side = this.side
                // The raw side string is passed along with the step id and last-step flag, not the
                // derived boolean.
                viewModel.instructionsLiveData.value = Instructions(instructions, docType, side, stepId, isLast)
            }
        }
    }
}
