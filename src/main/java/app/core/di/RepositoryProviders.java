/*
 * Two static accessors that reach a chat repository and a document repository through a
 * ForwardingDelegate's delegate field and reject null results.
 */
package app.core.di;

import java.util.Objects;

import app.api.DocumentRepository;
import app.api.ChatRepository;
import delegate.ForwardingDelegate;

public final class RepositoryProviders {
  /**
   * A null delegate throws NullPointerException on the field access, without the message used for
   * a null repository.
   */
  public static ChatRepository provideRepository(ForwardingDelegate repository) {
    ChatRepository chatRepository = repository.delegate.chatRepository();
    Objects.requireNonNull(
        chatRepository, "Cannot return null from a non-@Nullable @Provides method");
    return chatRepository;
  }

  public static DocumentRepository provideLocalStore(ForwardingDelegate provider2) {
    DocumentRepository documentRepository = provider2.delegate.documentRepository();
    Objects.requireNonNull(
        documentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return documentRepository;
  }
}
