/*
 * Resolves the views of fourteen layouts to their binding objects and maps root tags back to
 * layout ids. getDataBinder first turns a layout resource id into a local index from 1 to 14
 * through the static INTERNAL_LAYOUT_ID_LOOKUP table. It then checks the root view's tag against
 * the one tag string expected for that layout, and builds the matching binding from the component
 * and the view. getLayoutId goes the other way, from a tag string to the layout resource id.
 * Layouts outside the table give null or 0 rather than an error, and collectDependencies returns
 * the further mappers that the registry adds.
 */
package tech.prirelix.global.feature.tormero;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.RouteDetailBindingImpl;
import databinding.TormeRoAvailableCityComingSoonItemBinding;
import databinding.TormeRoAvailableCityItemBinding;
import databinding.RideCancelBindingImpl;
import databinding.PlacesSearchBinding;
import databinding.RouteBinding;
import databinding.GpsPermissionBinding;
import databinding.ErrorDialogBindingImpl;
import databinding.LoadingScreenBindingImpl;
import databinding.CommentBindingImpl;
import databinding.IconListBindingImpl;
import databinding.CancelRideBindingImpl;
import databinding.CitiesBinding;
import databinding.TormeRoToolbarBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

/**
 * Each LAYOUT_ constant below is a local index, not a resource id. They start at 1 because the
 * lookup table answers 0 for an id it does not hold, so 0 can only mean a layout this class does
 * not know. A new layout needs a distinct index, a put in the static block, a case in
 * getDataBinder and a case in getLayoutId, all kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WITTYCARAVAILABLECITYCOMINGSOONITEM = 1;

  private static final int LAYOUT_WITTYCARAVAILABLECITYITEM = 2;

  private static final int LAYOUT_WITTYCARBOOKINGFRAGMENT = 3;

  private static final int LAYOUT_WITTYCARCANCELRIDEDIALOGFRAGMENT = 4;

  private static final int LAYOUT_WITTYCARDESTINATIONADDRESSSEARCHFRAGMENT = 5;

  private static final int LAYOUT_WITTYCARDRIVERFRAGMENT = 6;

  private static final int LAYOUT_WITTYCARENABLELOCATIONDIALOGFRAGMENT = 7;

  private static final int LAYOUT_WITTYCARERRORDIALOGFRAGMENT = 8;

  private static final int LAYOUT_WITTYCARQRSCANNERFRAGMENT = 9;

  private static final int LAYOUT_WITTYCARRATEFRAGMENT = 10;

  private static final int LAYOUT_WITTYCARRATEVIEW = 11;

  private static final int LAYOUT_WITTYCARSETDRIVERUNAVAILABLEDIALOGFRAGMENT = 12;

  private static final int LAYOUT_WITTYCARTNCFRAGMENT = 13;

  private static final int LAYOUT_WITTYCARTOOLBAR = 14;

  /**
   * Maps R.layout ids to the local indexes above, presized to 14 so the fourteen puts fit without
   * growing. The field is public and not wrapped, so a put made elsewhere would change which
   * layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_available_city_coming_soon_item, LAYOUT_WITTYCARAVAILABLECITYCOMINGSOONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_available_city_item, LAYOUT_WITTYCARAVAILABLECITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_booking_fragment, LAYOUT_WITTYCARBOOKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_cancel_ride_dialog_fragment, LAYOUT_WITTYCARCANCELRIDEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_destination_address_search_fragment, LAYOUT_WITTYCARDESTINATIONADDRESSSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_driver_fragment, LAYOUT_WITTYCARDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_enable_location_dialog_fragment, LAYOUT_WITTYCARENABLELOCATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_error_dialog_fragment, LAYOUT_WITTYCARERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_qr_scanner_fragment, LAYOUT_WITTYCARQRSCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_rate_fragment, LAYOUT_WITTYCARRATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_rate_view, LAYOUT_WITTYCARRATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_set_driver_unavailable_dialog_fragment, LAYOUT_WITTYCARSETDRIVERUNAVAILABLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_tnc_fragment, LAYOUT_WITTYCARTNCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.witty_car_toolbar, LAYOUT_WITTYCARTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 only presizes the list; how many mappers it ends up holding depends on the
    // registry call below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The registry fills in the dependent mappers
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an id this table does not hold yields 0.
    // For example, R.layout.witty_car_rate_view gives 11, while any id not put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts are inspected. For 0 the method goes straight to the final null, which
    // lets a caller try other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a variant, so it fails at once with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0", and
      // builds one binding class. A different tag on a known layout throws
      // IllegalArgumentException naming the tag it received. For example, index 11 with the tag
      // "layout/witty_car_rate_view_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_WITTYCARAVAILABLECITYCOMINGSOONITEM: {
          if ("layout/witty_car_available_city_coming_soon_item_0".equals(tag)) {
            return new TormeRoAvailableCityComingSoonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_available_city_coming_soon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARAVAILABLECITYITEM: {
          if ("layout/witty_car_available_city_item_0".equals(tag)) {
            return new TormeRoAvailableCityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_available_city_item is invalid. Received: " + tag);
        }
        // Binding class names need not echo layout names. This case pairs
        // witty_car_booking_fragment with RouteDetailBindingImpl, and the case body is the only
        // place in this file that links a layout to its class.
        case  LAYOUT_WITTYCARBOOKINGFRAGMENT: {
          if ("layout/witty_car_booking_fragment_0".equals(tag)) {
            return new RouteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_booking_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARCANCELRIDEDIALOGFRAGMENT: {
          if ("layout/witty_car_cancel_ride_dialog_fragment_0".equals(tag)) {
            return new RideCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_cancel_ride_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARDESTINATIONADDRESSSEARCHFRAGMENT: {
          if ("layout/witty_car_destination_address_search_fragment_0".equals(tag)) {
            return new PlacesSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_destination_address_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARDRIVERFRAGMENT: {
          if ("layout/witty_car_driver_fragment_0".equals(tag)) {
            return new RouteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_driver_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARENABLELOCATIONDIALOGFRAGMENT: {
          if ("layout/witty_car_enable_location_dialog_fragment_0".equals(tag)) {
            return new GpsPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_enable_location_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARERRORDIALOGFRAGMENT: {
          if ("layout/witty_car_error_dialog_fragment_0".equals(tag)) {
            return new ErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_error_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARQRSCANNERFRAGMENT: {
          if ("layout/witty_car_qr_scanner_fragment_0".equals(tag)) {
            return new LoadingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_qr_scanner_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARRATEFRAGMENT: {
          if ("layout/witty_car_rate_fragment_0".equals(tag)) {
            return new CommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_rate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARRATEVIEW: {
          if ("layout/witty_car_rate_view_0".equals(tag)) {
            return new IconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_rate_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARSETDRIVERUNAVAILABLEDIALOGFRAGMENT: {
          if ("layout/witty_car_set_driver_unavailable_dialog_fragment_0".equals(tag)) {
            return new CancelRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_set_driver_unavailable_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARTNCFRAGMENT: {
          if ("layout/witty_car_tnc_fragment_0".equals(tag)) {
            return new CitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_tnc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITTYCARTOOLBAR: {
          if ("layout/witty_car_toolbar_0".equals(tag)) {
            return new TormeRoToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for witty_car_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every index the static block
    // puts has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array ends the call before the lookup, so views[0] below is read only when
    // it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; a null tag there throws, just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several roots, so even a known layout whose first root is
    // tagged gives null.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result does not depend on localId; every value, including 0, gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag check in getDataBinder, and matching is exact and
    // case-sensitive. For example, "layout/witty_car_toolbar_0" returns
    // R.layout.witty_car_toolbar, which the table maps to 14 and so to TormeRoToolbarBinding.
    switch (tag) {
      case "layout/witty_car_available_city_coming_soon_item_0":
        return R.layout.witty_car_available_city_coming_soon_item;
      case "layout/witty_car_available_city_item_0":
        return R.layout.witty_car_available_city_item;
      case "layout/witty_car_booking_fragment_0":
        return R.layout.witty_car_booking_fragment;
      case "layout/witty_car_cancel_ride_dialog_fragment_0":
        return R.layout.witty_car_cancel_ride_dialog_fragment;
      case "layout/witty_car_destination_address_search_fragment_0":
        return R.layout.witty_car_destination_address_search_fragment;
      case "layout/witty_car_driver_fragment_0":
        return R.layout.witty_car_driver_fragment;
      case "layout/witty_car_enable_location_dialog_fragment_0":
        return R.layout.witty_car_enable_location_dialog_fragment;
      case "layout/witty_car_error_dialog_fragment_0":
        return R.layout.witty_car_error_dialog_fragment;
      case "layout/witty_car_qr_scanner_fragment_0":
        return R.layout.witty_car_qr_scanner_fragment;
      case "layout/witty_car_rate_fragment_0":
        return R.layout.witty_car_rate_fragment;
      case "layout/witty_car_rate_view_0":
        return R.layout.witty_car_rate_view;
      case "layout/witty_car_set_driver_unavailable_dialog_fragment_0":
        return R.layout.witty_car_set_driver_unavailable_dialog_fragment;
      case "layout/witty_car_tnc_fragment_0":
        return R.layout.witty_car_tnc_fragment;
      case "layout/witty_car_toolbar_0":
        return R.layout.witty_car_toolbar;
    }
    // Any tag not listed falls through to 0, including a listed name with a suffix other than _0.
    return 0;
  }
}
