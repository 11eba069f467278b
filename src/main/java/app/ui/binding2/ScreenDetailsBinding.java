/*
 * Binds the transaction details layout to a TransactionDetailsLiveViewModel. Each of twenty-four
 * LiveData sources owns one bit of dirtyFlags, and a view model swap or full invalidation sets
 * higher bits. Field callbacks and setViewModel set bits and request a rebind. executeBindings
 * then takes and clears the flags under the lock, re-reads and re-registers only the sources whose
 * bit (or a view model or full-invalidation bit) is set, and pushes values into the views through
 * the ViewBindings, ImageBindings and ContentBindings helpers. Clicks on labelText, firstLayout
 * and secondLayout and the content-state retry come back as numbered callbacks that post events to
 * the view model, and the constructor must end with invalidateAll so the first pass attaches
 * listeners and writes every value.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ActionClickListener;
import app.ui.callback.RetryClickListener;
import feature.transactiondetails.TransactionDetailsLiveViewModel;
import state.ContentState;

/**
 * The views passed to the FaqBinding constructor become inherited fields such as labelText and
 * footerText. This class is also its own click and retry handler, so the listener objects built in
 * the constructor call back into onClick and onRetryClick with their numeric ids.
 */
public class ScreenDetailsBinding extends FaqBinding implements ActionClickListener.ActionHandler, RetryClickListener.OnRetryListener {

    /**
     * Maps ids of views that need no binding expression to slots 23 to 32 of the array filled by
     * mapBindings. The slot numbers here must match the casts in the private constructor, and the
     * array size of 33 must stay one more than the highest slot.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    static {
        VIEW_INDEX_MAP = new SparseIntArray();

        // The toolbar id comes from a different R class than the other entries; slot 23 is the one
        // the constructor casts to Toolbar.
        VIEW_INDEX_MAP.put(com.ixrerex.nfc.R.id.toolbar, 23);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.detailsLL, 24);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.sbIconIv, 25);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.sbArrowIv, 26);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.sbTitleTv, 27);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.sbSubTitleTv, 28);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.reportIconIv, 29);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.reportArrowIv, 30);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.reportTitleTv, 31);
        VIEW_INDEX_MAP.put(tech.prirelix.global.R.id.reportSubTitleTv, 32);
    }

    /**
     * Pending-update bits. The initial -1 is replaced by invalidateAll at the end of the
     * constructor, leaving only the full-invalidation bit. After construction every update happens
     * inside synchronized(this), because field callbacks and setViewModel can run separately from
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    /**
     * These four views (slots 13, 14, 15 and 7) are assigned in this class rather than passed to
     * the base constructor. executeBindings sets their visibility and text from separate LiveData
     * sources.
     */
    public final TextView detailTitleTv;
    public final TextView detailSubTitleTv;
    public final TextView detailValueTv;
    public final FrameLayout detailFrame;
    /**
     * Each listener carries the id that onClick or onRetryClick switches on: 2 for
     * itemClickListener, 1 for retryCallback, 4 for actionClickListener and 3 for
     * reportClickListener. Changing an id here needs the matching case changed there.
     */
    public final android.view.View.OnClickListener itemClickListener;
    public final app.ui.binding6.ContentBindings.RetryAction retryCallback;
    public final android.view.View.OnClickListener actionClickListener;
    public final android.view.View.OnClickListener reportClickListener;

    /**
     * mapBindings walks the inflated view tree once and fills a 33-slot array. The private
     * constructor then casts each slot to the view type expected at that position.
     */
    public ScreenDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, null, VIEW_INDEX_MAP));
    }
    private ScreenDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 given to the base constructor is the number of local observable fields. It
        // matches registration ids 0 to 23 used by updateLiveDataRegistration and by
        // onFieldChange.
        super(bindingComponent, root, 24
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.Toolbar) bindings[23]
        );
        // After a view has been taken from the array its plain tag is cleared, so tags used for
        // lookup do not stay on the views.
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.iconImage.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.contentState.setTag(null);
        this.valueText.setTag(null);
        this.historyList.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardView.setTag(null);
        // The detail views are cast from their slots and stored before their tags are cleared, the
        // same order as for the inherited views.
        this.detailTitleTv = (android.widget.TextView) bindings[13];
        this.detailTitleTv.setTag(null);
        this.detailSubTitleTv = (android.widget.TextView) bindings[14];
        this.detailSubTitleTv.setTag(null);
        this.detailValueTv = (android.widget.TextView) bindings[15];
        this.detailValueTv.setTag(null);
        this.detailFrame = (android.widget.FrameLayout) bindings[7];
        this.detailFrame.setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.footerText.setTag(null);
        // Storing this binding on the root under the dataBinding key lets the binding be found
        // again from its root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Listeners are built only after every view field is set, and each holds this binding plus
        // its id for dispatch.
        itemClickListener = new ActionClickListener(this, 2);
        retryCallback = new RetryClickListener(this, 1);
        actionClickListener = new ActionClickListener(this, 4);
        reportClickListener = new ActionClickListener(this, 3);
        // Schedules the first pass with only bit 25 set. This makes every read and update block in
        // executeBindings run, and it is the only path that attaches the three click listeners.
        invalidateAll();
    }

    /**
     * Setting bit 24 makes the next pass re-fetch every LiveData from the new view model and move
     * each registration off the old one. A null view model makes every value null and every
     * derived boolean false. Property id 19 is notified before requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(final TransactionDetailsLiveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Dispatches on the listener id from the constructor. Ids 2 (labelText) and 4 (firstLayout)
     * both post Unit to commandsEvents, and id 3 (secondLayout) posts to shareEvents. Any other id
     * does nothing, and each case does nothing while no view model is set.
     */
    @Override
    public final void onClick(final int i, final View view) {
        switch(i) {
            case 2: {
                final TransactionDetailsLiveViewModel viewModel = this.viewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.getCommandsEvents().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 4: {
                final TransactionDetailsLiveViewModel viewModel2 = this.viewModel;
                final boolean hasViewModel2 = viewModel2 != null;
                if (hasViewModel2) {
                    viewModel2.getCommandsEvents().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                final TransactionDetailsLiveViewModel viewModel3 = this.viewModel;
                final boolean hasViewModel3 = viewModel3 != null;
                if (hasViewModel3) {
                    // The share payload pairs the current transaction key with the id of the
                    // transaction held in detailsLive, both read at the moment of the click rather
                    // than from the last bound values.
                    viewModel3.getShareEvents().setValue(new kotlin.Pair<>(viewModel3.getTransactionKeyLive().getValue(), viewModel3.getDetailsLive().getValue().getTransaction().getId()));
                }
                break;
            }
        }
    }

    /**
     * The id argument is not used; retryCallback, built with id 1, is the only retry source here.
     * The call reaches the view model through its BaseViewModel type.
     */
    @Override
    public final void onRetryClick(int i) {
        final BaseViewModel baseViewModel = this.viewModel;
        final boolean hasViewModel = baseViewModel != null;
        if (hasViewModel) {
            baseViewModel.retry();
        }
    }

    /**
     * Runs after a rebind request. Flags are copied and zeroed in one locked step, so a change
     * that arrives while views are being written sets a new bit and leads to another pass instead
     * of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so every block in this pass works against the same view model
        // even if setViewModel runs meanwhile.
        final TransactionDetailsLiveViewModel viewModel = this.viewModel;
        boolean hasNoteText;
        String reference;
        String counterpartyName;
        Boolean isDeletable;
        Integer iconRes;
        String note;
        Boolean hasCounterpartyName;
        Boolean hasTitle;
        Boolean hasNote;
        String counterpartyDetail;
        Boolean isHidden;
        ContentState state;
        Spannable styledText;
        String title;
        String created;
        int iconResValue;
        Integer iconSize;
        Uri photoUri;
        String splitSummary;
        Boolean hasSplit;
        Boolean hasNoteValue;
        boolean hasLocation;
        boolean notHidden;
        String subtitle;
        Boolean isEditable;
        String counterparty;
        Drawable photo;
        // Bits 0..23 track the observed LiveData fields, bit 24 the view model, bit 25 a full invalidation.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // Each block tests its own source bit plus bits 24 and 25. For example, dirtyFlags 0x1
            // runs only this block, while 0x1000000 after setViewModel runs every block.
            // updateLiveDataRegistration moves observation for id 0 to the current LiveData, or
            // drops it when data is null.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSplitSummaryLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    splitSummary = (String) data.getValue();
                } else {
                    splitSummary = null;
                }
            } else {
                // A skipped block leaves null here, which is never applied, because the footerText
                // update further down uses the same mask.
                splitSummary = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isDeletableLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    isDeletable = (Boolean) data.getValue();
                } else {
                    isDeletable = null;
                }
            } else {
                isDeletable = null;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getCounterpartyName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    counterpartyName = data.getValue();
                } else {
                    counterpartyName = null;
                }
            } else {
                counterpartyName = null;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getImageAbsentLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    isHidden = data.getValue();
                } else {
                    isHidden = null;
                }
                // safeUnbox turns null into false, so a null or false image-absent value gives
                // notHidden true. leftIcon and rightIcon then receive opposite visibility inputs.
                notHidden = !ViewDataBinding.safeUnbox(isHidden);
            } else {
                isHidden = null;
                notHidden = false;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPhotoLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    photo = (Drawable) data.getValue();
                } else {
                    photo = null;
                }
            } else {
                photo = null;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStateLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    state = (ContentState) data.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            // iconSize (id 6) and iconRes (id 8) share one block because the leftIcon tint needs
            // both. A change to either one re-reads and re-registers both.
            if ((dirtyFlags & 0x3000140L) != 0L) {
                LiveData iconSizeData;
                LiveData iconResData;
                if (viewModel != null) {
                    iconSizeData = viewModel.getIconSizeLive();
                    iconResData = viewModel.getIconResLive();
                } else {
                    iconSizeData = null;
                    iconResData = null;
                }
                updateLiveDataRegistration(6, iconSizeData);
                updateLiveDataRegistration(8, iconResData);
                iconSize = iconSizeData != null ? (Integer) iconSizeData.getValue() : null;
                if (iconResData != null) {
                    iconRes = (Integer) iconResData.getValue();
                } else {
                    iconRes = null;
                }
                // iconResValue is computed only when iconRes or the view model changed, since only
                // the 0x3000100 update uses it. For example, a size-only change (0x40) leaves it 0
                // and also skips the tint and text-color update, so the 0 is never applied.
                if ((dirtyFlags & 0x3000100L) != 0L) {
                    iconResValue = ViewDataBinding.safeUnbox(iconRes);
                } else {
                    iconResValue = 0;
                }
            } else {
                iconSize = null;
                iconRes = null;
                iconResValue = 0;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isEditableLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    isEditable = (Boolean) data.getValue();
                } else {
                    isEditable = null;
                }
            } else {
                isEditable = null;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCounterpartyLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    counterparty = (String) data.getValue();
                } else {
                    counterparty = null;
                }
            } else {
                counterparty = null;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getNoteLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    note = (String) data.getValue();
                } else {
                    note = null;
                }
                // hasNoteText is true for a null note, false for an empty note and true for
                // non-empty text. It drives inputLayout visibility.
                hasNoteText = !(note != null ? note.isEmpty() : false);
            } else {
                note = null;
                hasNoteText = false;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasCounterpartyName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    hasCounterpartyName = data.getValue();
                } else {
                    hasCounterpartyName = null;
                }
            } else {
                hasCounterpartyName = null;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    hasTitle = data.getValue();
                } else {
                    hasTitle = null;
                }
            } else {
                hasTitle = null;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasNote();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    hasNote = data.getValue();
                } else {
                    hasNote = null;
                }
            } else {
                hasNote = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                LiveData<LatLng> data;
                if (viewModel != null) {
                    data = viewModel.getCounterpartyLocation();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                // hasLocation depends only on whether the LatLng value is present; the coordinates
                // are not used by this binding.
                if ((data != null ? (LatLng) data.getValue() : null) != null) {
                    hasLocation = true;
                } else {
                    hasLocation = false;
                }
            } else {
                hasLocation = false;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSubtitleLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    subtitle = (String) data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCounterpartyNameInput();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    counterpartyDetail = (String) data.getValue();
                } else {
                    counterpartyDetail = null;
                }
            } else {
                counterpartyDetail = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTitleLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    title = (String) data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStyledTextLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    styledText = (Spannable) data.getValue();
                } else {
                    styledText = null;
                }
            } else {
                styledText = null;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPhotoUriLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    photoUri = (Uri) data.getValue();
                } else {
                    photoUri = null;
                }
            } else {
                photoUri = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHasNoteLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    hasNoteValue = (Boolean) data.getValue();
                } else {
                    hasNoteValue = null;
                }
            } else {
                hasNoteValue = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHasSplitLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    hasSplit = (Boolean) data.getValue();
                } else {
                    hasSplit = null;
                }
            } else {
                hasSplit = null;
            }
            if ((dirtyFlags & 0x3400000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getReferenceLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    reference = (String) data.getValue();
                } else {
                    reference = null;
                }
            } else {
                reference = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCreatedLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                if (data != null) {
                    created = (String) data.getValue();
                } else {
                    created = null;
                }
            } else {
                created = null;
            }
        } else {
            // With no bit from 0 to 25 set, every local gets a default. Every view update below is
            // also skipped, since each of their masks lies within 0x3ffffff.
            iconResValue = 0;
            note = null;
            reference = null;
            hasSplit = null;
            isHidden = null;
            isDeletable = null;
            state = null;
            iconRes = null;
            subtitle = null;
            styledText = null;
            counterparty = null;
            hasTitle = null;
            iconSize = null;
            splitSummary = null;
            isEditable = null;
            notHidden = false;
            photoUri = null;
            photo = null;
            hasNoteText = false;
            title = null;
            created = null;
            hasLocation = false;
            hasNoteValue = null;
            counterpartyName = null;
            hasCounterpartyName = null;
            counterpartyDetail = null;
            hasNote = null;
        }
        // View updates use the same masks as the reads above, so a view is written only when its
        // source, the view model or the full invalidation changed.
        if ((dirtyFlags & 0x3008000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // The one isDeletable value controls labelText, firstText and secondText together.
        if ((dirtyFlags & 0x3000002L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelText, isDeletable);
            ViewBindings.setVisibleOrGone(this.firstText, isDeletable);
            ViewBindings.setVisibleOrGone(this.secondText, isDeletable);
        }
        // Only bit 25, not bit 24, attaches listeners, so they survive view model changes. They
        // need no rebinding because they read this.viewModel at click time.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            this.labelText.setOnClickListener(itemClickListener);
            this.firstLayout.setOnClickListener(actionClickListener);
            this.secondLayout.setOnClickListener(reportClickListener);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, styledText);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            // The photo drawable is passed to both iconImage and leftIcon in the same argument
            // position of setImageIcon.
            ImageBindings.setImageIcon(this.iconImage, null, null, photo, null, null, null, null, null);
            ImageBindings.setImageIcon(this.leftIcon, null, null, photo, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            // iconRes tints iconImage here. It is applied again to leftIcon, together with
            // iconSize, under the combined mask below.
            ImageBindings.setImageIconTint(this.iconImage, iconRes, null, null, null);
            // The same unboxed integer from iconResLive is applied as the text color of headerText,
            // with 0 when the value is null.
            this.headerText.setTextColor(iconResValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            // The note text and the inputLayout visibility update together, both gated by the note
            // bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, note);
            ViewBindings.setVisibleOrGone(this.inputLayout, hasNoteText);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            // The content state and retryCallback are passed to contentState together, so the
            // retry callback is handed over again on each state change.
            ContentBindings.setRetryCallback(this.contentState, retryCallback, state);
        }
        if ((dirtyFlags & 0x3400000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, reference);
        }
        if ((dirtyFlags & 0x3200000L) != 0L) {
            // One hasSplit value controls both the list and footerText, while footerText's text
            // comes from splitSummary under its own bit.
            ViewBindings.setVisibleOrGone(this.historyList, hasSplit);
            ViewBindings.setVisibleOrGone(this.footerText, hasSplit);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            // leftIcon receives isHidden as is, which may be null, while rightIcon receives the
            // unboxed complement. For example, with isHidden null, leftIcon gets null and
            // rightIcon gets true.
            ViewBindings.setVisibleOrInvisible(this.leftIcon, isHidden);
            ViewBindings.setVisibleOrInvisible(this.rightIcon, notHidden);
        }
        if ((dirtyFlags & 0x3000140L) != 0L) {
            // Runs when iconSize or iconRes changed, passing both values to the leftIcon tint
            // call.
            ImageBindings.setImageIconTint(this.leftIcon, iconRes, null, iconSize, null);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            // rightIcon receives photoUri with Boolean.TRUE in setImageIcon's sixth argument and
            // null in the rest.
            ImageBindings.setImageIcon(this.rightIcon, photoUri, null, null, null, null, Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            ViewBindings.setVisibleOrGone(this.cardView, hasLocation);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            // detailTitleTv's visibility follows hasTitle while its text follows counterparty.
            // They are separate sources with separate bits and update independently.
            ViewBindings.setVisibleOrGone(this.detailTitleTv, hasTitle);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitleTv, counterparty);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            // detailSubTitleTv's visibility follows hasNote and its text follows the counterparty
            // name input, each under its own bit.
            ViewBindings.setVisibleOrGone(this.detailSubTitleTv, hasNote);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailSubTitleTv, counterpartyDetail);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            // detailValueTv's visibility follows hasCounterpartyName and its text follows
            // counterpartyName.
            ViewBindings.setVisibleOrGone(this.detailValueTv, hasCounterpartyName);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailValueTv, counterpartyName);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            // detailFrame visibility comes from hasNoteLive (id 20), a different source from the
            // hasNote used for detailSubTitleTv.
            ViewBindings.setVisibleOrGone(this.detailFrame, hasNoteValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            // headerText's text comes from createdLive while its color comes from iconResLive
            // above. When both bits are set in one pass, the color is written first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, created);
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            // secondLayout, which carries the report listener, is shown or hidden by isEditable.
            ViewBindings.setVisibleOrGone(this.secondLayout, isEditable);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, splitSummary);
        }
    }

    /**
     * Any nonzero flag counts, including the full-invalidation bit left by the constructor, so a
     * binding that has never executed reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, because bit 25 alone already makes every read and update block run,
     * and it is also what re-attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered LiveData reports a change. localFieldId is the id passed to
     * updateLiveDataRegistration in executeBindings, and each handler sets bit 1 shifted by that
     * id. Ids outside 0 to 23 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast for each id must fit the object registered under it. Ids 2, 3, 11, 12,
                // 13 and 14 are cast to LiveData and the rest to MutableLiveData.
                return onFieldChange0((MutableLiveData) object, fieldId);
            case 1 :
                return onFieldChange1((MutableLiveData) object, fieldId);
            case 2 :
                return onFieldChange2((LiveData) object, fieldId);
            case 3 :
                return onFieldChange3((LiveData) object, fieldId);
            case 4 :
                return onFieldChange4((MutableLiveData) object, fieldId);
            case 5 :
                return onFieldChange5((MutableLiveData) object, fieldId);
            case 6 :
                return onFieldChange6((MutableLiveData) object, fieldId);
            case 7 :
                return onFieldChange7((MutableLiveData) object, fieldId);
            case 8 :
                return onFieldChange8((MutableLiveData) object, fieldId);
            case 9 :
                return onFieldChange9((MutableLiveData) object, fieldId);
            case 10 :
                return onFieldChange10((MutableLiveData) object, fieldId);
            case 11 :
                return onFieldChange11((LiveData) object, fieldId);
            case 12 :
                return onFieldChange12((LiveData) object, fieldId);
            case 13 :
                return onFieldChange13((LiveData) object, fieldId);
            case 14 :
                return onFieldChange14((LiveData) object, fieldId);
            case 15 :
                return onFieldChange15((MutableLiveData) object, fieldId);
            case 16 :
                return onFieldChange16((MutableLiveData) object, fieldId);
            case 17 :
                return onFieldChange17((MutableLiveData) object, fieldId);
            case 18 :
                return onFieldChange18((MutableLiveData) object, fieldId);
            case 19 :
                return onFieldChange19((MutableLiveData) object, fieldId);
            case 20 :
                return onFieldChange20((MutableLiveData) object, fieldId);
            case 21 :
                return onFieldChange21((MutableLiveData) object, fieldId);
            case 22 :
                return onFieldChange22((MutableLiveData) object, fieldId);
            case 23 :
                return onFieldChange23((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change a LiveData reports. It sets bit 0x1, and the true
     * result reports the change as handled so a rebind follows; other field ids change nothing.
     */
    private boolean onFieldChange0(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange1(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange2(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange3(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange4(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange5(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40, which re-runs the shared icon block and the leftIcon tint but not the
     * iconImage tint or the header color.
     */
    private boolean onFieldChange6(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange7(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100. That bit is in both the shared icon mask and the 0x3000100 mask, so
     * iconImage, leftIcon and headerText all update.
     */
    private boolean onFieldChange8(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange9(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange10(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange11(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange12(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange13(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, which re-evaluates whether a location is present and so the cardView
     * visibility.
     */
    private boolean onFieldChange14(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange15(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange16(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange17(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange18(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange19(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000, which only affects detailFrame visibility.
     */
    private boolean onFieldChange20(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange21(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChange22(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 sets 0x800000, the highest source bit, directly below the view-model bit 0x1000000.
     */
    private boolean onFieldChange23(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only after setViewModel has stored the object and scheduled a rebind. Any other
     * object, including null, returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TransactionDetailsLiveViewModel) {
            setViewModel((TransactionDetailsLiveViewModel) variable);
            return true;
        }
        return false;
    }
}
