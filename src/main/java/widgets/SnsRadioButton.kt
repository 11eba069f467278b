package widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

/** One option of a questionnaire single-choice field. */
open class SnsRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs)
