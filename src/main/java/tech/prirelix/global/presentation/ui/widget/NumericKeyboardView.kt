/*
 * Provides an on-screen numeric keypad that writes into an EditText through an InputConnection
 * instead of the system keyboard. Layout attributes can hide the separator and biometric buttons,
 * and each key sends its click here. bindInput must run first: until then connection is null and
 * the key presses do nothing. Digit keys insert their own label text, the separator key inserts
 * the bound locale's decimal separator, and clear deletes one character or, on long press,
 * everything around the caret.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormatSymbols
import tech.prirelix.global.R

/**
 * Custom numeric keyboard
 */
class NumericKeyboardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), View.OnClickListener, View.OnLongClickListener {

    var connection: InputConnection? = null
    var biometricsClickListener: (BiometricsClickListener)? = null
    var separatorSymbol = '.'

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_numeric_keyboard, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.NumericKeyboardView)
        val showDot = array.getBoolean(R.styleable.NumericKeyboardView_nkv_have_separator_btn, true)
        val showBiometrics = array.getBoolean(R.styleable.NumericKeyboardView_nkv_have_biometric_btn, false)
        array.recycle()

        if (!showDot) {
            // INVISIBLE keeps the button's space, so the other keys stay in their grid positions.
            findViewById<View>(R.id.dotTv).visibility = View.INVISIBLE
        }
        if (!showBiometrics) {
            findViewById<View>(R.id.biometricIv).visibility = View.INVISIBLE
        }

        findViewById<View>(R.id.zeroTv).setOnClickListener(this)
        findViewById<View>(R.id.oneTv).setOnClickListener(this)
        findViewById<View>(R.id.twoTv).setOnClickListener(this)
        findViewById<View>(R.id.threeTv).setOnClickListener(this)
        findViewById<View>(R.id.fourTv).setOnClickListener(this)
        findViewById<View>(R.id.fiveTv).setOnClickListener(this)
        findViewById<View>(R.id.sixTv).setOnClickListener(this)
        findViewById<View>(R.id.secondTv).setOnClickListener(this)
        findViewById<View>(R.id.eightTv).setOnClickListener(this)
        findViewById<View>(R.id.nineTv).setOnClickListener(this)
        findViewById<View>(R.id.dotTv).setOnClickListener(this)
        findViewById<View>(R.id.clearTv).setOnClickListener(this)
        findViewById<View>(R.id.biometricIv).setOnClickListener(this)

        findViewById<View>(R.id.clearTv).setOnLongClickListener(this)
    }

    fun bindInput(inputView: EditText, decimalFormatSymbols: DecimalFormatSymbols?) {
        // Stops the system keyboard from opening when the field gains focus.
        inputView.showSoftInputOnFocus = false

        if (decimalFormatSymbols != null) {
            // Without symbols the separator stays '.'.
            separatorSymbol = decimalFormatSymbols.decimalSeparator
        }

        val editorInfo = EditorInfo()
        // The connection comes straight from the EditText, so commits and deletions here go
        // through its text watchers like typed input.
        connection = inputView.onCreateInputConnection(editorInfo)
    }

    override fun onClick(clickedView: View?) {
        when (clickedView?.id) {
            // A new cursor position of 1 places the caret after the inserted text.
            R.id.dotTv -> connection?.commitText(separatorSymbol.toString(), 1)
            R.id.clearTv -> connection?.deleteSurroundingText(1, 0)
            R.id.biometricIv -> biometricsClickListener?.onBiometricsClick()
            else -> {
                // Every other clicked view is cast to TextView, and its label is the text that
                // gets inserted.
                val str = (clickedView as TextView).text
                connection?.commitText(str, 1)
            }
        }
    }

    override fun onLongClick(view: View?): Boolean {
        when (view?.id) {
            R.id.clearTv -> {
                // Deletes up to 9999 characters before and after the caret; returning true
                // consumes the long press, so no click follows.
                connection?.deleteSurroundingText(9999, 9999)
                return true
            }
        }

        return false
    }

    fun setBiometricClickListener(listener: BiometricsClickListener) {
        biometricsClickListener = listener
    }

    interface BiometricsClickListener {
        fun onBiometricsClick()
    }
}
