/*
 * Builds data binding objects for the fifteen profile layouts. profileLayoutIds turns a layout
 * resource id into an index from 1 to 15. getDataBinder requires the root view to carry the one
 * tag string expected for that index and then constructs the matching binding. getLayoutId runs
 * the reverse lookup, from tag to resource id. An index with no switch case leads to null, and a
 * tag that differs by one character leads to an IllegalArgumentException, so the table, the cases
 * and the literals must stay aligned.
 */
package tech.prirelix.global.feature.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.glidemodule.StringUtils;

import app.binding4.StatusSuccessBindingImpl;
import app.binding4.ActivityScreenBindingImpl;
import app.binding4.PlacesSearchBindingImpl;
import app.binding4.ProfileChangeAddressOtpFragmentBindingImpl;
import app.binding4.EmailInputBindingImpl;
import app.binding4.ProfileChangeEmailOtpFragmentBindingImpl;
import app.binding4.ProfileChangeEmailPhoneOtpFragmentBindingImpl;
import app.binding4.DoneBindingImpl;
import app.binding4.NestedPinBindingImpl;
import app.binding4.ProfileChangePhoneNumberBindingImpl;
import app.binding4.PinBinding;
import app.binding4.ResultBinding;
import app.binding4.EditFormBinding;
import app.binding4.ProgressContentBindingImpl;
import app.binding4.PhotoOptionsBindingImpl;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray profileLayoutIds = new SparseIntArray(15);

  static {
    // Indices run from 1 to 15 with no gaps, matching the capacity of 15 given to the
    // SparseIntArray. Index 0 is avoided because SparseIntArray.get returns 0 for a missing key.
    profileLayoutIds.put(R.layout.profile_address_change_status, 1);
    profileLayoutIds.put(R.layout.profile_base_me_section_fragment, 2);
    profileLayoutIds.put(R.layout.profile_change_address_fragment, 3);
    profileLayoutIds.put(R.layout.profile_change_address_otp_fragment, 4);
    profileLayoutIds.put(R.layout.profile_change_email, 5);
    profileLayoutIds.put(R.layout.profile_change_email_otp_fragment, 6);
    profileLayoutIds.put(R.layout.profile_change_email_phone_otp_fragment, 7);
    profileLayoutIds.put(R.layout.profile_change_email_status, 8);
    profileLayoutIds.put(R.layout.profile_change_phone_email_otp_fragment, 9);
    profileLayoutIds.put(R.layout.profile_change_phone_number, 10);
    profileLayoutIds.put(R.layout.profile_change_phone_otp_fragment, 11);
    profileLayoutIds.put(R.layout.profile_change_phone_status, 12);
    profileLayoutIds.put(R.layout.profile_edit_address_manually, 13);
    profileLayoutIds.put(R.layout.profile_fragment, 14);
    profileLayoutIds.put(R.layout.profile_picture_bottomsheet, 15);
  }

  /**
   * Creates a list sized for two entries, fills it only through
   * DataBinderMapperRegistry.addDependencies, and returns it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.profile_change_phone_status yields 12. A layout id that is not in the
    // table yields 0, and the method returns null.
    int localizedLayoutId = profileLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for known layouts. A known layout whose root view has no tag
      // throws a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against its own literal only. Case 12 accepts
      // "layout/profile_change_phone_status_0" and returns a ResultBinding. A view tagged
      // "layout/profile_change_email_status_0" but passed with that layout id throws
      // IllegalArgumentException, even though that tag is valid for case 8.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/profile_address_change_status_0".equals(tag)) {
            return new StatusSuccessBindingImpl(component, view);
          }
          // The received tag is passed to StringUtils.concat, so the exception shows the value
          // that was actually found.
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_address_change_status is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/profile_base_me_section_fragment_0".equals(tag)) {
            return new ActivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_base_me_section_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/profile_change_address_fragment_0".equals(tag)) {
            return new PlacesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_address_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/profile_change_address_otp_fragment_0".equals(tag)) {
            // ProfileChangeAddressOtpFragmentBindingImpl (index 4) and ProfileChangeEmailPhoneOtpFragmentBindingImpl (index 7) belong to
            // different layouts and must not be swapped between cases.
            return new ProfileChangeAddressOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_address_otp_fragment is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/profile_change_email_0".equals(tag)) {
            return new EmailInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_email is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/profile_change_email_otp_fragment_0".equals(tag)) {
            return new ProfileChangeEmailOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_email_otp_fragment is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/profile_change_email_phone_otp_fragment_0".equals(tag)) {
            return new ProfileChangeEmailPhoneOtpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_email_phone_otp_fragment is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/profile_change_email_status_0".equals(tag)) {
            return new DoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_email_status is invalid. Received: ", tag));
        }
        case  9: {
          // This tag differs from the one in case 7 only in the order of "phone" and "email". The
          // two are separate layouts with separate bindings, so each must keep its own literal.
          if ("layout/profile_change_phone_email_otp_fragment_0".equals(tag)) {
            return new NestedPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_phone_email_otp_fragment is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/profile_change_phone_number_0".equals(tag)) {
            return new ProfileChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_phone_number is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/profile_change_phone_otp_fragment_0".equals(tag)) {
            return new PinBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_phone_otp_fragment is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/profile_change_phone_status_0".equals(tag)) {
            return new ResultBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_change_phone_status is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/profile_edit_address_manually_0".equals(tag)) {
            return new EditFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_edit_address_manually is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProgressContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_fragment is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/profile_picture_bottomsheet_0".equals(tag)) {
            return new PhotoOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for profile_picture_bottomsheet is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from profileLayoutIds, because indices 1 to 15 all
    // either return or throw inside the switch.
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout, the first view must carry a non-null
   * tag or a RuntimeException is thrown. Every path past that check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = profileLayoutIds.get(layoutId);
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
    // Returns null for every id, so this mapper translates no BR id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as a tag that is not listed.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/profile_fragment_0" gives R.layout.profile_fragment. The table maps
    // that to index 14, which getDataBinder binds with ProgressContentBindingImpl.
    switch (tag) {
      case "layout/profile_address_change_status_0":
        return R.layout.profile_address_change_status;
      case "layout/profile_base_me_section_fragment_0":
        return R.layout.profile_base_me_section_fragment;
      case "layout/profile_change_address_fragment_0":
        return R.layout.profile_change_address_fragment;
      case "layout/profile_change_address_otp_fragment_0":
        return R.layout.profile_change_address_otp_fragment;
      case "layout/profile_change_email_0":
        return R.layout.profile_change_email;
      case "layout/profile_change_email_otp_fragment_0":
        return R.layout.profile_change_email_otp_fragment;
      case "layout/profile_change_email_phone_otp_fragment_0":
        return R.layout.profile_change_email_phone_otp_fragment;
      case "layout/profile_change_email_status_0":
        return R.layout.profile_change_email_status;
      case "layout/profile_change_phone_email_otp_fragment_0":
        return R.layout.profile_change_phone_email_otp_fragment;
      case "layout/profile_change_phone_number_0":
        return R.layout.profile_change_phone_number;
      case "layout/profile_change_phone_otp_fragment_0":
        return R.layout.profile_change_phone_otp_fragment;
      case "layout/profile_change_phone_status_0":
        return R.layout.profile_change_phone_status;
      case "layout/profile_edit_address_manually_0":
        return R.layout.profile_edit_address_manually;
      case "layout/profile_fragment_0":
        return R.layout.profile_fragment;
      case "layout/profile_picture_bottomsheet_0":
        return R.layout.profile_picture_bottomsheet;
    }
    // Unlisted tags return 0, matching the value SparseIntArray.get gives for a layout id that is
    // not in the table.
    return 0;
  }
}
