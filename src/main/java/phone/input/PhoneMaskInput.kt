/*
 * Formats a phone number typed into a TextInputLayout with the selected country's masks and
 * reports whether it is valid. attach connects the EditText to MaskTextWatcher and the flag icon
 * to a click dispatcher, then calls setCountry, which shows the flag, clears the text and runs
 * applyMask. applyMask looks up the country's mask in AppConfig, limits the input length and
 * rewrites the text with separators and a "+code" prefix. The watcher reruns applyMask after each
 * insertion and reports isValid to onValidityChanged. While applyMask rewrites the text, the
 * layout's tag is set to "#" so the watcher skips those edits.
 */
package phone.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.ImageView
import app.applicant.AppConfig
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.data.model.remote.Mask
import common.loadCountryFlag
import common.CountryItem
import cybelor.DispatchingClickListener
import text.SimpleTextWatcher
import java.util.Locale

/** Handles phone masks validation with custom UI. **/

@SuppressLint("RestrictedApi")
class PhoneMaskInput(
    val context: Context,
    private var countryConfig: AppConfig,
    val onValidityChanged: ((Boolean) -> Unit)? = null
) {

    /** The country configuration, which the country picker opened from the flag icon reads. */
    val config: AppConfig
        get() = countryConfig

    /**
     * Null until attach runs; every use is a safe call, so methods called before attach leave the
     * views alone.
     */
    private var inputLayout: TextInputLayout? = null
    private var iconView: ImageView? = null
    private var selectedCountry: CountryItem? = null
    /**
     * Set by applyMask; while it is null, isValid returns false.
     */
    private var mask: Mask? = null

    /**
     * Sorts mask patterns by ascending length, with null counted as length 0, so applyMask can
     * find the shortest pattern that still fits.
     */
    private class MaskLengthComparator : Comparator<String> {
        override fun compare(o1: String?, o2: String?): Int {
            return (o1?.length ?: 0).compareTo(o2?.length ?: 0)
        }
    }

    /**
     * Formatting starts only after this call, which installs the watcher and the flag click
     * handler and then applies the country; a null country leaves the mask unset.
     */
    fun attach(inputLayout: TextInputLayout, iconView: ImageView?, country: CountryItem?) {
        this.inputLayout = inputLayout
        inputLayout.editText?.inputType = InputType.TYPE_CLASS_PHONE
        inputLayout.editText?.addTextChangedListener(textWatcher)
        inputLayout.isStartIconVisible = false
        inputLayout.setStartIconCheckable(false)
        inputLayout.setStartIconTintList(null)
        this.iconView = iconView
        iconView?.setOnClickListener(DispatchingClickListener(this, 1))
        setCountry(country)
    }

    private val textWatcher: TextWatcher = MaskTextWatcher()

    fun currentText(): CharSequence? = inputLayout?.editText?.text

    /**
     * False when no text is attached or no mask is set; otherwise the mask's validate result on
     * the raw text, including the separators and the prefix.
     */
    fun isValid() = currentText()?.toString()?.let { text -> mask?.validate(text) } ?: false

    /**
     * A null country is ignored. Clearing the text triggers the watcher with count 0, so it
     * reports validity without reformatting; applyMask then writes the prefix.
     */
    fun setCountry(country: CountryItem?) {
        country?.let {
            selectedCountry = country
            val icon = it.loadCountryFlag(context)
            iconView?.setImageDrawable(icon)
            inputLayout?.editText?.setText("")
            applyMask()
        }
    }

    /**
     * Picks the shortest mask longer than the current text, inserts that mask's separators
     * into the entered digits and prefixes them with "+" and the country code.
     **/
    private fun applyMask() {
        // Used when the country has no configured mask: a single 15-character pattern, the same as
        // the 15-character LengthFilter default below.
        val defaultMask = Mask("", listOf("###############"))
        val masks = countryConfig.countryMasks?.mapValues { it.value.preparedMask() }
        // Masks are keyed by three-letter ISO 3166 code: Locale.isO3Country turns a code such as
        // "DE" into "DEU".
        mask = (masks?.get(selectedCountry?.code?.let { Locale("", it).isO3Country }) ?: defaultMask)
        inputLayout?.editText?.filters = arrayOf(InputFilter.LengthFilter(mask?.maxLength ?: 15))
        val sequence = mask?.masks?.sortedWith(MaskLengthComparator()) ?: return
        val currentLength = currentText()?.length ?: 0
        // Example: with patterns "### ###" and "### ### ###" and 5 characters entered, the
        // 7-character pattern is chosen; at 9 characters the 11-character one; past 11 the longest
        // is kept.
        val nextMask = sequence.firstOrNull { it.length > currentLength } ?: sequence.lastOrNull() ?: return
        currentText()?.let { sequence ->
            val pureNumber = mask?.getPureNumber(sequence.toString()) ?: ""
            // The cursor is restored by the number of digits after it, which formatting keeps.
            val cursor = (inputLayout?.editText?.selectionEnd?.takeIf { it >= 0 } ?: sequence.length)
                .coerceIn(0, sequence.length)
            val digitsAfterCursor = sequence.subSequence(cursor, sequence.length).count { it.isDigit() }
            val maskedPhone = pureNumber.toMutableList()
            var index = 0
            // index moves with i, so each mask position is compared with the character at the same
            // list position, and inserting a separator pushes the next digit to the next mask
            // position. A separator is inserted only before an existing character, never after the
            // last one: "12345" with "### ##" becomes "123 45", but "123" stays "123".
            for (i in nextMask.indices) {
                if (maskedPhone.size > index) {
                    if (nextMask[i] == ' ' && maskedPhone[index] != ' ') {
                        maskedPhone.add(index, ' ')
                    } else if (nextMask[i] == '-' && maskedPhone[index] != '-') {
                        maskedPhone.add(index, '-')
                    } else if (nextMask[i] == '(' && maskedPhone[index] != '(') {
                        maskedPhone.add(index, '(')
                    } else if (nextMask[i] == ')' && maskedPhone[index] != ')') {
                        maskedPhone.add(index, ')')
                    } else if (nextMask[i] == '+' && maskedPhone[index] != '+') {
                        maskedPhone.add(index, '+')
                    }
                }
                index++
            }
            // The prefix is added after masking, so mask positions line up with the number alone.
            // Example: code "49" and "123 45" give "+49123 45".
            maskedPhone.add(0, '+')
            maskedPhone.addAll(1, mask?.countryCode?.toList() ?: listOf())
            // The field is left unchanged only when the result would be "+" alone, with no digits
            // and no country code.
            if (maskedPhone.size > 1) {
                val result = maskedPhone.joinToString("")
                // With the "#" tag set, MaskTextWatcher ignores the two edits below; without it
                // they would call applyMask recursively.
                inputLayout?.tag = "#"
                inputLayout?.editText?.setText("")
                inputLayout?.editText?.append(result)
                // Moves back from the end past digitsAfterCursor digits. Example: for "+49123 45"
                // with 2 digits after the old cursor, it stops at position 7, just before "4".
                inputLayout?.editText?.let { editText ->
                    var position = editText.length()
                    var remaining = digitsAfterCursor
                    while (remaining > 0 && position > 0) {
                        position--
                        if (editText.text[position].isDigit()) remaining--
                    }
                    editText.setSelection(position)
                }
                inputLayout?.tag = null
            }
        }
    }

    /**
     * Reformats only on insertions (count > 0), so a deletion is not masked again right away;
     * validity is reported after every change that applyMask did not make.
     */
    private inner class MaskTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (inputLayout?.tag != "#") {
                if (count != 0) {
                    applyMask()
                }
                onValidityChanged?.invoke(isValid())
            }
        }
    }

}
