/*
 * A suspend callback that fires the redeem view model's continueEvent when invoked.
 */
package app.cashback.redeem

internal class ContinueClickedSuspend(private val model: ConfirmRedeemViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.continueEvent.value = Unit
    }
}
