// Stand-in for PinField, the code entry field that the identity-check SDK bundles (package widget
// here), which the registry does not serve: a text field for a code of a set number of characters
// that reports the code once every character is entered.
package widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class PinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told the entered code once every character is in; the field does not use the answer. */
    fun interface SNSOnPinCompleteListener {
        fun onTextComplete(enteredText: String): Boolean
    }

    private var numberOfFields = 4
    private var completeListener: SNSOnPinCompleteListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                if (code.length == numberOfFields) {
                    completeListener?.onTextComplete(code)
                }
            }
        })
    }

    fun setNumberOfFields(count: Int) {
        numberOfFields = count
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setOnTextCompleteListener(listener: SNSOnPinCompleteListener?) {
        completeListener = listener
    }
}
