/*
 * Connects this app's layout resources to their data-binding classes for the androidx data binding
 * runtime. A static table maps each R.layout id to a private constant from 1 to 65. getDataBinder
 * switches on that constant, checks that the root view's tag equals the expected "layout/<name>_0"
 * string and builds the matching BindingImpl. getLayoutId goes the other way, from tag string to
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString names the twelve variable ids held
 * in InnerBrLookup, and collectDependencies returns four library mappers. Each layout appears in
 * four places that must agree: its constant, the static table, a switch case and the tag map.
 */
package com.fenvetix.dorledex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.presenter.StringUtil2;

import com.fenvetix.dorledex.databinding.ActivityAboutBindingImpl;
import com.fenvetix.dorledex.databinding.ItemCreditCardBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityAdWebBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityAllBusinessBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityAmountInputBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityConfirmResultBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityD0DrawingsBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityD0ExplainBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityFollowBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityFollowFenvetixBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityForgotPasswordBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityGuideBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityLifeTradeResultBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityLoginBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityMainBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityMoreBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityNewPasswordBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityPermissionDetailBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityPermissionManageBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityProtocalBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityQpbocSwitchBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityRegisterSetPasswordBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityRegisterSuccessBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityResetPasswordBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityRevocationPwdVerifyBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityRevokeSwipeBindingImpl;
import com.fenvetix.dorledex.databinding.ActivitySafeManagerBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityScanPayResultBindingImpl;
import com.fenvetix.dorledex.databinding.ActivitySplashBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityTradeResultBindingImpl;
import com.fenvetix.dorledex.databinding.ActivityTradeResultSuccessBindingImpl;
import com.fenvetix.dorledex.databinding.DialogFileSelectBindingImpl;
import com.fenvetix.dorledex.databinding.DialogHomeAdvBindingImpl;
import com.fenvetix.dorledex.databinding.DialogPrivacyNewBindingImpl;
import com.fenvetix.dorledex.databinding.DialogSelectSanPayBindingImpl;
import com.fenvetix.dorledex.databinding.DialogVerifyWebBindingImpl;
import com.fenvetix.dorledex.databinding.FragMeFragmentTodayBindingImpl;
import com.fenvetix.dorledex.databinding.FragMeFragmentTopBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentCollectBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentCollectMoneyBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentFindBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentLoginBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentMainBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentMeBindingImpl;
import com.fenvetix.dorledex.databinding.FragmentRegisterBindingImpl;
import com.fenvetix.dorledex.databinding.HeaderFragmentFindBindingImpl;
import com.fenvetix.dorledex.databinding.HeaderFragmentMainBindingImpl;
import com.fenvetix.dorledex.databinding.HeaderMainCardBindingImpl;
import com.fenvetix.dorledex.databinding.HomeViewGriddingBindingImpl;
import com.fenvetix.dorledex.databinding.ItemAdvisoryBindingImpl;
import com.fenvetix.dorledex.databinding.ItemFindAdvisoryBindingImpl;
import com.fenvetix.dorledex.databinding.ItemGriddingHomeViewBindingImpl;
import com.fenvetix.dorledex.databinding.ItemGriddingViewBindingImpl;
import com.fenvetix.dorledex.databinding.ItemGuideBindingImpl;
import com.fenvetix.dorledex.databinding.ItemMainCardBindingImpl;
import com.fenvetix.dorledex.databinding.ItemPerManageBindingImpl;
import com.fenvetix.dorledex.databinding.ItemPrivacyDialogBindingImpl;
import com.fenvetix.dorledex.databinding.LayoutActivityAllBusinessBindingImpl;
import com.fenvetix.dorledex.databinding.LayoutTopActionBarBindingImpl;
import com.fenvetix.dorledex.databinding.ViewAmountInputBindingImpl;
import com.fenvetix.dorledex.databinding.ViewGriddingBindingImpl;
import com.fenvetix.dorledex.databinding.ViewHomeGivenCardBindingImpl;
import com.fenvetix.dorledex.databinding.ViewHomeTabBarBindingImpl;
import com.fenvetix.dorledex.databinding.ViewLoginTabBarBindingImpl;
import com.fenvetix.dorledex.databinding.ViewTableItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding runtime calls these overrides. The class keeps no
 * instance state: all lookup data lives in static tables that are filled once, when the class and
 * its nested classes load. Adding a layout means adding an import, a constant, a put in each of
 * the two tables and a switch case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private constants number the layouts densely from 1 so they can drive a switch. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that as
   * "not one of this mapper's layouts". Values must stay unique and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADWEB = 2;

  private static final int LAYOUT_ACTIVITYALLBUSINESS = 3;

  private static final int LAYOUT_ACTIVITYAMOUNTINPUT = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMRESULT = 5;

  private static final int LAYOUT_ACTIVITYD0DRAWINGS = 6;

  private static final int LAYOUT_ACTIVITYD0EXPLAIN = 7;

  private static final int LAYOUT_ACTIVITYFOLLOW = 8;

  /**
   * This constant is the one paired with R.layout.activity_follow_fenvetix in the static table,
   * and with the activity_follow_fenvetix tag and ActivityFollowFenvetixBindingImpl in
   * getDataBinder. Any change must keep those two places in step.
   */
  private static final int LAYOUT_ACTIVITYFOLLOWLAKALA = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYLIFETRADERESULT = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMORE = 15;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYPERMISSIONDETAIL = 17;

  /**
   * Value 18 is the last constant with a case in the first switch of getDataBinder. The split is
   * by grouping only: a constant with no case in the first switch falls through to the second one,
   * so a new layout needs a case in exactly one of them.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGE = 18;

  /**
   * Value 19 is the first constant handled by the second switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYPROTOCAL = 19;

  private static final int LAYOUT_ACTIVITYQPBOCSWITCH = 20;

  private static final int LAYOUT_ACTIVITYREGISTERSETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 22;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYREVOCATIONPWDVERIFY = 24;

  private static final int LAYOUT_ACTIVITYREVOKESWIPE = 25;

  private static final int LAYOUT_ACTIVITYSAFEMANAGER = 26;

  private static final int LAYOUT_ACTIVITYSCANPAYRESULT = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYTRADERESULT = 29;

  private static final int LAYOUT_ACTIVITYTRADERESULTSUCCESS = 30;

  /**
   * The dialog layouts take 31 to 35 after the thirty activity layouts. The numbering follows the
   * alphabetical order of the layout names, apart from the final constant.
   */
  private static final int LAYOUT_DIALOGFILESELECT = 31;

  private static final int LAYOUT_DIALOGHOMEADV = 32;

  private static final int LAYOUT_DIALOGPRIVACYNEW = 33;

  private static final int LAYOUT_DIALOGSELECTSANPAY = 34;

  private static final int LAYOUT_DIALOGVERIFYWEB = 35;

  /**
   * These frag_me_ layouts are separate resources from the fragment_ layouts below. They carry
   * their own constants and tags, and one never matches the other's case.
   */
  private static final int LAYOUT_FRAGMEFRAGMENTTODAY = 36;

  private static final int LAYOUT_FRAGMEFRAGMENTTOP = 37;

  private static final int LAYOUT_FRAGMENTCOLLECT = 38;

  private static final int LAYOUT_FRAGMENTCOLLECTMONEY = 39;

  private static final int LAYOUT_FRAGMENTFIND = 40;

  private static final int LAYOUT_FRAGMENTLOGIN = 41;

  private static final int LAYOUT_FRAGMENTMAIN = 42;

  private static final int LAYOUT_FRAGMENTME = 43;

  private static final int LAYOUT_FRAGMENTREGISTER = 44;

  private static final int LAYOUT_HEADERFRAGMENTFIND = 45;

  private static final int LAYOUT_HEADERFRAGMENTMAIN = 46;

  private static final int LAYOUT_HEADERMAINCARD = 47;

  private static final int LAYOUT_HOMEVIEWGRIDDING = 48;

  private static final int LAYOUT_ITEMADVISORY = 49;

  private static final int LAYOUT_ITEMFINDADVISORY = 50;

  private static final int LAYOUT_ITEMGRIDDINGHOMEVIEW = 51;

  private static final int LAYOUT_ITEMGRIDDINGVIEW = 52;

  private static final int LAYOUT_ITEMGUIDE = 53;

  private static final int LAYOUT_ITEMMAINCARD = 54;

  private static final int LAYOUT_ITEMPERMANAGE = 55;

  private static final int LAYOUT_ITEMPRIVACYDIALOG = 56;

  /**
   * This is a different layout from activity_all_business, which has constant 3. The tags differ
   * as well, so each binding class is reached only through its own constant.
   */
  private static final int LAYOUT_LAYOUTACTIVITYALLBUSINESS = 57;

  private static final int LAYOUT_LAYOUTTOPACTIONBAR = 58;

  /**
   * view_amount_input and activity_amount_input (constant 4) are distinct layouts with distinct
   * BindingImpl classes, told apart by resource id and by tag.
   */
  private static final int LAYOUT_VIEWAMOUNTINPUT = 59;

  private static final int LAYOUT_VIEWGRIDDING = 60;

  private static final int LAYOUT_VIEWHOMEGIVENCARD = 61;

  private static final int LAYOUT_VIEWHOMETABBAR = 62;

  private static final int LAYOUT_VIEWLOGINTABBAR = 63;

  private static final int LAYOUT_VIEWTABLEITEM = 64;

  /**
   * LAYOUT_ITEMCREDITCARD breaks the alphabetical run and takes 65, one past the rest, so no
   * earlier value had to move. A new layout can likewise take the next free number, as long as it
   * stays unique.
   */
  private static final int LAYOUT_ITEMCREDITCARD = 65;

  /**
   * Maps R.layout ids, which are large resource integers, to the constants 1 to 65. A key absent
   * from the table reads as 0 through SparseIntArray.get, and getDataBinder relies on that default
   * to pass over layouts it does not own. It is public and static, so every instance shares it,
   * and the static block below fills it before any method can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put ties one R.layout id to its constant. If a layout were missing here, getDataBinder
    // would return null for it even though a switch case and a tag-map entry exist, because the
    // lookup would give 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_ad_web, LAYOUT_ACTIVITYADWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_all_business, LAYOUT_ACTIVITYALLBUSINESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_amount_input, LAYOUT_ACTIVITYAMOUNTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_confirm_result, LAYOUT_ACTIVITYCONFIRMRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_d0_drawings, LAYOUT_ACTIVITYD0DRAWINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_d0_explain, LAYOUT_ACTIVITYD0EXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_follow_fenvetix, LAYOUT_ACTIVITYFOLLOWLAKALA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_life_trade_result, LAYOUT_ACTIVITYLIFETRADERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_permission_detail, LAYOUT_ACTIVITYPERMISSIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_permission_manage, LAYOUT_ACTIVITYPERMISSIONMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_protocal, LAYOUT_ACTIVITYPROTOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_qpboc_switch, LAYOUT_ACTIVITYQPBOCSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_register_set_password, LAYOUT_ACTIVITYREGISTERSETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_revocation_pwd_verify, LAYOUT_ACTIVITYREVOCATIONPWDVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_revoke_swipe, LAYOUT_ACTIVITYREVOKESWIPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_safe_manager, LAYOUT_ACTIVITYSAFEMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_scan_pay_result, LAYOUT_ACTIVITYSCANPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_trade_result, LAYOUT_ACTIVITYTRADERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.activity_trade_result_success, LAYOUT_ACTIVITYTRADERESULTSUCCESS);
        // Example: R.layout.dialog_file_select maps to 31. A getDataBinder call with that id finds
        // no case in the first switch, so it reaches the second switch and lands on
        // LAYOUT_DIALOGFILESELECT.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.dialog_file_select, LAYOUT_DIALOGFILESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.dialog_home_adv, LAYOUT_DIALOGHOMEADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.dialog_privacy_new, LAYOUT_DIALOGPRIVACYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.dialog_select_san_pay, LAYOUT_DIALOGSELECTSANPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.dialog_verify_web, LAYOUT_DIALOGVERIFYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.frag_me_fragment_today, LAYOUT_FRAGMEFRAGMENTTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.frag_me_fragment_top, LAYOUT_FRAGMEFRAGMENTTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_collect_money, LAYOUT_FRAGMENTCOLLECTMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_me, LAYOUT_FRAGMENTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.header_fragment_find, LAYOUT_HEADERFRAGMENTFIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.header_fragment_main, LAYOUT_HEADERFRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.header_main_card, LAYOUT_HEADERMAINCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.home_view_gridding, LAYOUT_HOMEVIEWGRIDDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_advisory, LAYOUT_ITEMADVISORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_find_advisory, LAYOUT_ITEMFINDADVISORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_gridding_home_view, LAYOUT_ITEMGRIDDINGHOMEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_gridding_view, LAYOUT_ITEMGRIDDINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_guide, LAYOUT_ITEMGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_main_card, LAYOUT_ITEMMAINCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_per_manage, LAYOUT_ITEMPERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_privacy_dialog, LAYOUT_ITEMPRIVACYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.layout_activity_all_business, LAYOUT_LAYOUTACTIVITYALLBUSINESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.layout_top_action_bar, LAYOUT_LAYOUTTOPACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_amount_input, LAYOUT_VIEWAMOUNTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_gridding, LAYOUT_VIEWGRIDDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_home_given_card, LAYOUT_VIEWHOMEGIVENCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_home_tab_bar, LAYOUT_VIEWHOMETABBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_login_tab_bar, LAYOUT_VIEWLOGINTABBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.view_table_item, LAYOUT_VIEWTABLEITEM);
        // This put pairs item_credit_card with 65. The order of the puts has no effect, because
        // SparseIntArray keeps its keys sorted itself and lookups use a binary search.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvetix.dorledex.R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into its constant.
   * Ids unknown here skip both switches and return null, which tells the caller this mapper does
   * not own the layout. A known id requires a non-null tag on the view and then a tag equal to the
   * case's expected string. Either failure throws instead of returning null, so a wrongly tagged
   * view stops the binding rather than falling back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not a key in the table, so this gives 0. The
    // method then skips both blocks and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not own
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class. This case
      // throws a RuntimeException instead of returning null, so the problem shows up at once
      // rather than as a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for constants 1 to 18 only. Any other positive constant matches no
      // case, leaves the block without returning and reaches the second lookup below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal comes first in the comparison, so a tag of any type is handled. A tag that
          // is not a String, or a String that differs even in its suffix, fails equals and leads
          // to the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message is built by StringUtil2.concatObject from the fixed text and the received
          // tag, so the offending value appears in the exception. A mismatch never falls through
          // to another case, because the throw ends the case.
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADWEB: {
          if ("layout/activity_ad_web_0".equals(tag)) {
            return new ActivityAdWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_ad_web is invalid. Received: ", tag));
        }
        // This case is for activity_all_business only. Its tag and binding class differ from those
        // of layout_activity_all_business, which has its own constant and sits in the second
        // switch.
        case  LAYOUT_ACTIVITYALLBUSINESS: {
          if ("layout/activity_all_business_0".equals(tag)) {
            return new ActivityAllBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_all_business is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAMOUNTINPUT: {
          if ("layout/activity_amount_input_0".equals(tag)) {
            return new ActivityAmountInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_amount_input is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONFIRMRESULT: {
          if ("layout/activity_confirm_result_0".equals(tag)) {
            return new ActivityConfirmResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_confirm_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYD0DRAWINGS: {
          if ("layout/activity_d0_drawings_0".equals(tag)) {
            return new ActivityD0DrawingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_d0_drawings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYD0EXPLAIN: {
          if ("layout/activity_d0_explain_0".equals(tag)) {
            return new ActivityD0ExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_d0_explain is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFOLLOW: {
          if ("layout/activity_follow_0".equals(tag)) {
            return new ActivityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_follow is invalid. Received: ", tag));
        }
        // This is the case for the activity_follow_fenvetix layout. The expected tag and
        // ActivityFollowFenvetixBindingImpl must match the entries paired with this constant in
        // both tables.
        case  LAYOUT_ACTIVITYFOLLOWLAKALA: {
          if ("layout/activity_follow_fenvetix_0".equals(tag)) {
            return new ActivityFollowFenvetixBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_follow_fenvetix is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_forgot_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLIFETRADERESULT: {
          if ("layout/activity_life_trade_result_0".equals(tag)) {
            return new ActivityLifeTradeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_life_trade_result is invalid. Received: ", tag));
        }
        // activity_login and fragment_login are separate layouts with separate constants (13 and
        // 41). The fragment's case is in the second switch, and each checks its own tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        // Trace: layoutId = R.layout.activity_main gives 14, the tag must be non-null, and a tag
        // of "layout/activity_main_0" returns an ActivityMainBindingImpl. Any other tag throws
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_more is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_new_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSIONDETAIL: {
          if ("layout/activity_permission_detail_0".equals(tag)) {
            return new ActivityPermissionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_permission_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGE: {
          if ("layout/activity_permission_manage_0".equals(tag)) {
            return new ActivityPermissionManageBindingImpl(component, view);
          }
          // This is the last case of the first switch. A constant above 18 leaves here and
          // continues below.
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_permission_manage is invalid. Received: ", tag));
        }
      }
    }
    // Repeats the same table lookup. A positive result here is a constant from 19 to 65, because
    // constants 1 to 18 either returned or threw inside the first switch. A result of 0 skips this
    // block and reaches return null.
    localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a positive constant, the first block has already passed its null check on this same
      // view, so this check sees the same tag a second time.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The second switch covers constants 19 to 65 with the same pattern in each case. An exact
      // tag match builds the binding, and anything else throws IllegalArgumentException.
      switch(localizedLayoutId) {
        // Trace: layoutId = R.layout.activity_protocal gives 19. The first switch has no case 19,
        // the lookup above gives 19 again, and a tag of "layout/activity_protocal_0" returns an
        // ActivityProtocalBindingImpl.
        case  LAYOUT_ACTIVITYPROTOCAL: {
          if ("layout/activity_protocal_0".equals(tag)) {
            return new ActivityProtocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_protocal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQPBOCSWITCH: {
          if ("layout/activity_qpboc_switch_0".equals(tag)) {
            return new ActivityQpbocSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_qpboc_switch is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGISTERSETPASSWORD: {
          if ("layout/activity_register_set_password_0".equals(tag)) {
            return new ActivityRegisterSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_register_set_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_register_success is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_reset_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREVOCATIONPWDVERIFY: {
          if ("layout/activity_revocation_pwd_verify_0".equals(tag)) {
            return new ActivityRevocationPwdVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_revocation_pwd_verify is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREVOKESWIPE: {
          if ("layout/activity_revoke_swipe_0".equals(tag)) {
            return new ActivityRevokeSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_revoke_swipe is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSAFEMANAGER: {
          if ("layout/activity_safe_manager_0".equals(tag)) {
            return new ActivitySafeManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_safe_manager is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSCANPAYRESULT: {
          if ("layout/activity_scan_pay_result_0".equals(tag)) {
            return new ActivityScanPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_scan_pay_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRADERESULT: {
          if ("layout/activity_trade_result_0".equals(tag)) {
            return new ActivityTradeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_trade_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRADERESULTSUCCESS: {
          if ("layout/activity_trade_result_success_0".equals(tag)) {
            return new ActivityTradeResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for activity_trade_result_success is invalid. Received: ", tag));
        }
        // The five dialog cases, 31 to 35, run from here to LAYOUT_DIALOGVERIFYWEB. Each compares
        // against its own "layout/dialog_..._0" string.
        case  LAYOUT_DIALOGFILESELECT: {
          if ("layout/dialog_file_select_0".equals(tag)) {
            return new DialogFileSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for dialog_file_select is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGHOMEADV: {
          if ("layout/dialog_home_adv_0".equals(tag)) {
            return new DialogHomeAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for dialog_home_adv is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPRIVACYNEW: {
          if ("layout/dialog_privacy_new_0".equals(tag)) {
            return new DialogPrivacyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for dialog_privacy_new is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTSANPAY: {
          if ("layout/dialog_select_san_pay_0".equals(tag)) {
            return new DialogSelectSanPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for dialog_select_san_pay is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVERIFYWEB: {
          if ("layout/dialog_verify_web_0".equals(tag)) {
            return new DialogVerifyWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for dialog_verify_web is invalid. Received: ", tag));
        }
        // frag_me_fragment_today has its own tag string. A view tagged for a fragment_ layout
        // fails this comparison and throws, even if its content looks similar.
        case  LAYOUT_FRAGMEFRAGMENTTODAY: {
          if ("layout/frag_me_fragment_today_0".equals(tag)) {
            return new FragMeFragmentTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for frag_me_fragment_today is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMEFRAGMENTTOP: {
          if ("layout/frag_me_fragment_top_0".equals(tag)) {
            return new FragMeFragmentTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for frag_me_fragment_top is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_collect is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOLLECTMONEY: {
          if ("layout/fragment_collect_money_0".equals(tag)) {
            return new FragmentCollectMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_collect_money is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_find is invalid. Received: ", tag));
        }
        // This case builds FragmentLoginBindingImpl only for the fragment_login tag. A view tagged
        // "layout/activity_login_0" would reach this case only if passed with the wrong layout id,
        // and would then throw.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_main is invalid. Received: ", tag));
        }
        // Trace: R.layout.fragment_me gives 43 and skips the first switch. With tag
        // "layout/fragment_me_0" it returns a FragmentMeBindingImpl, and with a null tag it throws
        // RuntimeException before any case runs.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_me is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for fragment_register is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERFRAGMENTFIND: {
          if ("layout/header_fragment_find_0".equals(tag)) {
            return new HeaderFragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for header_fragment_find is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERFRAGMENTMAIN: {
          if ("layout/header_fragment_main_0".equals(tag)) {
            return new HeaderFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for header_fragment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERMAINCARD: {
          if ("layout/header_main_card_0".equals(tag)) {
            return new HeaderMainCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for header_main_card is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEVIEWGRIDDING: {
          if ("layout/home_view_gridding_0".equals(tag)) {
            return new HomeViewGriddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for home_view_gridding is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADVISORY: {
          if ("layout/item_advisory_0".equals(tag)) {
            return new ItemAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_advisory is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFINDADVISORY: {
          if ("layout/item_find_advisory_0".equals(tag)) {
            return new ItemFindAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_find_advisory is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGRIDDINGHOMEVIEW: {
          if ("layout/item_gridding_home_view_0".equals(tag)) {
            return new ItemGriddingHomeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_gridding_home_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGRIDDINGVIEW: {
          if ("layout/item_gridding_view_0".equals(tag)) {
            return new ItemGriddingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_gridding_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGUIDE: {
          if ("layout/item_guide_0".equals(tag)) {
            return new ItemGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMAINCARD: {
          if ("layout/item_main_card_0".equals(tag)) {
            return new ItemMainCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_main_card is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPERMANAGE: {
          if ("layout/item_per_manage_0".equals(tag)) {
            return new ItemPerManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_per_manage is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRIVACYDIALOG: {
          if ("layout/item_privacy_dialog_0".equals(tag)) {
            return new ItemPrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_privacy_dialog is invalid. Received: ", tag));
        }
        // This case is for layout_activity_all_business. It is reached through constant 57 and
        // compares against its own tag, separately from the activity_all_business case in the
        // first switch.
        case  LAYOUT_LAYOUTACTIVITYALLBUSINESS: {
          if ("layout/layout_activity_all_business_0".equals(tag)) {
            return new LayoutActivityAllBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for layout_activity_all_business is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTTOPACTIONBAR: {
          if ("layout/layout_top_action_bar_0".equals(tag)) {
            return new LayoutTopActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for layout_top_action_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWAMOUNTINPUT: {
          if ("layout/view_amount_input_0".equals(tag)) {
            return new ViewAmountInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_amount_input is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWGRIDDING: {
          if ("layout/view_gridding_0".equals(tag)) {
            return new ViewGriddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_gridding is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWHOMEGIVENCARD: {
          if ("layout/view_home_given_card_0".equals(tag)) {
            return new ViewHomeGivenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_home_given_card is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWHOMETABBAR: {
          if ("layout/view_home_tab_bar_0".equals(tag)) {
            return new ViewHomeTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_home_tab_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWLOGINTABBAR: {
          if ("layout/view_login_tab_bar_0".equals(tag)) {
            return new ViewLoginTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_login_tab_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTABLEITEM: {
          if ("layout/view_table_item_0".equals(tag)) {
            return new ViewTableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for view_table_item is invalid. Received: ", tag));
        }
        // This is the final case, for constant 65. Like the others, it returns only on the exact
        // tag "layout/item_credit_card_0".
        case  LAYOUT_ITEMCREDITCARD: {
          if ("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil2.concatObject("The tag for item_credit_card is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup gave 0, because every case of both switches either returns or
    // throws. For a positive constant the method cannot reach this line.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. A null or empty array returns
   * null. For a known layout, the first view's tag must be non-null or a RuntimeException is
   * thrown. Every other path also returns null, so this mapper never builds a multi-root binding
   * for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, which would otherwise fail on a null array or an
    // array of length 0.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] onward are never examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This line is reached for an unknown layout, and also for a known layout whose first view has
    // a tag, with the same null result.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id, backed by InnerLayoutIdLookup. A
   * null tag and an unknown tag both give 0. Example: "layout/fragment_me_0" gives
   * R.layout.fragment_me, which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 43.
   */
  @Override
  public int getLayoutId(String tag) {
    // No key in the map is null, so a null tag would give 0 through the lookup as well. Returning
    // early simply makes that result explicit.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag. The conditional turns that into 0 and otherwise
    // unboxes the stored resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id through InnerBrLookup. Ids 0 to 11 have
   * names. Any other id, including a negative one, yields null, the SparseArray.get default, and
   * the value is returned without a check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries whose layouts this app also inflates. Those mappers can
   * handle the layout ids that this mapper answers with null in getDataBinder.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, with a capacity of 4 to match the four adds. A caller
    // that changes it does not affect what later calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the androidx data binding library. The
    // other three are the mappers in the com.common.ui, com.fenvetix.advsdk and
    // com.fenvetix.lklsecuritykeyboard packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.ui.DataBinderMapperImpl());
    result.add(new com.fenvetix.advsdk.DataBinderMapperImpl());
    result.add(new com.fenvetix.lklsecuritykeyboard.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static table from binding variable id to variable name, read only by convertBrIdToString.
   * The ids run from 0 to 11 with no gaps. As a nested class, it is filled when it is first used
   * rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", the data binding id that stands for every property at once. The remaining
      // names follow alphabetically, with "AmountView" ahead of "activity" because uppercase
      // letters sort before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "AmountView");
      sKeys.put(2, "activity");
      sKeys.put(3, "bean");
      sKeys.put(4, "click");
      sKeys.put(5, "dialog");
      sKeys.put(6, "fragment");
      sKeys.put(7, "gv");
      sKeys.put(8, "position");
      sKeys.put(9, "view");
      sKeys.put(10, "vm");
      // "webClient" is the last of the twelve names. A new variable needs the next free id here to
      // keep the ids contiguous.
      sKeys.put(11, "webClient");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Each key here is exactly the string
   * compared in the matching case of getDataBinder. If the two drift apart, getLayoutId could find
   * a layout whose binding then fails with IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The keys are Strings because view tags are compared as strings. The static block below puts
     * 65 entries, one per layout constant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0". The value is the resource
      // id, not the 1 to 65 constant, so a getLayoutId result can go straight back into
      // getDataBinder.
      sKeys.put("layout/activity_about_0", com.fenvetix.dorledex.R.layout.activity_about);
      sKeys.put("layout/activity_ad_web_0", com.fenvetix.dorledex.R.layout.activity_ad_web);
      sKeys.put("layout/activity_all_business_0", com.fenvetix.dorledex.R.layout.activity_all_business);
      sKeys.put("layout/activity_amount_input_0", com.fenvetix.dorledex.R.layout.activity_amount_input);
      sKeys.put("layout/activity_confirm_result_0", com.fenvetix.dorledex.R.layout.activity_confirm_result);
      sKeys.put("layout/activity_d0_drawings_0", com.fenvetix.dorledex.R.layout.activity_d0_drawings);
      sKeys.put("layout/activity_d0_explain_0", com.fenvetix.dorledex.R.layout.activity_d0_explain);
      sKeys.put("layout/activity_follow_0", com.fenvetix.dorledex.R.layout.activity_follow);
      sKeys.put("layout/activity_follow_fenvetix_0", com.fenvetix.dorledex.R.layout.activity_follow_fenvetix);
      sKeys.put("layout/activity_forgot_password_0", com.fenvetix.dorledex.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_guide_0", com.fenvetix.dorledex.R.layout.activity_guide);
      sKeys.put("layout/activity_life_trade_result_0", com.fenvetix.dorledex.R.layout.activity_life_trade_result);
      sKeys.put("layout/activity_login_0", com.fenvetix.dorledex.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.fenvetix.dorledex.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.fenvetix.dorledex.R.layout.activity_more);
      sKeys.put("layout/activity_new_password_0", com.fenvetix.dorledex.R.layout.activity_new_password);
      sKeys.put("layout/activity_permission_detail_0", com.fenvetix.dorledex.R.layout.activity_permission_detail);
      sKeys.put("layout/activity_permission_manage_0", com.fenvetix.dorledex.R.layout.activity_permission_manage);
      sKeys.put("layout/activity_protocal_0", com.fenvetix.dorledex.R.layout.activity_protocal);
      sKeys.put("layout/activity_qpboc_switch_0", com.fenvetix.dorledex.R.layout.activity_qpboc_switch);
      sKeys.put("layout/activity_register_set_password_0", com.fenvetix.dorledex.R.layout.activity_register_set_password);
      sKeys.put("layout/activity_register_success_0", com.fenvetix.dorledex.R.layout.activity_register_success);
      sKeys.put("layout/activity_reset_password_0", com.fenvetix.dorledex.R.layout.activity_reset_password);
      sKeys.put("layout/activity_revocation_pwd_verify_0", com.fenvetix.dorledex.R.layout.activity_revocation_pwd_verify);
      sKeys.put("layout/activity_revoke_swipe_0", com.fenvetix.dorledex.R.layout.activity_revoke_swipe);
      sKeys.put("layout/activity_safe_manager_0", com.fenvetix.dorledex.R.layout.activity_safe_manager);
      sKeys.put("layout/activity_scan_pay_result_0", com.fenvetix.dorledex.R.layout.activity_scan_pay_result);
      sKeys.put("layout/activity_splash_0", com.fenvetix.dorledex.R.layout.activity_splash);
      sKeys.put("layout/activity_trade_result_0", com.fenvetix.dorledex.R.layout.activity_trade_result);
      sKeys.put("layout/activity_trade_result_success_0", com.fenvetix.dorledex.R.layout.activity_trade_result_success);
      sKeys.put("layout/dialog_file_select_0", com.fenvetix.dorledex.R.layout.dialog_file_select);
      sKeys.put("layout/dialog_home_adv_0", com.fenvetix.dorledex.R.layout.dialog_home_adv);
      sKeys.put("layout/dialog_privacy_new_0", com.fenvetix.dorledex.R.layout.dialog_privacy_new);
      sKeys.put("layout/dialog_select_san_pay_0", com.fenvetix.dorledex.R.layout.dialog_select_san_pay);
      sKeys.put("layout/dialog_verify_web_0", com.fenvetix.dorledex.R.layout.dialog_verify_web);
      sKeys.put("layout/frag_me_fragment_today_0", com.fenvetix.dorledex.R.layout.frag_me_fragment_today);
      sKeys.put("layout/frag_me_fragment_top_0", com.fenvetix.dorledex.R.layout.frag_me_fragment_top);
      sKeys.put("layout/fragment_collect_0", com.fenvetix.dorledex.R.layout.fragment_collect);
      sKeys.put("layout/fragment_collect_money_0", com.fenvetix.dorledex.R.layout.fragment_collect_money);
      sKeys.put("layout/fragment_find_0", com.fenvetix.dorledex.R.layout.fragment_find);
      sKeys.put("layout/fragment_login_0", com.fenvetix.dorledex.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.fenvetix.dorledex.R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", com.fenvetix.dorledex.R.layout.fragment_me);
      sKeys.put("layout/fragment_register_0", com.fenvetix.dorledex.R.layout.fragment_register);
      sKeys.put("layout/header_fragment_find_0", com.fenvetix.dorledex.R.layout.header_fragment_find);
      sKeys.put("layout/header_fragment_main_0", com.fenvetix.dorledex.R.layout.header_fragment_main);
      sKeys.put("layout/header_main_card_0", com.fenvetix.dorledex.R.layout.header_main_card);
      sKeys.put("layout/home_view_gridding_0", com.fenvetix.dorledex.R.layout.home_view_gridding);
      sKeys.put("layout/item_advisory_0", com.fenvetix.dorledex.R.layout.item_advisory);
      sKeys.put("layout/item_find_advisory_0", com.fenvetix.dorledex.R.layout.item_find_advisory);
      sKeys.put("layout/item_gridding_home_view_0", com.fenvetix.dorledex.R.layout.item_gridding_home_view);
      sKeys.put("layout/item_gridding_view_0", com.fenvetix.dorledex.R.layout.item_gridding_view);
      sKeys.put("layout/item_guide_0", com.fenvetix.dorledex.R.layout.item_guide);
      sKeys.put("layout/item_main_card_0", com.fenvetix.dorledex.R.layout.item_main_card);
      sKeys.put("layout/item_per_manage_0", com.fenvetix.dorledex.R.layout.item_per_manage);
      sKeys.put("layout/item_privacy_dialog_0", com.fenvetix.dorledex.R.layout.item_privacy_dialog);
      sKeys.put("layout/layout_activity_all_business_0", com.fenvetix.dorledex.R.layout.layout_activity_all_business);
      sKeys.put("layout/layout_top_action_bar_0", com.fenvetix.dorledex.R.layout.layout_top_action_bar);
      sKeys.put("layout/view_amount_input_0", com.fenvetix.dorledex.R.layout.view_amount_input);
      sKeys.put("layout/view_gridding_0", com.fenvetix.dorledex.R.layout.view_gridding);
      sKeys.put("layout/view_home_given_card_0", com.fenvetix.dorledex.R.layout.view_home_given_card);
      sKeys.put("layout/view_home_tab_bar_0", com.fenvetix.dorledex.R.layout.view_home_tab_bar);
      sKeys.put("layout/view_login_tab_bar_0", com.fenvetix.dorledex.R.layout.view_login_tab_bar);
      sKeys.put("layout/view_table_item_0", com.fenvetix.dorledex.R.layout.view_table_item);
      // item_credit_card comes last here too, matching its place as constant 65 in the static
      // table. Position in a HashMap has no effect on lookup.
      sKeys.put("layout/item_credit_card_0", com.fenvetix.dorledex.R.layout.item_credit_card);
    }
  }
}
