/*
 * Turns a view inflated from the passcode layout into its binding by checking the layout id first
 * and the view's tag second. The lookup table maps that one layout resource id to the local code
 * 1. Ids not in it read back as 0 and yield null, so other mappers can handle them. Dependency
 * mappers come from the registry, and getLayoutId maps the tag back to the resource id.
 */
package tech.prirelix.presentation.feature.passcode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding5.PinScreenBindingImpl;
import mapper.DataBinderMapperRegistry;

/**
 * Maps the passcode layout resource id to the binding class that wraps a view inflated from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code of the passcode layout; it must stay above 0, because 0 is what the lookup returns
   * for unknown ids.
   */
  private static final int LAYOUT_PASSCODEFRAGMENT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.passcode_fragment, LAYOUT_PASSCODEFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PASSCODEFRAGMENT: {
          // The tag must name the passcode layout's root exactly; a known id with any other tag
          // throws.
          if ("layout/passcode_fragment_0".equals(tag)) {
            return new PinScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passcode_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/passcode_fragment_0".equals(tag)) {
      return tech.prirelix.global.R.layout.passcode_fragment;
    }
    // Any other tag, including null, gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
