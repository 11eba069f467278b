/*
 * A provider whose get() builds a new object on every call, with kind choosing what to build.
 * Kinds 0 to 4 take one dependency from first and one from the provider held in second, then pass
 * both to a constructor. The ApiModule constructor sets kind 5, which reaches the default branch.
 * That branch configures an x_2.b_2 builder with a fixed base URL, a Gson-backed converter and the
 * client from first, then returns builder.c(). Nothing is cached, so repeated calls yield distinct
 * instances.
 */
package app.di;

import app.account.close.AccountCloseViewModel;
import app.di.component2.ExchangeRateService;
import app.di.component2.ItemRepository;
import app.di.component2.RecordRepository;
import app.education.subject.SubjectListViewModel;
import app.module.ApiModule;
import app.notifications.nav.NotificationsViewModel;
import app.presentation.error.ErrorListener;
import app.tax.mapping.KycSession;
import app.tax.mapping.TaxApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import stage.StageNetworkStorage;

import up.d0_2;

import xq.x_2;

public final class ServiceProvider implements bo.a_2 {
  public final int kind;

  /**
   * Holds a bo.a_2 for kinds 0 to 4 and an ApiModule for kind 5; get() casts it to match, so a
   * mismatched pairing throws ClassCastException.
   */
  public final Object second;

  public final bo.a_2 first;

  /**
   * Values outside 0 to 4 reach the default branch, which expects second to be an ApiModule.
   */
  public ServiceProvider(bo.a_2 first, bo.a_2 second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  public ServiceProvider(ApiModule factory, bo.a_2 first) {
    this.kind = 5;
    this.second = factory;
    this.first = first;
  }

  @Override
  public Object get() {
    // Dependencies are fetched from the providers on each call, in the order first then second.
    switch (kind) {
      case 0:  {
      x_2 serviceLocator = (x_2)(first.get());
      KycSession session = (KycSession)(((bo.a_2)second).get());
      return new KycNetworkStorage(serviceLocator, session);
      }
      case 1:  {
      x_2 serviceLocator = (x_2)(first.get());
      TaxApi api = (TaxApi)(((bo.a_2)second).get());
      return new StageNetworkStorage(serviceLocator, api);
      }
      case 2:  {
      ExchangeRateService exchangeRateService = (ExchangeRateService)(first.get());
      ErrorListener errorListener = (ErrorListener)(((bo.a_2)second).get());
      return new AccountCloseViewModel(exchangeRateService, errorListener);
      }
      case 3:  {
      ItemRepository itemRepository = (ItemRepository)(first.get());
      ErrorListener errorListener = (ErrorListener)(((bo.a_2)second).get());
      return new SubjectListViewModel(itemRepository, errorListener);
      }
      case 4:  {
      RecordRepository recordRepository = (RecordRepository)(first.get());
      ErrorListener errorListener = (ErrorListener)(((bo.a_2)second).get());
      return new NotificationsViewModel(recordRepository, errorListener);
      }
      default: {
      ApiModule factory = (ApiModule)(second);
      d0_2 client = (d0_2)(first.get());
      Objects.requireNonNull(factory);
      final x_2.b_2 builder = new x_2.b_2();
      builder.b("https://api.truelayer.com");
      final Gson gson = new GsonBuilder().create();
      final yq.a_2 converterFactory = new yq.a_2(gson);
      // The converter is added straight to the builder's list d, with no setter.
      builder.d.add(converterFactory);
      builder.d(client);
      return builder.c();
      }
    }
  }
}
