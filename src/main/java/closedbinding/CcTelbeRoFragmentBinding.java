/*
 * Binds the closed-customer view model's three LiveData values to the screen: the content state
 * goes to the root layout, and the contact text and its visibility go to the contact TextView. A
 * single dirty flag, guarded by the binding's own lock, records that a rebind is due. Setters,
 * invalidateAll and LiveData changes set the flag and request a rebind, and executeBindings clears
 * it before reading the current values.
 */
package closedbinding;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.telbero.TelbeRoViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binding of the closed-customer screen (cc_customer_closed_fragment): the content state, the
 * support contact text (shown only while signed in) and the logout button.
 */
public class CcTelbeRoFragmentBinding extends ViewDataBinding {
    public final ContentStateLayout closedStateLayout;
    public final TextView closedContactTv;
    public final Button closedLogoutBtn;

    private TelbeRoViewModel mViewModel;
    private boolean mDirty = true;

    public CcTelbeRoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observed fields, matching local ids 0 to 2 registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.closedStateLayout = (ContentStateLayout) root;
        this.closedContactTv = root.findViewById(R.id.closedContactTv);
        this.closedLogoutBtn = root.findViewById(R.id.closedLogoutBtn);
        // Makes link spans in the contact text respond to taps.
        this.closedContactTv.setMovementMethod(LinkMovementMethod.getInstance());
        root.setTag(null);
        // Tagging the root lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public TelbeRoViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(TelbeRoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is chosen by type, not by variableId: any TelbeRoViewModel is taken
        // whatever the id, and null is refused because instanceof is false for null.
        if (variable instanceof TelbeRoViewModel) {
            setViewModel((TelbeRoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed LiveData redraws the screen.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before reading, so a LiveData change during this pass marks the
            // binding dirty again and causes another pass.
            mDirty = false;
        }
        TelbeRoViewModel viewModel = mViewModel;
        LiveData<ContentState> uiState = viewModel != null ? viewModel.getUiState() : null;
        LiveData<Spanned> contactLabel = viewModel != null ? viewModel.getContactLabel() : null;
        LiveData<Boolean> supportVisible = viewModel != null ? viewModel.getSupportVisible() : null;
        // A null LiveData, as happens when there is no view model, drops the earlier registration
        // in that slot.
        updateLiveDataRegistration(0, uiState);
        updateLiveDataRegistration(1, contactLabel);
        updateLiveDataRegistration(2, supportVisible);
        // A null state leaves the layout showing its previous state.
        if (uiState != null && uiState.getValue() != null) {
            closedStateLayout.setContentState(uiState.getValue());
        }
        closedContactTv.setText(contactLabel != null ? contactLabel.getValue() : null);
        // Only an explicit true shows the text; false, a null value or a missing view model hide
        // it with GONE.
        boolean visible = supportVisible != null && Boolean.TRUE.equals(supportVisible.getValue());
        closedContactTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
