/*
 * Moves the fragment's tabPager to each emitted index, using ViewPager2's default smooth scroll.
 */
package app.home

internal class TabIndexObserver(
    private val fragment: HomeFragment
) : (Int) -> Unit {
    override fun invoke(data: Int) {
        fragment.binding.tabPager.setCurrentItem(data)
    }
}
