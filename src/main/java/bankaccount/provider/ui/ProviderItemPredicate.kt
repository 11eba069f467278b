/*
 * Claims a row only when the item is a BankProvidersItem.
 */
package bankaccount.provider.ui

object ProviderItemPredicate : (
  Any?,
  List<Any?>,
  Int
) -> Boolean {
  override fun invoke(
    item: Any?,
    items: List<Any?>,
    position: Int
  ) = item is BankProvidersItem
}
