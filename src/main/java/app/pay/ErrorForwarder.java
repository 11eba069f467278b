package app.pay;

import async.ResultSink;

import callback.FailureListener;

/**
 * Completes the sink with a mapped error when an operation fails, so callers waiting on it always
 * get a result.
 */
public final class ErrorForwarder implements FailureListener {
    public final ResultSink resultSink;

    public final GooglePayErrors googlePayErrors;

    public ErrorForwarder(ResultSink resultSink, GooglePayErrors googlePayErrors) {
        this.resultSink = resultSink;
        this.googlePayErrors = googlePayErrors;
    }

    @Override // callback.FailureListener
    public final void onFailure(Exception exc) {
        // The sink receives the value produced by GooglePayErrors.mapException, which passes any
        // exception other than a Play services one through unchanged.
        this.resultSink.complete(this.googlePayErrors.mapException(exc));
    }
}
