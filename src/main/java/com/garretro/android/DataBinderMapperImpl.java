/*
 * Turns a layout resource id and the tag on an inflated root view into the matching binding
 * object, and answers reverse lookups from tag to layout id and from property id to property name.
 * A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 22. A
 * switch on that number then checks the root's tag, and only an exact tag match builds a binding.
 * All three tables are static and filled once in static initializers, so every instance shares
 * them. collectDependencies returns two more mappers, which this class never calls itself.
 */
package com.garretro.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.databinding.ActivityChoosePhoneBindingImpl;
import com.garretro.android.databinding.ActivityConfirmRemovingMessageBindingImpl;
import com.garretro.android.databinding.ActivityEditQuickTagBindingImpl;
import com.garretro.android.databinding.ActivityEditWebLinkBindingImpl;
import com.garretro.android.databinding.ActivityLoginBindingImpl;
import com.garretro.android.databinding.ActivityMainBindingImpl;
import com.garretro.android.databinding.ActivityMoreBindingImpl;
import com.garretro.android.databinding.ActivityPrivacyPolicyBindingImpl;
import com.garretro.android.databinding.ActivityQuickMsgBindingImpl;
import com.garretro.android.databinding.ActivitySettingsBindingImpl;
import com.garretro.android.databinding.ActivityStartBindingImpl;
import com.garretro.android.databinding.ActivityTermsOfUseBindingImpl;
import com.garretro.android.databinding.ActivityVerifyCodeBindingImpl;
import com.garretro.android.databinding.DialogDeviceRecordBindingImpl;
import com.garretro.android.databinding.DialogExportDataBindingImpl;
import com.garretro.android.databinding.DialogRestoreDataBindingImpl;
import com.garretro.android.databinding.FragmentBlanklistBindingImpl;
import com.garretro.android.databinding.FragmentErrorBindingImpl;
import com.garretro.android.databinding.FragmentHelpBindingImpl;
import com.garretro.android.databinding.FragmentPurchaseBindingImpl;
import com.garretro.android.databinding.FragmentSettingsBindingImpl;
import com.garretro.android.databinding.FragmentShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because every method reads only the static tables, so separate
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 22 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEPHONE = 1;

  private static final int LAYOUT_ACTIVITYCONFIRMREMOVINGMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYEDITQUICKTAG = 3;

  private static final int LAYOUT_ACTIVITYEDITWEBLINK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMORE = 7;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 8;

  private static final int LAYOUT_ACTIVITYQUICKMSG = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSTART = 11;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 12;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 13;

  private static final int LAYOUT_DIALOGDEVICERECORD = 14;

  private static final int LAYOUT_DIALOGEXPORTDATA = 15;

  private static final int LAYOUT_DIALOGRESTOREDATA = 16;

  private static final int LAYOUT_FRAGMENTBLANKLIST = 17;

  private static final int LAYOUT_FRAGMENTERROR = 18;

  private static final int LAYOUT_FRAGMENTHELP = 19;

  private static final int LAYOUT_FRAGMENTPURCHASE = 20;

  private static final int LAYOUT_FRAGMENTSETTINGS = 21;

  /**
   * This is the highest local number, and both table capacities of 22 match it. A new layout needs
   * a new constant, a put in each table and a case in the first getDataBinder switch.
   */
  private static final int LAYOUT_FRAGMENTSHARE = 22;

  /**
   * Maps R.layout ids to the dense local numbers above. The capacity of 22 is only an initial
   * size, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its local constant. If a layout is missing here,
    // getDataBinder returns null for it even though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_phone, LAYOUT_ACTIVITYCHOOSEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_removing_message, LAYOUT_ACTIVITYCONFIRMREMOVINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_quick_tag, LAYOUT_ACTIVITYEDITQUICKTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_web_link, LAYOUT_ACTIVITYEDITWEBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_msg, LAYOUT_ACTIVITYQUICKMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_record, LAYOUT_DIALOGDEVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_data, LAYOUT_DIALOGEXPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restore_data, LAYOUT_DIALOGRESTOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blanklist, LAYOUT_FRAGMENTBLANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
  }

  /**
   * For example, R.layout.activity_login looks up to 5. A root tagged "layout/activity_login_0"
   * gets an ActivityLoginBindingImpl, while "layout/activity_login_1" or any other tag throws an
   * IllegalArgumentException that names activity_login.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table reach the null return without the view's tag being read, so an
    // untagged view fails only for known layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals, so only that exact string matches. A tag
      // object of any other type never matches and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEPHONE: {
          if("layout/activity_choose_phone_0".equals(tag)) {
            return new ActivityChoosePhoneBindingImpl(component, view);
          }
          // Reached when a tag is present but names another layout or suffix. The message includes
          // the tag that was received.
          throw new IllegalArgumentException("The tag for activity_choose_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMREMOVINGMESSAGE: {
          if("layout/activity_confirm_removing_message_0".equals(tag)) {
            return new ActivityConfirmRemovingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_removing_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITQUICKTAG: {
          if("layout/activity_edit_quick_tag_0".equals(tag)) {
            return new ActivityEditQuickTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_quick_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITWEBLINK: {
          if("layout/activity_edit_web_link_0".equals(tag)) {
            return new ActivityEditWebLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_web_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKMSG: {
          if("layout/activity_quick_msg_0".equals(tag)) {
            return new ActivityQuickMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFUSE: {
          if("layout/activity_terms_of_use_0".equals(tag)) {
            return new ActivityTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICERECORD: {
          if("layout/dialog_device_record_0".equals(tag)) {
            return new DialogDeviceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORTDATA: {
          if("layout/dialog_export_data_0".equals(tag)) {
            return new DialogExportDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTOREDATA: {
          if("layout/dialog_restore_data_0".equals(tag)) {
            return new DialogRestoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANKLIST: {
          if("layout/fragment_blanklist_0".equals(tag)) {
            return new FragmentBlanklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blanklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from INTERNAL_LAYOUT_ID_LOOKUP get here, because the switch covers all 22
    // local numbers and each case returns or throws.
    return null;
  }

  /**
   * This overload is for a binding over several root views, and it is keyed on the first view's
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag, or a RuntimeException is thrown. The
      // tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all 22 layouts
    // and for unknown ids.
    return null;
  }

  /**
   * Does the reverse of the tag check, mapping a root tag to its R.layout id, for example
   * "layout/fragment_help_0" to R.layout.fragment_help.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is read, and an unknown tag gives 0 as well.
    if (tag == null) {
      return 0;
    }
    // This is the only use of InnerLayoutIdLookup, so its static initializer, and with it the
    // table, runs on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a property id back to its name through InnerBrLookup. The ids 0, 1 and 2 match the
   * constants in com.garretro.android.BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 and 2, and that null is passed
    // straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of two new mapper instances on every call, in the order they are added
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from the data binding library's baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the com.base package, whose BR declares the same three ids as this
    // package's BR.
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table. As a static nested class it is initialized on first use, which
   * happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the ids from BR, and the values are the matching field names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isLandscape");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table, which is initialized on first use in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Inverts the tag strings that getDataBinder tests. Each key is "layout/", then the layout
     * name, then "_0", and its value is that layout's resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_choose_phone_0", com.garretro.android.R.layout.activity_choose_phone);
      sKeys.put("layout/activity_confirm_removing_message_0", com.garretro.android.R.layout.activity_confirm_removing_message);
      sKeys.put("layout/activity_edit_quick_tag_0", com.garretro.android.R.layout.activity_edit_quick_tag);
      sKeys.put("layout/activity_edit_web_link_0", com.garretro.android.R.layout.activity_edit_web_link);
      sKeys.put("layout/activity_login_0", com.garretro.android.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.garretro.android.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.garretro.android.R.layout.activity_more);
      sKeys.put("layout/activity_privacy_policy_0", com.garretro.android.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_quick_msg_0", com.garretro.android.R.layout.activity_quick_msg);
      sKeys.put("layout/activity_settings_0", com.garretro.android.R.layout.activity_settings);
      sKeys.put("layout/activity_start_0", com.garretro.android.R.layout.activity_start);
      sKeys.put("layout/activity_terms_of_use_0", com.garretro.android.R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_verify_code_0", com.garretro.android.R.layout.activity_verify_code);
      sKeys.put("layout/dialog_device_record_0", com.garretro.android.R.layout.dialog_device_record);
      sKeys.put("layout/dialog_export_data_0", com.garretro.android.R.layout.dialog_export_data);
      sKeys.put("layout/dialog_restore_data_0", com.garretro.android.R.layout.dialog_restore_data);
      sKeys.put("layout/fragment_blanklist_0", com.garretro.android.R.layout.fragment_blanklist);
      sKeys.put("layout/fragment_error_0", com.garretro.android.R.layout.fragment_error);
      sKeys.put("layout/fragment_help_0", com.garretro.android.R.layout.fragment_help);
      sKeys.put("layout/fragment_purchase_0", com.garretro.android.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_settings_0", com.garretro.android.R.layout.fragment_settings);
      // The table has twenty-two entries, one per case in getDataBinder, so every tag that
      // getDataBinder accepts also resolves here.
      sKeys.put("layout/fragment_share_0", com.garretro.android.R.layout.fragment_share);
    }
  }
}
