/*
 * Six static accessors, each of which fetches one object and refuses null by throwing
 * NullPointerException with the shown message. Three go through a ForwardingProvider, two through
 * the delegate field of a ForwardingDelegate, and one reads the savedState field of a
 * SavedStateHolder. The return types, not the method names, say what each one yields.
 */
package app.core.di;

import java.util.Objects;

import app.di.component2.ContactRepository;
import app.di.component2.MembershipRepository;
import app.di.component2.SplitBillService;

import app.api.AccountRepository;
import app.api.ImageRepository;

import app.wrap.ForwardingProvider;
import app.wrap.SavedStateHolder;

import delegate.ForwardingDelegate;


public final class MiscProviders {
  public static ContactRepository provideLocale(ForwardingProvider references) {
    ContactRepository contactRepository = references.contactRepository();
    Objects.requireNonNull(
        contactRepository, "Cannot return null from a non-@Nullable @Provides method");
    return contactRepository;
  }

  /**
   * A null delegate inside the ForwardingDelegate raises NullPointerException on the field access,
   * before imageRepository is called.
   */
  public static ImageRepository provideClock(ForwardingDelegate transactionRepository2) {
    ImageRepository imageRepository = transactionRepository2.delegate.imageRepository();
    Objects.requireNonNull(
        imageRepository, "Cannot return null from a non-@Nullable @Provides method");
    return imageRepository;
  }

  public static MembershipRepository provideUserState(ForwardingProvider references) {
    MembershipRepository membershipRepository = references.membershipRepository();
    Objects.requireNonNull(
        membershipRepository, "Cannot return null from a non-@Nullable @Provides method");
    return membershipRepository;
  }

  public static SplitBillService provideNetworkState(ForwardingProvider references) {
    SplitBillService splitBillService = references.splitBillService();
    Objects.requireNonNull(
        splitBillService, "Cannot return null from a non-@Nullable @Provides method");
    return splitBillService;
  }

  /**
   * Returns the app.api AccountRepository, a different type from the app.di.component2
   * AccountRepository used elsewhere in this package.
   */
  public static AccountRepository provideDispatcher(ForwardingDelegate provider) {
    AccountRepository accountApi = provider.delegate.accountApi();
    Objects.requireNonNull(
        accountApi, "Cannot return null from a non-@Nullable @Provides method");
    return accountApi;
  }

  /**
   * Reads a field rather than calling a method, so a null stored in the holder throws here.
   */
  public static androidx.savedstate.SavedStateRegistryOwner provideSavedState(SavedStateHolder holder) {
    androidx.savedstate.SavedStateRegistryOwner savedState = holder.savedState;
    Objects.requireNonNull(
        savedState, "Cannot return null from a non-@Nullable @Provides method");
    return savedState;
  }
}
