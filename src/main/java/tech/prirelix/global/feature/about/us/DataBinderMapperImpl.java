/*
 * Resolves the about-us screens' data-binding layouts to their generated binding classes. A static
 * table turns a layout resource id into a small local index. getDataBinder switches on that index
 * and checks the root view's tag before building a binding, and getLayoutId goes the other way,
 * from a tag string to the resource id. The table, the switch cases and the tag strings must
 * agree, so adding a layout means editing all three.
 */
package tech.prirelix.global.feature.about.us;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.LegalFragmentBinding;
import binding2.SettingsContentBinding;

import mapper.DataBinderMapperRegistry;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(2);

  static {
    layoutIdToIndex.put(R.layout.about_us_fragment, 1);
    layoutIdToIndex.put(R.layout.about_us_legal_fragment, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, and no index is 0, so
    // layouts from outside this module skip the block and get null. For example,
    // R.layout.about_us_legal_fragment gives 2, which builds SettingsContentBinding when the tag
    // is 'layout/about_us_legal_fragment_0'.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/about_us_fragment_0".equals(tag)) {
            return new LegalFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for about_us_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/about_us_legal_fragment_0".equals(tag)) {
            return new SettingsContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for about_us_legal_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and a known layout whose first view is tagged still
    // reaches the final null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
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
    // Switching on a null String throws NullPointerException, so null is answered with 0 first; 0
    // is also the result for any unlisted tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/about_us_fragment_0":
        return R.layout.about_us_fragment;
      case "layout/about_us_legal_fragment_0":
        return R.layout.about_us_legal_fragment;
    }
    return 0;
  }
}
