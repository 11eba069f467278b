// Stand-in for the 3-D Secure 1 dialog of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// The bank's page can't be shown here: once shown, the dialog hands the receipt's 3-D Secure
// values to the payment service (the backend stand-in decides) and reports its receipt through
// the callback: onSuccess with the receipt, onFailure with the error, or with UserCancelled when
// the dialog is cancelled first.
package com.talrono.judokit.android.ui.cardverification

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talrono.judokit.android.api.JudoApiService
import com.talrono.judokit.android.model.CardVerificationModel
import com.talrono.judokit.android.model.JudoError
import com.talrono.judokit.android.model.JudoPaymentResult
import sdkstub.BackendHttp

class ThreeDSOneCardVerificationDialogFragment(
    private val service: JudoApiService,
    private val model: CardVerificationModel,
    private val callback: ThreeDSOneCompletionCallback
) : DialogFragment() {

    private var reported = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .create()

    override fun onStart() {
        super.onStart()
        if (reported) return
        val main = Handler(Looper.getMainLooper())
        BackendHttp.EXECUTOR.execute {
            val result: JudoPaymentResult = try {
                JudoPaymentResult.Success(service.complete3ds1(model))
            } catch (e: BackendHttp.HttpError) {
                JudoPaymentResult.Error(JudoError(e.code, e.body))
            } catch (e: Exception) {
                JudoPaymentResult.Error(JudoError(JudoError.REQUEST_FAILED, e.message))
            }
            main.post { report(result) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        report(JudoPaymentResult.UserCancelled())
    }

    private fun report(result: JudoPaymentResult) {
        if (reported) return
        reported = true
        if (result is JudoPaymentResult.Success) callback.onSuccess(result) else callback.onFailure(result)
        if (isAdded) dismissAllowingStateLoss()
    }
}
