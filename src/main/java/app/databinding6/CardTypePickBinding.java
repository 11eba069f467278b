/*
 * Binds a card-type choice screen to an OrderPlanCardViewModel through thirteen observed LiveData
 * values. The constructor maps eighteen views by index, passes most of them to the superclass and
 * wires one retry router and two click routers before invalidating everything. Each LiveData
 * change or new view model sets a bit in dirtyFlags. executeBindings takes the bits, re-reads only
 * the values whose masks they hit and updates radio selection, visibility, texts, the card front,
 * the content state and the toolbar title. Clicks return through onActionClick, where router id 2
 * or 3 ends the order with false or true.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.card.Card;
import app.cardplan.OrderPlanCardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ClickListener;
import app.ui.callback.RetryListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.card.CardDesign;
import tech.prirelix.global.domain.entity.plans.AvailableCard;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardTypePickBinding extends FormBaseBinding implements RetryListener.RetryHandler, ClickListener.ClickHandler {
    /**
     * Maps five view ids to slots 13 to 17 of the array built by mapBindings; it is filled in the
     * static block.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction contentStateBinding;
    public final ConstraintLayout cardContainer;
    public final ConstraintLayout ctaContainer;
    public final TextView ctaLabel;
    public final TextView subtitleLabel;
    /**
     * Router id 2: onActionClick calls finishOrder(false) for it, and executeBindings attaches it
     * to footerText.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * Router id 3: onActionClick calls finishOrder(true) for it, and executeBindings attaches it
     * to actionButton.
     */
    public final View.OnClickListener nextClickListener;
    /**
     * Bits 1 to 4096 mark LiveData slots 0 to 12 as changed, in the order of onFieldChange; 8192
     * marks a new view model and 16384 a full invalidation. All fifteen bits together make 32767.
     * The field stays -1 until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CardTypePickBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the views array, slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, ID_TO_INDEX));
    }

    // The mapped views have to exist before the superclass constructor runs.
    private CardTypePickBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 13 is the number of LiveData slots. The casts fix which slot feeds which superclass
        // view, so a change to the layout's view order or to ID_TO_INDEX has to be matched here;
        // slots 15, 16 and 17 are the views registered as plasticCardRB, metalCardRB and
        // virtualCardRB.
        super(bindingComponent, root, 13,
                (RadioGroup)views[5],
                (TextView)views[12],
                (CardFrontView)views[2],
                (RecyclerView)views[4],
                (RadioButton)views[16],
                (NestedScrollView)views[13],
                (Button)views[11],
                (TextView)views[3],
                (TextView)views[14],
                (RadioButton)views[15],
                (TextView)views[10],
                (Toolbar)views[1],
                (RadioButton)views[17]);
        this.radioGroup.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.cardFront.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        // Slot 0 is the outer content-state layout; slots 6 to 9 are views only this class keeps.
        this.contentState	= (ContentStateLayout)views[0];
        this.contentState.setTag((Object)null);
        this.cardContainer = (ConstraintLayout)views[6];
        this.cardContainer.setTag((Object)null);
        this.subtitleLabel = (TextView)views[7];
        this.subtitleLabel.setTag((Object)null);
        this.ctaContainer = (ConstraintLayout)views[8];
        this.ctaContainer.setTag((Object)null);
        this.ctaLabel = (TextView)views[9];
        this.ctaLabel.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.contentStateBinding = new RetryListener(this, 1);
        this.retryClickListener = (new ClickListener(this, 2));
        this.nextClickListener = (new ClickListener(this, 3));
        // Runs after the three routers are assigned, since the first pass attaches
        // nextClickListener and retryClickListener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: 16384 is in every mask used below, so this one bit makes every
            // section rerun.
            this.dirtyFlags = 16384L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; slot n sets bit 2^n in
        // its handler, e.g. slot 10, the selected radio id, sets 1024.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelButtonText((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelCardPriceText((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelHasMetalCard((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeViewModelHasSelection((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeViewModelPlanCardLabel((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeViewModelPlasticCardLabel((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangeViewModelSelectedCard((MutableLiveData)object, fieldId);
            case 7:
                return this.onChangeViewModelViewState((MutableLiveData)object, fieldId);
            case 8:
                return this.onChangeViewModelHasPlasticCard((MutableLiveData)object, fieldId);
            case 9:
                return this.onChangeViewModelHasMultipleDesigns((MutableLiveData)object, fieldId);
            case 10:
                return this.onChangeViewModelSelectedCardRadioId((MutableLiveData)object, fieldId);
            case 11:
                return this.onChangeViewModelVirtualCardLabel((MutableLiveData)object, fieldId);
            case 12:
                return this.onChangeViewModelContinueEnabled((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelButtonText(MutableLiveData viewModelButtonText, int fieldId) {
        // Only a whole-value change (field id 0) counts; returning true tells the base class a
        // rebind is due. The twelve handlers below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCardPriceText(MutableLiveData viewModelCardPriceText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelHasMetalCard(MutableLiveData viewModelHasMetalCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelHasSelection(MutableLiveData viewModelHasSelection, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPlanCardLabel(MutableLiveData viewModelPlanCardLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPlasticCardLabel(MutableLiveData viewModelPlasticCardLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelSelectedCard(MutableLiveData viewModelSelectedCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelViewState(MutableLiveData viewModelViewState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // View state uses bit 128, which mask 24704 in executeBindings tests.
                this.dirtyFlags |= 128L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelHasPlasticCard(MutableLiveData viewModelHasPlasticCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelHasMultipleDesigns(MutableLiveData viewModelHasMultipleDesigns, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelSelectedCardRadioId(MutableLiveData viewModelSelectedCardRadioId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelVirtualCardLabel(MutableLiveData viewModelVirtualCardLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelContinueEnabled(MutableLiveData viewModelContinueEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 4096 feeds mask 28672, which drives both titleText visibility and
                // actionButton's enabled state.
                this.dirtyFlags |= 4096L;
                return true;
            }
        }
    }

    @Override
    public void setViewModel(OrderPlanCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 8192 is in every per-slot mask, so a new view model re-reads and re-registers all
            // thirteen LiveData values.
            this.dirtyFlags |= 8192L;
        }

        // 19 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Each local is read only under the same mask that fills it, so none of these defaults
        // reaches a view unless its section ran.
        Boolean viewModelHasMultipleDesigns_b = null;
        ContentState viewModelViewState_b = null;
        boolean viewModelContinueEnabled_b = false;
        String viewModelButtonText_b = null;
        String viewModelCardPriceText_b = null;
        Boolean viewModelContinueEnabled_c = null;
        Boolean viewModelHasMetalCard_b = null;
        Boolean viewModelHasSelection_b = null;
        String viewModelPlanCardLabel_b = null;
        String viewModelPlasticCardLabel_b = null;
        String viewModelVirtualCardLabel_b = null;
        CardDesignType viewModelSelectedCard_b_c_b = null;
        int viewModelSelectedCardRadioId_b2i = 0;
        Boolean viewModelHasPlasticCard_b = null;
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps a change that lands during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderPlanCardViewModel viewModel = this.viewModel;
        // 32767 covers all fifteen bits; each inner mask is 24576 (view model plus full
        // invalidation) plus one slot's bit, e.g. 24577 = 24576 + 1 for the button text.
        if ((dirtyFlags & 32767L) != 0L) {
            if ((dirtyFlags & 24577L) != 0L) {
                LiveData<String> viewModelButtonText = viewModel != null ? viewModel.getButtonText() : null;
                // Re-registering slot 0 moves observation to the current view model's LiveData;
                // with no view model, null is registered and the text stays null.
                this.updateLiveDataRegistration(0, viewModelButtonText);
                viewModelButtonText_b = viewModelButtonText != null ? (String)viewModelButtonText.getValue() : null;
            }
            if ((dirtyFlags & 24578L) != 0L) {
                LiveData<String> viewModelCardPriceText = viewModel != null ? viewModel.getCardPriceText() : null;
                this.updateLiveDataRegistration(1, viewModelCardPriceText);
                viewModelCardPriceText_b = viewModelCardPriceText != null ? (String)viewModelCardPriceText.getValue() : null;
            }
            if ((dirtyFlags & 24580L) != 0L) {
                LiveData<Boolean> viewModelHasMetalCard = viewModel != null ? viewModel.getHasMetalCard() : null;
                this.updateLiveDataRegistration(2, viewModelHasMetalCard);
                viewModelHasMetalCard_b = viewModelHasMetalCard != null ? (Boolean)viewModelHasMetalCard.getValue() : null;
            }
            if ((dirtyFlags & 24584L) != 0L) {
                LiveData<Boolean> viewModelHasSelection = viewModel != null ? viewModel.getHasSelection() : null;
                this.updateLiveDataRegistration(3, viewModelHasSelection);
                viewModelHasSelection_b = viewModelHasSelection != null ? (Boolean)viewModelHasSelection.getValue() : null;
            }
            if ((dirtyFlags & 24592L) != 0L) {
                LiveData<String> viewModelPlanCardLabel = viewModel != null ? viewModel.getPlanCardLabel() : null;
                this.updateLiveDataRegistration(4, viewModelPlanCardLabel);
                viewModelPlanCardLabel_b = viewModelPlanCardLabel != null ? (String)viewModelPlanCardLabel.getValue() : null;
            }
            if ((dirtyFlags & 24608L) != 0L) {
                LiveData<String> viewModelPlasticCardLabel = viewModel != null ? viewModel.getPlasticCardLabel() : null;
                this.updateLiveDataRegistration(5, viewModelPlasticCardLabel);
                viewModelPlasticCardLabel_b = viewModelPlasticCardLabel != null ? (String)viewModelPlasticCardLabel.getValue() : null;
            }
            if ((dirtyFlags & 24640L) != 0L) {
                LiveData<AvailableCard> viewModelSelectedCard = viewModel != null ? viewModel.getSelectedCard() : null;
                this.updateLiveDataRegistration(6, viewModelSelectedCard);
                // A null anywhere along view model, selected card, its design and design type
                // leaves the type null.
                AvailableCard viewModelSelectedCard_b = viewModelSelectedCard != null ? (AvailableCard)viewModelSelectedCard.getValue() : null;
                CardDesign viewModelSelectedCard_b_c = viewModelSelectedCard_b != null ? viewModelSelectedCard_b.getCardDesign() : null;
                viewModelSelectedCard_b_c_b = viewModelSelectedCard_b_c != null ? viewModelSelectedCard_b_c.getCardDesignType() : null;
            }
            if ((dirtyFlags & 24704L) != 0L) {
                LiveData<ContentState> viewModelViewState = viewModel != null ? viewModel.getViewState() : null;
                this.updateLiveDataRegistration(7, viewModelViewState);
                viewModelViewState_b = viewModelViewState != null ? (ContentState)viewModelViewState.getValue() : null;
            }
            if ((dirtyFlags & 24832L) != 0L) {
                LiveData<Boolean> viewModelHasPlasticCard = viewModel != null ? viewModel.getHasPlasticCard() : null;
                this.updateLiveDataRegistration(8, viewModelHasPlasticCard);
                viewModelHasPlasticCard_b = viewModelHasPlasticCard != null ? (Boolean)viewModelHasPlasticCard.getValue() : null;
            }
            if ((dirtyFlags & 25088L) != 0L) {
                LiveData<Boolean> viewModelHasMultipleDesigns = viewModel != null ? viewModel.getHasMultipleDesigns() : null;
                this.updateLiveDataRegistration(9, viewModelHasMultipleDesigns);
                viewModelHasMultipleDesigns_b = viewModelHasMultipleDesigns != null ? (Boolean)viewModelHasMultipleDesigns.getValue() : null;
            }
            if ((dirtyFlags & 25600L) != 0L) {
                LiveData<Integer> viewModelSelectedCardRadioId = viewModel != null ? viewModel.getSelectedCardRadioId() : null;
                this.updateLiveDataRegistration(10, viewModelSelectedCardRadioId);
                Integer viewModelSelectedCardRadioId_b = viewModelSelectedCardRadioId != null ? (Integer)viewModelSelectedCardRadioId.getValue() : null;
                // safeUnbox turns a null Integer into 0.
                viewModelSelectedCardRadioId_b2i = ViewDataBinding.safeUnbox(viewModelSelectedCardRadioId_b);
            }
            if ((dirtyFlags & 26624L) != 0L) {
                LiveData<String> viewModelVirtualCardLabel = viewModel != null ? viewModel.getVirtualCardLabel() : null;
                this.updateLiveDataRegistration(11, viewModelVirtualCardLabel);
                viewModelVirtualCardLabel_b = viewModelVirtualCardLabel != null ? (String)viewModelVirtualCardLabel.getValue() : null;
            }
            if ((dirtyFlags & 28672L) != 0L) {
                LiveData<Boolean> viewModelContinueEnabled = viewModel != null ? viewModel.getContinueEnabled() : null;
                this.updateLiveDataRegistration(12, viewModelContinueEnabled);
                viewModelContinueEnabled_c = viewModelContinueEnabled != null ? (Boolean)viewModelContinueEnabled.getValue() : null;
                // The boxed value is kept for titleText visibility, while safeUnbox turns null
                // into false for actionButton.
                viewModelContinueEnabled_b = ViewDataBinding.safeUnbox(viewModelContinueEnabled_c);
            }
        }

        // The check is skipped when the group already shows that id. Example: bit 1024 is set and
        // the value equals the checked button's id, so check is not called again.
        if ((dirtyFlags & 25600L) != 0L && viewModelSelectedCardRadioId_b2i != this.radioGroup.getCheckedRadioButtonId()) {
            this.radioGroup.check(viewModelSelectedCardRadioId_b2i);
        }

        if ((dirtyFlags & 28672L) != 0L) {
            // titleText visibility follows the continue flag, not a visibility value of its own.
            ViewBindings.setVisibleOrGone(this.titleText, viewModelContinueEnabled_c);
            this.actionButton.setEnabled(viewModelContinueEnabled_b);
        }
        if ((dirtyFlags & 24578L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCardPriceText_b);
        }
        if ((dirtyFlags & 24640L) != 0L) {
            // No Card is passed; the front is drawn from the selected design type alone.
            CardFrontBindings.applyCardAppearance(this.cardFront, (Card)null, viewModelSelectedCard_b_c_b);
        }
        if ((dirtyFlags & 25088L) != 0L) {
            // One flag drives both the design list and subtitleText.
            ViewBindings.setVisibleOrGone(this.recyclerView, viewModelHasMultipleDesigns_b);
            ViewBindings.setVisibleOrGone(this.subtitleText, viewModelHasMultipleDesigns_b);
        }
        if ((dirtyFlags & 24704L) != 0L) {
            ContentBindings.bindContentState(this.contentState, this.contentStateBinding, viewModelViewState_b);
        }
        if ((dirtyFlags & 24832L) != 0L) {
            ViewBindings.setVisibleOrGone(this.cardContainer, viewModelHasPlasticCard_b);
        }
        if ((dirtyFlags & 24608L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelPlasticCardLabel_b);
        }
        if ((dirtyFlags & 24580L) != 0L) {
            ViewBindings.setVisibleOrGone(this.ctaContainer, viewModelHasMetalCard_b);
        }
        if ((dirtyFlags & 26624L) != 0L) {
            TextViewBindingAdapter.setText(this.ctaLabel, viewModelVirtualCardLabel_b);
        }
        // Only full invalidation reaches this, so the routers are attached once per invalidateAll
        // rather than on each data change.
        if ((dirtyFlags & 16384L) != 0L) {
            this.actionButton.setOnClickListener(this.nextClickListener);
            this.footerText.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 24577L) != 0L) {
            // The button's text is bound here, apart from its enabled state above.
            TextViewBindingAdapter.setText(this.actionButton, viewModelButtonText_b);
        }
        if ((dirtyFlags & 24584L) != 0L) {
            ViewBindings.setVisibleOrGone(this.footerText, viewModelHasSelection_b);
        }
        if ((dirtyFlags & 24592L) != 0L) {
            this.toolbar.setTitle(viewModelPlanCardLabel_b);
        }
    }

    @Override
    public final void onActionClick(int optionId, View view) {
        // Ids come from the routers built in the constructor; any other id does nothing.
        switch(optionId) {
            case 2:
                OrderPlanCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached from footerText through retryClickListener.
                    viewModel.finishOrder(false);
                }
                break;
            case 3:
                OrderPlanCardViewModel virtualViewModel = this.viewModel;
                if (virtualViewModel != null) {
                    // Reached from actionButton through nextClickListener.
                    virtualViewModel.finishOrder(true);
                }
        }
    }

    @Override
    public final void onRetryClick(int viewId) {
        // The retry router (id 1) from the content-state layout ends here; viewId is not read.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    static {
        // Slots 13 to 17 match the constructor's casts to NestedScrollView, TextView and the three
        // radio buttons.
        ID_TO_INDEX.put(R.id.nestedScrollView, 13);
        ID_TO_INDEX.put(R.id.pickCardMaterialTv, 14);
        ID_TO_INDEX.put(R.id.plasticCardRB, 15);
        ID_TO_INDEX.put(R.id.metalCardRB, 16);
        ID_TO_INDEX.put(R.id.virtualCardRB, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout lacks the variable.
        if (19 == variableId) {
            setViewModel((OrderPlanCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
