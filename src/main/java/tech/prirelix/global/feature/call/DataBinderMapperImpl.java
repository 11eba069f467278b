/*
 * Binds five call layouts for the data binding library and maps their root tags back to layout
 * resource ids. getDataBinder turns a resource id into a private id from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the one expected for that
 * layout and constructs the binding class. getLayoutId uses TAG_TO_LAYOUT for the reverse step.
 * Both static tables are filled once at class load and must list the same layouts with the same
 * tags.
 */
package tech.prirelix.global.feature.call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding5.ToolbarBindingImpl;
import app.ui.binding5.ErrorSheetBindingImpl;
import app.ui.binding5.AudioCallScreenBindingImpl;
import app.ui.binding5.AudioCallPanelBindingImpl;
import app.ui.binding5.CallPermissionViewBinding;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CALLENDFRAGMENT = 1;

  private static final int LAYOUT_CALLERRORDIALOG = 2;

  private static final int LAYOUT_CALLFRAGMENT = 3;

  private static final int LAYOUT_CALLFULLSCREENFRAGMENT = 4;

  private static final int LAYOUT_CALLPERMISSIONVIEW = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each R.layout resource id maps to a distinct private id. The value 0 is never used because
    // SparseIntArray.get returns 0 for an absent key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_end_fragment, LAYOUT_CALLENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_error_dialog, LAYOUT_CALLERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_fragment, LAYOUT_CALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_full_screen_fragment, LAYOUT_CALLFULLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_permission_view, LAYOUT_CALLPERMISSIONVIEW);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.call_fragment looks up 3, and the LAYOUT_CALLFRAGMENT case checks
    // for "layout/call_fragment_0" and returns AudioCallScreenBindingImpl. Any other tag string
    // throws IllegalArgumentException. A resource id not in the table returns null without reading
    // the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CALLENDFRAGMENT: {
          if ("layout/call_end_fragment_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for call_end_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CALLERRORDIALOG: {
          if ("layout/call_error_dialog_0".equals(tag)) {
            return new ErrorSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for call_error_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_CALLFRAGMENT: {
          if ("layout/call_fragment_0".equals(tag)) {
            return new AudioCallScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for call_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CALLFULLSCREENFRAGMENT: {
          if ("layout/call_full_screen_fragment_0".equals(tag)) {
            return new AudioCallPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for call_full_screen_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CALLPERMISSIONVIEW: {
          if ("layout/call_permission_view_0".equals(tag)) {
            return new CallPermissionViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for call_permission_view is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a null tag on the first view is acted on, by throwing. In every other case the method
    // returns null and builds no binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of each root tag that this mapper binds. */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    // These strings are the same ones the cases in getDataBinder compare with. A tag changed in
    // only one place would still bind but no longer map back, or the reverse.
    TAG_TO_LAYOUT.put("layout/call_end_fragment_0", R.layout.call_end_fragment);
    TAG_TO_LAYOUT.put("layout/call_error_dialog_0", R.layout.call_error_dialog);
    TAG_TO_LAYOUT.put("layout/call_fragment_0", R.layout.call_fragment);
    TAG_TO_LAYOUT.put("layout/call_full_screen_fragment_0", R.layout.call_full_screen_fragment);
    TAG_TO_LAYOUT.put("layout/call_permission_view_0", R.layout.call_permission_view);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the lookup, and an absent tag leaves layoutId null. Both become 0, which
    // avoids unboxing null. Example: "layout/call_error_dialog_0" returns
    // R.layout.call_error_dialog.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
