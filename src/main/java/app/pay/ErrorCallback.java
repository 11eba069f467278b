package app.pay;

import async.ResultSink;

import callback.FailureListener;

/**
 * Turns a failed operation into a mapped result, so the waiting sink is completed instead of left
 * pending.
 */
public final class ErrorCallback implements FailureListener {
    public final ResultSink resultSink;

    public final GooglePayErrors googlePayErrors;

    public ErrorCallback(ResultSink resultSink, GooglePayErrors googlePayErrors) {
        this.resultSink = resultSink;
        this.googlePayErrors = googlePayErrors;
    }

    @Override // callback.FailureListener
    public final void onFailure(Exception exc) {
        // The sink gets what GooglePayErrors.mapException returns for the exception: Play services
        // errors mapped, any other exception unchanged.
        this.resultSink.complete(this.googlePayErrors.mapException(exc));
    }
}
