/*
 * Abstract binding for the contact list screen. It exposes the views that callers and
 * ContactsBindingImpl use directly, and holds the ContactListViewModel that the implementation
 * reads on each rebind. The constructor receives every mapped view from the subclass but keeps
 * only the eight it exposes as fields; the other parameters are not kept.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selravel.list.ContactListViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ContactsBinding extends ViewDataBinding {
  @NonNull public final ImageView avatarImage;

  @NonNull public final ContentStateLayout contentLayout;

  @NonNull public final RecyclerView contactsList;

  @NonNull public final TextView emptyText;

  @NonNull public final MotionLayout motionLayout;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final EditText searchInput;

  @NonNull public final Toolbar toolbar;

  /**
   * Assigned by setVm in the subclass. With a null value, every LiveData read on the next rebind
   * comes back absent and the views receive nulls or false.
   */
  public ContactListViewModel vm;

  public ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RecyclerView contactsList, MotionLayout motionLayout,
      ContentStateLayout contentLayout, SwipeRefreshLayout refreshLayout, ConstraintLayout root,
      ImageView noResultsIv, TextView emptyText, EditText searchInput, TextView titleTv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contactsList = contactsList;
    this.motionLayout = motionLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so the views follow the new model.
   */
  public abstract void setVm(@Nullable ContactListViewModel vm);
}
