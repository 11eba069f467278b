/*
 * Produces repositories, mappers, view models or a Retrofit client, chosen by typeId, from one
 * provider plus a second dependency held as an untyped Object. The three-argument constructor is
 * for ids 0 to 4, where that Object is a second provider. The two-argument constructor fixes id 5
 * and stores a GsonModule there for the Retrofit branch. Each get builds a new object.
 */
package membership.plan;

import amount.AmountMapper;

import app.core.di.GsonModule;

import app.di.component2.NotificationRepository;
import app.di.component2.PaymentRepository;

import app.di.provider2.CardConstants;
import app.di.provider2.CardReplacementMapper;

import app.faq2.FaqQuestionsListViewModel;

import app.presentation.error.ErrorListener;

import beneficiaryList.BeneficiaryListViewModel;

import priteto.PayPriteToSearchViewModel;

import com.google.gson.Gson;

import data.preference.MembershipPreference;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RepositoryFactory implements Provider {
    public final int typeId;
    public final javax.inject.Provider provider;
    /**
     * Holds either a Provider or a GsonModule depending on which constructor ran, so every branch
     * casts it to what it needs.
     */
    public final Object provider1;

    public RepositoryFactory(GsonModule module, javax.inject.Provider provider) {
        this.typeId = 5;
        this.provider1 = module;
        this.provider = provider;
    }

    public RepositoryFactory(javax.inject.Provider provider, Provider provider2, int i) {
        this.typeId = i;
        this.provider = provider;
        this.provider1 = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Any id other than 0 to 4 reaches the Retrofit branch, which casts provider1 to
        // GsonModule. An id of 5 or more given to the three-argument constructor therefore fails
        // with ClassCastException unless that argument is a GsonModule.
        switch (this.typeId) {
            case 0:
                return new MembershipPlanRepositoryImpl((PlansNetworkStorage) this.provider.get(), (MembershipPreference) ((javax.inject.Provider) this.provider1).get());
            case 1:
                return new CardReplacementMapper((AmountMapper) this.provider.get(), (CardConstants) ((javax.inject.Provider) this.provider1).get());
            case 2:
                return new BeneficiaryListViewModel((PaymentRepository) this.provider.get(), (ErrorListener) ((javax.inject.Provider) this.provider1).get());
            case 3:
                return new PayPriteToSearchViewModel((PaymentRepository) this.provider.get(), (ErrorListener) ((javax.inject.Provider) this.provider1).get());
            case 4:
                return new FaqQuestionsListViewModel((NotificationRepository) this.provider.get(), (ErrorListener) ((javax.inject.Provider) this.provider1).get());
            default:
                GsonModule module = (GsonModule) provider1;
                OkHttpClient client = (OkHttpClient) this.provider.get();
                // A null module passes the cast above but is rejected here, before any builder
                // work starts.
                Objects.requireNonNull(module);
                // A new Retrofit is built on every call, with a fixed base URL, the module's Gson
                // as the converter and the provided OkHttpClient as the transport.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://beneficiary.example");
                Gson gson = module.provideGson();
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                builder.client(client);
                return builder.build();
        }
    }
}
