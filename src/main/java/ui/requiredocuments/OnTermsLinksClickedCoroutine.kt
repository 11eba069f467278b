/*
 * Turns a tapped footer link into one of two one-shot events: HTML text for the terms sheet, or a
 * Uri to be opened.
 */
package ui.requiredocuments

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.applicant.LogLevel
import app.logging.Logger
import common.findAgreement
import common.getLocalizedString
import event.EventWrapper
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kyc.verification.SendLogUseCase
import tech.prirelix.global.R

// A link is either one of the "gtc"/"pp" keys or a plain URL.
fun RequireDocumentsViewModel.onTermsLinksClicked(link: String, context: Context) {
  try {
    if (link == "gtc") {
      val html = context.getLocalizedString(R.string.sns_tos_GTC_html)
      val url = context.getLocalizedString(R.string.sns_tos_GTC_url)
      // HTML takes precedence over the URL; if neither has text, no event is emitted.
      if (html.length > 0) {
        termsUrlEvent.value = EventWrapper(html)
      } else if (url.length > 0) {
        openUrlEvent.value = EventWrapper(Uri.parse(url))
      }
    } else if (link == "pp") {
      // Text from the found agreement is preferred; the localized string is used when there is no
      // agreement or its privacyPolicy is null.
      val html = context.findAgreement()?.privacyPolicy
          ?: context.getLocalizedString(R.string.sns_tos_PP_html)
      val url = context.getLocalizedString(R.string.sns_tos_PP_url)
      if (html.length > 0) {
        termsUrlEvent.value = EventWrapper(html)
      } else if (url.length > 0) {
        openUrlEvent.value = EventWrapper(Uri.parse(url))
      }
    } else {
      // Any other value, for example a full https link, is parsed as it is.
      openUrlEvent.value = EventWrapper(Uri.parse(link))
    }
  } catch (e: Exception) {
    // NonCancellable detaches this log request from the scope's job, so cancelling the view model
    // does not stop it; the error is also written locally below.
    viewModelScope.launch(NonCancellable) {
      eventChannel.run(
          SendLogUseCase.LogRequest(
              session = LogLevel.Error,
              error = e,
              message = "An error when a user clicks on terms links..."))
    }
    Logger.root.error(e, "An error when a user clicks on terms links...")
  }
}
