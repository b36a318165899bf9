/*
 * Resolves data binding objects for this app's layouts. Given a layout resource id and its root
 * view, it builds the matching binding class; given a tag string, it returns the layout resource
 * id. INTERNAL_LAYOUT_ID_LOOKUP turns each R.layout id into a small positive code that
 * getDataBinder switches on. The view's tag must then equal that layout's layout/<name>_0 string
 * before the binding is constructed. InnerLayoutIdLookup maps those same tag strings back to
 * R.layout ids, and InnerBrLookup names binding id 0. The constants, both lookups and the switch
 * cases must be kept in step.
 */
package com.app.esawari.pk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.databinding.ActivityDashboardNewBindingImpl;
import com.app.esawari.pk.databinding.ActivityMainHomeNewBindingImpl;
import com.app.esawari.pk.databinding.ActivityMobileBundlesBindingImpl;
import com.app.esawari.pk.databinding.ActivityTopWalletRechargeConfirmationBindingImpl;
import com.app.esawari.pk.databinding.ActivityTopupWalletBindingImpl;
import com.app.esawari.pk.databinding.AppBarDashboardBindingImpl;
import com.app.esawari.pk.databinding.ContentMainDashboardBindingImpl;
import com.app.esawari.pk.databinding.CustomTopActionBarBindingImpl;
import com.app.esawari.pk.databinding.HomeScreenBannerLayoutBindingImpl;
import com.app.esawari.pk.databinding.LayoutEasypaisaBundlesFragmentBindingImpl;
import com.app.esawari.pk.databinding.LayoutJazzcashBundlesFragmentBindingImpl;
import com.app.esawari.pk.databinding.LayoutPackagesPaggerFragmentBindingImpl;
import com.app.esawari.pk.databinding.LayoutUfoneBundlesFragmentBindingImpl;
import com.app.esawari.pk.databinding.LayoutZongBundlesFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes, one per bound layout, all positive. That way 0, which SparseIntArray.get returns
   * for an absent key, means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARDNEW = 1;

  private static final int LAYOUT_ACTIVITYMAINHOMENEW = 2;

  private static final int LAYOUT_ACTIVITYMOBILEBUNDLES = 3;

  /**
   * Values only need to be distinct and positive, so declaration order does not matter; this 5
   * sits before the 4.
   */
  private static final int LAYOUT_ACTIVITYTOPUPWALLET = 5;

  private static final int LAYOUT_ACTIVITYTOPWALLETRECHARGECONFIRMATION = 4;

  private static final int LAYOUT_APPBARDASHBOARD = 6;

  private static final int LAYOUT_CONTENTMAINDASHBOARD = 7;

  private static final int LAYOUT_CUSTOMTOPACTIONBAR = 8;

  private static final int LAYOUT_HOMESCREENBANNERLAYOUT = 9;

  private static final int LAYOUT_LAYOUTEASYPAISABUNDLESFRAGMENT = 10;

  private static final int LAYOUT_LAYOUTJAZZCASHBUNDLESFRAGMENT = 11;

  private static final int LAYOUT_LAYOUTPACKAGESPAGGERFRAGMENT = 12;

  private static final int LAYOUT_LAYOUTUFONEBUNDLESFRAGMENT = 13;

  private static final int LAYOUT_LAYOUTZONGBUNDLESFRAGMENT = 14;

  /**
   * Maps R.layout ids to the local codes above; its capacity matches the 14 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_new, LAYOUT_ACTIVITYDASHBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home_new, LAYOUT_ACTIVITYMAINHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_bundles, LAYOUT_ACTIVITYMOBILEBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_wallet_recharge_confirmation, LAYOUT_ACTIVITYTOPWALLETRECHARGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup_wallet, LAYOUT_ACTIVITYTOPUPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_dashboard, LAYOUT_APPBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_dashboard, LAYOUT_CONTENTMAINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_top_action_bar, LAYOUT_CUSTOMTOPACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_banner_layout, LAYOUT_HOMESCREENBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_easypaisa_bundles_fragment, LAYOUT_LAYOUTEASYPAISABUNDLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jazzcash_bundles_fragment, LAYOUT_LAYOUTJAZZCASHBUNDLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_packages_pagger_fragment, LAYOUT_LAYOUTPACKAGESPAGGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ufone_bundles_fragment, LAYOUT_LAYOUTUFONEBUNDLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zong_bundles_fragment, LAYOUT_LAYOUTZONGBUNDLESFRAGMENT);
  }

  /**
   * Returns a new binding for a layout handled here, or null for any other layout id. For example,
   * R.layout.activity_topup_wallet maps to 5, which selects case LAYOUT_ACTIVITYTOPUPWALLET. Its
   * root view must then carry the tag layout/activity_topup_wallet_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, so an unknown layout skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view without a tag is a hard error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARDNEW: {
          // The tag is compared exactly, so only the string ending in _0 is accepted.
          if ("layout/activity_dashboard_new_0".equals(tag)) {
            return new ActivityDashboardNewBindingImpl(component, view);
          }
          // A known layout with any other tag throws, and the message names the tag it received.
          throw new IllegalArgumentException("The tag for activity_dashboard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOMENEW: {
          if ("layout/activity_main_home_new_0".equals(tag)) {
            return new ActivityMainHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEBUNDLES: {
          if ("layout/activity_mobile_bundles_0".equals(tag)) {
            return new ActivityMobileBundlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_bundles is invalid. Received: " + tag);
        }
        // Case order follows the layout names, not the code values, so code 4 is handled just
        // before code 5.
        case  LAYOUT_ACTIVITYTOPWALLETRECHARGECONFIRMATION: {
          if ("layout/activity_top_wallet_recharge_confirmation_0".equals(tag)) {
            return new ActivityTopWalletRechargeConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_wallet_recharge_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPWALLET: {
          if ("layout/activity_topup_wallet_0".equals(tag)) {
            return new ActivityTopupWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDASHBOARD: {
          if ("layout/app_bar_dashboard_0".equals(tag)) {
            return new AppBarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAINDASHBOARD: {
          if ("layout/content_main_dashboard_0".equals(tag)) {
            return new ContentMainDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOPACTIONBAR: {
          if ("layout/custom_top_action_bar_0".equals(tag)) {
            return new CustomTopActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_top_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENBANNERLAYOUT: {
          if ("layout/home_screen_banner_layout_0".equals(tag)) {
            return new HomeScreenBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_banner_layout is invalid. Received: " + tag);
        }
        // Like every case, this one either returns a binding or throws, so control never falls
        // through to the next case.
        case  LAYOUT_LAYOUTEASYPAISABUNDLESFRAGMENT: {
          if ("layout/layout_easypaisa_bundles_fragment_0".equals(tag)) {
            return new LayoutEasypaisaBundlesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_easypaisa_bundles_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJAZZCASHBUNDLESFRAGMENT: {
          if ("layout/layout_jazzcash_bundles_fragment_0".equals(tag)) {
            return new LayoutJazzcashBundlesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jazzcash_bundles_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPACKAGESPAGGERFRAGMENT: {
          if ("layout/layout_packages_pagger_fragment_0".equals(tag)) {
            return new LayoutPackagesPaggerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_packages_pagger_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUFONEBUNDLESFRAGMENT: {
          if ("layout/layout_ufone_bundles_fragment_0".equals(tag)) {
            return new LayoutUfoneBundlesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ufone_bundles_fragment is invalid. Received: " + tag);
        }
        // Last of the 14 cases. A new layout needs a case here, along with its constant, its
        // INTERNAL_LAYOUT_ID_LOOKUP entry and its InnerLayoutIdLookup entry.
        case  LAYOUT_LAYOUTZONGBUNDLESFRAGMENT: {
          if ("layout/layout_zong_bundles_fragment_0".equals(tag)) {
            return new LayoutZongBundlesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zong_bundles_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known code
    // returns or throws inside its case.
    return null;
  }

  /**
   * Variant taking an array of root views. It never builds a binding: it returns null, or throws
   * when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: layout/app_bar_dashboard_0 returns
   * R.layout.app_bar_dashboard. A null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup, whose static block fills the map before get
    // runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, _all; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the androidx base adapters mapper as the only dependency, in a list sized for that one
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds one entry, so it is sized 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that getDataBinder compares, with one entry for each of the
     * 14 layout codes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_dashboard_new_0", com.app.esawari.pk.R.layout.activity_dashboard_new);
      sKeys.put("layout/activity_main_home_new_0", com.app.esawari.pk.R.layout.activity_main_home_new);
      sKeys.put("layout/activity_mobile_bundles_0", com.app.esawari.pk.R.layout.activity_mobile_bundles);
      sKeys.put("layout/activity_top_wallet_recharge_confirmation_0", com.app.esawari.pk.R.layout.activity_top_wallet_recharge_confirmation);
      sKeys.put("layout/activity_topup_wallet_0", com.app.esawari.pk.R.layout.activity_topup_wallet);
      sKeys.put("layout/app_bar_dashboard_0", com.app.esawari.pk.R.layout.app_bar_dashboard);
      sKeys.put("layout/content_main_dashboard_0", com.app.esawari.pk.R.layout.content_main_dashboard);
      sKeys.put("layout/custom_top_action_bar_0", com.app.esawari.pk.R.layout.custom_top_action_bar);
      sKeys.put("layout/home_screen_banner_layout_0", com.app.esawari.pk.R.layout.home_screen_banner_layout);
      sKeys.put("layout/layout_easypaisa_bundles_fragment_0", com.app.esawari.pk.R.layout.layout_easypaisa_bundles_fragment);
      sKeys.put("layout/layout_jazzcash_bundles_fragment_0", com.app.esawari.pk.R.layout.layout_jazzcash_bundles_fragment);
      sKeys.put("layout/layout_packages_pagger_fragment_0", com.app.esawari.pk.R.layout.layout_packages_pagger_fragment);
      sKeys.put("layout/layout_ufone_bundles_fragment_0", com.app.esawari.pk.R.layout.layout_ufone_bundles_fragment);
      // Each entry pairs a tag with the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP, so a
      // new layout must be added to both tables.
      sKeys.put("layout/layout_zong_bundles_fragment_0", com.app.esawari.pk.R.layout.layout_zong_bundles_fragment);
    }
  }
}
