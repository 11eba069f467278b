package app.list.bind

import android.net.Uri
import androidx.annotation.DrawableRes
import app.icons.getCardIcon
import judo.payment.BankAccount
import judo.payment.SavedDebitCard
import tech.prirelix.global.R
import util2.takeLastFour

// Row kinds that select the background drawable; ITEM_CARD is also the add-method type
private const val ITEM_CARD = 1
private const val ITEM_CARD_FIRST = 2
private const val ITEM_MIDDLE = 3
private const val ITEM_CARD_LAST = 4

fun buildItems(cards: List<SavedDebitCard>, accounts: List<BankAccount>): List<TopUpItem> {
    val result = mutableListOf<TopUpItem>()
    // Order is fixed: title, cards, add row, bank accounts, footer; two cards and no account give
    // five items.
    result.add(TopUpItem.TitleItem(R.string.topUp_label_debitCard))
    val addMethod = TopUpItem.AddMethodItem(
        title = R.string.topUp_button_addNewCard,
        type = ITEM_CARD,
        background = getBackgroundResource(ITEM_CARD)
    )
    // With cards, the add row takes the bottom-rounded background; with none it keeps the
    // all-sides rounded one.
    if (cards.isNotEmpty()) {
        addMethod.background = getBackgroundResource(ITEM_CARD_LAST)
        result.addAll(cards.map { card ->
            TopUpItem.CardItem(
                id = card.id,
                title = card.bankName,
                description = "${card.cardProviderType.displayName} *${card.last4.takeLastFour()}",
                image = card.cardProviderType.getCardIcon()
            ).apply {
                background = getBackgroundResource(ITEM_MIDDLE)
            }
        }.apply {
            // first() cannot throw here because the list was checked as non-empty.
            first().apply {
                background = getBackgroundResource(ITEM_CARD_FIRST)
            }
        })
    }
    result.add(addMethod)
    // Each connected bank account is a rounded row of its own below the cards.
    result.addAll(accounts.map { account ->
        TopUpItem.AccountItem().apply {
            id = account.id
            title = account.displayName
            description = account.provider.displayName
            imageUrl = account.provider.logoUri?.let { Uri.parse(it) }
            background = getBackgroundResource(ITEM_CARD)
        }
    })
    result.add(TopUpItem.FooterItem)
    return result
}

@DrawableRes
fun getBackgroundResource(type: Int): Int {
    // Any value other than the four constants above throws.
    return when (type) {
        ITEM_CARD_FIRST -> R.drawable.bg_ripple_rounded_top_12_sf_v
        ITEM_CARD_LAST -> R.drawable.bg_ripple_rounded_bot_12_sf_v
        ITEM_MIDDLE -> R.drawable.bg_ripple_sf_v
        ITEM_CARD -> R.drawable.bg_ripple_rounded_12_sf_v
        else -> throw NoWhenBranchMatchedException()
    }
}
