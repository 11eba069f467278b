/*
 * Counts down the wait before a code can be resent. On each tick it disables the fragment's resend
 * label and shows the remaining time; when done, it enables the label again with the resend text.
 */
package app.observers

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import tech.prirelix.global.R

internal class CodeResendTimer(
    private val fragment: CheckCodeFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if (fragment.isAdded) {
            fragment.resendView?.setEnabled(true)
            fragment.resendView?.setText(fragment.services().resourceStrings.getString(R.string.sns_confirmation_code_action_resend).toString())
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining time: 75000 ms gives 1 minute and 15 seconds, shown as 1:15, and
        // 5000 ms shows 0:05; minutes are not padded.
        val sec: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val secondsText = String.format("%02d", sec)
        val min: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // Ticks can still arrive after the fragment is detached; isAdded guards both the label and
        // the string lookup through services().
        if (fragment.isAdded) {
            fragment.resendView?.setEnabled(false)
            fragment.resendView?.setText(
                fragment.services().resourceStrings.getString(R.string.sns_confirmation_code_resendCountdown).toString()
                    .replace("{time}", "$min:${secondsText}")
            )
        }
    }
}
