// Stand-in for FirebasePerfOkHttpClient of Firebase Performance Monitoring
// (com.google.firebase.perf), which the registry does not serve in a usable version. The real one
// times the call and reports it; this one only runs it.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
