/*
 * One class serves seven providers: the index fixed at construction picks which object get()
 * builds from the delegate's value. Each get() calls delegate.get() once and wraps the result in a
 * new object, so nothing is cached here. Callers must pair each index with a delegate of the
 * matching type.
 */
package chat;

import android.content.Context;

import app.di.provider2.CardRepositoryHolder;
import app.instance.DateParser;
import app.network.NetworkStateRepository;
import app.session.token.TokenStoreFactory;
import app.tax.mapping.ProfileWrapper;

import locator.ServiceLocator;

import payment3.WeldazaClientHolder;
import payment.WeldazaConfig;

import session.SessionSource;
import session.SessionWrapper;

public final class ServiceFactory implements bo.a_2 {
   /**
    * Source of the single dependency each product needs; its value type must match providerIndex.
    */
   public final bo.a_2 delegate;
   public final int providerIndex;

   public ServiceFactory(bo.a_2 provider, int i) {
      this.providerIndex = i;
      this.delegate = provider;
   }

   // Builds the instance selected by providerIndex from the delegate's value.
   @Override
   public Object get() {
      switch(this.providerIndex) {
      case 0:
         // Each cast throws ClassCastException if the delegate yields a type other than the one
         // this index expects.
         ServiceLocator serviceLocator = (ServiceLocator)this.delegate.get();
         return new ChatNetworkStorage(serviceLocator);
      case 1:
         SessionSource sessionSource = (SessionSource)this.delegate.get();
         return new SessionWrapper(sessionSource);
      case 2:
         Context networkContext = (Context)this.delegate.get();
         return new NetworkStateRepository(networkContext);
      case 3:
         DateParser cardDateParser = (DateParser)this.delegate.get();
         return new CardRepositoryHolder(cardDateParser);
      case 4:
         DateParser profileDateParser = (DateParser)this.delegate.get();
         return new ProfileWrapper(profileDateParser);
      case 5:
         WeldazaConfig weldazaConfig = (WeldazaConfig)this.delegate.get();
         return new WeldazaClientHolder(weldazaConfig);
      // Any index outside 0–5, negatives included, falls through to here and builds a
      // TokenStoreFactory from a Context.
      default:
         Context tokenContext = (Context)this.delegate.get();
         return new TokenStoreFactory(tokenContext);
      }
   }
}
