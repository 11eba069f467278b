/*
 * Binds the FAQ questions list screen by observing the view model's title and content-state live
 * data under local field ids 0 and 1. Setting a view model, invalidating or a change in either
 * live data marks the binding dirty and requests a rebind. executeBindings then copies the current
 * values into the title text and the content-state layout.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.faq2.FaqQuestionsListViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binding of the FAQ questions list (faq_questions_list_fragment): the topic title and the
 * content state come from the view model.
 */
public class FaqQuestionsListFragmentBinding extends ArticlesListBinding {
    private boolean mDirty = true;

    public FaqQuestionsListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields, matching the two registration ids used in
        // executeBindings.
        super(bindingComponent, root, 2,
                (ContentStateLayout) root.findViewById(R.id.contentState),
                (MotionLayout) root.findViewById(R.id.motionLayout),
                (RecyclerView) root.findViewById(R.id.recycler),
                (Toolbar) root.findViewById(R.id.toolbar),
                (TextView) root.findViewById(R.id.titleTv));
        root.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FaqQuestionsListViewModel faqQuestionsListViewModel) {
        this.viewModel = faqQuestionsListViewModel;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked; the binding is chosen by the value's type, and any other
        // object is refused with false.
        if (variable instanceof FaqQuestionsListViewModel) {
            setViewModel((FaqQuestionsListViewModel) variable);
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
        // A change in either observed live data marks the binding dirty; returning true tells the
        // base class to schedule a rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a change arriving during this pass
            // sets it again and brings another pass.
            mDirty = false;
        }
        FaqQuestionsListViewModel model = viewModel;
        LiveData<String> title = model != null ? model.getTitle() : null;
        LiveData<ContentState> state = model != null ? model.getState() : null;
        // Registering on each pass moves the observers to the current model's live data; with a
        // null model both ids are unregistered.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, state);
        if (titleTv != null) {
            titleTv.setText(title != null ? title.getValue() : null);
        }
        // A null state keeps whatever the layout showed last, whereas a null title clears the
        // text.
        if (contentState != null && state != null && state.getValue() != null) {
            contentState.setContentState(state.getValue());
        }
    }
}
