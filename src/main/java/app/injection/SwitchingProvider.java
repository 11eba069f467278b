/*
 * A javax.inject Provider that builds one of eight objects, depending on caseId. Cases 0 to 6 each
 * take one value from first and one from the Provider held in second, then pass both to a
 * constructor. The default case builds an OkHttpClient from a Context and a ClientConfig. The two
 * constructors set the shape: the three-argument one stores two providers, and the two-argument
 * one stores a ClientConfig and fixes caseId at 7. Every get() constructs a new result.
 */
package app.injection;

import android.content.Context;

import app.selravel.list.ContactListViewModel;
import app.deps.AppDependencies;
import app.di.component2.ContactRepository;
import app.di.component2.ExchangeRateService;
import app.di.component2.RecordRepository;
import app.di.component2.SplitBillService;
import app.presentation.error.ErrorListener;
import app.transaction.PaymentDetailsMapper;
import app.transaction.TransactionMapper;
import app.transaction3.TransactionPermanentStorage;
import app.util2.HttpClientSetup;
import app.util3.UriResolver;
import app.database.DatabaseProvider;
import network.ClientConfig;
import notification.docs.NotificationUpdateDocsViewModel;
import splitbill.incoming.IncomingRequestsViewModel;
import topup.salary.SalaryViewModel;

import java.util.Objects;
import javax.inject.Provider;
import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements Provider {
    /**
     * Queried in every case, including the default case, where it supplies the Context handed to
     * the HTTP interceptor setup.
     */
    public final Provider first;

    /**
     * Values 0 to 6 pick a two-provider constructor. 7, and any other value outside 0 to 6,
     * reaches the default branch, which expects second to hold a ClientConfig.
     */
    public final int caseId;

    /**
     * Typed as Object because it holds a ClientConfig for case 7 but a Provider for every other
     * case.
     */
    public final Object second;

    /**
     * Use this constructor only with caseId 0 to 6. Any other value reaches the default branch,
     * where casting a Provider to ClientConfig throws ClassCastException.
     */
    public SwitchingProvider(Provider first, Provider second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: {
                VerificationDependencies dependencies = (VerificationDependencies) this.first.get();
                // second is cast back to Provider before get(). This holds for every case built by
                // the three-argument constructor.
                UriResolver uriResolver = (UriResolver) ((Provider) this.second).get();
                return new VerificationUploader(dependencies, uriResolver);
            }
            case 1: {
                Context context = (Context) this.first.get();
                PaymentDetailsMapper appConfig = (PaymentDetailsMapper) ((Provider) this.second).get();
                return new AppDependencies(context, appConfig);
            }
            case 2: {
                DatabaseProvider databaseProvider = (DatabaseProvider) this.first.get();
                TransactionMapper transactionMapper = (TransactionMapper) ((Provider) this.second).get();
                return new TransactionPermanentStorage(databaseProvider, transactionMapper);
            }
            case 3: {
                ContactRepository contactRepository = (ContactRepository) this.first.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) this.second).get();
                return new ContactListViewModel(contactRepository, errorListener);
            }
            case 4: {
                RecordRepository recordRepository = (RecordRepository) this.first.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) this.second).get();
                return new NotificationUpdateDocsViewModel(recordRepository, errorListener);
            }
            case 5: {
                SplitBillService splitBillService = (SplitBillService) this.first.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) this.second).get();
                return new IncomingRequestsViewModel(splitBillService, errorListener);
            }
            case 6: {
                ErrorListener errorListener = (ErrorListener) this.first.get();
                ExchangeRateService exchangeRateService = (ExchangeRateService) ((Provider) this.second).get();
                return new SalaryViewModel(errorListener, exchangeRateService);
            }
            default: {
                // The cast comes before the null check. A null ClientConfig passes the cast and is
                // rejected by requireNonNull below.
                final ClientConfig clientConfig = (ClientConfig) this.second;
                Context context = (Context) this.first.get();
                // first.get() has already run at this point, so the Context is requested even when
                // this check throws NullPointerException.
                Objects.requireNonNull(clientConfig);

                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

                // Both limits are 90 seconds. Like the interceptor, they go on the builder before
                // the client is built from it.
                builder.connectTimeout(90L, TimeUnit.SECONDS);
                builder.readTimeout(90L, TimeUnit.SECONDS);
                HttpClientSetup.addInterceptor(builder, context);

                // Nothing is cached here, so each get() in this case returns a separate
                // OkHttpClient.
                return builder.build();
            }
        }
    }

    /**
     * The only path that sets caseId 7 and puts a ClientConfig into second. Note that its
     * parameter order puts the config first.
     */
    public SwitchingProvider(ClientConfig clientConfig, Provider first) {
        this.caseId = 7;
        this.second = clientConfig;
        this.first = first;
    }
}
