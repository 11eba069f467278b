/*
 * Binds a fee details view model to a content list layout. The title, exchange rate, footer and
 * fee item LiveData each drive a view, and the exchange rate also switches a group's visibility.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits, re-reads only the affected LiveData and
 * pushes the values into views. Bits 0x1, 0x2, 0x4 and 0x8 stand for exchange rate, footer, fee
 * items and title, while 0x10 marks a new view model and 0x20 a full invalidation, so either of
 * those two refreshes every view.
 */
package app.binding6

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.ViewBindings
import tech.prirelix.global.R
import app.payment.fees.FeeDetailsState
import app.payment.fees.FeeDetailsAdapter as FeesDetailsAdapter
import app.payment.fees.FeeDetailsModel
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The mapped array holds views by slot: 0 is the ContentStateLayout, 1 to 3 are the three
 * TextViews, 4 is the group, 5 is the list and 6 is the divider.
 */
public class FeesDetailsBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  _bindingComponent: Array<Any?>,
) : ContentListBinding(bindingComponent, root, 4,
    _bindingComponent[6] as View,
    _bindingComponent[1] as TextView,
    _bindingComponent[3] as TextView,
    _bindingComponent[2] as TextView,
    _bindingComponent[5] as RecyclerView) {
  /**
   * Starts with all bits set; init then narrows it to 0x20 through invalidateAll.
   */
  var mDirtyFlags: Long = -1

  val group: Group

  /**
   * Maps seven view slots from the root, and the divider is found by id through sViewsWithIds.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds),
  )

  init {
      this.group = _bindingComponent[4] as Group
      this.titleView.setTag(null)
      this.subtitleView.setTag(null)
      this.footerView.setTag(null)
      this.listView.setTag(null)
      (_bindingComponent[0] as ContentStateLayout).setTag(null)
      this.group.setTag(null)
      // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
      // view.
      root.setTag(R.id.dataBinding, this)
      // Forces the first pass to fill every view even before a view model is set; in that case all
      // texts get null and both visibility calls get false.
      invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ors, because 0x20 alone falls inside every mask in executeBindings,
        // so any earlier bits would add nothing.
        mDirtyFlags = 0x20L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        // True while any bit, including the initial 0x20, is still waiting for executeBindings.
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when(variableId) {
        // Only variable id 11 is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        11 -> {
            setViewModel(variable as FeeDetailsState?)
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  public override fun setViewModel(viewModel: FeeDetailsState?) {
    this.viewModel = viewModel
    synchronized(this) {
        // Bit 0x10 is part of all four masks, so a new view model makes every LiveData be read and
        // registered again, which drops the observers on the old model's LiveData.
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(11)
    super.requestRebind()
  }

  protected override fun executeBindings(): Unit {
    var viewModelFeeItemsGetValue: List<Any?>? = null
    var viewModelTitleGetValue: String? = null
    var viewModelExchangeRateValue: LiveData<String>? = null
    var viewModelExchangeRateGetValueIsNotNull: Boolean = false
    var viewModelExchangeRateGetValue: String? = null
    var viewModelFooterValue: LiveData<String>? = null
    var viewModelFooterGetValueIsNotNull: Boolean = false
    var viewModelFooterGetValue: String? = null
    var viewModelFeeItemsLiveData: LiveData<out List<Any?>>? = null
    var viewModelTitleLiveData: LiveData<String>? = null
    val dirtyFlags: Long
    // Snapshot and reset happen under one lock, so a bit set by a LiveData callback after this
    // point survives for the next pass instead of being erased.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val viewModel = this.viewModel
    // 0x3f covers all six bits, and every apply mask below is a subset of it, so with no bit set
    // nothing is read or touched.
    if ((dirtyFlags and 0x3fL) != 0L) {

        if ((dirtyFlags and 0x31L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.exchangeRate
                    viewModelExchangeRateValue = viewModel.exchangeRate
                }
            // Observes the current exchange rate LiveData in slot 0; with no view model this
            // passes null, and the previous observation is removed.
            updateLiveDataRegistration(0, viewModelExchangeRateValue)


            if (viewModelExchangeRateValue != null) {
                // read viewModel.exchangeRate.getValue()

                viewModelExchangeRateGetValue = viewModelExchangeRateValue.getValue()
            }
            // False whenever the view model, the LiveData or its value is null, and that false is
            // handed to setVisibleOrGone for the group.
            viewModelExchangeRateGetValueIsNotNull = viewModelExchangeRateGetValue != null
        }
        if ((dirtyFlags and 0x32L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelFooterValue = viewModel.footer
                }
            updateLiveDataRegistration(1, viewModelFooterValue)


            if (viewModelFooterValue != null) {
                // read viewModel.footer.getValue()

                viewModelFooterGetValue = viewModelFooterValue.getValue()
            }
            viewModelFooterGetValueIsNotNull = viewModelFooterGetValue != null
        }
        if ((dirtyFlags and 0x34L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.feeItems
                    viewModelFeeItemsLiveData = viewModel.feeItems
                }
            updateLiveDataRegistration(2, viewModelFeeItemsLiveData)


                if (viewModelFeeItemsLiveData != null) {
                    // read viewModel.feeItems.getValue()
                    viewModelFeeItemsGetValue = viewModelFeeItemsLiveData.getValue()
                }
        }
        if ((dirtyFlags and 0x38L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLiveData = viewModel.title
                }
            updateLiveDataRegistration(3, viewModelTitleLiveData)


                if (viewModelTitleLiveData != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitleLiveData.getValue()
                }
        }
    }
    // batch finished
    if ((dirtyFlags and 0x38L) != 0L) {

        TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue)
    }
    if ((dirtyFlags and 0x31L) != 0L) {

        TextViewBindingAdapter.setText(this.subtitleView, viewModelExchangeRateGetValue)
        ViewBindings.setVisibleOrGone(this.group, viewModelExchangeRateGetValueIsNotNull)
    }
    // Example: the footer LiveData emits, 0x2 is set and the next pass sees 0x2; 0x2 and 0x32 is
    // nonzero so this block runs, while 0x2 and 0x31, 0x34 or 0x38 are zero, so the title,
    // subtitle, group and list are left alone.
    if ((dirtyFlags and 0x32L) != 0L) {

        ViewBindings.setVisibleOrGone(this.footerView, viewModelFooterGetValueIsNotNull)
        TextViewBindingAdapter.setText(this.footerView, viewModelFooterGetValue)
    }
    if ((dirtyFlags and 0x34L) != 0L) {

        // Each time fee items or the view model change, a new adapter replaces the list's adapter
        // before items are assigned.
        this.listView.setAdapter(FeesDetailsAdapter())
        var javaListViewGetAdapter = this.listView.getAdapter() as FeesDetailsAdapter
        // Unchecked cast of the LiveData value; a null value, LiveData or view model sets items to
        // null.
        javaListViewGetAdapter.items = viewModelFeeItemsGetValue as List<FeeDetailsModel>?
    }
  }

  /**
   * Slots 0 to 3 match the registrations in executeBindings; the slot picks the bit to mark, and
   * an unknown slot returns false so no rebind follows.
   */
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
        0 -> {
            return onChangeViewModelExchangeRateLiveData(`object`, fieldId)
        }
        1 -> {
            return onChangeViewModelFooterLiveData(`object`, fieldId)
        }
        2 -> {
            return onChangeViewModelFeeItemsLiveData(`object`, fieldId)
        }
        3 -> {
            return onChangeViewModelTitleLiveData(`object`, fieldId)
        }
    }
    return false
  }

  private fun onChangeViewModelExchangeRateLiveData(`object`: Any?, fieldId: Int): Boolean {
    when (fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; returning true makes the base
        // class schedule a rebind that refreshes only the subtitle and group.
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeViewModelFooterLiveData(`object`: Any?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeViewModelFeeItemsLiveData(`object`: Any?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeViewModelTitleLiveData(`object`: Any?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
    }
    return false
  }
  companion object {
      val sViewsWithIds: SparseIntArray
      init {
          sViewsWithIds = SparseIntArray()
          // Puts the divider, found by its id, in slot 6 of the mapped array, which the
          // constructor hands to the superclass.
          sViewsWithIds.put(R.id.divider, 6)
      }
  }
}
