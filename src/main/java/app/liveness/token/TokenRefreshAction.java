/*
 * Runs as a coroutine body that reads a fresh token from the global logger session's token
 * provider. If the token is usable, it is stored in the owning repository and a refresh is
 * triggered. Both invoke and create build a new instance bound to the same repository. Invoke then
 * runs invokeSuspend directly to completion, since the body contains no suspending calls.
 */
package app.liveness.token;

import app.logging.Logger;

import app.service.DefaultLogger;

import app.token.TokenProvider;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.TextUtils;

@DebugMetadata(c = "com.ixrevan.sns.prooface.network.Liveness3dFaceRepository$updateToken$1$1", f = "Liveness3dFaceRepository.kt", l = {}, m = "invokeSuspend")
public final class TokenRefreshAction extends SuspendLambda implements Function2 {
    public final Liveness3dFaceRepository repository;

    public TokenRefreshAction(Liveness3dFaceRepository repository, Continuation<? super TokenRefreshAction> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        TokenRefreshAction action = new TokenRefreshAction(repository, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the incoming result carries a failure, as the coroutine resume protocol
        // requires before the body runs.
        ResultKt.throwOnFailure(result);
        String token = null;
        try {
            DefaultLogger logger = DefaultLogger.INSTANCE;
            DefaultLogger.Session session = DefaultLogger.session;
            TokenProvider tokenProvider = session == null ? null : session.sumSubToken;
            if (tokenProvider != null) {
                token = tokenProvider.getToken();
            }
        } catch (Exception exception) {
            // Any exception while reading the token is logged and swallowed, which leaves token
            // null, so the save and refresh below are skipped.
            Logger.INSTANCE.error(exception);
        }
        // A token is used only when it is non-null and accepted by TextUtils.isValid. A missing
        // session or provider also arrives here with null and does nothing.
        if (token != null && TextUtils.isValid(token)) {
            Logger.INSTANCE.debug("Liveness3dFaceRepository.New token is available.", new Object[0]);
            Liveness3dFaceRepository repository = this.repository;
            // Saving comes before refresh, so the store already holds the new token when refresh
            // runs.
            repository.tokenStore.save(token);
            repository.refresh();
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TokenRefreshAction(repository, (Continuation) completion);
    }
}
