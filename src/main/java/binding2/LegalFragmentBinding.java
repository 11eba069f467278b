/*
 * Binds a layout to an AboutUsViewModel and wires six clickable views to a single
 * ClickHandler-based dispatcher. The constructor maps the inflated views into an eleven-slot
 * array, clears their layout tags, creates six ClickHandler listeners with callback ids 1–6 and
 * calls invalidateAll. The first executeBindings then attaches those listeners. Each later click
 * comes back through onClick, which reads the current view model and either posts a navigation
 * action or launches a coroutine in the view model's scope. Setters and executeBindings share
 * dirtyFlags under this object's lock.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;

import app.aboutus.AboutUsViewModel;
import app.aboutus.FacebookClickCoroutine;
import app.aboutus.InstagramClickCoroutine;
import app.aboutus.LinkedInClickCoroutine;
import app.aboutus.RateUsClickCoroutine;
import app.aboutus.TwitterClickCoroutine;

import app.security.provider.ProviderHelpers;

import app.ui.base.BaseViewModel;

import callback.ClickHandler;

import tech.prirelix.global.R;

public class LegalFragmentBinding extends FragmentBaseBinding implements ClickHandler.Listener {
    // Ids of views without bound expressions, mapped to their index in the bindings array.
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Bit 1: view model changed; bit 2: click listeners still have to be set.
    public long dirtyFlags = -1L;
    public final TextView legalText;
    public final TextView rateUsText;
    public final View.OnClickListener linkedInClickListener;
    public final View.OnClickListener twitterClickListener;
    public final View.OnClickListener instagramClickListener;
    public final View.OnClickListener rateUsClickListener;
    public final View.OnClickListener facebookClickListener;
    public final View.OnClickListener legalClickListener;

    static {
        // Slots 7–10 follow the root and the six tagged views (0–6), which together fill the
        // eleven slots requested from mapBindings.
        VIEWS_WITH_IDS.put(R.id.appBar, 7);
        VIEWS_WITH_IDS.put(com.ixrerex.nfc.R.id.toolbar, 8);
        VIEWS_WITH_IDS.put(R.id.contentVg, 9);
        VIEWS_WITH_IDS.put(R.id.appVersion, 10);
    }

    public LegalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array: indices 0–6 are the
        // views the layout tags, and 7–10 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private LegalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: appBar is 7, versionText 10, contentLayout 9, the images 3–6 and
        // toolbar 8; a wrong index casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[7], (TextView) bindings[10], (NestedScrollView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (Toolbar) bindings[8], (ImageView) bindings[6]);
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.logoImage.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.legalText = (TextView) bindings[1];
        this.legalText.setTag(null);
        this.rateUsText = (TextView) bindings[2];
        this.rateUsText.setTag(null);
        this.contentImage.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Callback ids: 1 is legalText, 2 rateUsText, 3 logoImage, 4 backImage, 5 closeImage and 6
        // contentImage, as paired in executeBindings; onClick switches on the same numbers, so
        // both must stay in step.
        this.linkedInClickListener = new ClickHandler(this, 5);
        this.twitterClickListener = new ClickHandler(this, 6);
        this.instagramClickListener = new ClickHandler(this, 4);
        this.rateUsClickListener = new ClickHandler(this, 2);
        this.facebookClickListener = new ClickHandler(this, 3);
        this.legalClickListener = new ClickHandler(this, 1);
        // Replaces the starting -1 with 2, so only the listener-attaching branch is pending for
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setViewModel(AboutUsViewModel viewModel) {
        // Bit 1 only marks work as pending: executeBindings ignores it, and the listeners read
        // this field at click time, so a new view model takes effect without attaching them again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Each case copies the field into a local and does nothing when it is null, so clicks
        // before setViewModel, or after it is set to null, are dropped; unknown ids fall to
        // default.
        switch (callbackId) {
            case 1: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ProviderHelpers.dispatchNavigation(R.id.toLegalFragment, viewModel.getCloseEvent());
                }
                break;
            }
            case 2: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Runs in the view model's scope without the progress overlay; errors go to its error dispatcher.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false, null, null, null, new RateUsClickCoroutine(viewModel));
                }
                break;
            }
            case 3: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cases 3–6 match case 2 except for the coroutine class they pass.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false, null, null, null, new FacebookClickCoroutine(viewModel));
                }
                break;
            }
            case 4: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false, null, null, null, new InstagramClickCoroutine(viewModel));
                }
                break;
            }
            case 5: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false, null, null, null, new LinkedInClickCoroutine(viewModel));
                }
                break;
            }
            case 6: {
                AboutUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false, null, null, null, new TwitterClickCoroutine(viewModel));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking a snapshot and resetting under the lock means a setter that runs mid-binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll, attaches listeners; the view-model bit alone leaves
        // the views untouched.
        if ((flags & 2L) != 0L) {
            this.logoImage.setOnClickListener(this.facebookClickListener);
            this.backImage.setOnClickListener(this.instagramClickListener);
            this.closeImage.setOnClickListener(this.linkedInClickListener);
            this.legalText.setOnClickListener(this.legalClickListener);
            this.rateUsText.setOnClickListener(this.rateUsClickListener);
            this.contentImage.setOnClickListener(this.twitterClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including bit 1 alone after setViewModel, even though
            // executeBindings does no view work for it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending bit 1 is dropped; no binding step reads that
            // bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another type for id 19 throws ClassCastException
        // at the cast, while null clears the view model.
        if (19 == variableId) {
            setViewModel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
