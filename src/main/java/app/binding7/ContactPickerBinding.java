/*
 * Keeps the contact picker screen in step with FenbeRenContactsViewModel. Six LiveData values of
 * the view model are observed, each change sets a dirty bit, and executeBindings later reads only
 * the values behind the set bits and pushes them into the views. Text typed in the search field
 * flows back to the view model through searchListener, so the search query is bound in both
 * directions. Clicks and retry requests reach listener holders created with source ids 1, 2 and 3,
 * which route them back into onClick and onRetry; these read the view model at event time. Until
 * setViewModel or setVariable supplies a view model, values bind as null or false and clicks and
 * retries do nothing.
 */
package app.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.fenberen.contacts.ContactListItem;
import app.fenberen.contacts.GoNextEvent;
import app.fenberen.contacts.FenbeRenContactsViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.livedata.SingleLiveEvent;
import state.ContentState;

import com.ixrerex.nfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the contact picker layout to FenbeRenContactsViewModel. The dirty bits are: 0x1
 * showSplitWithLabel, 0x2 state, 0x4 searchQuery, 0x8 hasContacts, 0x10 emptyMessage, 0x20
 * splitWithFormat, 0x40 the view model variable and 0x80 full invalidation.
 */
public class ContactPickerBinding extends MerchantMapper implements app.callback.ContactsAdapterListener.ContactsHandler, app.callback.ClickListenerHolder.ClickCallback {
  /**
   * Maps views that carry no binding expression to slots 7 to 13 of the bindings array, after the
   * slots 0 to 6 held by bound views; the size 14 passed to mapBindings covers slots 0 to 13.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  static {
    viewIdIndexes.put(R.id.toolbar, 7);
    viewIdIndexes.put(tech.prirelix.global.R.id.titleTv, 8);
    viewIdIndexes.put(tech.prirelix.global.R.id.selectedContactsRvParent, 9);
    viewIdIndexes.put(tech.prirelix.global.R.id.selectedContactsRv, 10);
    viewIdIndexes.put(tech.prirelix.global.R.id.contactsRv, 11);
    viewIdIndexes.put(tech.prirelix.global.R.id.emptyState, 12);
    viewIdIndexes.put(tech.prirelix.global.R.id.emptyIv, 13);
  }

  // Writes the text typed into the search field back into the view model
  public InverseBindingListener searchListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs when the edit text changes. The current text is written into searchQuery, and once
      // that LiveData is observed the write sets bit 0x4 and re-runs the search bindings.
      String searchQueryValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
      FenbeRenContactsViewModel viewModel = ContactPickerBinding.this.viewModel;
      // With no view model, or a null searchQuery LiveData, the typed text is dropped.
      if (viewModel != null) {
        final MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
        if (searchQuery != null) {
          searchQuery.setValue(searchQueryValue);
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the
   * full-invalidation bit. Apart from this initializer, every access is inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Handed to bindContentState together with the view in slot 3; its calls come back to onRetry
   * with source id 2.
   */
  public final ContentBindings.RetryListener contactsBinder;
  /**
   * Attached to backNav; its clicks reach onClick with source id 1, which clears the search.
   */
  public final View.OnClickListener selectClickListener;
  /**
   * Attached to nextButton; its clicks reach onClick with source id 3, which builds a GoNextEvent.
   */
  public final View.OnClickListener addClickListener;
  public ContactPickerBinding(DataBindingComponent bindingComponent, View root) {
  // Locates the layout's 14 views once, finding the unbound ones by id through viewIdIndexes, and
  // passes the resulting array to the private constructor.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndexes));
  }
    private ContactPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData fields this binding can observe, matching the local
        // field ids 0 to 5 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6

          , (android.widget.ImageView) bindings[2]

          , (androidx.recyclerview.widget.RecyclerView) bindings[11]

          , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]

          , (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[3]

          , (android.widget.ImageView) bindings[13]

          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]

          , (android.widget.Button) bindings[6]

          , (android.widget.TextView) bindings[5]

          , (android.widget.EditText) bindings[1]

          , (androidx.recyclerview.widget.RecyclerView) bindings[10]

          , (android.widget.FrameLayout) bindings[9]

          , (android.widget.TextView) bindings[8]

          , (androidx.appcompat.widget.Toolbar) bindings[7]

          , (android.widget.TextView) bindings[4]

          );
        // Clears the tags on the bound views once they have been mapped into the bindings array.
        this.backNav.setTag(null);

        this.motionLayout.setTag(null);

        this.retryButton.setTag(null);

        this.nextButton.setTag(null);

        this.emptyMsgTv.setTag(null);

        this.searchEditText.setTag(null);

        this.searchButton.setTag(null);

        // Stores this binding on the root view so the data binding library can return it for that
        // view later.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);

        this.contactsBinder = new app.callback.ContactsAdapterListener(this, 2);

        this.selectClickListener = new app.callback.ClickListenerHolder(this, 1);

        this.addClickListener = new app.callback.ClickListenerHolder(this, 3);
        // Schedules the first full bind. Without it the views would show no view model values, and
        // no click or text listeners would be attached.
        invalidateAll();

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough. Every group mask in executeBindings
                // contains 0x80, so this one bit refreshes all values and also attaches the
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();

    }
    private boolean onChangeViewModelShowSplitWithLabel(MutableLiveData<Boolean> ViewModelShowSplitWithLabel, int fieldId) {
        // Field id 0 means the LiveData value itself changed: the bit is set and true is returned
        // so a rebind is scheduled. Any other field id is ignored. The five methods below follow
        // the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<ContentState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelHasContacts(MutableLiveData<Boolean> ViewModelHasContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessage(MutableLiveData<String> ViewModelEmptyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;

        }
        return false;
    }
    private boolean onChangeViewModelSplitWithFormat(MutableLiveData<String> ViewModelSplitWithFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;

        }
        return false;
    }
    @Override
    public void setViewModel(FenbeRenContactsViewModel Variable) {
        // Old observers are not removed here. The 0x40 bit makes every group in executeBindings
        // fetch its LiveData again, and updateLiveDataRegistration then moves each observer to the
        // new instance, or drops it when the view model is null.
        this.viewModel  = Variable;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding under the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index executeBindings passed to updateLiveDataRegistration.
        // Ids 0 to 5 map to showSplitWithLabel, state, searchQuery, hasContacts, emptyMessage and
        // splitWithFormat.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSplitWithLabel((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSearchQuery((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHasContacts((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyMessage((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSplitWithFormat((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock. A change that arrives during the
        // bind therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShowSplitWithLabelValue = null;
        boolean viewModelHasContactsUnboxed = false;
        boolean stateIsEmpty = false;
        java.lang.String viewModelSearchQueryValue = null;
        java.lang.String viewModelEmptyMessageValue = null;
        androidx.lifecycle.LiveData<ContentState> viewModelState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSplitWithFormat = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyMessage = null;
        FenbeRenContactsViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSplitWithLabel = null;
        java.lang.Boolean viewModelHasContactsValue = null;
        java.lang.String splitWithFormatValue = null;
        ContentState state = null;
        boolean hasSearchText = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchQuery = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasContacts = null;

        // Each group runs when its own bit, the view model bit 0x40 or the full bit 0x80 is set.
        // Example: a new searchQuery value leaves dirtyFlags at 0x4; 0x4 & 0xc4 is non-zero, so
        // only the search group runs, and every other mask, such as 0xc1, gives zero.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // With no view model the LiveData stays null, and registering null at slot 0 stops
                // observing whatever was registered there before; the same holds for the other
                // slots.
                if (viewModel != null) {
                    viewModelShowSplitWithLabel = viewModel.getShowSplitWithLabel();
                }
                updateLiveDataRegistration(0, viewModelShowSplitWithLabel);

                if (viewModelShowSplitWithLabel != null) {
                    viewModelShowSplitWithLabelValue = viewModelShowSplitWithLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);

                if (viewModelState != null) {
                    state = viewModelState.getValue();
                }


                if (state != null) {
                    stateIsEmpty = state.isEmpty();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(2, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryValue = viewModelSearchQuery.getValue();
                }


                // A null query counts as length 0. So null or "" gives false, and "ab" gives true.
                hasSearchText = (viewModelSearchQueryValue != null ? viewModelSearchQueryValue.length() : 0) > 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelHasContacts = viewModel.getHasContacts();
                }
                updateLiveDataRegistration(3, viewModelHasContacts);

                if (viewModelHasContacts != null) {
                    viewModelHasContactsValue = viewModelHasContacts.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing hasContacts value
                // disables the search field.
                viewModelHasContactsUnboxed = safeUnbox(viewModelHasContactsValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyMessage = viewModel.getEmptyMessage();
                }
                updateLiveDataRegistration(4, viewModelEmptyMessage);

                if (viewModelEmptyMessage != null) {
                    viewModelEmptyMessageValue = viewModelEmptyMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelSplitWithFormat = viewModel.getSplitWithFormat();
                }
                updateLiveDataRegistration(5, viewModelSplitWithFormat);

                if (viewModelSplitWithFormat != null) {
                    splitWithFormatValue = viewModelSplitWithFormat.getValue();
                }
            }
        }
        // backNav visibility follows whether any search text exists. The query is written back
        // into the field as the other half of the two-way binding; TextViewBindingAdapter.setText
        // leaves unchanged text alone, so text that came from searchListener does not start
        // another round.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindings.bindVisibility(this.backNav, hasSearchText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchQueryValue);
        }



        // Listeners are attached only on a full invalidation, not on view model or value changes,
        // because the listener objects never change.
        if ((dirtyFlags & 0x80L) != 0) {



            this.backNav.setOnClickListener(this.selectClickListener);

            this.nextButton.setOnClickListener(this.addClickListener);

            // The three nulls leave out the before, on and after text callbacks; searchListener is
            // called whenever the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {





            // bindContentState receives the view in slot 3, the retry listener and the state,
            // which may be null.
            ContentBindings.bindContentState(this.retryButton, this.contactsBinder, state);

            // searchButton is driven by whether the state reports empty, not by the search text.
            ViewBindings.bindVisibility(this.searchButton, stateIsEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {



            // The raw Boolean is passed, so a null value reaches bindVisibility unchanged.
            ViewBindings.bindVisibility(this.nextButton, viewModelShowSplitWithLabelValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, splitWithFormatValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyMsgTv, viewModelEmptyMessageValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {



            // Enabled and both focus flags move together, so without contacts the search field can
            // be neither typed into nor focused by touch.
            this.searchEditText.setEnabled(viewModelHasContactsUnboxed);

            this.searchEditText.setFocusable(viewModelHasContactsUnboxed);

            this.searchEditText.setFocusableInTouchMode(viewModelHasContactsUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The source id tells which holder fired: 1 is selectClickListener on backNav and 3 is
        // addClickListener on nextButton. Any other id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FenbeRenContactsViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Setting the query to an empty string goes through the observer, sets bit 0x4 and
                // hides backNav on the next bind. The cleared event is sent only after the query
                // is already empty.
                viewModel.getSearchQuery().setValue("");

                viewModel.getSearchClearedEvent().setValue(kotlin.Unit.INSTANCE);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // selectedContactsValue
            List<ContactListItem> selectedContactsValue = null;
            // currentUser
            ContactListItem currentUser = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedContacts
            androidx.lifecycle.LiveData<List<ContactListItem>> viewModelSelectedContacts = null;
            // viewModel
            FenbeRenContactsViewModel viewModel = this.viewModel;
            // viewModel.goNextEvent
            SingleLiveEvent<GoNextEvent> viewModelGoNextEvent = null;
            // viewModel.subtitle.getValue()
            java.lang.String viewModelSubtitleValue = null;
            // registeredContacts
            ArrayList<ContactListItem.RegisteredContactItem> registeredContacts = null;
            // (currentUser) != (null)
            boolean currentUserJavaLangObjectNull = false;
            // viewModel.title.getValue()
            java.lang.String viewModelTitleValue = null;
            // ids of the registered contacts
            ArrayList<String> registeredContactIds = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSelectedContacts = viewModel.getSelectedContacts();

                selectedContactsValue = viewModelSelectedContacts.getValue();

                // find the current user
                for (ContactListItem contact : selectedContactsValue) {
                    // Only the first CurrentUserItem counts, and only its presence is passed on,
                    // as a flag.
                    if (contact instanceof ContactListItem.CurrentUserItem) {
                        currentUser = contact;
                        break;
                    }
                }

                // collect the registered contacts
                registeredContacts = new ArrayList<ContactListItem.RegisteredContactItem>();
                // A second pass keeps every RegisteredContactItem in list order and skips other
                // item types. Example: [current user, registered A, registered B] gives the flag
                // true and ids [A's local id, B's local id].
                for (ContactListItem contact : selectedContactsValue) {
                    if (contact instanceof ContactListItem.RegisteredContactItem) {
                        registeredContacts.add((ContactListItem.RegisteredContactItem) contact);
                    }
                }
                viewModelGoNextEvent = viewModel.getGoNextEvent();

                // Title and subtitle are read at click time and may be null.
                viewModelTitleValue = viewModel.getTitle().getValue();

                viewModelSubtitleValue = viewModel.getSubtitle().getValue();

                currentUserJavaLangObjectNull = (currentUser) != (null);
                // registeredContacts is a list, so collectionSizeOrDefault returns its size and
                // the id list starts at exactly that capacity.
                registeredContactIds = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(registeredContacts, 10));
                for (ContactListItem.RegisteredContactItem registeredContact : registeredContacts) {
                    registeredContactIds.add(registeredContact.getContact().getLocalId());
                }
                // A new GoNextEvent is sent on every click, even when no contacts are selected; in
                // that case the flag is false and the id list is empty.
                viewModelGoNextEvent.setValue(new GoNextEvent(viewModelTitleValue, viewModelSubtitleValue, currentUserJavaLangObjectNull, registeredContactIds));
                // Returning here and breaking below end the method the same way.
                return;
            }
            break;
        }
        }
    }
    @Override
    public final void onRetry(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FenbeRenContactsViewModel viewModel = this.viewModel;



        // The source id is ignored, so any retry request from contactsBinder calls retry on the
        // current view model, if one is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; for any other id nothing changes, and false tells the
        // caller the variable is unknown.
        if (19 == variableId) {
            setViewModel((FenbeRenContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
