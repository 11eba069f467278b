/*
 * Builds a fresh HttpClient on every get call for authenticated requests. It pulls a Context,
 * Gson, an existing HttpClient, a TokenStore and a VersionProvider from their providers, applies
 * HttpClientSetup.configure, appends four interceptors and then lets
 * HttpClientSetup.addInterceptor finish the builder. The injected HttpClient is not the one
 * returned; it is only passed to RefreshSessionInterceptor. No timeouts are set explicitly here.
 */
package app.core.di;

import com.google.gson.Gson;

import java.util.Objects;

import http.HttpClient;

import app.session.token.TokenStore;

import app.instance.VersionProvider;

import app.network.interceptor.AccessTokenInterceptor;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.HeadersInterceptor;
import app.network.interceptor.RefreshSessionInterceptor;

import app.util2.HttpClientSetup;

import javax.inject.Provider;

public final class HttpClientProvider implements Provider {
  public final GsonModule module;
  public final Provider<android.content.Context> contextProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<HttpClient> clientProvider;
  public final Provider<TokenStore> authProvider;
  public final Provider<VersionProvider> interceptorProvider;

  public HttpClientProvider(
      GsonModule module,
      Provider<android.content.Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<HttpClient> clientProvider,
      Provider<TokenStore> authProvider,
      Provider<VersionProvider> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Object get() {
    GsonModule module2 = this.module;
    // All five providers are queried before the module null check, so a failing provider throws
    // before a null module is reported.
    android.content.Context context = contextProvider.get();
    Gson gson = gsonProvider.get();
    HttpClient httpClient = clientProvider.get();
    TokenStore tokenStore = authProvider.get();
    VersionProvider versionProvider = interceptorProvider.get();
    Objects.requireNonNull(module2);
    HttpClient.Builder factory2 = new HttpClient.Builder();
    HttpClientSetup.configure(factory2);
    // Interceptors are appended in this order: session refresh, access token, error response,
    // headers. The headers interceptor reads Android resources from the context.
    factory2.interceptors.add(new RefreshSessionInterceptor(gson, httpClient, tokenStore));
    factory2.interceptors.add(new AccessTokenInterceptor(tokenStore));
    factory2.interceptors.add(new ErrorResponseInterceptor(gson));
    factory2.interceptors.add(new HeadersInterceptor(context.getResources(), versionProvider));
    HttpClientSetup.addInterceptor(factory2, context);
    HttpClient factory = new HttpClient(factory2);
    return factory;
  }
}
