/*
 * Binds a LandingMainViewModel to a landing page whose top part is an included landing_page_top
 * layout, held as a PointsBinding header. Seven LiveData values of the model use observer slots 1
 * to 7 and the header uses slot 0. Their change callbacks, setViewModel and invalidateAll only set
 * bits in mDirtyFlags; executeBindings later reads the affected values, writes them into text,
 * image and visibility properties, then runs the header's pending bindings. Retry taps and footer
 * clicks reach the model through the two callback interfaces.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ClickCallback;
import callback.DashboardRetryListener;
import state.ContentState;
import feature.main.dashboard.LandingMainViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class LandingPageBindingImpl extends LoadingBinding implements DashboardRetryListener.RetryCallback, ClickCallback.Listener {

    /**
     * sIncludes records that the LinearLayout at index 1 contains landing_page_top, whose binding
     * goes into slot 8; sViewsWithIds puts the progress bar and hero button space, which have no
     * expressions, in slots 9 and 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"landing_page_top"},
            new int[] {8},
            new int[] {R.layout.landing_page_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.heroButtonSpace, 10);
    }

    /**
     * Dirty bits: 0x1 header, 0x2 title, 0x4 notificationsEnabled, 0x8 contentState, 0x10
     * actionText, 0x20 subtitle, 0x40 icon, 0x80 hintText, 0x100 a new view model, 0x200 a full
     * refresh; always read and written under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    public final ContentStateLayout contentState;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ContentBindings.RetryAction retryListener;
    public final View.OnClickListener clickListener;

    public LandingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observer slots, 0 to 7, matching onFieldChange; the casts must follow the base
        // constructor's parameter order, with slot 8 already holding the included header's
        // binding.
        super(bindingComponent, root, 8
            , (Space) bindings[10]
            , (LottieAnimationView) bindings[2]
            , (PointsBinding) bindings[8]
            , (LottieProgressBar) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.lottieView.setTag(null);
        // setContainedBinding attaches the included header to this binding as its child; the null
        // check covers a header that was not created.
        ViewDataBinding header = this.header;
        if (header != null) {
            setContainedBinding(header);
        }
        // The content-state layout is at index 0, and titleTv and subtitleTv are kept in this
        // class rather than in the base.
        this.contentState = (ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleTv = (TextView) bindings[4];
        this.titleTv.setTag(null);
        this.subtitleTv = (TextView) bindings[5];
        this.subtitleTv.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.retryListener = new DashboardRetryListener(this, 1);
        // Source ids 1 and 2 tell the retry and click callbacks apart; both handlers ignore the id
        // because each interface has one listener here.
        this.clickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Pending work in the included header counts too, so a caller waiting for a fully bound view
     * also waits for the header.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x200 is in every mask, so this one bit forces a full re-read; the header is invalidated too
     * because its views are bound by its own pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 512L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the header binding and slots 1 to 7 the model's LiveData values; a known slot sets
     * its bit and returns true only when fieldId is 0, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((PointsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNotificationsEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelContentState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelActionText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelHintText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(PointsBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationsEnabled(androidx.lifecycle.MutableLiveData ViewModelNotificationsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentState(androidx.lifecycle.MutableLiveData ViewModelContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(androidx.lifecycle.MutableLiveData ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.lifecycle.MutableLiveData ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner ties the header's LiveData observation to the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 0x100 appears in every read mask with 0x200, so a new model makes every LiveData be fetched
     * and re-registered and is also handed to the header through setPoints.
     */
    @Override
    public void setViewModel(LandingMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

        /**
         * Footer clicks post kotlin.Unit into the model's openSettingsEvent; setValue is the
         * main-thread LiveData setter, which a click handler satisfies. Nothing happens when no
         * model is bound.
         */
        @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        LandingMainViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.getOpenSettingsEvent().setValue((kotlin.Unit.INSTANCE));
        }
    }
    /**
     * The model is read once into a local BaseViewModel so the null check and retry() use the same
     * reference.
     */
    @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {

        BaseViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }

    /**
     * Flags are copied and cleared under the lock so changes during the pass start another pass.
     * Example: the title LiveData changes, slot 1 sets 0x2, only the 0x302 read block and the
     * caption write run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleJavaLangObjectNullViewModelTitleGet = null;
        java.lang.Boolean viewModelNotificationsEnabledGet = null;
        ContentState androidxLifecycleLiveDataGetViewModelContentStateObv = null;
        java.lang.String viewModelActionTextGet = null;
        java.lang.String viewModelSubtitleGet = null;
        Drawable viewModelIconGet = null;
        java.lang.String viewModelHintTextGet = null;
        LandingMainViewModel viewModel = this.viewModel;

        // With no model, null goes to updateLiveDataRegistration, which drops slot 1's previous
        // observer, and the title stays null.
        if ((dirtyFlags & 0x302L) != 0) {
            // read viewModel.title
            LiveData viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleJavaLangObjectNullViewModelTitleGet = (String) viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // read viewModel.notificationsEnabled
            LiveData viewModelNotificationsEnabled = null;
            if (viewModel != null) {
                viewModelNotificationsEnabled = viewModel.getNotificationsEnabled();
            }
            updateLiveDataRegistration(2, viewModelNotificationsEnabled);
            if (viewModelNotificationsEnabled != null) {
                viewModelNotificationsEnabledGet = (Boolean) viewModelNotificationsEnabled.getValue();
            }
        }
        // contentState is read as a field of the model rather than through a getter, then cast to
        // ContentState.
        if ((dirtyFlags & 0x308L) != 0) {
            // read viewModel.contentState
            LiveData viewModelContentState = null;
            if (viewModel != null) {
                viewModelContentState = viewModel.contentState;
            }
            updateLiveDataRegistration(3, viewModelContentState);
            if (viewModelContentState != null) {
                androidxLifecycleLiveDataGetViewModelContentStateObv = (ContentState) viewModelContentState.getValue();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // read viewModel.actionText
            LiveData viewModelActionText = null;
            if (viewModel != null) {
                viewModelActionText = viewModel.getActionText();
            }
            updateLiveDataRegistration(4, viewModelActionText);
            if (viewModelActionText != null) {
                viewModelActionTextGet = (String) viewModelActionText.getValue();
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // read viewModel.subtitle
            LiveData viewModelSubtitle = null;
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
            }
            updateLiveDataRegistration(5, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGet = (String) viewModelSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // read viewModel.icon
            LiveData viewModelIcon = null;
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
            updateLiveDataRegistration(6, viewModelIcon);
            if (viewModelIcon != null) {
                viewModelIconGet = (Drawable) viewModelIcon.getValue();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // read viewModel.hintText
            LiveData viewModelHintText = null;
            if (viewModel != null) {
                viewModelHintText = viewModel.getHintText();
            }
            updateLiveDataRegistration(7, viewModelHintText);
            if (viewModelHintText != null) {
                viewModelHintTextGet = (String) viewModelHintText.getValue();
            }
        }
        // The icon Drawable is set on lottieView as a plain image.
        if ((dirtyFlags & 0x340L) != 0) {
            this.lottieView.setImageDrawable(viewModelIconGet);
        }
        // setPoints runs only for a new model or a full refresh, bits 0x100 and 0x200, not when
        // one LiveData value changes.
        if ((dirtyFlags & 0x300L) != 0) {
            this.header.setPoints(viewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, androidxLifecycleLiveDataGetViewModelContentStateObv);
        }
        // Values go to views as the code maps them: subtitle into titleTv, actionText into
        // subtitleTv, hintText into subtitle, title into caption; TextViewBindingAdapter.setText
        // skips the write when the text is unchanged.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, viewModelTitleJavaLangObjectNullViewModelTitleGet);
        }
        // Footer visibility follows notificationsEnabled; its click listener is attached only on a
        // full refresh, which the constructor's invalidateAll provides, since the listener
        // instance never changes.
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindings.setVisibleOrGone(this.footer, viewModelNotificationsEnabledGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.footer.setOnClickListener(this.clickListener);
        }
        // Runs the header's pending bindings after setPoints above, so the header shows the new
        // model within the same pass.
        executeBindingsOn(this.header);
    }

    /**
     * variableId is ignored; a LandingMainViewModel is bound and anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof LandingMainViewModel) {
            setViewModel((LandingMainViewModel) variable);
            return true;
        }
        return false;
    }
}
