/*
 * Holds six visibility flags for the card detail actions, with value equality, hashing and a text
 * form written out by hand over all six flags.
 */
package app.card.details

class CardDetailControls(
    val detailsShown: Boolean, val freezeShown: Boolean, val controlsShown: Boolean,
    val remindPinShown: Boolean, val remind3DSShown: Boolean, val cancelShown: Boolean
) {

    /**
     * Checks identity first, rejects null or any other type, then compares the flags in
     * declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CardDetailControls -> false
        detailsShown != other.detailsShown -> false
        freezeShown != other.freezeShown -> false
        controlsShown != other.controlsShown -> false
        remindPinShown != other.remindPinShown -> false
        remind3DSShown != other.remind3DSShown -> false
        cancelShown != other.cancelShown -> false
        else -> true
    }

    // Each flag contributes 1 or 0
    override fun hashCode(): Int {
        // Folds the flags with multiplier 31, starting from detailsShown; e.g. only detailsShown
        // true gives 31^5 = 28629151, and all false gives 0.
        var result = if (detailsShown) 1 else 0
        result = 31 * result + (if (freezeShown) 1 else 0)
        result = 31 * result + (if (controlsShown) 1 else 0)
        result = 31 * result + (if (remindPinShown) 1 else 0)
        result = 31 * result + (if (remind3DSShown) 1 else 0)
        result = 31 * result + (if (cancelShown) 1 else 0)
        return result
    }

    /**
     * The labels use a "card" prefix and capitalised names (cardDetailsShown=, cardFreezeShown=),
     * so the text differs from the property names.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("CardDetailControls(cardDetailsShown=")
        builder.append(detailsShown)
        builder.append(", cardFreezeShown=")
        builder.append(freezeShown)
        builder.append(", cardControlsShown=")
        builder.append(controlsShown)
        builder.append(", cardRemindPinShown=")
        builder.append(remindPinShown)
        builder.append(", cardRemind3DSShown=")
        builder.append(remind3DSShown)
        builder.append(", cardCancelShown=")
        builder.append(cancelShown)
        builder.append(')')
        return builder.toString()
    }
}
