/*
 * Binds fifteen auth layouts for the data binding library, each to one binding class, and maps
 * their root tags back to layout resource ids. A layout resource id becomes a private id from 1 to
 * 15 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder switches on that private id,
 * checks the root view's tag and constructs the binding. getLayoutId reads TAG_TO_LAYOUT to turn a
 * tag into the resource id. Both tables are static and filled once when the class loads, and a
 * layout must appear in both, with the same tag, for the two directions to agree.
 */
package tech.prirelix.global.feature.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.StatusMessageBinding;
import app.binding3.FaceIdScreenBinding;
import app.binding3.PinCodeScreenBinding;
import app.binding3.ConfirmPassCodeBinding;
import app.binding3.EmailBinding;
import app.binding3.SignUpBinding;
import app.binding3.CreatePassCodeBinding;
import app.binding3.PhoneInputBinding;
import app.binding3.ConfirmPasscodeBinding;
import app.binding3.EmailInputBinding;
import app.binding3.CreatePasscodeBinding;
import app.binding3.EmailSubmitBinding;
import app.binding3.CountryFormBinding;
import app.binding3.WelcomeScreenBinding;
import databinding.AuthResidenceWaitListBinding;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private ids run from 1 to 15 without gaps or repeats. Each is a switch case label, so two
   * equal values would not compile. None may be 0, because 0 is what the lookup returns for an
   * unknown layout.
   */
  private static final int LAYOUT_AUTHBASEOTPSENTFRAGMENT = 1;

  private static final int LAYOUT_AUTHBIOMETRICFRAGMENT = 2;

  private static final int LAYOUT_AUTHCOMMONOTPCONTENT = 3;

  private static final int LAYOUT_AUTHCONFIRMPASSCODEFRAGMENT = 4;

  private static final int LAYOUT_AUTHEMAILCONTENT = 5;

  private static final int LAYOUT_AUTHEMAILEXISTSFRAGMENT = 6;

  private static final int LAYOUT_AUTHPASSCODEFRAGMENT = 7;

  private static final int LAYOUT_AUTHPHONEFRAGMENT = 8;

  private static final int LAYOUT_AUTHREBINDCONFIRMPASSCODEFRAGMENT = 9;

  private static final int LAYOUT_AUTHREBINDEMAILFRAGMENT = 10;

  private static final int LAYOUT_AUTHREBINDPASSCODEFRAGMENT = 11;

  private static final int LAYOUT_AUTHRESIDENCEADDINLIST = 12;

  private static final int LAYOUT_AUTHRESIDENCEFRAGMENT = 13;

  private static final int LAYOUT_AUTHWELCOMEFRAGMENT = 14;

  private static final int LAYOUT_AUTHRESIDENCEWAITELIST = 15;

  /**
   * The 15 passed to the constructor is only an initial capacity, matching the fifteen entries put
   * below, so adding a layout still works without changing it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are R.layout resource ids and values are the private ids above. If two puts used the
    // same resource id, the later would replace the earlier and the first layout would no longer
    // bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_base_otp_sent_fragment, LAYOUT_AUTHBASEOTPSENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_biometric_fragment, LAYOUT_AUTHBIOMETRICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_common_otp_content, LAYOUT_AUTHCOMMONOTPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_confirm_pass_code_fragment, LAYOUT_AUTHCONFIRMPASSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_email_content, LAYOUT_AUTHEMAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_email_exists_fragment, LAYOUT_AUTHEMAILEXISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_pass_code_fragment, LAYOUT_AUTHPASSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_phone_fragment, LAYOUT_AUTHPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_rebind_confirm_passcode_fragment, LAYOUT_AUTHREBINDCONFIRMPASSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_rebind_email_fragment, LAYOUT_AUTHREBINDEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_rebind_passcode_fragment, LAYOUT_AUTHREBINDPASSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_residence_add_in_list, LAYOUT_AUTHRESIDENCEADDINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_residence_fragment, LAYOUT_AUTHRESIDENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_welcome_fragment, LAYOUT_AUTHWELCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_residence_waite_list, LAYOUT_AUTHRESIDENCEWAITELIST);
  }

  /**
   * The constructor has no work to do; both lookup tables are static and shared by every instance.
   */
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // DataBinderMapperRegistry fills the list with the mappers this one depends on. The 2 is only
    // the list's starting capacity and does not limit how many entries are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.auth_phone_fragment gives 8, so the case LAYOUT_AUTHPHONEFRAGMENT
    // runs, and a root tagged "layout/auth_phone_fragment_0" yields a PhoneInputBinding. A
    // resource id not put in the lookup gives 0, and the method returns null without reading the
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to be one of this mapper's, so views of
      // other layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag that is not a
      // String also fails the test. Every case either returns or throws, so control never falls
      // through to the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHBASEOTPSENTFRAGMENT: {
          if ("layout/auth_base_otp_sent_fragment_0".equals(tag)) {
            return new StatusMessageBinding(component, view);
          }
          // A tag that is present but is not the expected string is rejected here rather than
          // returning null. The received tag is passed to StringUtils.concat for the message.
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_base_otp_sent_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHBIOMETRICFRAGMENT: {
          if ("layout/auth_biometric_fragment_0".equals(tag)) {
            return new FaceIdScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_biometric_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHCOMMONOTPCONTENT: {
          if ("layout/auth_common_otp_content_0".equals(tag)) {
            return new PinCodeScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_common_otp_content is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHCONFIRMPASSCODEFRAGMENT: {
          if ("layout/auth_confirm_pass_code_fragment_0".equals(tag)) {
            return new ConfirmPassCodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_confirm_pass_code_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHEMAILCONTENT: {
          if ("layout/auth_email_content_0".equals(tag)) {
            return new EmailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_email_content is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHEMAILEXISTSFRAGMENT: {
          if ("layout/auth_email_exists_fragment_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_email_exists_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHPASSCODEFRAGMENT: {
          if ("layout/auth_pass_code_fragment_0".equals(tag)) {
            return new CreatePassCodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_pass_code_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHPHONEFRAGMENT: {
          if ("layout/auth_phone_fragment_0".equals(tag)) {
            return new PhoneInputBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_phone_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHREBINDCONFIRMPASSCODEFRAGMENT: {
          if ("layout/auth_rebind_confirm_passcode_fragment_0".equals(tag)) {
            return new ConfirmPasscodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_rebind_confirm_passcode_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHREBINDEMAILFRAGMENT: {
          if ("layout/auth_rebind_email_fragment_0".equals(tag)) {
            return new EmailInputBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_rebind_email_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHREBINDPASSCODEFRAGMENT: {
          if ("layout/auth_rebind_passcode_fragment_0".equals(tag)) {
            return new CreatePasscodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_rebind_passcode_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHRESIDENCEADDINLIST: {
          if ("layout/auth_residence_add_in_list_0".equals(tag)) {
            return new EmailSubmitBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_residence_add_in_list is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHRESIDENCEFRAGMENT: {
          if ("layout/auth_residence_fragment_0".equals(tag)) {
            return new CountryFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_residence_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHWELCOMEFRAGMENT: {
          if ("layout/auth_welcome_fragment_0".equals(tag)) {
            return new WelcomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_welcome_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTHRESIDENCEWAITELIST: {
          if ("layout/auth_residence_waite_list_0".equals(tag)) {
            return new AuthResidenceWaitListBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for auth_residence_waite_list is invalid. Received: ", tag));
        }
      }
    }
    // This line is reached only when the private id is 0, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires that the first view carry a tag, and throws if it is
    // null. Whatever the tag, no binding is built, and the method returns null for every input
    // that does not throw.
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
    // The tag strings here must match the ones getDataBinder compares against. The map field is
    // declared before this block because a static initializer cannot read a field declared after
    // it.
    TAG_TO_LAYOUT.put("layout/auth_base_otp_sent_fragment_0", R.layout.auth_base_otp_sent_fragment);
    TAG_TO_LAYOUT.put("layout/auth_biometric_fragment_0", R.layout.auth_biometric_fragment);
    TAG_TO_LAYOUT.put("layout/auth_common_otp_content_0", R.layout.auth_common_otp_content);
    TAG_TO_LAYOUT.put("layout/auth_confirm_pass_code_fragment_0", R.layout.auth_confirm_pass_code_fragment);
    TAG_TO_LAYOUT.put("layout/auth_email_content_0", R.layout.auth_email_content);
    TAG_TO_LAYOUT.put("layout/auth_email_exists_fragment_0", R.layout.auth_email_exists_fragment);
    TAG_TO_LAYOUT.put("layout/auth_pass_code_fragment_0", R.layout.auth_pass_code_fragment);
    TAG_TO_LAYOUT.put("layout/auth_phone_fragment_0", R.layout.auth_phone_fragment);
    TAG_TO_LAYOUT.put("layout/auth_rebind_confirm_passcode_fragment_0", R.layout.auth_rebind_confirm_passcode_fragment);
    TAG_TO_LAYOUT.put("layout/auth_rebind_email_fragment_0", R.layout.auth_rebind_email_fragment);
    TAG_TO_LAYOUT.put("layout/auth_rebind_passcode_fragment_0", R.layout.auth_rebind_passcode_fragment);
    TAG_TO_LAYOUT.put("layout/auth_residence_add_in_list_0", R.layout.auth_residence_add_in_list);
    TAG_TO_LAYOUT.put("layout/auth_residence_fragment_0", R.layout.auth_residence_fragment);
    TAG_TO_LAYOUT.put("layout/auth_welcome_fragment_0", R.layout.auth_welcome_fragment);
    TAG_TO_LAYOUT.put("layout/auth_residence_waite_list_0", R.layout.auth_residence_waite_list);
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check skips the lookup for a null tag, and the second test turns a missing entry
    // into 0 instead of unboxing null, which would throw NullPointerException. Example:
    // "layout/auth_welcome_fragment_0" gives R.layout.auth_welcome_fragment, while any tag not in
    // the map gives 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
