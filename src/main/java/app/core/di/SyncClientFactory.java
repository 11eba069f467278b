/*
 * Builds a fresh HttpClient on every get for a token flow backed by a TokenStoreFactory. It sets
 * 90-second connect and read timeouts, adds a refresh-session interceptor that receives the
 * injected HttpClient and Gson, adds a token interceptor, then calls
 * HttpClientSetup.addInterceptor. Unlike HttpClientProvider, it never calls
 * HttpClientSetup.configure and adds no error-response or headers interceptor.
 */
package app.core.di;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import http.HttpClient;

import modules.HttpModule;

import app.session.token.TokenStoreFactory;

import app.network.interceptor.TlAccessTokenInterceptor;
import app.network.interceptor.TruelayerRefreshSessionInterceptor;

import app.util2.HttpClientSetup;

import javax.inject.Provider;

public final class SyncClientFactory implements Provider {
  public final HttpModule module;
  public final Provider<Context> contextProvider;
  public final Provider<HttpClient> clientProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<TokenStoreFactory> localStoreProvider;

  public SyncClientFactory(
      HttpModule module,
      Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<TokenStoreFactory> localStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public Object get() {
    HttpModule module2 = this.module;
    Context context = contextProvider.get();
    HttpClient httpClient = clientProvider.get();
    Gson gson = gsonProvider.get();
    TokenStoreFactory tokenStoreFactory = localStoreProvider.get();
    // getClass serves as a null check: a null module throws NullPointerException here, after all
    // four providers have already been queried.
    module2.getClass();
    HttpClient.Builder factory2 = new HttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    factory2.connectTimeout(90L, unit);
    factory2.readTimeout(90L, unit);
    // The refresh interceptor is appended before the access-token interceptor, and the same
    // tokenStoreFactory instance goes to both.
    factory2.interceptors.add(
        new TruelayerRefreshSessionInterceptor(gson, httpClient, tokenStoreFactory));
    factory2.interceptors.add(new TlAccessTokenInterceptor(tokenStoreFactory));
    HttpClientSetup.addInterceptor(factory2, context);
    HttpClient factory = new HttpClient(factory2);
    return factory;
  }
}
