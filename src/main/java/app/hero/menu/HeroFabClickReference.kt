/*
 * Adapts the view model's onHeroFabClick toggle into a no-argument callable for click handling.
 */
package app.hero.menu

class HeroFabClickReference(private val receiver: PriteFenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onHeroFabClick()
    }
}
