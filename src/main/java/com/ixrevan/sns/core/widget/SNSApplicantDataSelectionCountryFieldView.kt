/*
 * Opens a country picker as a full-screen dialog when the field's text box is tapped. The dialog's
 * auto-complete box is filled from the current items list through a country adapter. Each text
 * change in that box is copied into this field's value. Item clicks and editor actions get
 * listeners that are handed the dialog, and the drop-down list opens right after the dialog is
 * shown.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import common.CountryItem
import app.sheet.country.CountryAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.prirelix.global.R
import app.ui.listeners2.ApplicantDataFieldView
import converter.DropDownClickListener
import converter.DropDownItemClickListener
import converter.EditorActionListener
import converter.FocusChangeListener

class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle
) : ApplicantDataFieldView(context, attrs, defStyleAttr) {

    /**
     * Read only when a dialog is built, so replacing the list does not change a dialog that is
     * already open.
     */
    var items: List<CountryItem> = emptyList()

    init {
        inputLayout.editText?.apply {
            onFocusChangeListener = FocusChangeListener(this@SNSApplicantDataSelectionCountryFieldView)
            // Tapping the box opens the picker rather than typing into it directly.
            setOnClickListener { showCountryDialog() }
        }
    }

    /**
     * The optional listener is attached only when given, and it fires on whichever path closes the
     * dialog.
     */
    fun showCountryDialog(onDissmissListener: DialogInterface.OnDismissListener? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.sns_country_selector, null)
        val dialog = MaterialAlertDialogBuilder(context, 0).setView(view).setCancelable(true).create()

        val autoTextView =
            view.findViewById<TextInputLayout>(R.id.sns_country_input)?.editText as? AppCompatAutoCompleteTextView
        val adapter = CountryAdapter(context, R.layout.sns_countries_list_item, items)
        autoTextView?.apply {
            setAdapter(adapter)

            onItemClickListener = DropDownItemClickListener(this, dialog)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(v: CharSequence?, startIndex: Int, sequenceLength: Int, nextSequenceLength: Int) {}
                override fun onTextChanged(v: CharSequence?, startIndex: Int, sequenceLength: Int, previousSequenceLength: Int) {
                    // Writes the dialog's text, not this view's own box, into value.
                    this@SNSApplicantDataSelectionCountryFieldView.value = this@apply.text.toString()
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            setOnClickListener(DropDownClickListener(this, 0))

            setOnEditorActionListener(EditorActionListener(this@SNSApplicantDataSelectionCountryFieldView, dialog))
            // The cast picks the CharSequence overload. The watcher is already attached, so
            // clearing the text also resets value to an empty string.
            setText(null as CharSequence?)
        }

        dialog.window?.apply {
            // Window features must be requested before the dialog content is installed, which is
            // why this runs before show().
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        dialog.apply {
            onDissmissListener?.let { setOnDismissListener(it) }
            show()
        }

        // Runs after show() so the text view is attached to a window when its popup list opens.
        autoTextView?.showDropDown()
        autoTextView?.requestFocus()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
