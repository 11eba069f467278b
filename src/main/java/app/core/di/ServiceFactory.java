/*
 * A provider whose behaviour depends on which constructor ran. The GsonModule constructor sets
 * kind 0, and get then builds an authenticated HttpClient. The all-providers constructor sets kind
 * 1, and get then builds an OrderCardDeliveryViewModel. The five provider fields are shared by
 * both modes but supply different types in each; in kind 1, for example, contextProvider yields a
 * UserRepository and gsonProvider an ErrorListener. The module field holds a GsonModule in kind 0
 * and a Provider in kind 1.
 */
package app.core.di;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.di.component2.AccountRepository;
import app.di.component2.MembershipRepository;
import app.di.component2.UserRepository;

import http.HttpClient;

import app.address.OrderCardDeliveryViewModel;

import app.presentation.error.ErrorListener;

import format.AddressFormatter;
import format.AmountFormatter;

import app.instance.VersionProvider;

import app.session.token.TokenStore;

import app.network.interceptor.AccessTokenInterceptor;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.HeadersInterceptor;
import app.network.interceptor.RefreshSessionInterceptor;

import app.util2.HttpClientSetup;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
  public final Object module;
  public final Provider contextProvider;
  public final Provider gsonProvider;
  public final Provider clientProvider;
  public final Provider authProvider;
  public final Provider interceptorProvider;
  /**
   * Fixed by the constructor used, 0 or 1. Get treats any value other than 0 as the view-model
   * case.
   */
  public final int kind;

  public ServiceFactory(
      GsonModule module,
      Provider contextProvider,
      Provider gsonProvider,
      Provider clientProvider,
      Provider authProvider,
      Provider interceptorProvider) {
    kind = 0;
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * The last parameter is a Provider stored in module; get unwraps it to obtain the
   * MembershipRepository.
   */
  public ServiceFactory(
      Provider contextProvider,
      Provider gsonProvider,
      Provider clientProvider,
      Provider authProvider,
      Provider interceptorProvider,
      Provider module) {
    kind = 1;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        GsonModule module = (GsonModule) this.module;
        Context context = (Context) contextProvider.get();
        Gson gson = (Gson) gsonProvider.get();
        HttpClient httpClient = (HttpClient) clientProvider.get();
        TokenStore tokenStore = (TokenStore) authProvider.get();
        VersionProvider versionProvider = (VersionProvider) interceptorProvider.get();
        Objects.requireNonNull(module);
        HttpClient.Builder factory2 = new HttpClient.Builder();
        // The same steps as HttpClientProvider.get, except that 90-second connect and read
        // timeouts are set after configure and before the interceptors are appended.
        HttpClientSetup.configure(factory2);
        TimeUnit unit = TimeUnit.SECONDS;
        factory2.connectTimeout(90L, unit);
        factory2.readTimeout(90L, unit);
        factory2.interceptors.add(new RefreshSessionInterceptor(gson, httpClient, tokenStore));
        factory2.interceptors.add(new AccessTokenInterceptor(tokenStore));
        factory2.interceptors.add(new ErrorResponseInterceptor(gson));
        factory2.interceptors.add(
            new HeadersInterceptor(context.getResources(), versionProvider));
        HttpClientSetup.addInterceptor(factory2, context);
        HttpClient factory = new HttpClient(factory2);
        return factory;
      default:
        // The providers are read by position: context, gson, client, auth and interceptor
        // providers supply the first five constructor arguments in that order, and module supplies
        // the sixth.
        UserRepository userRepository = (UserRepository) contextProvider.get();
        ErrorListener errorListener = (ErrorListener) gsonProvider.get();
        AmountFormatter amountFormatter = (AmountFormatter) clientProvider.get();
        AccountRepository accountRepository = (AccountRepository) authProvider.get();
        AddressFormatter addressFormatter = (AddressFormatter) interceptorProvider.get();
        // Only this constructor sets kind 1, so module here is the Provider it stored, and casting
        // it back and calling get yields the membership repository.
        MembershipRepository membershipRepository =
            (MembershipRepository) ((Provider) this.module).get();
        OrderCardDeliveryViewModel factory4 =
            new OrderCardDeliveryViewModel(
                userRepository,
                errorListener,
                amountFormatter,
                accountRepository,
                addressFormatter,
                membershipRepository);
        return factory4;
    }
  }
}
