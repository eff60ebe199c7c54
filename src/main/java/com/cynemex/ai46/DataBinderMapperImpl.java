/*
 * Resolves Android data binding requests for this module's 34 layouts into their generated binding
 * classes, and maps a root view's tag string back to a layout resource id. A request carrying a
 * layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks that the root
 * view's tag equals the expected "layout/<name>_0" string, and constructs the matching binding.
 * getLayoutId runs the reverse path through InnerLayoutIdLookup, convertBrIdToString reads
 * InnerBrLookup, and collectDependencies names two further mappers from libraries. The lookup
 * tables are filled once in static initializers.
 */
package com.cynemex.ai46;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai46.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai46.databinding.ActivityCreationMainBindingImpl;
import com.cynemex.ai46.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai46.databinding.ActivityFeedBack222BindingImpl;
import com.cynemex.ai46.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai46.databinding.ActivityFormulaBindingImpl;
import com.cynemex.ai46.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai46.databinding.ActivityHowToUseBindingImpl;
import com.cynemex.ai46.databinding.ActivityLoginBindingImpl;
import com.cynemex.ai46.databinding.ActivityMainBindingImpl;
import com.cynemex.ai46.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai46.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai46.databinding.ActivityPayBindingImpl;
import com.cynemex.ai46.databinding.ActivityPdfBindingImpl;
import com.cynemex.ai46.databinding.ActivityPictureAllBindingImpl;
import com.cynemex.ai46.databinding.ActivityPptResultBindingImpl;
import com.cynemex.ai46.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai46.databinding.ActivityRecordBindingImpl;
import com.cynemex.ai46.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai46.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai46.databinding.ActivityReportBindingImpl;
import com.cynemex.ai46.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai46.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai46.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai46.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai46.databinding.ActivityTextBindingImpl;
import com.cynemex.ai46.databinding.ActivityThemeSelectBindingImpl;
import com.cynemex.ai46.databinding.ActivityWebBindingImpl;
import com.cynemex.ai46.databinding.FragmentHistoryBindingImpl;
import com.cynemex.ai46.databinding.FragmentHistoryRecordBindingImpl;
import com.cynemex.ai46.databinding.FragmentMainBindingImpl;
import com.cynemex.ai46.databinding.FragmentMainPptBindingImpl;
import com.cynemex.ai46.databinding.FragmentToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: an internal-number constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout without updating all four makes its lookups
 * return null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 34 and must never use 0. SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder treats 0 as a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCREATION = 2;

  private static final int LAYOUT_ACTIVITYCREATIONMAIN = 3;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK222 = 6;

  private static final int LAYOUT_ACTIVITYFORMULA = 7;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 8;

  private static final int LAYOUT_ACTIVITYHOWTOUSE = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 12;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 13;

  private static final int LAYOUT_ACTIVITYPAY = 14;

  private static final int LAYOUT_ACTIVITYPDF = 15;

  private static final int LAYOUT_ACTIVITYPICTUREALL = 16;

  private static final int LAYOUT_ACTIVITYPPTRESULT = 17;

  private static final int LAYOUT_ACTIVITYPRIVACY = 18;

  private static final int LAYOUT_ACTIVITYRECORD = 19;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 20;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 21;

  private static final int LAYOUT_ACTIVITYREPORT = 22;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 25;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 26;

  private static final int LAYOUT_ACTIVITYTEXT = 27;

  private static final int LAYOUT_ACTIVITYTHEMESELECT = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_FRAGMENTHISTORY = 30;

  private static final int LAYOUT_FRAGMENTHISTORYRECORD = 31;

  private static final int LAYOUT_FRAGMENTMAIN = 32;

  private static final int LAYOUT_FRAGMENTMAINPPT = 33;

  /**
   * This is the highest internal number. It equals the number of layouts and the initial capacity
   * given to both lookup tables, though both tables still grow if more entries are put in.
   */
  private static final int LAYOUT_FRAGMENTTOOLS = 34;

  /**
   * Keyed by R.layout resource id, with the internal constants above as values. It is filled in
   * the static block below, and any resource id missing from it reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_main, LAYOUT_ACTIVITYCREATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back222, LAYOUT_ACTIVITYFEEDBACK222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, LAYOUT_ACTIVITYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_use, LAYOUT_ACTIVITYHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_all, LAYOUT_ACTIVITYPICTUREALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt_result, LAYOUT_ACTIVITYPPTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_select, LAYOUT_ACTIVITYTHEMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_record, LAYOUT_FRAGMENTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_ppt, LAYOUT_FRAGMENTMAINPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
  }

  /**
   * A new two-element list is built on every call. It holds the base adapters mapper from the
   * androidx data binding library and a mapper from com.chad.library, so requests for layouts
   * outside this class's table can be answered by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. For example, layoutId =
   * R.layout.activity_login gives internal number 10, so the switch reaches LAYOUT_ACTIVITYLOGIN.
   * A root tag of "layout/activity_login_0" then yields a new ActivityLoginBindingImpl. A layout
   * id not in the table gives 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered above pass this test. Every internal number from 1 to 34 has a case
    // below, so the final return null is reached only for unregistered ids.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this class's table, so views of
      // other layouts are never inspected here.
      final Object tag = view.getTag();
      // A registered layout with an untagged root throws a RuntimeException instead of returning
      // null. A view inflated without its binding tag therefore fails at once, rather than
      // silently producing no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares a fixed tag string, constructs the
      // binding on a match, and otherwise throws an IllegalArgumentException naming the layout and
      // the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the string literal, so a tag of another type, or any different
          // string, fails the match. The "_0" suffix is part of the expected value, so a tag such
          // as "layout/activity_about_me" without it is rejected.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Reaching this throw means the layout id and the view's tag disagree. An example is a
          // view tagged "layout/activity_main_0" passed together with R.layout.activity_about_me.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONMAIN: {
          if ("layout/activity_creation_main_0".equals(tag)) {
            return new ActivityCreationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK222: {
          if ("layout/activity_feed_back222_0".equals(tag)) {
            return new ActivityFeedBack222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back222 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULA: {
          if ("layout/activity_formula_0".equals(tag)) {
            return new ActivityFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOUSE: {
          if ("layout/activity_how_to_use_0".equals(tag)) {
            return new ActivityHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREALL: {
          if ("layout/activity_picture_all_0".equals(tag)) {
            return new ActivityPictureAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPTRESULT: {
          if ("layout/activity_ppt_result_0".equals(tag)) {
            return new ActivityPptResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        // This tag literal must match the InnerLayoutIdLookup key for the same layout character
        // for character. Otherwise getLayoutId and this case disagree about which tag belongs to
        // the layout.
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new ActivityTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESELECT: {
          if ("layout/activity_theme_select_0".equals(tag)) {
            return new ActivityThemeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYRECORD: {
          if ("layout/fragment_history_record_0".equals(tag)) {
            return new FragmentHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPPT: {
          if ("layout/fragment_main_ppt_0".equals(tag)) {
            return new FragmentMainPptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_ppt is invalid. Received: " + tag);
        }
        // This is the last case. LAYOUT_FRAGMENTTOOLS is 34, the top of the internal range, so a
        // new layout would take 35 and needs its own case here.
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
      }
    }
    // Returned only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every registered id
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. No layout of this class is built here, so the
   * method returns null in every case but one: a registered layout id whose first view is untagged
   * throws the same RuntimeException as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root view tag back to its R.layout id. For example, "layout/fragment_main_0"
   * returns R.layout.fragment_main. A null tag, an unknown string, or a tag without the "_0"
   * suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap yields null for an unknown key. The ternary turns that null into 0 before
    // unboxing, which would otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, and it returns "_all". Any other id returns null, because SparseArray.get
   * gives null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from binding variable ids to names. It holds the single entry that convertBrIdToString
   * can return.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * String-keyed inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys. Each key is exactly the tag literal
   * that getDataBinder tests for the same layout, and each value is that layout's R.layout id. A
   * tag accepted there therefore maps back to the layout id it was checked against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A capacity of 34 rounds up to a 64-slot table with a resize threshold of 48 at the default
     * load factor, so all 34 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_main_0", R.layout.activity_creation_main);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back222_0", R.layout.activity_feed_back222);
      sKeys.put("layout/activity_formula_0", R.layout.activity_formula);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_how_to_use_0", R.layout.activity_how_to_use);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_picture_all_0", R.layout.activity_picture_all);
      sKeys.put("layout/activity_ppt_result_0", R.layout.activity_ppt_result);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_text_0", R.layout.activity_text);
      sKeys.put("layout/activity_theme_select_0", R.layout.activity_theme_select);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_record_0", R.layout.fragment_history_record);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_ppt_0", R.layout.fragment_main_ppt);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
    }
  }
}
