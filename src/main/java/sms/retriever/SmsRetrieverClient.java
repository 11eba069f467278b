/*
 * Declares the SMS Retriever Api, built once in a static initializer from a new client key and
 * SmsRetrieverApiBuilder. It also declares an abstract GoogleApi base that binds each instance to
 * that Api, with no options and default settings.
 */
package sms.retriever;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        SmsRetrieverApiBuilder smsRetrieverApiBuilder = new SmsRetrieverApiBuilder();
        API = new Api<>("SmsRetriever.API", smsRetrieverApiBuilder, clientKey);
    }

    public SmsRetrieverClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
