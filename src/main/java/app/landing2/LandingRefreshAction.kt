/*
 * On each content-ready event, makes the fragment's binding apply pending changes at once. Does
 * nothing if there is no binding.
 */
package app.landing2

internal class LandingRefreshAction(
	private val fragment: LandingFragment
) : (Unit) -> Unit {
	override fun invoke(unit: Unit) {
		fragment.binding?.executePendingBindings()
	}
}
