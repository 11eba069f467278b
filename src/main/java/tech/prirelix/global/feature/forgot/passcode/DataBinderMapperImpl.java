/*
 * Binds the four layouts of the forgot-passcode flow. Each layout resource id is looked up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get an internal number, the root view's tag is checked against the
 * expected string, and the matching binding is built. getLayoutId reverses the mapping through
 * TAG_TO_LAYOUT. The lookup table, the switch and TAG_TO_LAYOUT must all list the same layouts.
 */
package tech.prirelix.global.feature.forgot.passcode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import passcode.binding.ConfirmPasscodeBindingImpl;
import passcode.binding.CreatePasscodeBindingImpl;
import passcode.binding.PinEntryBindingImpl;
import passcodebinding.ForgotPasscodeVerifyEmailFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 to 4. 0 is left free to mean "layout not found".
   */
  private static final int LAYOUT_FORGOTPASSCODECONFIRMFRAGMENT = 1;

  private static final int LAYOUT_FORGOTPASSCODECREATEFRAGMENT = 2;

  private static final int LAYOUT_FORGOTPASSCODEVERIFYPHONEFRAGMENT = 3;

  private static final int LAYOUT_FORGOTPASSCODEVERIFYEMAILFRAGMENT = 4;

  /**
   * Holds R.layout id to LAYOUT_ constant, filled by the static block that follows it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.forgot_passcode_confirm_fragment, LAYOUT_FORGOTPASSCODECONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.forgot_passcode_create_fragment, LAYOUT_FORGOTPASSCODECREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.forgot_passcode_verify_phone_fragment, LAYOUT_FORGOTPASSCODEVERIFYPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.forgot_passcode_verify_email_fragment, LAYOUT_FORGOTPASSCODEVERIFYEMAILFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.forgot_passcode_verify_email_fragment gives 4. An unknown id gives 0,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present; a view without one throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORGOTPASSCODECONFIRMFRAGMENT: {
          if ("layout/forgot_passcode_confirm_fragment_0".equals(tag)) {
            return new ConfirmPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for forgot_passcode_confirm_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FORGOTPASSCODECREATEFRAGMENT: {
          if ("layout/forgot_passcode_create_fragment_0".equals(tag)) {
            return new CreatePasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for forgot_passcode_create_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FORGOTPASSCODEVERIFYPHONEFRAGMENT: {
          if ("layout/forgot_passcode_verify_phone_fragment_0".equals(tag)) {
            // The verify-phone layout is bound by PinEntryBindingImpl, and the verify-email layout
            // below by a class from the passcodebinding package.
            return new PinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for forgot_passcode_verify_phone_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FORGOTPASSCODEVERIFYEMAILFRAGMENT: {
          if ("layout/forgot_passcode_verify_email_fragment_0".equals(tag)) {
            return new ForgotPasscodeVerifyEmailFragmentBinding(component, view);
          }
          // A known layout with the wrong tag text throws instead of returning null.
          throw new IllegalArgumentException(StringUtils.concat("The tag for forgot_passcode_verify_email_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null, which guards the views[0] read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so a known layout whose first view has a tag returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** The layout id of each root tag that this mapper binds. */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    // The keys match the tag strings in getDataBinder's switch, one per layout.
    TAG_TO_LAYOUT.put("layout/forgot_passcode_confirm_fragment_0", tech.prirelix.global.R.layout.forgot_passcode_confirm_fragment);
    TAG_TO_LAYOUT.put("layout/forgot_passcode_create_fragment_0", tech.prirelix.global.R.layout.forgot_passcode_create_fragment);
    TAG_TO_LAYOUT.put("layout/forgot_passcode_verify_phone_fragment_0", tech.prirelix.global.R.layout.forgot_passcode_verify_phone_fragment);
    TAG_TO_LAYOUT.put("layout/forgot_passcode_verify_email_fragment_0", tech.prirelix.global.R.layout.forgot_passcode_verify_email_fragment);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without a map lookup.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    // For example, "layout/forgot_passcode_create_fragment_0" returns
    // R.layout.forgot_passcode_create_fragment, and an unlisted tag returns 0.
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
