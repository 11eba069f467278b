/*
 * Concrete app-bar binding that maps the inflated layout into a slot array through sViewsWithIds
 * and hands those views to AppBarBinding. It then tags the root view with this binding and
 * requests a first rebind. The dirty-flag word only records that a full rebind is pending, and
 * executeBindings just clears it. No LiveData field is observed, so onFieldChange never marks
 * anything dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import app.aboutyou.AboutYouViewModel;
import tech.prirelix.global.R;

public class AppBarBindingImpl extends AppBarBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; hasPendingBindings reports true from here until
            // executeBindings resets the word to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        // The toolbar id comes from com.ixrerex.nfc.R, while every other id here comes from
        // tech.prirelix.global.R.
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.personalDetailsBgIv, 3);
        sViewsWithIds.put(R.id.personalDetailsIv, 4);
        sViewsWithIds.put(R.id.personalDetailsTitleTv, 5);
        sViewsWithIds.put(R.id.personalDetailsDescriptionTv, 6);
        sViewsWithIds.put(R.id.textViewTv, 7);
        sViewsWithIds.put(R.id.continueBtn, 8);
    }

    public AppBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots cover the root plus the eight ids registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot numbers from sViewsWithIds decide these casts: slot 8 (continueBtn) becomes
        // continueButton and slot 2 becomes toolbar. Changing an id's slot without changing its
        // cast here hands the wrong view to the base class or throws ClassCastException.
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (Button) objArr[8], (ImageView) objArr[3], (TextView) objArr[6], (ImageView) objArr[4], (TextView) objArr[5], (TextView) objArr[7], (Toolbar) objArr[2]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        // Storing this binding on the root view under the dataBinding key lets the view be mapped
        // back to its binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(AboutYouViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the view model's variable id; any other id is reported as not set by returning
        // false.
        if (19 == variableId) {
            setViewModel((AboutYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
