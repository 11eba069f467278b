package bankaccount.provider.ui

object ProviderItemPredicate : (
  Any?,
  List<Any?>,
  Int
) -> Boolean {
  /**
   * Matches only BankProvidersItem entries; the list and position are ignored.
   */
  override fun invoke(
    p1: Any?,
    p2: List<Any?>,
    p3: Int
  ) = p1 is BankProvidersItem
}
