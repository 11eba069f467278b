/*
 * States of the chip reading screen: Listening before a chip is found, Reading while the use case
 * reports progress, and Complete or Error once the read returns.
 */
package sns.mrtd.read

sealed class ReadUiState {
    data class Listening(
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val hint: CharSequence?,
        val primaryButton: CharSequence? = null,
        val secondaryButton: CharSequence?,
    ) : ReadUiState()

    /**
     * progress carries the value the read use case reports, starting from 0 when the tag is found.
     */
    data class Reading(
        val title: CharSequence?,
        val subtitle: CharSequence? = null,
        val hint: CharSequence?,
        val primaryButton: CharSequence? = null,
        val secondaryButton: CharSequence?,
        val progress: Int,
    ) : ReadUiState()

    data class Complete(
        val message: CharSequence?,
    ) : ReadUiState()

    data class Error(
        val message: CharSequence?,
        val primaryButton: CharSequence?,
        val secondaryButton: CharSequence?,
    ) : ReadUiState()
}
