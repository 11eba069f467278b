package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import tech.prirelix.global.R

/** An attached file of a questionnaire field: its name, a file icon and the delete icon. */
class FileChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_fileItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSFileItemView_Attached
) : BaseFileItemView(context, attrs, defStyleAttr, defStyleRes)
