/*
 * Maps the single layout address_details_fragment to its binding class for the data binding
 * library. getDataBinder turns the resource id into a private id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * AddressDetailsFragmentBindingImpl. getLayoutId goes the other way, from a tag to the resource
 * id. Other mappers are added through collectDependencies.
 */
package tech.prirelix.global.feature.address;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.List;

import addressbinding.AddressDetailsFragmentBindingImpl;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADDRESSDETAILSFRAGMENT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_details_fragment, LAYOUT_ADDRESSDETAILSFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and private ids start at 1, so 0
    // means the layout is not one of this mapper's and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSDETAILSFRAGMENT: {
          if ("layout/address_details_fragment_0".equals(tag)) {
            return new AddressDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for address_details_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so a null tag is turned into 0, the
    // same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/address_details_fragment_0":
        return R.layout.address_details_fragment;
    }
    return 0;
  }
}
