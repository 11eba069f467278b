/*
 * Builds dependency objects on demand for a Provider-based injection graph, with one kind of
 * object per type code chosen at construction. Each call to get pulls the needed collaborators
 * from the stored providers and constructs a fresh instance, so nothing is cached here. Codes 0 to
 * 3 read their fourth input from dependency as another Provider. The GsonModule constructor sets
 * code 4, which reaches the default branch and assembles an HttpClient with fixed timeouts and
 * interceptors.
 */
package app.di.factory;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.core.di.GsonModule;
import app.di.component2.AccountRepository;
import app.di.component2.AuthService;
import app.di.component2.CashbackService;
import app.di.component2.EventTracker;
import app.di.component2.SessionLockService;
import app.instance.VersionProvider;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.HeadersInterceptor;
import app.presentation.error.ErrorListener;
import app.zalnebex.ZalneBexViewModel;
import app.di.provider2.CardDesignMapper;
import app.di.provider2.CardMaterialMapper;
import app.di.provider2.CardTypeMapper;
import app.factory.MembershipPlanMapper;
import app.util2.HttpClientSetup;
import amount.AmountMapper;
import cashback.details.CashbackRefundDetailsViewModel;
import format.AmountFormatter;
import format.DateFormatter;

import http.HttpClient;

import javax.inject.Provider;

import timer.CountdownTimer;

public final class ProviderFactory implements Provider {
    /**
     * Selects the branch in get: 0 to 3 each pick one class, and any other value reaches the
     * HttpClient branch.
     */
    public final int type;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    /**
     * Holds a Provider for codes 0 to 3 and the GsonModule for code 4, which is why it is typed as
     * Object and cast in each branch.
     */
    public final Object dependency;

    /**
     * The fourth provider is stored in dependency rather than in a fourth Provider field; get
     * treats dependency as a Provider only for codes 0 to 3.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.type = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.dependency = provider4;
    }

    @Override // inject.Provider
    public final Object get() {
        // Each call resolves its inputs again through the providers, so whether collaborators are
        // shared depends on those providers, not on this factory.
        switch (this.type) {
            case 0:
                return new TypeMapper((AuthService) this.first.get(), (ErrorListener) this.second.get(), (EventTracker) this.third.get(), (SessionLockService) ((Provider) this.dependency).get());
            case 1:
                return new CardDesignMapper((CardTypeMapper) this.first.get(), (CardMaterialMapper) this.second.get(), (MembershipPlanMapper) this.third.get(), (AmountMapper) ((Provider) this.dependency).get());
            case 2:
                return new CashbackRefundDetailsViewModel((ErrorListener) this.first.get(), (CashbackService) this.second.get(), (AmountFormatter) this.third.get(), (DateFormatter) ((Provider) this.dependency).get());
            case 3:
                return new ZalneBexViewModel((AccountRepository) this.first.get(), (ErrorListener) this.second.get(), (CountdownTimer) this.third.get(), (SessionLockService) ((Provider) this.dependency).get());
            default:
                // Only the module's presence is checked; the client itself is built from context,
                // gson and versionProvider.
                GsonModule gsonModule = (GsonModule) this.dependency;
                Context context = (Context) this.first.get();
                Gson gson = (Gson) this.second.get();
                VersionProvider versionProvider = (VersionProvider) this.third.get();
                Objects.requireNonNull(gsonModule);
                HttpClient.Builder builder = new HttpClient.Builder();
                // Hosts are applied to the builder before the timeouts and interceptors are set on
                // it.
                HttpClientSetup.applyHosts(builder);
                // Both the connect timeout and the read timeout are 30 seconds.
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                // Error-response handling uses the injected Gson. It is added first, the headers
                // interceptor second, and HttpClientSetup.addInterceptor appends its own last.
                builder.interceptors.add(new ErrorResponseInterceptor(gson));
                builder.interceptors.add(new HeadersInterceptor(context.getResources(), versionProvider));
                HttpClientSetup.addInterceptor(builder, context);
                return new HttpClient(builder);
        }
    }

    /**
     * Fixes type 4 so that get reaches the default branch and reads gsonModule back from
     * dependency.
     */
    public ProviderFactory(GsonModule gsonModule, Provider first, Provider second, Provider third) {
        this.type = 4;
        this.dependency = gsonModule;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
