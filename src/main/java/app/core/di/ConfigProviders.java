/*
 * Each accessor returns one collaborator (an event tracker, an education, lifecycle or account
 * object), so callers either get a non-null instance or fail at once.
 */
package app.core.di;

import java.util.Objects;

import app.api.EventTracker;

import app.di.component2.EducationRepository;
import app.di.component2.AppLifecycleService;
import app.di.component2.AccountRepository;

import app.wrap.ForwardingProvider;

import delegate.ForwardingDelegate;


/**
 * Static accessors that throw NullPointerException on a null result instead of returning it. One
 * goes through a ForwardingDelegate's delegate field; the rest call the ForwardingProvider
 * directly.
 */
public final class ConfigProviders {
  /**
   * Reads the delegate field first, so a ForwardingDelegate whose delegate is null fails with a
   * NullPointerException before eventTracker is reached, and without the message below.
   */
  public static EventTracker provideEventTracker(ForwardingDelegate provider) {
    EventTracker eventTracker = provider.delegate.eventTracker();
    Objects.requireNonNull(
        eventTracker, "Cannot return null from a non-@Nullable @Provides method");
    return eventTracker;
  }

  /**
   * The remaining three accessors differ only in the ForwardingProvider method they call. Each
   * call is made once per invocation and nothing is cached here.
   */
  public static EducationRepository provideEducationRepository(ForwardingProvider provider) {
    EducationRepository educationRepository = provider.educationRepository();
    Objects.requireNonNull(
        educationRepository, "Cannot return null from a non-@Nullable @Provides method");
    return educationRepository;
  }

  public static AppLifecycleService provideAppLifecycleService(ForwardingProvider provider) {
    AppLifecycleService appLifecycleService = provider.appLifecycleService();
    Objects.requireNonNull(
        appLifecycleService, "Cannot return null from a non-@Nullable @Provides method");
    return appLifecycleService;
  }

  public static AccountRepository provideAccountRepository(ForwardingProvider provider) {
    AccountRepository accountRepository = provider.accountRepository();
    Objects.requireNonNull(
        accountRepository, "Cannot return null from a non-@Nullable @Provides method");
    return accountRepository;
  }
}
