/*
 * Builds data binding objects for the five notification layouts with a two-step lookup.
 * notificationLayoutIds turns a layout resource id into an index from 1 to 5. getDataBinder then
 * requires the root view's tag to equal the single string expected for that index before it
 * constructs the binding. getLayoutId maps a tag string back to its resource id and returns 0 for
 * null or unknown tags.
 */
package tech.prirelix.global.feature.notifications;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import app.ui.binding3.DetailsBinding;
import app.ui.binding3.NotificationsBinding;
import app.ui.binding3.SwipeItemBinding;
import app.ui.binding3.SettingsBinding;
import app.ui.binding3.NotificationUpdateDocsFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray notificationLayoutIds = new SparseIntArray(5);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // reads 0 as an unknown layout.
    notificationLayoutIds.put(R.layout.notification_force_update_acitivty, 1);
    notificationLayoutIds.put(R.layout.notification_list_fragment, 2);
    notificationLayoutIds.put(R.layout.notification_list_item, 3);
    notificationLayoutIds.put(R.layout.notification_terms_fragment, 4);
    notificationLayoutIds.put(R.layout.notification_update_docs_fragment, 5);
  }

  /**
   * Hands a list sized for two entries to DataBinderMapperRegistry.addDependencies and returns it
   * as that call leaves it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = notificationLayoutIds.get(layoutId);
    // Layout ids outside the five table entries give 0 and go straight to return null, without the
    // tag being read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // An if/else chain does the same job as a switch. For example, index 3 accepts only
      // "layout/notification_list_item_0" and returns a SwipeItemBinding. Any other non-null tag
      // on that view throws IllegalArgumentException, with the received tag passed into the
      // message.
      if (localizedLayoutId == 1) {
        if ("layout/notification_force_update_acitivty_0".equals(tag)) {
          return new DetailsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for notification_force_update_acitivty is invalid. Received: ", tag));
      }
      else if (localizedLayoutId == 2) {
        if ("layout/notification_list_fragment_0".equals(tag)) {
          return new NotificationsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for notification_list_fragment is invalid. Received: ", tag));
      }
      else if (localizedLayoutId == 3) {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new SwipeItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for notification_list_item is invalid. Received: ", tag));
      }
      else if (localizedLayoutId == 4) {
        if ("layout/notification_terms_fragment_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for notification_terms_fragment is invalid. Received: ", tag));
      }
      else if (localizedLayoutId == 5) {
        if ("layout/notification_update_docs_fragment_0".equals(tag)) {
          return new NotificationUpdateDocsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for notification_update_docs_fragment is invalid. Received: ", tag));
      }
    }
    // Reached only for layout ids that are not in the table, because indices 1 to 5 each either
    // return or throw.
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout, the first view must have a non-null
   * tag or a RuntimeException is thrown. After that check, every path still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = notificationLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      // Matching is by exact String equality, so each literal, including
      // notification_force_update_acitivty, must be spelled exactly as in the tag check in
      // getDataBinder.
      case "layout/notification_force_update_acitivty_0":
        return R.layout.notification_force_update_acitivty;
      case "layout/notification_list_fragment_0":
        return R.layout.notification_list_fragment;
      case "layout/notification_list_item_0":
        return R.layout.notification_list_item;
      case "layout/notification_terms_fragment_0":
        return R.layout.notification_terms_fragment;
      case "layout/notification_update_docs_fragment_0":
        return R.layout.notification_update_docs_fragment;
    }
    return 0;
  }
}
