/*
 * Builds the instruction views of one verification step and scene, skipping each view whose title
 * text is empty. getInstructionText turns a number into three keys and passes them to
 * LinkFormatter.resolveString: one with the document type, one without it, and one under the
 * defaults step. buildViews reads text 1 for the header and 2 for the subtitle. Texts 3 and 4 with
 * icon 10 make a plain item, 5 and 6 with icon 11 an approved item, and 7 and 8 with icon 12 a
 * rejected item. The result holds at most four views.
 */
package instructions

import android.content.Context
import android.view.Gravity
import android.view.View
import app.service.DefaultLogger
import app.ui.listeners2.IntroLivenessItemView
import app.ui.listeners2.ReviewStatus
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import links.LinkFormatter
import tech.prirelix.global.R

/**
 * Builds the instruction views of a step and scene from localized strings.
 */
class InstructionViewBuilder(
    val context: Context,
    val step: String,
    val scene: String,
    val idDocType: String?,
) {
    fun buildViews(): List<View> {
        // Absent views are added as null and dropped by filterNotNull at the end, which keeps the
        // order: header, subtitle, item, approved, rejected.
        val views = mutableListOf<View?>()

        val header = getInstructionText(1)
        val headerView: View? = if (header.isNotEmpty()) {
            SNSH1TextView(context = context).apply {
                gravity = Gravity.CENTER

                text = LinkFormatter.format(header.toString(), context)

                val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
                // The header gets side padding only; the subtitle below also gets bottom padding.
                setPadding(margin, 0, margin, 0)
            }
        } else {
            null
        }

        views += headerView

        val sub = getInstructionText(2)
        val subTextView: View? = if (sub.isNotEmpty()) {
            SNSSubtitle2TextView(context = context).apply {
                gravity = Gravity.CENTER

                text = LinkFormatter.format(sub.toString(), context)

                val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
                setPadding(margin, 0, margin, margin)
            }
        } else {
            null
        }

        views += subTextView

        // The plain item shows only when text 3 is set and texts 5 and 7 are both empty. For
        // example, if texts 3 and 5 are both non-empty, only the approved view is built.
        val verified = getInstructionText(3).takeIf { it.isNotEmpty() && getInstructionText(5).isEmpty() && getInstructionText(7).isEmpty() }
        val verifiedView: View? = verified?.let {
            IntroLivenessItemView(context = context).apply {
                setTitle(text = LinkFormatter.format(verified.toString(), context))
                // The subtitle is set even when text 4 resolves to empty.
                setSubtitle(text = LinkFormatter.format(getInstructionText(4).toString(), context))

                // Inside apply, a bare context would be the view's own, so the label selects the
                // builder's context for the icon lookup by text 10.
                val icon = DefaultLogger.iconResolver().getIcon(this@InstructionViewBuilder.context, getInstructionText(10).toString())

                setIconStart(viewIcon = icon)
            }
        }

        views += verifiedView

        val approved = getInstructionText(5).takeIf { it.isNotEmpty() }
        val approvedView: View? = approved?.let {
            ReviewStatus(context = context).apply {
                setTitle(text = LinkFormatter.format(approved.toString(), context))
                setSubtitle(text = LinkFormatter.format(getInstructionText(6).toString(), context))

                val icon = DefaultLogger.iconResolver().getIcon(this@InstructionViewBuilder.context, getInstructionText(11).toString())

                setIconStart(viewIcon = icon)
                // The approved and rejected views are independent, so both appear when texts 5 and
                // 7 are both non-empty.
                setStepState(state = SNSStepState.APPROVED)
            }
        }

        views += approvedView

        val rejected = getInstructionText(7).takeIf { it.isNotEmpty() }
        val rejectedView: View? = rejected?.let {
            ReviewStatus(context = context).apply {
                setTitle(text = LinkFormatter.format(rejected.toString(), context))
                setSubtitle(text = LinkFormatter.format(getInstructionText(8).toString(), context))

                val icon = DefaultLogger.iconResolver().getIcon(this@InstructionViewBuilder.context, getInstructionText(12).toString())

                setIconStart(viewIcon = icon)
                setStepState(state = SNSStepState.REJECTED)
            }
        }

        views += rejectedView

        return views.filterNotNull()
    }

    /**
     * The key depends on the number and on the step, scene and idDocType given to the constructor.
     */
    fun getInstructionText(key: Int): CharSequence {
        /**
         * Создание namespace ключа для текста инструкции.
         */
        fun buildKey(
            step: String,
            scene: String,
            key: Int,
            idDocType: String,
        ): String = buildString {
            append("sns_step_")
            append(step)
            append('_')
            append(scene)
            append("_instructions_")
            append(instructionKeyName(key))
            // A non-empty document type is appended after '::'. For example, step a, scene b and
            // type C give sns_step_a_b_instructions_, then instructionKeyName of the number, then
            // ::C.
            append(if (idDocType.isEmpty()) "" else "::${idDocType}")
        }

        // A null idDocType becomes empty, so key1 and key2 are then identical.
        val key1 = buildKey(step, scene, key, idDocType ?: "")
        val key2 = buildKey(step, scene, key, "")
        // Only key3 replaces the step with the literal defaults.
        val key3 = buildKey("defaults", scene, key, "")

        return LinkFormatter.resolveString(this.context, key1, key2, key3)
    }

    companion object {
        data class Instructions(
            val available: Boolean,
            val step: String,
            val scene: String,
            val idDocType: String?,
            val cancelOnBackPressed: Boolean,
        )
    }
}
