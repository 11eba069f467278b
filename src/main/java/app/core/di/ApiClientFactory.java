/*
 * Builds one of two objects per call, chosen by the integer given at construction. With 0 it
 * returns a new AesKeyProvider over the EncryptionPreference from the second provider. With any
 * other value it returns a ServiceLocator whose builder gets a fixed base URL, a Gson converter
 * from the GsonModule and the HttpClient from the second provider. The module and second-provider
 * fields serve both cases, so the caller must pass a matching pair, or the casts in get throw
 * ClassCastException.
 */
package app.core.di;

import com.google.gson.Gson;

import java.util.Objects;

import http.HttpClient;

import remote.ServiceLocator;

import converter.gson.GsonConverterFactory;

import secure.AesKeyProvider;

import data.preference.EncryptionPreference;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider {
  public final Object module;
  public final Provider localStoreProvider;
  public final int switching_field;

  public ApiClientFactory(
      Object module,
      Provider localStoreProvider,
      int switching_field) {
    this.switching_field = switching_field;
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public Object get() {
    switch (switching_field) {
      case 0:
        SecurityModule module2 = (SecurityModule) this.module;
        EncryptionPreference localStore = (EncryptionPreference) localStoreProvider.get();
        Objects.requireNonNull(module2);
        AesKeyProvider factory = new AesKeyProvider(localStore);
        return factory;
      default:
        GsonModule module = (GsonModule) this.module;
        HttpClient httpClient = (HttpClient) localStoreProvider.get();
        Objects.requireNonNull(module);
        ServiceLocator.Builder factory2 = new ServiceLocator.Builder();
        factory2.ensureBaseUrl("https://app.example");
        Gson gson = module.provideGson();
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        factory2.converterFactories.add(converterFactory);
        factory2.client(httpClient);
        return factory2.build();
    }
  }
}
