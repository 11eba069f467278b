/*
 * Lets one stored target serve seven callback interfaces by casting it to the type each one needs;
 * only invoke also reads type, to pick between two listener calls. The callbacks are independent,
 * except that codeWithId shares the AnalyticsDeferredProxy lock with
 * CallbackAdapter.collectCrashLogs.
 */
package app.callbacks2;

import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;

import com.google.firebase.abt.AbtException;

import configcache.ConfigCacheClient;
import configcache.ConfigContainer;
import configcache.ConfigStorageClient;

import app.navigation.result.CoroutineScope;

import crashlytics.AnalyticsDeferredProxy;

import functions.Function2;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import playeranalytics.PlaybackAnalyticsListener;

import playerutil.ListenerSet;

import remoteconfig.RemoteConfig;

import scanner.ScanIntentResult;

import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.call.active.CallFragment;
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment;

import state.ContentState;

import video.FrameReleaseHelper;

import viewinsets.ApplyInsetsListener;
import viewinsets.InsetsCompat;

import tormero.qr.scanner.QrScannerViewModel;
import tormero.qr.scanner.ValidateCarCoroutine;

public final class ViewCallback implements
        ListenerSet.Event,
        FrameReleaseHelper.DisplayHelper.Listener,
        BreadcrumbSource,
        Continuation,
        Toolbar.f_2,
        androidx.activity.result.b_2,
        ApplyInsetsListener
{
    // Selects which callback invoke() runs
    public final int type;
    public final Object target;

    public ViewCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void codeWithId(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        synchronized (proxy) {
            // While the proxy's source is still a DisabledBreadcrumbSource, the handler is queued
            // for later replay and also passed to that source. Once collectCrashLogs swaps in a
            // receiver, handlers go straight to it and are no longer queued. The shared lock keeps
            // the check and the swap from interleaving.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.breadcrumbSource.codeWithId(handler);
        }
    }

    @Override
    public final void b(final Object it) {
        QrScannerFragment qrScannerFragment = (QrScannerFragment) this.target;

        if (((ScanIntentResult) it).contents == null) {
            qrScannerFragment.onScanCancelled();
        } else {
            final QrScannerViewModel viewModel = qrScannerFragment.getViewModel();
            final String qrData = ((ScanIntentResult) it).contents;

            viewModel.loadingState.setValue(ContentState.CONTENT);
            viewModel.buttonEnabled.setValue(Boolean.TRUE);

            // Only the last path segment of the scanned text is validated, so "cars/AB123" gives
            // "AB123". When there is no path segment, the Uri returns null and String.valueOf
            // turns it into the text "null".
            String carCode = String.valueOf(Uri.parse(qrData).getLastPathSegment());
            final String qrCode = carCode;

            final ValidateCarCoroutine validateCar = new ValidateCarCoroutine(viewModel, qrCode,null);
            final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
            viewModel.requestLauncher.launch("getCarInfo", scope, validateCar);
        }
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Insets handling is delegated entirely to the wrapped two-argument function; its result
        // must be an InsetsCompat or the cast fails.
        return (InsetsCompat) ((Function2) target).invoke(view, insets);
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // Frame period in nanoseconds: 60 Hz gives 1e9 / 60 = 16,666,666 ns. The offset is 80%
            // of that, 13,333,332 ns, found by multiplying before dividing so the integer math
            // keeps precision.
            long refreshRate = (long) (1e9d / display.getRefreshRate());
            helper.vsyncDurationNs = refreshRate;
            helper.vsyncOffsetNs = (refreshRate * 80) / 100;
        } else {
            // Without a display, both values get the same fixed negative constant instead of a
            // computed period.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * The parameter named target shadows the field, so this.target is the stored object and target
     * is the listener being notified.
     */
    @Override
    public void invoke(Object target) {
        switch (this.type) {
            case 0:
                ClientHolder clientHolder = (ClientHolder) this.target;
                ((com.google.android.exoplayer2.v.c_2) target).setValue(clientHolder.trackSelectorResult.tracksInfo);
                break;
            // For every type other than 0, the stored object is the EventTime sent to the
            // listener.
            default:
                PlaybackAnalyticsListener.EventTime listener = (PlaybackAnalyticsListener.EventTime) this.target;
                PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) target;
                analyticsListener.onEvent(listener);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        CallFragment callFragment = (CallFragment) target;
        Integer num = null;
        if (menuItem != null) {
            num = Integer.valueOf(menuItem.getItemId());
        }
        // A null item, or any id other than helpMenuItem, returns false and leaves the click
        // unhandled here.
        if (num == null || num.intValue() != R.id.helpMenuItem) {
            return false;
        }
        callFragment.startActivity(callFragment.hostHelper.createIntent(callFragment.requireContext()));
        return true;
    }

    @Override
    public Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Objects.requireNonNull(remoteConfig);
        // A failed task returns FALSE and leaves cache and storage untouched.
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        ConfigCacheClient cacheClient = remoteConfig.fetchedConfigs;
        // The cached container task is replaced by a completed null result, and then the storage
        // file is deleted, each under its own client's lock. The two locks are taken one after the
        // other and never nested.
        synchronized (cacheClient) {
            cacheClient.cachedContainerTask = Tasks.forResult(null);
        }
        ConfigStorageClient storageClient = cacheClient.storageClient;
        synchronized (storageClient) {
            storageClient.context.deleteFile(storageClient.fileName);
        }
        // A null result or an ABT failure is only logged. TRUE is still returned
        // because the task itself succeeded.
        if (task.getResult() == null) {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        } else {
            JSONArray experiments = ((ConfigContainer) task.getResult()).abtExperiments;
            // Experiments are replaced only when abTesting is present. An AbtException is
            // logged as a warning.
            if (remoteConfig.abTesting != null) {
                // A JSONException raised while building the experiment maps is logged as an error.
                try {
                    remoteConfig.abTesting.replaceAllExperiments(RemoteConfig.toExperimentMaps(experiments));
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                } catch (AbtException e) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                }
            }
        }
        return Boolean.TRUE;
    }
}
