package topup.amount;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.model.JudoError;
import com.talrono.judokit.android.model.JudoResult;

import java.util.Currency;

import app.payment.PaymentSession;
import judo.payment.MoveFunds;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.money.StatusDialogResult;
import tech.prirelix.global.feature.topUp.amount.AmountFragment;
import util.ObjectUtils;

/**
 * The result of the card payment activity the top-up amount screen starts: a successful payment
 * moves the funds, anything else shows a failed status.
 */
public final class JudoResultCallback implements ActivityResultCallback<ActivityResult> {

    private final AmountFragment amountFragment;

    public JudoResultCallback(AmountFragment amountFragment) {
        this.amountFragment = amountFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AmountViewModel amountViewModel = amountFragment.getViewModel();
        Intent intent = result.getData();
        PaymentSession paymentSession = amountViewModel.getPageState().getValue();
        // Without a result intent or an active payment session, nothing happens and no status is
        // shown.
        if (intent == null) return;
        if (paymentSession == null) return;
        int resultCode = result.getResultCode();
        if (resultCode == Judo.PAYMENT_SUCCESS) {
            JudoResult judoResult = intent.getParcelableExtra(Judo.JUDO_RESULT);
            // Any result other than "Success" shows a failed status carrying the result message,
            // and no funds are moved.
            if (ObjectUtils.objectsEqual(judoResult.getResult(), "Success")) {
                Amount amount = new Amount(judoResult.getAmount(), Currency.getInstance(judoResult.getCurrency()));
                amountViewModel.callMoveFunds(new MoveFunds(null, judoResult.getReceiptId(), paymentSession.getPaymentReference(), 2), amount);
            } else {
                String message = judoResult.getMessage();
                amountViewModel.getStatusDialog().setValue(new AmountEvent.TopUpStatus(new StatusDialogResult.Failed(message, false)));
            }
        } else if (resultCode == Judo.PAYMENT_ERROR || resultCode == Judo.PAYMENT_CANCELLED) {
            JudoError judoError = intent.getParcelableExtra(Judo.JUDO_ERROR);
            String message = judoError != null ? judoError.getMessage() : null;
            amountViewModel.getStatusDialog().setValue(new AmountEvent.TopUpStatus(new StatusDialogResult.Failed(message, false)));
        } else {
            // Other codes are not expected here and throw.
            throw new IllegalStateException("Can't handle and shouldn't be there");
        }
    }
}
