/*
 * Runs when an IsoDep chip is discovered: it gathers the read parameters from the fragment's
 * arguments, posts a Reading state at once, then runs ReadMrtdUseCase in the view model's
 * coroutine scope. Progress from the use case is reposted as Reading states, and the result
 * becomes Complete or Error on the same uiState the fragment observes.
 */
package sns.mrtd.read

import android.nfc.tech.IsoDep
import androidx.lifecycle.viewModelScope
import app.domain.ReadMrtdUseCase
import kotlinx.coroutines.launch

internal class TagDiscoveredHandler(
    private val fragment: MrtdReadFragment,
) : Function1<IsoDep, Unit> {
    override fun invoke(tag: IsoDep) {
        // All five arguments are required; if any is missing the tag is ignored and the screen
        // stays in Listening.
        val applicant =
            fragment.arguments?.getString("ARGS_APPLICANT")
                ?: return

        val mrtdSeed =
            fragment.arguments?.getString("ARGS_MRTDSEED")
                ?: return

        val countryCode =
            fragment.arguments?.getString("ARGS_COUNTRY")
                ?: return

        val idDocType =
            fragment.arguments?.getString("ARGS_IDDOCTYPE")
                ?: return

        val imageId =
            fragment.arguments?.getString("ARGS_IMAGE_ID")
                ?: return

        with(fragment.viewModel) {
            // Posted before the coroutine starts so the screen switches to Reading at once;
            // positional arguments put the scanning text in the title, the reader prompt in hint
            // and cancel as the secondary button, with progress 0.
            uiState.postValue(
                ReadUiState.Reading(
                    resourceProvider.find("sns_mrtdscan_hint_scanning"),
                    subtitle = null,
                    resourceProvider.find("sns_mrtdscan_reader_prompt"),
                    primaryButton = null,
                    resourceProvider.find("sns_alert_action_cancel"),
                    0,
                ),
            )

            // viewModelScope is cancelled only when the view model is cleared, not when the view
            // is destroyed, so a read survives view recreation.
            viewModelScope.launch {
                // Every progress value reposts a whole Reading state; postValue keeps only the
                // latest pending value, so quick updates can skip numbers on screen.
                when (
                    mrtdReader(
                        applicant = applicant,
                        mrtdSeed = mrtdSeed,
                        tag = tag,
                        countryCode = countryCode,
                        idDocType = idDocType,
                        imageId = imageId,
                    ) { value ->
                        uiState.postValue(
                            ReadUiState.Reading(
                                resourceProvider.find("sns_mrtdscan_hint_scanning"),
                                subtitle = null,
                                resourceProvider.find("sns_mrtdscan_reader_prompt"),
                                primaryButton = null,
                                resourceProvider.find("sns_alert_action_cancel"),
                                value,
                            ),
                        )
                    }
                ) {
                    ReadMrtdUseCase.ReadResult.Success ->
                        uiState.postValue(
                            ReadUiState.Complete(
                                resourceProvider.find(
                                    "sns_general_dataSubmited",
                                ),
                            ),
                        )
                    // The Error state offers retry and skip labels; the view model's
                    // onActionClicked returns to Listening so another chip can be read.
                    ReadMrtdUseCase.ReadResult.Failure ->
                        uiState.postValue(
                            ReadUiState.Error(
                                resourceProvider.find(
                                    "sns_mrtdscan_reader_error",
                                ),
                                resourceProvider.find(
                                    "sns_mrtdscan_action_retry",
                                ),
                                resourceProvider.find(
                                    "sns_mrtdscan_action_skip",
                                ),
                            ),
                        )
                }
            }
        }
    }
}
