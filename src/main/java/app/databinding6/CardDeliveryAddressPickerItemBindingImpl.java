/*
 * Binds one row of a delivery address picker. The row shows an AddressItemViewModel's title and
 * subtitle, and a tap writes that item's address into the bottom sheet view model's selected
 * address. Setters and setVariable record each changed input as a bit in mDirtyFlags and request a
 * rebind; executeBindings later consumes the bits to decide which views to refresh. The click
 * listener is built once in the constructor and attached on the full pass. onClick reads both
 * variables at tap time, so it sees whichever were set most recently.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import addressitem.AddressItemViewModel;
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;
import callback.ClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.user.Address;

public class CardDeliveryAddressPickerItemBindingImpl extends CardDeliveryAddressPickerItemBinding implements ClickListener.Listener {

  /**
   * Maps the icon's view id to slot 3 of the bindings array; the other slots come from the
   * layout's binding tags.
   */
  public static final SparseIntArray viewIdMap;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View.OnClickListener itemClickListener;

  /**
   * Bit 0x1 marks summary changed, 0x2 details changed and 0x4 a full invalidation; -1 until the
   * constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
  }

  static {
    viewIdMap.put(R.id.iconIv, 3);
  }

  public CardDeliveryAddressPickerItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root layout, two text views and the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in the layout
  private CardDeliveryAddressPickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1],
        (ImageView) bindings[3]);
    this.mDirtyFlags = -1;
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so data binding can later find it from that view.
    root.setTag(R.id.dataBinding, this);
    // Callback id 1 routes taps on the row to onClick below.
    this.itemClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setDetails(@Nullable AddressItemViewModel details) {
    this.details = details;
    synchronized (this) {
      // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings rewrites both text views.
      mDirtyFlags |= 0x2;
    }
    // 9 is the variable id that setVariable maps to details.
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setSummary(@Nullable CardDeliveryAddressBottomSheetViewModel summary) {
    this.summary = summary;
    synchronized (this) {
      // Bit 0x1 is in no executeBindings mask: the summary is read only inside onClick, so
      // changing it refreshes nothing on screen.
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackComponentId, View v) {
    final CardDeliveryAddressBottomSheetViewModel summary = this.summary;
    final AddressItemViewModel details = this.details;
    boolean summary_JavaLangObjectNull = false;
    boolean detailsAddressNull = false;

    // Both variables must be non-null; a tap with either one missing does nothing.
    summary_JavaLangObjectNull = (summary) != (null);
    detailsAddressNull = (details) != (null);
    if (summary_JavaLangObjectNull) {

      if (detailsAddressNull) {

        Address address = details.address;

        // setValue on the selected address LiveData must run on the main thread, which holds for
        // view click callbacks.
        summary.getSelectedAddress().setValue(address);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are snapshotted and cleared under the lock so a change arriving during the pass sets
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String detailsTitle = null;
    String detailsSubtitle = null;
    AddressItemViewModel details = this.details;

    // 0x6 means details changed or full invalidation; with null details both texts are set to
    // null.
    if ((dirtyFlags & 0x6L) != 0) {

        if (details != null) {
          // read details.title
          detailsTitle = details.title;
          // read details.subtitle
          detailsSubtitle = details.subtitle;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, detailsTitle);
      TextViewBindingAdapter.setText(this.subtitleView, detailsSubtitle);
    }
    // The listener is attached only on a full pass (0x4), since it never changes afterward.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(this.itemClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x4 alone makes executeBindings refresh both texts and the
      // listener, which covers both variable bits.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller knows this layout has no such variable.
    if (9 == variableId) {
      setDetails((AddressItemViewModel) variable);
    }
    else if (19 == variableId) {
      setSummary((CardDeliveryAddressBottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
