/*
 * Builds a labeled text-input field: init inflates the layout named by a style attribute into this
 * view, finds the label, input layout and editor by id, and makes the editor single-line text with
 * a Next action handled by FieldEditorActionListener. FieldTextWatcher sees every text change, and
 * the label, hint, error and value properties read and write those child views.
 */
package app.ui.listeners2

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.prirelix.global.R

open class ApplicantDataFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = R.style.Widget_SNSApplicantDataFieldView
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null when the inflated layout has no sns_label view; label and labelVisible then fall back.
     */
    internal val tvLabel: TextView?
    val inputLayout: TextInputLayout

    var onSubmitForm: Runnable? = null

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.SNSApplicantDataFieldView, defStyleAttr, defStyleRes)) {
            // Attaching to this view must happen before the findViewById calls below; the typed
            // array is recycled right after its one read.
            LayoutInflater.from(context).inflate(getResourceId(R.styleable.SNSApplicantDataFieldView_sns_applicantDataFieldLayout, R.layout.sns_layout_applicant_data_field), this@ApplicantDataFieldView, true)
            recycle()
        }
        tvLabel = findViewById(R.id.sns_label)
        inputLayout = findViewById(R.id.sns_editor_layout)
        // With the floating hint off, text set through the hint property is shown by the edit text
        // itself.
        inputLayout.isHintEnabled = false
        val editor = findViewById<TextInputEditText>(R.id.sns_editor)
        editor?.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            maxLines = 1
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setOnEditorActionListener(FieldEditorActionListener(this@ApplicantDataFieldView))
        }
        inputLayout.editText?.addTextChangedListener(FieldTextWatcher(this))
    }

    val editText get() = inputLayout.editText

    var error: CharSequence?
        get() = inputLayout.error
        set(text) {
            inputLayout.error = text
        }

    var hint: CharSequence?
        get() = inputLayout.editText?.hint
        set(text) {
            inputLayout.editText?.hint = text
        }

    /**
     * Reads an empty string when the layout has no label view.
     */
    var label: CharSequence
        get() = tvLabel?.text ?: ""
        set(text) {
            tvLabel?.text = text
        }

    /**
     * Reports true when there is no label view, since nothing can hide it.
     */
    var labelVisible: Boolean
        get() = tvLabel == null || tvLabel.isVisible
        set(visible) {
            tvLabel?.isVisible = visible
        }

    var value: String
        get() = inputLayout.editText?.text.toString()
        set(value) {
            // setText fires FieldTextWatcher, so assigning a value also clears any shown error.
            inputLayout.editText?.setText(value)
        }
}
