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
        // The raw exception is never passed to the sink. Only what GooglePayErrors.mapError
        // returns for it is.
        this.resultSink.complete(GooglePayErrors.mapError(this.googlePayErrors, exc));
    }
}
