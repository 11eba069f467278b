package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import education.subject.ui.SubjectViewModel;

/**
 * The header row above a subject's articles. It holds the subject screen's view model; the
 * implementation takes it through setViewModel.
 */
public abstract class SubjectHeaderBinding extends ViewDataBinding {
    public SubjectViewModel mViewModel;

    public SubjectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public SubjectViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SubjectViewModel viewModel);
}
