/*
 * Builds one of two objects per call, chosen by the integer given at construction. With 0 it
 * returns an AndroidNotificationChecker for the Context from provider2. Any other value yields a
 * new HttpClient with 90-second connect and read timeouts, plus whatever
 * HttpClientSetup.addInterceptor contributes.
 */
package app.core.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import http.HttpClient;

import modules.HttpModule;

import app.lookup.AndroidNotificationChecker;

import app.util2.HttpClientSetup;

import javax.inject.Provider;

public final class HttpClientFactory implements Provider {
  public final Object module;
  public final Provider provider2;
  public final int switching_field;

  public HttpClientFactory(
      Object module,
      Provider provider2,
      int switching_field) {
    this.switching_field = switching_field;
    this.module = module;
    this.provider2 = provider2;
  }

  @Override
  public Object get() {
    // Any value other than 0, such as 1 or -3, selects the HTTP client branch.
    switch (switching_field) {
      case 0:
        com.google.common.collect.o_2 module = (com.google.common.collect.o_2) this.module;
        android.content.Context context2 = (android.content.Context) provider2.get();
        Objects.requireNonNull(module);
        AndroidNotificationChecker factory = new AndroidNotificationChecker(context2);
        return factory;
      default:
        HttpModule module2 = (HttpModule) this.module;
        android.content.Context context = (android.content.Context) provider2.get();
        Objects.requireNonNull(module2);
        HttpClient.Builder factory2 = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Both timeouts share the same unit variable, so changing it alters both.
        factory2.connectTimeout(90L, unit);
        factory2.readTimeout(90L, unit);
        HttpClientSetup.addInterceptor(factory2, context);
        HttpClient factory3 = new HttpClient(factory2);
        return factory3;
    }
  }
}
