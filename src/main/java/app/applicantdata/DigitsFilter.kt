/*
 * An input filter that keeps only digits and '+' characters from inserted text.
 */
package app.applicantdata

import android.text.InputFilter
import android.text.Spanned

/**
 * A filter used to accept digits (0-9) and "+" operator.
 */
class DigitsFilter: InputFilter {
    override fun filter(source : CharSequence, start : Int, end : Int, dest : Spanned?, dstart : Int, dend :Int) :CharSequence {
        val sb = StringBuilder()
        for (i in start..<end )
        {
            val char = source[i]
            if(char.isDigit() || char == '+')
            {
                sb.append(char)
            }
        }
        // The builder replaces the insertion even when it is empty; for the source "+1 (555)" only
        // "+1555" is kept.
        return sb
    }
}
