/*
 * Keeps an amount field formatted as the user types. Each text change is stripped of stray
 * characters, parsed with the locale format whose decimal separator it contains, capped at
 * maxValue, and rewritten with grouping separators, and the caret is shifted by the change in
 * length. The watcher detaches itself while rewriting, so its own setText does not format again.
 * setAmount and paste write text in code and set flags that the next formatting pass reads.
 * currentAmount re-parses the shown text and is passed to onAmountChanged after each pass.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.os.ConfigurationCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import util2.isZero
import app.ui.widget.PrefixEditText

class NumberFormatEditText(
    context: Context,
    attributeSet: AttributeSet?
) : PrefixEditText(context, attributeSet), TextWatcher {

    companion object {
        private val NON_DIGIT = "[^\\d]"

        private val decimalCleanRegex = Regex("[^\\d.,\\-]")
        private val nonDigitRegex = Regex(NON_DIGIT)

        /**
         * Default cap for maxValue; afterTextChanged compares only the integer part of the typed
         * amount against it.
         */
        private val maxAmount = BigDecimal(999999)
    }

    private var showDecimalSeparator = false
    private var isDeleting = false
    private var hasValidDecimals = true
    private var isEmptyText = true
    private var isDeletingGroupingSeparator = false
    var isWholeAmount = false
    private var moveCursorToEnd = false
    /**
     * Lets one formatting pass store an amount above maxValue; setAmount sets it and every pass
     * clears it.
     */
    private var forceAmountUpdate = false

    var maxValue = maxAmount
    var onAmountChanged: ((amount: BigDecimal?) -> Unit)? = null


    /**
     * Last integer part accepted under the cap; the shown text is rebuilt from this, so input
     * above maxValue is replaced by the previous accepted value.
     */
    private var lastAmount = BigDecimal.ZERO
    var fractionPart = lastAmount
        private set

    var amountEditText: EditText = this
    /**
     * Index of a grouping separator being deleted, or -1 when none is pending.
     */
    private var pendingDeletePosition: Int = -1
    /**
     * Symbols of the first configured locale, used for all output and for parseAmount;
     * afterTextChanged also tries German and US symbols when reading input.
     */
    private val decimalSymbols =
        DecimalFormatSymbols.getInstance(ConfigurationCompat.getLocales(this.resources.configuration).get(0))
    private val decimalFormat = DecimalFormat("###,###,###,##0.00", decimalSymbols).apply {
        isParseBigDecimal = true
    }
    private val integerFormat = DecimalFormat("###,###,###,###", decimalSymbols).apply {
        isParseBigDecimal = true
    }


    init {
        addTextChangedListener(this)
        isDeletingGroupingSeparator = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // An out-of-range start returns from the whole method and keeps the deletion flags of the
        // previous change; typing into an empty field (start 0, lastIndex -1) lands here.
        val deletingChar = s?.let { if (start < 0 || start > it.lastIndex) return else it[start] }

        isDeleting = after == 0
        isDeletingGroupingSeparator = deletingChar == decimalSymbols.groupingSeparator && isDeleting
        if (isDeletingGroupingSeparator) {
            pendingDeletePosition = start
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        // A deleted grouping separator also removes the digit in front of it
        if (isDeletingGroupingSeparator && pendingDeletePosition != -1) {
            // Removes the character at pendingDeletePosition - 1 and puts the caret at the
            // separator's old index; the watcher stays attached, but the nested beforeTextChanged
            // calls see a digit or a replacement, so those passes format normally.
            amountEditText.setText(s.delete(pendingDeletePosition - 1, pendingDeletePosition))
            setSelection(pendingDeletePosition)
            pendingDeletePosition = -1
            isDeletingGroupingSeparator = false
            return
        }

        val text = s.toString()

        // Integer mode keeps only digits, so a minus sign is dropped; otherwise digits, '.', ','
        // and '-' survive.
        val clearAmount = if (integerOnly) text.clean() else text.cleanWithDecimals()
        // Despite its name this format uses the device's first locale; the German and US formats
        // read input typed with another decimal separator.
        val englishFormatValid = DecimalFormat(
            "#,#.#",
            DecimalFormatSymbols(ConfigurationCompat.getLocales(this.resources.configuration).get(0))
        ).apply {
            isParseBigDecimal = true
        }
        val germanFormatValid = DecimalFormat("#,#.#", DecimalFormatSymbols(Locale.GERMAN)).apply {
            isParseBigDecimal = true
        }
        val usFormatValid = DecimalFormat("#,#.#", DecimalFormatSymbols(Locale.US)).apply {
            isParseBigDecimal = true
        }
        val dotDecimalFormatSymbol =
            englishFormatValid.decimalFormatSymbols.decimalSeparator
        val dotGroupingSeparatorSymbol =
            englishFormatValid.decimalFormatSymbols.groupingSeparator
        val germanDecimalSymbol =
            germanFormatValid.decimalFormatSymbols.decimalSeparator
        val usDecimalSymbol =
            usFormatValid.decimalFormatSymbols.decimalSeparator
        // The first matching decimal separator picks the format, and a fallback counts only if its
        // separator differs from both device separators. With a US device locale, '.' picks the
        // device format, while "1,234" matches none, because the German ',' is the device grouping
        // separator, so it is parsed as the integer 1234.
        val validLocalesFormat: DecimalFormat? = when {
            clearAmount.contains(dotDecimalFormatSymbol) -> englishFormatValid
            clearAmount.contains(germanDecimalSymbol)
                    && germanDecimalSymbol != dotDecimalFormatSymbol
                    && germanDecimalSymbol != dotGroupingSeparatorSymbol -> germanFormatValid
            clearAmount.contains(usDecimalSymbol)
                    && usDecimalSymbol != dotDecimalFormatSymbol
                    && usDecimalSymbol != dotGroupingSeparatorSymbol -> usFormatValid
            else -> null
        }

        val amount = when (validLocalesFormat) {
            null -> {
                fractionPart = BigDecimal.ZERO
                (parseDecimal(integerFormat, clearAmount) ?: BigDecimal.ZERO).also {
                    hasValidDecimals = false
                    isWholeAmount = true
                    showDecimalSeparator = false
                }
            }
            else -> {
                val value = parseDecimal(validLocalesFormat, clearAmount) ?: BigDecimal.ZERO

                // Splits the value and truncates the fraction to two places: 12.345 gives
                // fractionPart 0.34 and integer part 12.000.
                fractionPart = value.remainder(BigDecimal.ONE)
                var scale = fractionPart.scale()
                fractionPart = fractionPart.setScale(if (scale > 2) 2 else scale, RoundingMode.DOWN)

                value.subtract(value.remainder(BigDecimal.ONE)).also {
                    val parts = clearAmount.substringAfter(validLocalesFormat.decimalFormatSymbols.decimalSeparator)
                    // Counts the characters after the first separator: "12." gives 0 and "12.05"
                    // gives 2; only 1 or 2 keep the typed decimals in the whole-amount branch
                    // below.
                    hasValidDecimals = parts.length in 1..2
                    // "12.0" has a zero fraction and so counts as whole; its typed "0" is kept
                    // through hasValidDecimals instead of going through formatFraction.
                    isWholeAmount = fractionPart.isZero()
                    showDecimalSeparator = true
                }
            }
        }


        // With maxValue 999999, a seventh digit gives 9999990, which is rejected, so the text is
        // rebuilt from the previous 999999.
        if (amount <= maxValue || forceAmountUpdate) {
            lastAmount = amount
        }

        isEmptyText = clearAmount.isEmpty()
        forceAmountUpdate = false

        when {
            else -> {
                // Detached so the setText calls below do not run this method again; reattached at
                // the end of the block.
                amountEditText.removeTextChangedListener(this)

                val origLength = amountEditText.text.length
                val origPos = amountEditText.selectionStart

                when {
                    isEmptyText -> amountEditText.setText(null)
                    isWholeAmount -> {
                        var formattedAmount = integerFormat.format(lastAmount).let {
                            when {
                                // validLocalesFormat is non-null here because only the separator
                                // branch can set hasValidDecimals to true.
                                hasValidDecimals -> it + decimalSymbols.decimalSeparator +
                                        clearAmount.substringAfterLast(validLocalesFormat!!.decimalFormatSymbols.decimalSeparator)
                                // A bare trailing separator, as in "12.", stays visible so
                                // decimals can still be typed.
                                showDecimalSeparator -> it + decimalSymbols.decimalSeparator
                                else -> it
                            }
                        }
                        amountEditText.setText(formattedAmount)
                    }
                    else -> amountEditText.setText(
                        integerFormat.format(lastAmount) + formatFraction(fractionPart)
                    )
                }

                // Keeps the caret at the same distance from the end: raw "9999" with the caret at
                // 4 becomes "9,999" and the caret moves to 5.
                val pos = (origPos + (amountEditText.text.length - origLength))

                // Move cursor to the end only when there is text
                if (moveCursorToEnd && amountEditText.text.isNotEmpty()) {
                    moveCursorToEnd = false
                    amountEditText.setSelection(amountEditText.text.length)
                } else {
                    when {
                        origPos == 0 -> amountEditText.setSelection(0)
                        pos > 0 && pos <= amountEditText.text.length -> amountEditText.setSelection(pos)
                        else -> amountEditText.setSelection((amountEditText.text.length - 1).coerceAtLeast(0))
                    }
                }

                amountEditText.addTextChangedListener(this)
            }
        }

        // Reports the amount parsed from the final text, so integer-mode flooring applies.
        onAmountChanged?.invoke(currentAmount)
    }

    /**
     * Formats a value in 0..1 with the locale separator and no leading zero, e.g. 0.25 to ".25"; a
     * value outside that range throws IllegalStateException.
     */
    fun formatFraction(fractionPart: BigDecimal): String {
        if (fractionPart < BigDecimal.ZERO || fractionPart > BigDecimal.ONE)
            throw IllegalStateException("This method fork in (0, 1) range")

        return DecimalFormat(".##", decimalSymbols).format(fractionPart)
    }

    private fun String.clean(): String = nonDigitRegex.replace(this, "")

    private fun String.cleanWithDecimals(): String = decimalCleanRegex.replace(this, "")



    private var integerOnly = false

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inputType = inputType
        // Integer mode is on only when the inflated inputType is exactly number plus signed, and
        // it stays false until inflation finishes.
        integerOnly = inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
    }

    /**
     * toInteger floors to scale 0, so "12.99" gives 12 and -1.5 gives -2; failed parsing gives
     * null.
     */
    fun parseAmount(s: String, toInteger: Boolean): BigDecimal? {
        var amount = parseDecimal(decimalFormat, s.cleanWithDecimals())

        if (toInteger) {
            amount = amount?.setScale(0, RoundingMode.FLOOR)
        }
        return amount

    }

    fun parseDecimal(decimalFormat: DecimalFormat, s: String): BigDecimal? {
        return try {
            // With isParseBigDecimal set, parse yields a BigDecimal; a ParseException, e.g. for ""
            // or text with no leading number, becomes null.
            decimalFormat.parse(s) as BigDecimal?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * @param amount - amount to be set
     * @param isMaxAmount - whether the amount is applied even when it exceeds the max value. This is needed
     * to avoid deleting existing amount when it's greater then max allowed.
     */
    fun setAmount(amount: BigDecimal?, isMaxAmount: Boolean = false) {
        var value = amount ?: BigDecimal.ZERO
        // compareTo ignores scale, so setting 5.00 while "5" is shown returns early without
        // setting any flag.
        val currentAmount = currentAmount

        // No need in updating amount if it remains the same
        if (currentAmount != null && value.compareTo(currentAmount) == 0) return

        // Both flags are read by the pass that the setText below starts: the caret goes to the
        // end, and isMaxAmount lets the value bypass maxValue.
        moveCursorToEnd = true
        forceAmountUpdate = isMaxAmount

        // At most two decimals with HALF_UP: 1.005 becomes 1.01 and 1.5 keeps scale 1; integer
        // mode turns 2.5 into 3.
        val scale = if (integerOnly) 0 else value.scale().coerceAtMost(2)
        value = value.setScale(scale, RoundingMode.HALF_UP)
        val remainder = value.remainder(BigDecimal.ONE)
        if (integerOnly || remainder.isZero()) {
            // A zero remainder uses the grouping-only format, so no ".00" appears.
            amountEditText.setText(integerFormat.format(value))
        } else {
            amountEditText.setText(decimalFormat.format(value))
        }
    }

    val currentAmount: BigDecimal?
        get() = parseAmount(amountEditText.text.toString(), integerOnly)

    fun setHintAmount(amount: BigDecimal){
        amountEditText.hint = decimalFormat.format(amount)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Keep only a caret, no range selection
        if (selStart != selEnd) {
            // Collapses a range to a caret at its end; the nested callback has equal ends, so it
            // does not loop.
            setSelection(selEnd)
        }
    }

    /*
     * Process "Paste" action by parsing the clipboard text as an amount
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read; with no clip text this returns false and the
            // default paste does not run.
            val amount = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: return false

            // Force integers if neither the decimal separator nor a space is present.
            val amountBigDecimal = parseAmount(
                amount,
                !amount.contains(decimalSymbols.decimalSeparator, ignoreCase = false)
                        && !amount.contains(' ', ignoreCase = false)
            )
            // With US symbols "1,234" becomes the integer 1234 and "12.50" keeps its fraction;
            // text that fails to parse sets nothing, yet true is still returned, so raw clipboard
            // text is never inserted.
            amountBigDecimal?.let { setAmount(it) }

            return true
        }

        return super.onTextContextMenuItem(id)
    }

}
