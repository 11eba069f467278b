/*
 * Binds a RatingStars model to a row of five icons: each icon shows the drawable resource id held
 * in one of the model's star LiveData values, and tapping an icon calls selectRating with its
 * position, 1 to 5. Star changes and model replacement set bits in dirtyFlags and request a
 * rebind; executeBindings snapshots and clears the bits, re-reads only the stars whose bits are
 * set and updates only the matching icons. Click listeners are ClickHandler instances whose
 * numeric id picks the rating in onClick.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import tormero.rate.RatingStars;
import tech.prirelix.global.R;

public class IconListBindingImpl extends IconListBinding implements ClickHandler.ClickCallback {

  /**
   * Bits: 0x1 star4, 0x2 star2, 0x4 star5, 0x8 star3, 0x10 star1, 0x20 model replaced, 0x40 full
   * invalidate; every access holds the lock on this.
   */
  public long dirtyFlags = -1L;

  public final View.OnClickListener onFourthClick;

  public final View.OnClickListener onSecondClick;

  public final View.OnClickListener onFifthClick;

  public final View.OnClickListener onThirdClick;

  public final View.OnClickListener onFirstClick;

  public IconListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id map is passed because all six views carry binding tags; slot 0 is the root layout and
    // slots 1 to 5 are the icons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private IconListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields give LiveData registration slots 0 to 4, one for each star.
    super(bindingComponent, root, 5, (LinearLayout) bindings[0],
        (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
        (ImageView) bindings[5]);
    this.rootLayout.setTag(null);
    this.skipConfirmationCheckBox6.setTag(null);
    this.skipConfirmationCheckBox7.setTag(null);
    this.skipConfirmationCheckBox8.setTag(null);
    this.skipConfirmationCheckBox9.setTag(null);
    this.skipConfirmationCheckBox10.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The second ClickHandler argument is the sourceId onClick receives and equals the rating
    // selected; the order in which they are created does not matter.
    onFourthClick = new ClickHandler(this, 4);
    onSecondClick = new ClickHandler(this, 2);
    onFifthClick = new ClickHandler(this, 5);
    onThirdClick = new ClickHandler(this, 3);
    onFirstClick = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 64 is bit 0x40, included in every mask of executeBindings, so the first pass reads all
        // five stars, sets every icon and attaches the listeners.
        dirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(RatingStars ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is part of every star mask, forcing all five stars to be re-read from the new
      // model.
      dirtyFlags |= 0x20L;
    }
    // 11 is this binding's viewModel variable id, matching the check in setVariable.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the registration slots used in executeBindings, not star numbers: 0
    // is star4, 1 star2, 2 star5, 3 star3 and 4 star1.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStar4(((MutableLiveData) object), fieldId);
      case 1 :
        return onChangeViewModelStar2(((MutableLiveData) object), fieldId);
      case 2 :
        return onChangeViewModelStar5(((MutableLiveData) object), fieldId);
      case 3 :
        return onChangeViewModelStar3(((MutableLiveData) object), fieldId);
      case 4 :
        return onChangeViewModelStar1(((MutableLiveData) object), fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelStar4(MutableLiveData ViewModelStar4, int fieldId) {
    // Only fieldId 0, a change of the LiveData value, dirties star4; returning true makes the base
    // class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStar2(MutableLiveData ViewModelStar2, int fieldId) {
    // Sets bit 0x2, which executeBindings uses to refresh the second icon.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStar5(MutableLiveData ViewModelStar5, int fieldId) {
    // Sets bit 0x4, which refreshes the fifth icon.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStar3(MutableLiveData ViewModelStar3, int fieldId) {
    // Sets bit 0x8, which refreshes the third icon.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStar1(MutableLiveData ViewModelStar1, int fieldId) {
    // Sets bit 0x10, which refreshes the first icon.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each case passes its own sourceId to selectRating; with no model attached a click does
    // nothing.
    switch (sourceId) {
      case 1: {
        RatingStars viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Example: tapping skipConfirmationCheckBox6, wired to onFirstClick with id 1, selects
            // a rating of 1.
            viewModel.selectRating((int) 1);
        }
        break;
      }
      case 2: {
        RatingStars viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectRating((int) 2);
        }
        break;
      }
      case 3: {
        RatingStars viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectRating((int) 3);
        }
        break;
      }
      case 4: {
        RatingStars viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectRating((int) 4);
        }
        break;
      }
      case 5: {
        RatingStars viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectRating((int) 5);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked block, so a change landing while icons
      // update sets a fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RatingStars viewModel = this.viewModel;

    Integer viewModelStar4GetValue = null;
    Integer viewModelStar2GetValue = null;
    Integer viewModelStar5GetValue = null;
    Integer viewModelStar3GetValue = null;
    int viewModelStar4GetValueVForegroundDrawableDefaultResId = 0;
    int viewModelStar2GetValueVForegroundDrawableDefaultResId = 0;
    Integer viewModelStar1GetValue = null;
    LiveData<Integer> viewModelStar4 = null;
    int viewModelStar5GetValueVForegroundDrawableDefaultResId = 0;
    int viewModelStar3GetValueVForegroundDrawableDefaultResId = 0;
    LiveData<Integer> viewModelStar2 = null;
    LiveData<Integer> viewModelStar5 = null;
    int viewModelStar1GetValueVForegroundDrawableDefaultResId = 0;
    LiveData<Integer> viewModelStar3 = null;
    LiveData<Integer> viewModelStar1 = null;
    // 0x7f covers all seven bits. Each icon is later updated under the same mask that computed its
    // resource id, so the 0 defaults above are written only after safeUnbox has produced them.
    if ((dirtyFlags & 0x7fL) != 0) {



        // Example: a star4 change sets 0x1, so 0x61 matches and star4 is re-read, while star1's
        // mask 0x70 does not match and the first icon is left untouched.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.star4
                    viewModelStar4 = viewModel.getStar4();
                }
                // Keeps local field 0 observing the current star4 LiveData, or drops the
                // observation when it is null.
                updateLiveDataRegistration(0, viewModelStar4);


                if (viewModelStar4 != null) {
                    // read viewModel.star4.getValue()
                    viewModelStar4GetValue = viewModelStar4.getValue();
                }


                // safeUnbox turns a null value, from a missing model or empty LiveData, into 0,
                // which is then given to setImageResource.
                viewModelStar4GetValueVForegroundDrawableDefaultResId = ViewDataBinding.safeUnbox(viewModelStar4GetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.star2
                    viewModelStar2 = viewModel.getStar2();
                }
                // Slot 1 tracks star2 so its changes reach onChangeViewModelStar2.
                updateLiveDataRegistration(1, viewModelStar2);


                if (viewModelStar2 != null) {
                    // read viewModel.star2.getValue()
                    viewModelStar2GetValue = viewModelStar2.getValue();
                }


                viewModelStar2GetValueVForegroundDrawableDefaultResId = ViewDataBinding.safeUnbox(viewModelStar2GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.star5
                    viewModelStar5 = viewModel.getStar5();
                }
                // Slot 2 tracks star5.
                updateLiveDataRegistration(2, viewModelStar5);


                if (viewModelStar5 != null) {
                    // read viewModel.star5.getValue()
                    viewModelStar5GetValue = viewModelStar5.getValue();
                }


                viewModelStar5GetValueVForegroundDrawableDefaultResId = ViewDataBinding.safeUnbox(viewModelStar5GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.star3
                    viewModelStar3 = viewModel.getStar3();
                }
                // Slot 3 tracks star3.
                updateLiveDataRegistration(3, viewModelStar3);


                if (viewModelStar3 != null) {
                    // read viewModel.star3.getValue()
                    viewModelStar3GetValue = viewModelStar3.getValue();
                }


                viewModelStar3GetValueVForegroundDrawableDefaultResId = ViewDataBinding.safeUnbox(viewModelStar3GetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.star1
                    viewModelStar1 = viewModel.getStar1();
                }
                // Slot 4 tracks star1.
                updateLiveDataRegistration(4, viewModelStar1);


                if (viewModelStar1 != null) {
                    // read viewModel.star1.getValue()
                    viewModelStar1GetValue = viewModelStar1.getValue();
                }


                viewModelStar1GetValueVForegroundDrawableDefaultResId = ViewDataBinding.safeUnbox(viewModelStar1GetValue);
        }
    }
    // The listeners are final and never change, so they are attached only on a full invalidate.
    if ((dirtyFlags & 0x40L) != 0) {

        this.skipConfirmationCheckBox6.setOnClickListener(onFirstClick);
        this.skipConfirmationCheckBox7.setOnClickListener(onSecondClick);
        this.skipConfirmationCheckBox8.setOnClickListener(onThirdClick);
        this.skipConfirmationCheckBox9.setOnClickListener(onFourthClick);
        this.skipConfirmationCheckBox10.setOnClickListener(onFifthClick);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // Icons map to stars in order, skipConfirmationCheckBox6 to star1 up to
        // skipConfirmationCheckBox10 to star5, each under the mask that read its star.
        this.skipConfirmationCheckBox6.setImageResource(viewModelStar1GetValueVForegroundDrawableDefaultResId);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        this.skipConfirmationCheckBox7.setImageResource(viewModelStar2GetValueVForegroundDrawableDefaultResId);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        this.skipConfirmationCheckBox8.setImageResource(viewModelStar3GetValueVForegroundDrawableDefaultResId);
    }
    // The fourth icon uses star4's mask 0x61, the same one that computed its value.
    if ((dirtyFlags & 0x61L) != 0) {

        this.skipConfirmationCheckBox9.setImageResource(viewModelStar4GetValueVForegroundDrawableDefaultResId);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.skipConfirmationCheckBox10.setImageResource(viewModelStar5GetValueVForegroundDrawableDefaultResId);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false and leaves the model unchanged.
    if (11 == variableId) {
      setViewModel((RatingStars) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
