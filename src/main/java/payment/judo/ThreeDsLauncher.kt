/*
 * Starts a 3-D Secure 1 card verification for the given fragment. It first builds Judo
 * authorization from the verification's payment session and token. It then configures a
 * card-payment Judo object with the user's account details, a fixed 0.00 EUR amount and
 * placeholder references. From that it creates the API service and shows the verification dialog
 * as a child of the fragment, with the caller's callback passed to the dialog.
 */
package payment.judo

import androidx.fragment.app.Fragment
import com.talrono.judokit.android.Judo
import com.talrono.judokit.android.api.factory.JudoApiServiceFactory
import com.talrono.judokit.android.api.model.PaymentSessionAuthorization
import com.talrono.judokit.android.model.Amount
import com.talrono.judokit.android.model.CardVerificationModel
import com.talrono.judokit.android.model.Currency
import com.talrono.judokit.android.model.PaymentWidgetType
import com.talrono.judokit.android.model.PrimaryAccountDetails
import com.talrono.judokit.android.model.Reference
import com.talrono.judokit.android.ui.cardverification.ThreeDSOneCardVerificationDialogFragment
import com.talrono.judokit.android.ui.cardverification.ThreeDSOneCompletionCallback
import judo.payment.CardVerification

class ThreeDsLauncher {

    fun showThreeDsDialog(fragment: Fragment, cardVerification: CardVerification, callback: ThreeDSOneCompletionCallback) {
        // judoSetup supplies the session, token, sandbox flag and Judo ID used below.
        val judoSetup = cardVerification.judoSetup
        val authorization = PaymentSessionAuthorization.Builder()
            .setPaymentSession(judoSetup.paymentSession)
            .setApiToken(judoSetup.token)
            .build()

        val judo = Judo.Builder(PaymentWidgetType.CARD_PAYMENT)
            .setPrimaryAccountDetails(
                PrimaryAccountDetails.Builder()
                    .setName(cardVerification.user.name)
                    .setDateOfBirth(cardVerification.user.dateOfBirth)
                    .setPostCode(cardVerification.user.address.postcode)
                    .setAccountNumber(cardVerification.accountNumber.take(10))
                    .build()
            )
            .setAuthorization(authorization)
            .setIsSandboxed(judoSetup.sandbox)
            .setJudoId(judoSetup.judoId)
            .setAmount(
                Amount.Builder()
                    .setAmount("0.00")
                    .setCurrency(Currency.EUR)
                    .build()
            )
            .setReference(
                Reference.Builder()
                    .setConsumerReference("undefined")
                    .setPaymentReference("undefined")
                    .build()
            ).build()

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity, so this must run while it is attached.
        val service = JudoApiServiceFactory.createApiService(fragment.requireActivity(), judo)
        // The receipt ID plus the 3-D Secure 1 MD, PaReq and ACS URL values from cardVerification
        // tell the dialog which challenge to complete.
        val model = CardVerificationModel.Builder()
            .setReceiptId(cardVerification.receiptId)
            .setMd(cardVerification.md)
            .setPaReq(cardVerification.paReq)
            .setAcsUrl(cardVerification.acsUrl)
            .build()

        val dialogFragment = ThreeDSOneCardVerificationDialogFragment(
            service,
            model,
            callback
        )
        // Using childFragmentManager ties the dialog to the given fragment, and the tag identifies
        // it within that manager.
        dialogFragment.show(fragment.childFragmentManager, "JUDO_THREE_DS_ONE_DIALOG_FRAGMENT")
    }
}
