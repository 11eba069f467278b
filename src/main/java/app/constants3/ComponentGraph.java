/*
 * Builds the dependency graph for a group of top-up and payment screens. Five nested providers
 * each fetch one service from the app component, and the constructor combines those providers into
 * one provider per view model. createServiceRegistry binds fourteen view model classes to
 * providers in an immutable map and wraps the map in a SavedStateViewModelFactory, together with a
 * saved-state owner derived from the stored holder. Assignment order in the constructor matters.
 * The map is rebuilt on every call, from whatever the provider fields hold at that moment.
 */
package app.constants3;

import topup.amount.AmountViewModel;
import app.analytics.AnalyticsProviderFactory;
import androidx.savedstate.SavedStateRegistryOwner;
import approve.PaymentAuthProvider;
import auth.AmountViewModelProvider;
import app.bankauth.BankAuthViewModel;
import app.bankauth.PaymentAuthViewModel;
import bankaccount.provider.ui.BankProvidersViewModel;
import feature.topup.transfer.BankTransferViewModel;
import beneficiary.GarteNorProvider;
import app.topup.beneficiary.BeneficiaryDetailsViewModel;
import card.CardViewModelProvider;
import com.google.common.collect.ImmutableMap;
import app.di.component.TransactionDetailsView;
import feature.topup.cvv.CvvViewModel;
import app.topup.debit.DebitCardViewModel;
import app.di.component2.BankTransactionRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.TopUpUseCase;
import app.presentation.error.ErrorListener;
import app.factories.ServiceFactory;
import factory.SavedStateViewModelFactory;
import format.QuestionnaireDef;
import javax.inject.Provider;
import module.FragmentModule;
import java.util.Objects;
import app.taltelio.TalteLioViewModel;
import passcode.PaymentSentProvider;
import app.pay.DependencyFactory;
import paymentmethod.PaymentMethodViewModel;
import app.core.di.MiscProviders;
import topup.salary.SalaryViewModel;
import stage.StageViewModelProvider;
import app.wrap.SavedStateHolder;
import app.injection.SwitchingProvider;
import threedsecure.ThreeDSecureSupport;
import threedsecure.ThreeDSecureViewModel;
import topUpStatus.PaymentSentViewModel;
import topupstatus.StatusSupport;
import topUpStatus.StatusViewModel;
import transaction.SimpleViewModelProvider;
import validation.FieldValidators;
import viewmodel.ViewModelProvider;

public final class ComponentGraph implements StartupConstants {
  /**
   * The same object as appComponent, and the same one that each nested provider built by the
   * constructor keeps.
   */
  public final TransactionDetailsView component;

  /** The app component under the name the screens read it by. */
  public final TransactionDetailsView appComponent;

  /**
   * createServiceRegistry turns this holder into the SavedStateRegistryOwner each time it runs, so
   * every factory from one graph starts from this same holder.
   */
  public final SavedStateHolder factory;

  /**
   * The service-typed provider fields wrap one component method each and call the component again
   * on every get(), so they hold no service instances themselves.
   */
  public Provider<ExchangeRateService> exchangeRateService;

  public Provider<TopUpUseCase> topUpUseCase;

  public Provider<BankTransactionRepository> bankTransactionRepository;

  public Provider<ErrorListener> errorListener;

  public Provider<EventTracker> eventTracker;

  /**
   * The view-model-typed fields are public and not final. Whatever they hold when
   * createServiceRegistry runs is what the next factory maps.
   */
  public Provider<AmountViewModel> amountViewModel;

  public Provider<PaymentMethodViewModel> paymentMethodViewModel;

  public Provider<DebitCardViewModel> debitCardViewModel;

  public Provider<BankProvidersViewModel> bankProvidersViewModel;

  public Provider<BeneficiaryDetailsViewModel> beneficiaryDetailsViewModel;

  public Provider<BankTransferViewModel> bankTransferViewModel;

  public Provider<CvvViewModel> cvvViewModel;

  public Provider<SalaryViewModel> salaryViewModel;

  public Provider<TalteLioViewModel> talteLioViewModel;

  public Provider<BankAuthViewModel> bankAuthViewModel;

  public Provider<PaymentAuthViewModel> paymentAuthViewModel;

  public Provider<PaymentSentViewModel> paymentSentViewModel;

  public ComponentGraph(SavedStateHolder factoryArg, TransactionDetailsView component) {
    this.component = component;
    this.appComponent = component;
    this.factory = factoryArg;
    // The five service providers are created before any view model provider because those
    // providers take them as arguments. A view model line moved above a provider it uses would
    // receive that field while it is still null.
    this.exchangeRateService = new ExchangeRateServiceProvider(component);
    this.topUpUseCase = new PaymentRepositoryProvider(component);
    this.bankTransactionRepository = new BankTransactionRepositoryProvider(component);
    this.errorListener = new ErrorListenerProvider(component);
    this.eventTracker = new EventTrackerProvider(component);
    // This is the only view model provider here that receives all five service providers, plus the
    // shared CustomField instance also given to the cvv and payment-sent providers.
    this.amountViewModel = new AmountViewModelProvider(exchangeRateService, topUpUseCase,
        bankTransactionRepository, errorListener, QuestionnaireDef.CustomField.INSTANCE, eventTracker, 2);
    this.paymentMethodViewModel = new DependencyFactory(topUpUseCase, errorListener, 7);
    this.debitCardViewModel = new ServiceFactory(topUpUseCase, errorListener, FieldValidators.Holder.INSTANCE, 5);
    this.bankProvidersViewModel = new AnalyticsProviderFactory(bankTransactionRepository, errorListener, 9);
    this.beneficiaryDetailsViewModel = new StageViewModelProvider(topUpUseCase, errorListener, 3);
    this.bankTransferViewModel = new CardViewModelProvider(exchangeRateService, errorListener, 7);
    this.cvvViewModel = new GarteNorProvider(topUpUseCase, errorListener, QuestionnaireDef.CustomField.INSTANCE, eventTracker, 3);
    this.salaryViewModel = new SwitchingProvider(errorListener, exchangeRateService, 6);
    this.talteLioViewModel = new SimpleViewModelProvider(topUpUseCase, errorListener, 4);
    this.bankAuthViewModel = new ViewModelProvider(bankTransactionRepository, errorListener, 1);
    this.paymentAuthViewModel = new PaymentAuthProvider(topUpUseCase, errorListener, 4);
    // The payment-sent provider receives no service provider, only the shared CustomField
    // instance.
    this.paymentSentViewModel = new PaymentSentProvider(QuestionnaireDef.CustomField.INSTANCE, 3);
  }

  /** The form the screens build it in; the third argument carries nothing the graph needs. */
  public ComponentGraph(SavedStateHolder factoryArg, TransactionDetailsView component, Object unused) {
    this(factoryArg, component);
  }

  /** Built for the fragment of the module, which owns the saved state. */
  public ComponentGraph(FragmentModule fragmentModule, TransactionDetailsView component) {
    // The fragment is fetched once here. A null fragmentModule fails at this call, before any
    // provider is built.
    this(new SavedStateHolder(fragmentModule.getFragment()), component);
  }

  /** The view model factory, as createServiceRegistry builds it. */
  public final SavedStateViewModelFactory viewModelFactory() {
    // Each call returns a new factory and map, although the providers placed in the map are the
    // same field objects every time.
    return createServiceRegistry();
  }

  // Maps each view model class to the provider that creates it.
  public final SavedStateViewModelFactory createServiceRegistry() {
    // The owner comes from the holder stored at construction, through MiscProviders rather than
    // from any provider field.
    SavedStateRegistryOwner savedStateOwner = MiscProviders.provideSavedState(factory);
    // The expected size of 14 matches the puts below. It is only a sizing hint, so a new view
    // model needs its own put here, and a stale count costs resizing rather than failing.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
    builder.put(AmountViewModel.class, amountViewModel);
    builder.put(PaymentMethodViewModel.class, paymentMethodViewModel);
    builder.put(DebitCardViewModel.class, debitCardViewModel);
    builder.put(BankProvidersViewModel.class, bankProvidersViewModel);
    builder.put(BeneficiaryDetailsViewModel.class, beneficiaryDetailsViewModel);
    // StatusViewModel is served by a shared Holder instance, not by a field, so replacing any
    // provider field of this graph cannot change how it is created.
    builder.put(StatusViewModel.class, StatusSupport.Holder.INSTANCE);
    builder.put(BankTransferViewModel.class, bankTransferViewModel);
    builder.put(CvvViewModel.class, cvvViewModel);
    builder.put(SalaryViewModel.class, salaryViewModel);
    builder.put(TalteLioViewModel.class, talteLioViewModel);
    builder.put(BankAuthViewModel.class, bankAuthViewModel);
    builder.put(PaymentAuthViewModel.class, paymentAuthViewModel);
    builder.put(PaymentSentViewModel.class, paymentSentViewModel);
    // ThreeDSecureViewModel is also bound to a shared Holder instance instead of a field of this
    // graph.
    builder.put(ThreeDSecureViewModel.class, ThreeDSecureSupport.Holder.INSTANCE);
    // Guava's build() throws IllegalArgumentException if a class was put twice, so each view model
    // class may appear only once above.
    return new SavedStateViewModelFactory(savedStateOwner, builder.build());
  }

  /**
   * get() calls the component on every request and throws NullPointerException with the message
   * below if the component returns null. The other four nested providers follow the same pattern
   * for their own component method.
   */
  public static final class EventTrackerProvider implements Provider<EventTracker> {
    public final TransactionDetailsView component;

    public EventTrackerProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public EventTracker get() {
      return Objects.requireNonNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ErrorListenerProvider implements Provider<ErrorListener> {
    public final TransactionDetailsView component;

    public ErrorListenerProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public ErrorListener get() {
      return Objects.requireNonNull(component.errorListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class BankTransactionRepositoryProvider implements Provider<BankTransactionRepository> {
    public final TransactionDetailsView component;

    public BankTransactionRepositoryProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public BankTransactionRepository get() {
      return Objects.requireNonNull(component.bankTransactionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the TopUpUseCase that the component returns from its paymentRepository method.
   */
  public static final class PaymentRepositoryProvider implements Provider<TopUpUseCase> {
    public final TransactionDetailsView component;

    public PaymentRepositoryProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public TopUpUseCase get() {
      return Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ExchangeRateServiceProvider implements Provider<ExchangeRateService> {
    public final TransactionDetailsView component;

    public ExchangeRateServiceProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public ExchangeRateService get() {
      return Objects.requireNonNull(component.exchangeRateService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
