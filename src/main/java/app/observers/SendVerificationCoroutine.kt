/*
 * Sends one verification request through the view model's repository and publishes the outcome:
 * success goes to codeResult, failure goes to loadError.
 */
package app.observers

import app.result.Either

internal class SendVerificationCoroutine(
    private val viewModel: LoadedDataViewModel,
    private val identifier: String,
    private val value: String
) {
    suspend operator fun invoke(){
        val repository = viewModel.repository
        val resultValues = try {
            repository.sendVerification(identifier, value)
        } catch (e: Exception) {
            // A thrown exception is wrapped as Left, so it reaches loadError the same way a
            // returned failure does.
            Either.Left(e)
        }
        when(resultValues){
            is Either.Right -> {
                viewModel.codeResult.value = resultValues.value
            }

            is Either.Left -> {
                viewModel.loadError.value = resultValues.value
            }
        }

    }
}
