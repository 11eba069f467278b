/*
 * A provider that returns one of two objects, depending on the integer chosen at construction.
 * With 0 it returns the Application held by an AppModule; with any other value it returns a
 * MediaRepository drawn from a ForwardingProvider. The static provideSession repeats the second
 * path for callers that hold the ForwardingProvider directly.
 */
package app.core.di;

import android.app.Application;

import java.util.Objects;

import app.wrap.ForwardingProvider;

import app.di.component2.MediaRepository;

import javax.inject.Provider;

public final class AppProviders implements Provider {
  public final Object module;
  public final int switching_field;

  public AppProviders(Object module, int switching_field) {
    this.switching_field = switching_field;
    this.module = module;
  }

  public static MediaRepository provideSession(ForwardingProvider sessionManager) {
    MediaRepository mediaRepository = sessionManager.mediaRepository();
    Objects.requireNonNull(
        mediaRepository, "Cannot return null from a non-@Nullable @Provides method");
    return mediaRepository;
  }

  @Override
  public Object get() {
    switch (switching_field) {
      case 0:
        AppModule appModule = (AppModule) this.module;
        Application application = appModule.application;
        Objects.requireNonNull(
            application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
      default:
        // In this branch module must be a ForwardingProvider rather than an AppModule; a mismatch
        // throws ClassCastException.
        ForwardingProvider sessionManager = (ForwardingProvider) this.module;
        MediaRepository factory = sessionManager.mediaRepository();
        Objects.requireNonNull(
            factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
  }
}
