/*
 * Does nothing; it is the default offer callback in OfferUiModelFactory.
 */
package welriren

object NoOpCallback : () -> Unit {

    override operator fun invoke() = Unit
}
