/*
 * Binds the two change-passcode layouts the same way: a layout id goes through layoutIds to a
 * local number, then the root's tag is checked before the binding is built. getLayoutId instead
 * looks tags up in a HashMap filled at class load. Unknown ids and tags give null or 0, leaving
 * them to the mappers from collectDependencies.
 */
package tech.prirelix.global.feature.changePasscode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import passcodebinding.ChangePasscodeNewFragmentBinding;
import passcodebinding.ChangePasscodeReleaseFragmentBinding;

import mapper.DataBinderMapperRegistry;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CHANGEPASSCODENEWFRAGMENT = 1;
  private static final int LAYOUT_CHANGEPASSCODERELEASEFRAGMENT = 2;

  /**
   * Holds exactly the two puts below. A missing key reads as 0, which is why the local numbers
   * above start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.change_passcode_new_fragment, LAYOUT_CHANGEPASSCODENEWFRAGMENT);
    layoutIds.put(R.layout.change_passcode_release_fragment, LAYOUT_CHANGEPASSCODERELEASEFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 2 is an initial capacity; the registry may add any number of mappers.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(mappers);
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unmapped layout ids skip the tag check and return null. For a mapped id, a null tag throws,
    // and any tag other than the one string its case accepts throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANGEPASSCODENEWFRAGMENT: {
          if ("layout/change_passcode_new_fragment_0".equals(tag)) {
            return new ChangePasscodeNewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for change_passcode_new_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CHANGEPASSCODERELEASEFRAGMENT: {
          if ("layout/change_passcode_release_fragment_0".equals(tag)) {
            return new ChangePasscodeReleaseFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for change_passcode_release_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. A non-empty array also ends in
    // null, unless the mapped first view has no tag, which throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // No merged layouts here; only the tag is validated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of each root tag that this mapper binds. */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    // Each key must equal the tag literal its getDataBinder case accepts, or getLayoutId and
    // getDataBinder disagree about that layout.
    TAG_TO_LAYOUT.put("layout/change_passcode_new_fragment_0", R.layout.change_passcode_new_fragment);
    TAG_TO_LAYOUT.put("layout/change_passcode_release_fragment_0", R.layout.change_passcode_release_fragment);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the lookup. An unknown tag gets null from the map, and both cases return 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    // The null check must come before unboxing, which would otherwise throw NullPointerException
    // for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
