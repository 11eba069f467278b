/*
 * Shows a frozen card's plan title and a status line. setCardStatus hides the whole view unless
 * the card is FROZEN, fills the title from the card's membership plan, and sets the description
 * text and its icon tint from the status.
 */
package tech.prirelix.global.presentation.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.Card
import app.model2.CardStatus
import carddesign.CardTitleResolver
import androidx.core.content.ContextCompat
import tech.prirelix.global.R

class CardStatusView : ConstraintLayout {

    var planTitleView: TextView
    var descriptionView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.card_card_status_view, this)
        planTitleView   = findViewById(R.id.planTitleTv)
        descriptionView = findViewById(R.id.descriptionTv)
    }

    fun setCardStatus(card: Card) {
        // GONE is used so that a card that is not frozen leaves no empty space for this view.
        setVisibility(if (card.status == CardStatus.FROZEN) View.VISIBLE else View.GONE)

        planTitleView.text = context.getString(CardTitleResolver.resolve(card.membershipPlanType))

        // The status at ordinal 4 gets the suspended label and an orange icon.
        descriptionView.text = when (card.status.ordinal) {
            4 ->
                context.getString(R.string.card_label_cardStatusSuspended)
            else -> ""
        }

        val iconTint = when (card.status.ordinal) {
            4    -> R.color.generalOrange
            else -> R.color.primary
        }
        // Every non-null relative compound drawable is tinted. Status ordinal 4 gets orange; every
        // other status gets the primary colour and empty text.
        descriptionView.compoundDrawablesRelative.filterNotNull()
            .forEach { e -> e.setTint(ContextCompat.getColor(context, iconTint)) }
    }
}
