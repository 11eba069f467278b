/*
 * These are the states of the home screen, set on HomeViewModel.hasActiveCard as motion
 * transitions complete.
 */
package app.home

import app.card.Card
import models.Account

open class HomeState {
    object Initial : HomeState()

    object OtherAccountOpened : HomeState()

    data class AccountCollapsed(val cardsAvailable: Boolean) : HomeState()

    data class CardDetails(val account: Account, val card: Card) : HomeState()
}
