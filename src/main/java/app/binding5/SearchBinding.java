/*
 * Binds the subject search screen to a SubjectListViewModel. Load state, selected category and
 * search query LiveData are registered as local fields 0 to 2, and each change sets one dirty bit
 * so executeBindings refreshes only the views fed by that value. Typed text flows back to the
 * search query through searchWatcher. Clicks on the back icon, clear icon and search button, and
 * retry on the content-state layout, arrive through the handler callbacks and act on the view
 * model. Listeners are attached on a full invalidation, which the constructor triggers.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.education.Category;
import app.education.subject.SubjectListViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callbacks.BindingClickListener;
import callbacks.BindingRetryListener;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SearchBinding extends SearchLayoutBinding implements BindingClickListener.ClickHandler, BindingRetryListener.RetryHandler
{
    /**
     * Makes mapBindings place four views by id into slots 7 to 10 of its eleven-slot array.
     */
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    public final View.OnClickListener clearClickListener;

    public final ContentBindings.RetryAction retryCallback;

    public final View.OnClickListener searchClickListener;

    public final View.OnClickListener clearTextListener;

    /**
     * Dirty bits: 1 load state, 2 selected category, 4 search query, 8 view model, 16 full
     * invalidation. They are accessed under the binding's monitor.
     */
    public long mDirtyFlags=-1L;

    static
    {
        sViewsWithIds.put(R.id.toolbar,7);
        sViewsWithIds.put(com.ixrerex.dv.R.id.title,8);
        sViewsWithIds.put(tech.prirelix.global.R.id.barrier,9);
        sViewsWithIds.put(tech.prirelix.global.R.id.subjectsRecyclerView,10);
    }

    public SearchBinding(DataBindingComponent bindingComponent,View root)
    {
        this(bindingComponent,root,mapBindings(bindingComponent,root,11,null,sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent,View root,Object[] bindings)
    {
        // 3 is the number of LiveData local fields. Slot 0 is the root motion layout, 1 the input,
        // 2 and 6 the back and clear icons, 3 the content-state layout, 4 the results list and 5
        // the search button.
        super(bindingComponent,root,3,(Barrier)bindings[9],(RecyclerView)bindings[4],(ImageView)bindings[2],(ImageView)bindings[6],(ContentStateLayout)bindings[3],(MotionLayout)bindings[0],(EditText)bindings[1],(TextView)bindings[5],(RecyclerView)bindings[10],(TextView)bindings[8],(Toolbar)bindings[7]);
        this.resultsRecyclerView.setTag(null);
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.contentState.setTag(null);
        this.motionLayout.setTag(null);
        this.searchInput.setTag(null);
        this.searchButton.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding,this);
        // Click ids 1, 3 and 4 and retry id 2 are the values the two callback methods receive.
        this.clearClickListener=new BindingClickListener(this,4);
        this.retryCallback=new BindingRetryListener(this,2);
        this.searchClickListener=new BindingClickListener(this,3);
        this.clearTextListener=new BindingClickListener(this,1);
        this.invalidateAll();
    }

    /**
     * Inverse side of the two-way query binding: after a text change it copies the input's text
     * into the view model's search query. With no view model, or a null query LiveData, the text
     * is dropped.
     */
    public InverseBindingListener searchWatcher=new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String searchInputString=TextViewBindingAdapter.getTextString(SearchBinding.this.searchInput);
            SubjectListViewModel viewModel=SearchBinding.this.viewModel;
            boolean viewModelnotNull=viewModel!=null;
            boolean viewModelSearchQuerynotNull=false;
            if(viewModelnotNull)
            {
                MutableLiveData<String> searchQuery=viewModel.getSearchQuery();
                viewModelSearchQuerynotNull=searchQuery!=null;
                if(viewModelSearchQuerynotNull)
                {
                    searchQuery.setValue(searchInputString);
                }
            }
        }
    };

    public void setViewModel(SubjectListViewModel vm)
    {
        this.viewModel=vm;

        synchronized(this)
        {
            // 8 is in every section mask (25, 26, 28), so a new view model re-registers all three
            // LiveData and refreshes every bound view; listeners are not reattached.
            this.mDirtyFlags|=8L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return !(mDirtyFlags==0);
        }
    }

    public void invalidateAll()
    {
        synchronized(this){
            mDirtyFlags=16L;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Cases match the updateLiveDataRegistration slots: 0 load state, 1 selected category, 2
        // search query. Only a field id of 0 sets the bit; anything else, or an unknown slot,
        // returns false.
        switch(localFieldId){
            case 0:
                if(fieldId==0)
                {
                    synchronized(this){
                        mDirtyFlags|=1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if(fieldId==0)
                {
                    synchronized(this){
                        mDirtyFlags|=2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if(fieldId==0)
                {
                    synchronized(this){
                        mDirtyFlags|=4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final void _internalCallbackOnClick(int n,View view)
    {
        switch (n){
            // Id 1 comes from the back icon and empties the query.
            case 1:
            {
                SubjectListViewModel subjectListViewModel=this.viewModel;
                if(subjectListViewModel==null) break;
                subjectListViewModel.getSearchQuery().setValue("");
                break;
            }
            // Ids 3 (search button) and 4 (clear icon) act the same: clear the selected category
            // and reload subjects with an empty string.
            case 3:
            {
                SubjectListViewModel subjectListViewModel=this.viewModel;
                if(subjectListViewModel==null) break;
                subjectListViewModel.getSelectedCategory().setValue(null);
                subjectListViewModel.loadSubjects("");
                break;
            }
            case 4:
            {
                SubjectListViewModel subjectListViewModel=this.viewModel;
                if(subjectListViewModel==null) break;
                subjectListViewModel.getSelectedCategory().setValue(null);
                subjectListViewModel.loadSubjects("");
                break;
            }
            default:
                break;
        }
    }
    public final void _internalCallbackOnRetry(int callbackArg_0)
    {
        SubjectListViewModel subjectListViewModel=this.viewModel;
        if(subjectListViewModel!=null)
        {
            subjectListViewModel.retry();
        }
    }

    public void executeBindings()
    {
        long dirtyflaglocaVar=0L;
        String selectedCategoryGetName=null;
        boolean flagSelectedCategoryGetState=false;
        String searchQueryGetValue=null;

        synchronized(this){
            dirtyflaglocaVar=mDirtyFlags;
            mDirtyFlags=0L;
        }

        SubjectListViewModel viewModel=this.viewModel;

        ContentState loadState=null;
        boolean flageState=false;
        boolean flagSearchQueryGetState=false;
        // 31 is any bit. Example: a new selected category sets 2, so only the 26 section runs; if
        // its value is null, flageState becomes true, flagSelectedCategoryGetState false, and the
        // name stays null.
        if((dirtyflaglocaVar&31L)!=0)
        {
            if((dirtyflaglocaVar&25L)!=0)
            {
                LiveData viewModelLoadState;
                if(viewModel!=null)
                {
                    viewModelLoadState=viewModel.getLoadState();
                }else
                {
                    viewModelLoadState=null;
                }
                updateLiveDataRegistration(0,viewModelLoadState);

                if(viewModelLoadState!=null)
                {
                    loadState=(ContentState)viewModelLoadState.getValue();
                }
            }

            if((dirtyflaglocaVar&26L)!=0)
            {
                LiveData viewModelSelectedCategory;
                if(viewModel!=null)
                {
                    viewModelSelectedCategory=viewModel.getSelectedCategory();
                }else
                {
                    viewModelSelectedCategory=null;
                }
                updateLiveDataRegistration(1,viewModelSelectedCategory);

                Category selectedCategoryGetValue=null;
                if(viewModelSelectedCategory!=null)
                {
                    selectedCategoryGetValue=(Category)viewModelSelectedCategory.getValue();
                }
                if(selectedCategoryGetValue!=null)
                {
                    selectedCategoryGetName=selectedCategoryGetValue.getName();
                }
                if(selectedCategoryGetValue!=null)
                {
                    flagSelectedCategoryGetState=true;
                }else
                {
                    flagSelectedCategoryGetState=false;
                }

                // flageState is always the inverse of flagSelectedCategoryGetState. The results
                // list is toggled by the first, and the clear icon and search button by the
                // second.
                if(selectedCategoryGetValue==null)
                {
                    flageState=true;
                }else
                {
                    flageState=false;
                }
            }

            if((dirtyflaglocaVar&28L)!=0)
            {
                LiveData viewModelSearchQuery;
                if(viewModel!=null)
                {
                    viewModelSearchQuery=viewModel.getSearchQuery();
                }else
                {
                    viewModelSearchQuery=null;
                }
                updateLiveDataRegistration(2, viewModelSearchQuery);
                if(viewModelSearchQuery!=null)
                {
                    searchQueryGetValue=(String)viewModelSearchQuery.getValue();

                }
                // Cases after the negation below: a null query gives true, an empty string false,
                // and "abc" true; the result drives the back icon.
                if(searchQueryGetValue!=null)
                {
                    flagSearchQueryGetState=searchQueryGetValue.isEmpty();
                }else
                {
                    flagSearchQueryGetState=false;
                }
                flagSearchQueryGetState=!flagSearchQueryGetState;
            }
        }

        if((dirtyflaglocaVar&26L)!=0)
        {
            ViewBindings.setVisibleOrGone(this.resultsRecyclerView,flageState);
            ViewBindings.setVisibleOrGone(this.clearIcon,flagSelectedCategoryGetState);
            ViewBindings.setVisibleOrInvisible(this.searchButton,flagSelectedCategoryGetState);
            TextViewBindingAdapter.setText(this.searchButton,selectedCategoryGetName);
        }

        if((dirtyflaglocaVar&28L)!=0)
        {
            ViewBindings.setVisibleOrGone(this.backIcon,flagSearchQueryGetState);
            // Writes the query into the input, the forward half of the loop that searchWatcher
            // closes.
            TextViewBindingAdapter.setText(this.searchInput,searchQueryGetValue);
        }

        // Bit 16 comes from invalidateAll, which the constructor calls, so listeners and the text
        // watcher are attached in the first pass.
        if((dirtyflaglocaVar&16L)!=0)
        {
            this.backIcon.setOnClickListener(this.clearTextListener);
            this.clearIcon.setOnClickListener(this.clearClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput,null,null,null,this.searchWatcher);
            this.searchButton.setOnClickListener(this.searchClickListener);
        }
        // Mask 25 matches the load-state section above, so loadState here is the freshly read
        // value or null.
        if((dirtyflaglocaVar&25)!=0)
        {
            ContentBindings.bindContentState(this.contentState,this.retryCallback,loadState);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setViewModel((SubjectListViewModel) variable);
            return true;
        }
        return false;
    }
}
