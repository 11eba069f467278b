/*
 * Builds, from one dependency object, the providers behind the contact screens' view models and
 * hands them out as a map factory keyed by view model class. The constructor stores the
 * dependencies and runs initialize. Initialize first creates small providers that each fetch one
 * service from the dependencies and reject null, then feeds them into the view model providers.
 * proxyMapFactory puts the seven view model providers into an immutable map wrapped in a
 * MapViewModelFactory. The provider fields are null until initialize has run, and every factory
 * built afterwards shares the same provider objects.
 */
package app.contact;

import android.content.Context;

import app.contact.details.ContactViewModel;
import app.selravel.list.ContactListViewModel;
import app.di.component.TransactionDetailsView;
import app.di.component2.AvatarRepository;
import app.di.component2.ContactRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.PaymentRemoteService;
import app.di.component2.ProfileRepository;
import app.di.graph.ServiceProvider;
import app.factory3.SwitchFactory;
import app.file.FileProvider;
import app.file.FileSourceProvider;
import app.injection.SwitchingProvider;
import app.notifications.NotificationHelper;
import app.presentation.error.ErrorListener;
import app.residence.NetworkFactory;
import app.transaction.TransactionFactory;
import app.biometric2.ContextHolder;
import selraVel.add.AddContactViewModel;
import selravel.pay.PayContactSubmitViewModel;
import selravel.pay.PayContactViewModel;
import factory.MapViewModelFactory;
import format.FormatHelper;
import javax.inject.Provider;
import quavivia.QuaviViaViewModel;
import contact2.UnknownContactViewModel;
import validation.Validator;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

/**
 * Wires the contact screens' view model providers from the given dependencies.
 */
public final class ComponentImpl implements StartMarker {
  /**
   * Assigned once in initialize; this and the other six view model provider fields become the
   * values of the map built in proxyMapFactory.
   */
  public Provider<ContactListViewModel> contactListViewModelProvider;

  public Provider<AvatarRepository> avatarRepositoryProvider;

  public Provider<UnknownContactViewModel> unknownContactViewModelProvider;

  public Provider<AddContactViewModel> addContactViewModelProvider;

  public Provider<PayContactViewModel> payContactViewModelProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<PaymentRemoteService> paymentRemoteServiceProvider;

  public Provider<Context> contextProvider;

  public Provider<ContextHolder> contextHolderProvider;

  public Provider<PayContactSubmitViewModel> payContactSubmitViewModelProvider;

  public Provider<ContactViewModel> contactViewModelProvider;

  public Provider<QuaviViaViewModel> quaviViaViewModelProvider;

  /**
   * Input to six of the seven view model providers, every one except the unknown contact provider.
   */
  public Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Input to all seven view model providers.
   */
  public Provider<ErrorListener> errorListenerProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ExchangeRateService> exchangeRateServiceProvider;

  /**
   * Same reference as appComponent; the nested providers created in initialize read their services
   * through it on every get call.
   */
  public final TransactionDetailsView dependencies;

  /** The app component the contact screens read their trackers and navigator from. */
  public final TransactionDetailsView appComponent;

  /**
   * Stores the dependencies under both names and then builds every provider, so the component is
   * ready for viewModelFactory as soon as construction returns.
   */
  public ComponentImpl(TransactionDetailsView dependencies) {
    this.dependencies = dependencies;
    this.appComponent = dependencies;
    initialize(dependencies);
  }

  /** The form the contact screens build it in; the module argument is unused. */
  public ComponentImpl(TransactionDetailsView dependencies, Object module) {
    this(dependencies);
  }

  /** The contact screens' view model factory, one provider per view model class. */
  public final MapViewModelFactory viewModelFactory() {
    // Delegates to proxyMapFactory, so each call returns a new map and factory while the providers
    // inside stay the same objects.
    return proxyMapFactory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(TransactionDetailsView dependencies) {
    this.contactRepositoryProvider = new SessionProvider(dependencies);
    this.errorListenerProvider = new ClientProvider(dependencies);
    this.contactListViewModelProvider = new SwitchingProvider(contactRepositoryProvider, errorListenerProvider, 3);
    this.avatarRepositoryProvider = new AccountProvider(dependencies);
    this.unknownContactViewModelProvider = new FileProvider(avatarRepositoryProvider, errorListenerProvider, 5);
    this.profileRepositoryProvider = new ConfigProvider(dependencies);
    // The validator is one shared instance wrapped by Dagger's InstanceFactory so it fits where a
    // provider is expected; every get returns that same instance.
    this.addContactViewModelProvider = new ServiceProvider(contactRepositoryProvider, errorListenerProvider, dagger.internal.InstanceFactory.create(Validator.Holder.instance), profileRepositoryProvider, 1);
    this.exchangeRateServiceProvider = new EventProvider(dependencies);
    this.payContactViewModelProvider = new SwitchFactory(contactRepositoryProvider, exchangeRateServiceProvider, errorListenerProvider, 1);
    this.eventTrackerProvider = new CoreProvider(dependencies);
    this.paymentRemoteServiceProvider = new ResourceProvider(dependencies);
    this.contextProvider = new ContextProvider(dependencies);
    // Built on contextProvider, so the context it receives comes from the dependencies' getContext
    // through ContextProvider.
    this.contextHolderProvider = new NotificationHelper(contextProvider, 2);
    // Unlike the validator above, the format helper instance is passed as it is, not wrapped in a
    // provider.
    this.payContactSubmitViewModelProvider = new TransactionFactory(contactRepositoryProvider, errorListenerProvider, paymentRemoteServiceProvider, FormatHelper.Holder.instance, contextHolderProvider, eventTrackerProvider, 2);
    this.contactViewModelProvider = new FileSourceProvider(contactRepositoryProvider, errorListenerProvider, 4);
    this.quaviViaViewModelProvider = new NetworkFactory(profileRepositoryProvider, contactRepositoryProvider, errorListenerProvider, 3);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final MapViewModelFactory proxyMapFactory() {
    // Raw types let providers of different view model types share one map. The expected size
    // matches the seven entries, ImmutableMap's builder throws IllegalArgumentException on a
    // duplicate key at build, and iteration follows insertion order.
    ImmutableMap viewModels = ImmutableMap.builderWithExpectedSize(7)
      .put(ContactListViewModel.class, contactListViewModelProvider)
      .put(UnknownContactViewModel.class, unknownContactViewModelProvider)
      .put(AddContactViewModel.class, addContactViewModelProvider)
      .put(PayContactViewModel.class, payContactViewModelProvider)
      .put(PayContactSubmitViewModel.class, payContactSubmitViewModelProvider)
      .put(ContactViewModel.class, contactViewModelProvider)
      .put(QuaviViaViewModel.class, quaviViaViewModelProvider)
      .build();

    return new MapViewModelFactory(viewModels);
  }

  /**
   * Each nested provider follows one pattern: it holds the dependencies, and every get asks them
   * again for one service, with nothing cached, throwing NullPointerException with the fixed
   * message when the answer is null. This one returns the contact repository.
   */
  public static final class SessionProvider implements Provider<ContactRepository> {
    public final TransactionDetailsView dependencies;

    public SessionProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ContactRepository get() {
      ContactRepository contactRepository = dependencies.contactRepository();
      // A null from the dependencies fails here at once instead of being passed on to a view model
      // provider.
      Objects.requireNonNull(contactRepository, "Cannot return null from a non-@Nullable component method");
      return contactRepository;
    }
  }

  /**
   * Supplies the error listener, which it obtains from the dependencies' getCurrencyFormatter
   * method.
   */
  public static final class ClientProvider implements Provider<ErrorListener> {
    public final TransactionDetailsView dependencies;

    public ClientProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ErrorListener get() {
      ErrorListener errorListener = dependencies.getCurrencyFormatter();
      Objects.requireNonNull(errorListener, "Cannot return null from a non-@Nullable component method");
      return errorListener;
    }
  }

  /**
   * Supplies the avatar repository, used only by the unknown contact view model provider.
   */
  public static final class AccountProvider implements Provider<AvatarRepository> {
    public final TransactionDetailsView dependencies;

    public AccountProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AvatarRepository get() {
      AvatarRepository avatarRepository = dependencies.avatarRepository();
      Objects.requireNonNull(avatarRepository, "Cannot return null from a non-@Nullable component method");
      return avatarRepository;
    }
  }

  /**
   * Supplies the profile repository, used by the add contact provider and by
   * quaviViaViewModelProvider.
   */
  public static final class ConfigProvider implements Provider<ProfileRepository> {
    public final TransactionDetailsView dependencies;

    public ConfigProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileRepository get() {
      ProfileRepository profileRepository = dependencies.profileRepository();
      Objects.requireNonNull(profileRepository, "Cannot return null from a non-@Nullable component method");
      return profileRepository;
    }
  }

  /**
   * Supplies the exchange rate service, used only by the pay contact view model provider.
   */
  public static final class EventProvider implements Provider<ExchangeRateService> {
    public final TransactionDetailsView dependencies;

    public EventProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ExchangeRateService get() {
      ExchangeRateService exchangeRateService = dependencies.exchangeRateService();
      Objects.requireNonNull(exchangeRateService, "Cannot return null from a non-@Nullable component method");
      return exchangeRateService;
    }
  }

  /**
   * Supplies the payment remote service, used only by the pay contact submit view model provider.
   */
  public static final class ResourceProvider implements Provider<PaymentRemoteService> {
    public final TransactionDetailsView dependencies;

    public ResourceProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PaymentRemoteService get() {
      PaymentRemoteService paymentRemoteService = dependencies.paymentRemoteService();
      Objects.requireNonNull(paymentRemoteService, "Cannot return null from a non-@Nullable component method");
      return paymentRemoteService;
    }
  }

  /**
   * Supplies the Android context from getContext; its only user is the context holder provider.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final TransactionDetailsView dependencies;

    public ContextProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      Context context = dependencies.getContext();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Supplies the event tracker, used only by the pay contact submit view model provider.
   */
  public static final class CoreProvider implements Provider<EventTracker> {
    public final TransactionDetailsView dependencies;

    public CoreProvider(TransactionDetailsView dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public EventTracker get() {
      EventTracker eventTracker = dependencies.eventTracker();
      Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
      return eventTracker;
    }
  }
}
