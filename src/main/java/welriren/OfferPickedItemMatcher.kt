package welriren

object OfferPickedItemMatcher : (Any?, List<*>?, Int) -> Boolean {

    override operator fun invoke(any: Any?, list: List<*>?, position: Int): Boolean {
        // Matches every non-null OfferUiModel; list and position are ignored.
        return any is OfferUiModel
    }
}
