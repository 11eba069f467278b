/*
 * Builds the dependency graph for the onboarding and identity screens. Eight nested providers each
 * fetch one service from the app component, and the constructor combines them into one provider
 * per view model. createComponentRegistry binds 38 view model classes in an immutable map wrapped
 * by a MapViewModelFactory: 31 are bound through provider fields and 7 through shared Holder
 * instances. Four public methods hand out that factory under different names, each rebuilding it
 * from the current field values. Inside the constructor, each provider must be assigned after
 * every provider it takes.
 */
package di.registry;

import app.aboutyou.AboutYouViewModel;
import app.account.purpose.AccountPurposeViewModel;
import app.presentation.AddressFormState;
import address.search.AddressViewModel;
import app.tnc.advertising.AdvertisingViewModel;
import approved.ApprovedViewModel;
import auth.DaldaVanProvider;
import core.viewmodel.DefaultBaseViewModel;
import base.BaseViewModelSupport;
import beneficiary.GarteNorProvider;
import app.biometric.ContextProvider;
import card.CardViewModelProvider;
import app.cashback.ServiceSwitchingProvider;
import com.google.common.collect.ImmutableMap;
import app.di.component.TransactionDetailsView;
import contact.ContactProvider;
import renbetor.RenbeTorSupport;
import renbeTor.RenbeTorViewModel;
import renbetor.RenbeTorOptionViewModel;
import fennera.bottomsheet.FenneRaBottomSheetViewModel;
import app.denyreason.DenyReasonBottomSheetViewModel;
import deps.ApprovedProvider;
import documentpicker.DocumentPickerSupport;
import app.documents.picker.DocumentPickerViewModel;
import app.di.component2.AddressService;
import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.DeviceRepository;
import app.di.component2.EventTracker;
import app.di.component2.OnboardingRepository;
import app.location.inject.DriverBase;
import driver.DriverBaseSupport;
import editaddress.EditAddressProvider;
import user.address.edit.EditAddressViewModel;
import app.finance.employed.EmployedViewModel;
import app.presentation.error.ErrorListener;
import app.funds.expected.ExpectedFundsViewModel;
import app.factories.ServiceFactory;
import factory.MapViewModelFactory;
import file.FileProvider;
import file.FileViewModelProvider;
import format.DirectionMapper;
import format.QuestionnaireDef;
import function.PublicFunctionProvider;
import app.di.graph.ServiceProvider;
import info.InfoSupport;
import viewmodel.DefaultViewModel;
import javax.inject.Provider;
import java.util.Objects;
import kyc.KycIntroViewModel;
import app.melvizo.MelviZoViewModel;
import notice.HintSupport;
import taxinfo.PublicFunctionPersonInfoViewModel;
import notice.NoticeSupport;
import taxinfo.PublicFunctionInfoViewModel;
import notifications.RejectedProvider;
import occupation.OccupationViewModel;
import gb0.OverseasTransactionViewModel;
import app.pay.DependencyFactory;
import app.pay.SecondaryFactory;
import app.onboarding.calrator.PrimaryTaxViewModel;
import app.proof.ProofViewModel;
import app.residency.ProofResidencyViewModel;
import feature.tax.PublicFunctionPersonViewModel;
import feature.tax.PublicFunctionViewModel;
import app.status.rejected.RejectedViewModel;
import residence.DenyReasonProvider;
import retry.KycRetryProvider;
import app.review.name.ReviewNameViewModel;
import app.beneficiary2.ServiceProviderFactory;
import app.nordero.NordeRoViewModel;
import ssn.ui.UsSocialSecurityNumberViewModel;
import stage.StageViewModelProvider;
import app.factory3.SwitchFactory;
import app.calrator.CalraTorCountryViewModel;
import timer.CountdownTimer;
import tax.residency.flow.TinCountryViewModel;
import pa0.TinWaitingViewModel;
import tnc.viewmodel.TermsAndConditionViewModel;
import transaction.SimpleViewModelProvider;
import transaction.TaxViewModelProvider;
import underage.UnderageViewModel;
import cydatia.UsPersonViewModel;
import validation.Validator;
import validation.ValidatorSet;
import viewmodel.ViewModelProvider;
import daldavan.DaldaVanViewModel;

public final class RegistryGraph {
  /**
   * All four component fields are final and hold the object passed to the constructor. The nested
   * providers receive that same object.
   */
  public final TransactionDetailsView component;

  /** The screens read the same app component under these names. */
  public final TransactionDetailsView appComponent;

  public final TransactionDetailsView coreComponent;

  public final TransactionDetailsView registryGraph;

  /**
   * Service-typed provider fields wrap one component method each. The view-model-typed fields are
   * built from them, and addressFormState is an intermediate value rather than a registry entry.
   */
  public Provider<ErrorListener> errorListener;

  public Provider<AuthService> authService;

  public Provider<AboutYouViewModel> aboutYouViewModel;

  public Provider<OnboardingRepository> onboardingRepository;

  public Provider<AddressService> addressService;

  public Provider<AddressViewModel> addressViewModel;

  /**
   * Created by ContactProvider.create from two shared validator instances. It is never put in the
   * registry map and feeds only the edit-address provider.
   */
  public Provider<AddressFormState> addressFormState;

  public Provider<EventTracker> eventTracker;

  public Provider<EditAddressViewModel> editAddressViewModel;

  public Provider<DeviceRepository> deviceRepository;

  public Provider<KycIntroViewModel> kycIntroViewModel;

  public Provider<MelviZoViewModel> melviZoViewModel;

  public Provider<PublicFunctionViewModel> publicFunctionViewModel;

  public Provider<PrimaryTaxViewModel> primaryTaxViewModel;

  public Provider<AccountPurposeViewModel> accountPurposeViewModel;

  public Provider<ExpectedFundsViewModel> expectedFundsViewModel;

  public Provider<NordeRoViewModel> nordeRoViewModel;

  public Provider<CalraTorCountryViewModel> calraTorCountryViewModel;

  public Provider<RenbeTorOptionViewModel> renbeTorOptionViewModel;

  public Provider<OccupationViewModel> occupationViewModel;

  public Provider<EmployedViewModel> employedViewModel;

  public Provider<TermsAndConditionViewModel> termsAndConditionViewModel;

  public Provider<OverseasTransactionViewModel> overseasTransactionViewModel;

  public Provider<AdvertisingViewModel> advertisingViewModel;

  public Provider<PublicFunctionPersonViewModel> publicFunctionPersonViewModel;

  /**
   * Passed to the DaldaVan, rejected and approved providers only.
   */
  public Provider<AppLifecycleService> appLifecycleService;

  /**
   * Passed only to the DaldaVan provider.
   */
  public Provider<CountdownTimer> countdownTimer;

  public Provider<DaldaVanViewModel> daldaVanViewModel;

  public Provider<RejectedViewModel> rejectedViewModel;

  public Provider<ApprovedViewModel> approvedViewModel;

  public Provider<UnderageViewModel> underageViewModel;

  public Provider<ProofViewModel> proofViewModel;

  public Provider<ProofResidencyViewModel> proofResidencyViewModel;

  public Provider<UsPersonViewModel> usPersonViewModel;

  public Provider<UsSocialSecurityNumberViewModel> usSocialSecurityNumberViewModel;

  public Provider<TinCountryViewModel> tinCountryViewModel;

  public Provider<ReviewNameViewModel> reviewNameViewModel;

  public Provider<FenneRaBottomSheetViewModel> fenneRaBottomSheetViewModel;

  public Provider<TinWaitingViewModel> tinWaitingViewModel;

  public Provider<DenyReasonBottomSheetViewModel> denyReasonBottomSheetViewModel;

  public RegistryGraph(TransactionDetailsView component) {
    this.component = component;
    this.appComponent = component;
    this.coreComponent = component;
    this.registryGraph = component;
    // errorListener and authService come first because aboutYouViewModel, the first view model
    // provider, needs both. Every later line likewise follows everything it takes, since a
    // provider field read before its assignment is still null.
    this.errorListener = new ErrorListenerProvider(component);
    this.authService = new AuthServiceProvider(component);
    this.aboutYouViewModel = new StageViewModelProvider(errorListener, authService, 4);
    // onboardingRepository and addressService are created just before their first user, the
    // address provider. onboardingRepository then feeds most of the remaining view model
    // providers.
    this.onboardingRepository = new OnboardingRepositoryProvider(component);
    this.addressService = new AddressServiceProvider(component);
    this.addressViewModel = new ServiceProviderFactory(errorListener, onboardingRepository, addressService, 5);
    // addressFormState must precede editAddressViewModel, its only consumer. eventTracker is
    // created just before that same provider because it is the first one to use it.
    this.addressFormState = ContactProvider.create(Validator.Holder.INSTANCE, ValidatorSet.Holder.INSTANCE);
    this.eventTracker = new EventTrackerProvider(component);
    this.editAddressViewModel = new EditAddressProvider(onboardingRepository, errorListener, addressFormState, eventTracker);
    // deviceRepository is used only by the kyc intro and MelviZo providers on the next two lines.
    this.deviceRepository = new DeviceRepositoryProvider(component);
    this.kycIntroViewModel = new ServiceFactory(deviceRepository, errorListener, eventTracker, 6);
    this.melviZoViewModel = new KycRetryProvider(deviceRepository, errorListener, eventTracker, 4);
    this.publicFunctionViewModel = new PublicFunctionProvider(onboardingRepository, errorListener, eventTracker, 6);
    this.primaryTaxViewModel = new TaxViewModelProvider(onboardingRepository, errorListener, eventTracker, 4);
    this.accountPurposeViewModel = new ServiceProviderFactory(onboardingRepository, errorListener, eventTracker, 6);
    // The only provider in this graph given the shared CustomField instance.
    this.expectedFundsViewModel = new SecondaryFactory(onboardingRepository, QuestionnaireDef.CustomField.INSTANCE, errorListener, 3);
    this.nordeRoViewModel = new FileProvider(onboardingRepository, errorListener, 6);
    this.calraTorCountryViewModel = new ViewModelProvider(onboardingRepository, errorListener, 2);
    // ContactProvider is used twice: its static create builds addressFormState above, while this
    // constructor builds the RenbeTorOption view model provider.
    this.renbeTorOptionViewModel = new ContactProvider(onboardingRepository, errorListener, 5);
    this.occupationViewModel = new FileViewModelProvider(onboardingRepository, errorListener, 7);
    this.employedViewModel = new DependencyFactory(onboardingRepository, errorListener, 8);
    // Receives four providers, including authService, which few of the onboarding-repository
    // providers take.
    this.termsAndConditionViewModel = new GarteNorProvider(errorListener, onboardingRepository, eventTracker, authService, 4);
    this.overseasTransactionViewModel = new ServiceProviderFactory(errorListener, onboardingRepository, eventTracker, 7);
    this.advertisingViewModel = new SwitchFactory(errorListener, onboardingRepository, eventTracker, 6);
    this.publicFunctionPersonViewModel = new StageViewModelProvider(onboardingRepository, errorListener, 5);
    // The lifecycle service and countdown timer are first needed by the approval-status providers
    // that follow. Both must stay above daldaVanViewModel.
    this.appLifecycleService = new AppLifecycleServiceProvider(component);
    this.countdownTimer = new CountdownTimerProvider(component);
    this.daldaVanViewModel = new DaldaVanProvider(appLifecycleService, authService, countdownTimer, errorListener, 2);
    this.rejectedViewModel = new RejectedProvider(appLifecycleService, authService, errorListener, 4);
    this.approvedViewModel = new ApprovedProvider(errorListener, appLifecycleService, authService, eventTracker, 4);
    // The underage provider takes authService and errorListener but not onboardingRepository.
    this.underageViewModel = new FileViewModelProvider(authService, errorListener, 8);
    this.proofViewModel = new TaxViewModelProvider(errorListener, onboardingRepository, authService, 3);
    // ProofResidency and UsPerson are both served by SimpleViewModelProvider with identical
    // provider arguments; only the trailing number passed differs.
    this.proofResidencyViewModel = new SimpleViewModelProvider(onboardingRepository, errorListener, 5);
    this.usPersonViewModel = new SimpleViewModelProvider(onboardingRepository, errorListener, 6);
    this.usSocialSecurityNumberViewModel = new ServiceSwitchingProvider(onboardingRepository, errorListener, 10);
    this.tinCountryViewModel = new CardViewModelProvider(onboardingRepository, errorListener, 8);
    // The only provider given the shared DirectionMapper instance.
    this.reviewNameViewModel = new ServiceProvider(errorListener, onboardingRepository, eventTracker, DirectionMapper.Holder.INSTANCE, 2);
    // Receives nothing but the error listener provider.
    this.fenneRaBottomSheetViewModel = new ContextProvider(errorListener, 4);
    // SwitchFactory is also used for advertisingViewModel above, where the third provider is
    // eventTracker instead of authService.
    this.tinWaitingViewModel = new SwitchFactory(errorListener, onboardingRepository, authService, 5);
    this.denyReasonBottomSheetViewModel = new DenyReasonProvider(errorListener, eventTracker, onboardingRepository, 9);
  }

  /** The screens ask for the view model factory under these names too. */
  public final MapViewModelFactory viewModelFactory() {
    // None of the four names caches its result. Two calls give two distinct factories built over
    // the same provider fields.
    return createComponentRegistry();
  }

  public final MapViewModelFactory getViewModel() {
    return createComponentRegistry();
  }

  public final MapViewModelFactory viewModelRegistry() {
    return createComponentRegistry();
  }

  public final MapViewModelFactory componentFactory() {
    return createComponentRegistry();
  }

  // Maps each view model class to the provider that creates it.
  public final MapViewModelFactory createComponentRegistry() {
    // The expected size of 38 matches the puts below: 31 provider fields plus 7 shared Holder
    // providers. It is only a sizing hint, so a stale count costs resizing rather than failing.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(38);
    builder.put(AboutYouViewModel.class, aboutYouViewModel);
    builder.put(AddressViewModel.class, addressViewModel);
    builder.put(EditAddressViewModel.class, editAddressViewModel);
    builder.put(KycIntroViewModel.class, kycIntroViewModel);
    builder.put(MelviZoViewModel.class, melviZoViewModel);
    builder.put(PublicFunctionViewModel.class, publicFunctionViewModel);
    builder.put(PrimaryTaxViewModel.class, primaryTaxViewModel);
    builder.put(AccountPurposeViewModel.class, accountPurposeViewModel);
    builder.put(ExpectedFundsViewModel.class, expectedFundsViewModel);
    builder.put(NordeRoViewModel.class, nordeRoViewModel);
    // Entries using Holder.INSTANCE share one provider instead of using a field of this graph.
    // RenbeTorViewModel and RenbeTorOptionViewModel are separate keys with separate providers.
    builder.put(RenbeTorViewModel.class, RenbeTorSupport.Holder.INSTANCE);
    builder.put(CalraTorCountryViewModel.class, calraTorCountryViewModel);
    builder.put(RenbeTorOptionViewModel.class, renbeTorOptionViewModel);
    builder.put(OccupationViewModel.class, occupationViewModel);
    builder.put(EmployedViewModel.class, employedViewModel);
    builder.put(TermsAndConditionViewModel.class, termsAndConditionViewModel);
    builder.put(OverseasTransactionViewModel.class, overseasTransactionViewModel);
    builder.put(AdvertisingViewModel.class, advertisingViewModel);
    builder.put(PublicFunctionPersonViewModel.class, publicFunctionPersonViewModel);
    builder.put(DaldaVanViewModel.class, daldaVanViewModel);
    builder.put(RejectedViewModel.class, rejectedViewModel);
    builder.put(ApprovedViewModel.class, approvedViewModel);
    builder.put(UnderageViewModel.class, underageViewModel);
    // The info variants of the public-function screens below are keys separate from
    // PublicFunctionViewModel and PublicFunctionPersonViewModel, each bound to its own shared
    // provider.
    builder.put(DefaultViewModel.class, InfoSupport.Holder.INSTANCE);
    builder.put(PublicFunctionInfoViewModel.class, NoticeSupport.Holder.INSTANCE);
    builder.put(PublicFunctionPersonInfoViewModel.class, HintSupport.Holder.INSTANCE);
    builder.put(ProofViewModel.class, proofViewModel);
    builder.put(ProofResidencyViewModel.class, proofResidencyViewModel);
    builder.put(DocumentPickerViewModel.class, DocumentPickerSupport.Holder.INSTANCE);
    builder.put(UsPersonViewModel.class, usPersonViewModel);
    // DefaultBaseViewModel and DriverBase are keys in their own right, each bound to a shared Holder
    // provider.
    builder.put(DefaultBaseViewModel.class, BaseViewModelSupport.Holder.INSTANCE);
    builder.put(UsSocialSecurityNumberViewModel.class, usSocialSecurityNumberViewModel);
    builder.put(DriverBase.class, DriverBaseSupport.Holder.INSTANCE);
    builder.put(TinCountryViewModel.class, tinCountryViewModel);
    builder.put(ReviewNameViewModel.class, reviewNameViewModel);
    builder.put(FenneRaBottomSheetViewModel.class, fenneRaBottomSheetViewModel);
    builder.put(TinWaitingViewModel.class, tinWaitingViewModel);
    builder.put(DenyReasonBottomSheetViewModel.class, denyReasonBottomSheetViewModel);
    // Guava's build() throws IllegalArgumentException on a repeated key, so each class may be put
    // only once above.
    return new MapViewModelFactory(builder.build());
  }

  /**
   * Like every nested provider here, get() calls its component method on each request and throws
   * NullPointerException with the message below if the component returns null.
   */
  public static final class CountdownTimerProvider implements Provider<CountdownTimer> {
    public final TransactionDetailsView component;

    public CountdownTimerProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public CountdownTimer get() {
      return Objects.requireNonNull(component.countdownTimer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AppLifecycleServiceProvider implements Provider<AppLifecycleService> {
    public final TransactionDetailsView component;

    public AppLifecycleServiceProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public AppLifecycleService get() {
      return Objects.requireNonNull(component.appLifecycleService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class DeviceRepositoryProvider implements Provider<DeviceRepository> {
    public final TransactionDetailsView component;

    public DeviceRepositoryProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public DeviceRepository get() {
      return Objects.requireNonNull(component.deviceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static final class AddressServiceProvider implements Provider<AddressService> {
    public final TransactionDetailsView component;

    public AddressServiceProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public AddressService get() {
      return Objects.requireNonNull(component.addressService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the most widely shared dependency, since onboardingRepository reaches 23 of the 31 view
   * model providers.
   */
  public static final class OnboardingRepositoryProvider implements Provider<OnboardingRepository> {
    public final TransactionDetailsView component;

    public OnboardingRepositoryProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public OnboardingRepository get() {
      return Objects.requireNonNull(component.onboardingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AuthServiceProvider implements Provider<AuthService> {
    public final TransactionDetailsView component;

    public AuthServiceProvider(TransactionDetailsView component) {
      this.component = component;
    }

    @Override
    public AuthService get() {
      return Objects.requireNonNull(component.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * errorListener is the one provider that every view model provider in this graph receives.
   */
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
}
