/*
 * A BaseFileItemView whose only additions are its default style attribute and the AddFile style
 * resource.
 */
package app.ui.listeners2

import android.content.Context
import android.util.AttributeSet
import tech.prirelix.global.R

class FileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_fileItemViewStyle,
    defStyleRes: Int = R.style.Widget_SNSFileItemView_AddFile
) : BaseFileItemView(context, attrs, defStyleAttr, defStyleRes)
