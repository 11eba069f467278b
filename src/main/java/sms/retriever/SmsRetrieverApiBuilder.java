/*
 * Supplies the client builder for the SMS Retriever Api declared in SmsRetrieverClient. Each
 * buildClient call returns a new SmsRetrieverApiClient, passing every argument through except the
 * options object, which it ignores.
 */
package sms.retriever;

import android.content.Context;
import android.os.Looper;

import apiinternal.ConnectionCallbacks;
import apiinternal.ConnectionFailedListener;

import clientinternal.ClientSettings;

import com.google.android.gms.common.api.Api;

import smsapi.SmsRetrieverApiClient;

public final class SmsRetrieverApiBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new SmsRetrieverApiClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
