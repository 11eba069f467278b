/*
 * Lists the dashboard's navigation requests as one sealed set. DashboardEventHandler matches each
 * subtype by name, and every subtype except Message is a singleton object.
 */
package dashboard

sealed class DashboardEvent {
  object Student : DashboardEvent()
  object M2M : DashboardEvent()
  object Rejected : DashboardEvent()
  object Cashback : DashboardEvent()
  object Retry : DashboardEvent()
  object OrderCard : DashboardEvent()
  object Activities : DashboardEvent()
  object Analytics : DashboardEvent()
  object Budgeting : DashboardEvent()
  object CryptoWallet : DashboardEvent()
  object Insurance : DashboardEvent()
  object Education : DashboardEvent()
  class Message(message: String?) : DashboardEvent()
  object Notifications : DashboardEvent()
  object Rewards : DashboardEvent()
  object StocksAndInvesting : DashboardEvent()
  object Verified : DashboardEvent()
  object PendingVerification : DashboardEvent()
  /**
   * TormeRo and TormeRoDriver are separate events, and each leads to its own destination in
   * DashboardEventHandler.
   */
  object TormeRo : DashboardEvent()
  object TormeRoDriver : DashboardEvent()
}
