/*
 * Renders a DialogModel, passed as the "resultModel" argument, in a Compose-built bottom sheet. It
 * reports the user's choice through the fragment result API under GENERIC_DIALOG_REQUEST_KEY. A
 * button tap sets a result that carries the pressed ButtonStyle and then dismisses. The dismissal
 * runs onDismiss, which sets a dismissed result under the same key. Closing the sheet without a
 * tap produces only the dismissed result.
 */
package app.dialog.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.base.BaseBottomSheetFragment
import tech.prirelix.global.R
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import theme.AppTheme
import util.ThemeColors

/**
 * Fragment for showing result dialog. Simply set the dialog model argument
 * to this fragment and all the properties of dialog model will be correctly rendered.
 */
class ResultDialogFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when there is no argument bundle at all. A bundle that lacks the
        // key yields null here and fails later.
        val resultModel = requireArguments().getParcelable<DialogModel>("resultModel")

        return ComposeView(requireContext()).apply {
            setContent {
                // A missing model throws during the first composition, not while the view is being
                // created.
                val model = resultModel ?: error("must supply resultModel argument")
                DialogContent(model)
            }
        }
    }

    @Composable
    private fun DialogContent(model: DialogModel) {
        AppTheme {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(16.dp))
                DialogIcon(model.imageResId)
                Spacer(Modifier.height(16.dp))
                DialogTitle(model.title, Modifier.fillMaxWidth())
                // An empty description skips both the text and the 8dp spacer above it.
                model.description.takeIf { it.isNotEmpty() }?.let { description ->
                    Spacer(Modifier.height(8.dp))
                    DialogDescription(description, Modifier.fillMaxWidth())
                }
                Spacer(Modifier.height(24.dp))
                // DialogFrame draws the primary button with the background colour; DialogSurface
                // draws the secondary button.
                DialogFrame(model.buttonPrimary, modifier = Modifier.fillMaxWidth())
                // The secondary button is drawn only when the model has one, as with a success
                // result that has no phone number.
                model.buttonSecondary?.let { secondaryButton ->
                    DialogSurface(secondaryButton, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }

    @Composable
    private fun DialogSurface(button: ButtonModel, modifier: Modifier) {
        // A tap reports SECONDARY, which the registered handler passes through the model's
        // resolver.
        Button(
            onClick = { sendResult(ButtonStyle.SECONDARY) },
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            // An icon, when present, is drawn before the label inside the same button.
            button.iconResId?.let { iconResId -> DialogIcon(iconResId) }
            Text(text = button.label)
        }
    }

    @Composable
    private fun DialogIcon(@DrawableRes iconResId: Int) {
        // The image has a null content description, so accessibility services skip it.
        Image(painter = painterResource(iconResId), contentDescription = null)
    }

    @Composable
    private fun DialogTitle(text: String, modifier: Modifier) {
        Text(
            text = text,
            modifier = modifier,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.telegraf_bold)),
            lineHeight = 28.sp,
            style = TextStyle(
                color = Color(ThemeColors.getColor(LocalContext.current, com.ixrerex.dv.R.attr.colorOnSurface, "")),
                textAlign = TextAlign.Center,
            ),
        )
    }

    @Composable
    private fun DialogDescription(text: String, modifier: Modifier) {
        Text(
            text = text,
            modifier = modifier,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.telegraf_semibold)),
            lineHeight = 18.sp,
            style = TextStyle(
                color = Color(ThemeColors.getColor(LocalContext.current, R.attr.colorOnSurface2, "")),
                textAlign = TextAlign.Center,
            ),
        )
    }

    @Composable
    private fun DialogFrame(button: ButtonModel, modifier: Modifier) {
        // A tap reports PRIMARY, which the registered handler passes through the model's resolver.
        Button(
            onClick = { sendResult(ButtonStyle.PRIMARY) },
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(
                    ThemeColors.getColor(LocalContext.current, R.attr.colorBackground, "Unable to obtain color")
                ),
            ),
        ) {
            button.iconResId?.let { iconResId -> DialogIcon(iconResId) }
            Text(text = button.label)
        }
    }

    /**
     * This runs on every dismissal, including the one that follows a button tap. Its bundle
     * carries only DISMISSED_KEY and no button style.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(
            requestKey = "GENERIC_DIALOG_REQUEST_KEY",
            result = bundleOf("DISMISSED_KEY" to true)
        )

        super.onDismiss(dialog)
    }

    /**
     * bundleOf stores the ButtonStyle as a Serializable, since every Kotlin enum is Serializable.
     */
    internal fun sendResult(result: ButtonStyle) {
        setFragmentResult(
            requestKey = "GENERIC_DIALOG_REQUEST_KEY",
            result = bundleOf("DIALOG_BUTTON_PRESSED_KEY" to result)
        )
        // Dismissing after the result is set means the button result is always set before the
        // dismissed result.
        dismiss()
    }
}
