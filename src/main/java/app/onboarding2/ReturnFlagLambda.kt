/*
 * A function that ignores its argument and always returns the flag given at construction.
 */
package app.onboarding2

internal class ReturnFlagLambda(
    private val flag: Boolean,
) : (Boolean) -> Boolean {

    override fun invoke(ignore: Boolean) = flag
}
