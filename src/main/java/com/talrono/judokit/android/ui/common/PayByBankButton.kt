/*
 * Wraps a PBBAButton from a layout inside a FrameLayout and sends enabled state and click
 * listeners to that inner button instead of to the frame itself.
 */
package com.talrono.judokit.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talrono.judokit.android.R
import com.talrono.judokit.android.inflate
import com.zapp.library.merchant.ui.view.PBBAButton

class PayByBankButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(R.layout.pbba_button, true)
    }

    /**
     * The inner button is looked up by id on every call instead of being cached, and the frame
     * keeps its own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        with(findViewById<PBBAButton>(R.id.pbbaButton)) {
            isEnabled = enabled
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        with(findViewById<PBBAButton>(R.id.pbbaButton)) {
            setOnClickListener(onClickListener)
        }
    }
}
