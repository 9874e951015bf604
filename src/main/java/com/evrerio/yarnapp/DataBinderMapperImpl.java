/*
 * Maps Android layout resource ids to generated binding classes so the data binding runtime can
 * build a binding for an inflated view. A static table turns each R.layout id into a local number
 * from 1 to 18. getDataBinder switches on that number and checks the view's tag against the one
 * expected string before constructing the matching binding. getLayoutId goes the other way,
 * turning a tag string back into an R.layout id through a second table, and convertBrIdToString
 * turns a binding-variable id into its name. Layouts missing from the tables yield null or 0.
 */
package com.evrerio.yarnapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrerio.yarnapp.databinding.FragmentAudioStoryBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentAudioStoryPaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentCalmPaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentCatalogScreenBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentChatBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentComparisionPaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentGenrePickerPaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentIosPaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentPayWallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentSearchScreenBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentSubscribeSuccessBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentSubscriptionGemAllowancePaywallBindingImpl;
import com.evrerio.yarnapp.databinding.FragmentSubscriptionSuccessBindingImpl;
import com.evrerio.yarnapp.databinding.ItemNetworkStateBindingImpl;
import com.evrerio.yarnapp.databinding.LayoutEpisodeHeaderBindingImpl;
import com.evrerio.yarnapp.databinding.NextEpisodeFragmentBindingImpl;
import com.evrerio.yarnapp.databinding.NextEpisodeItemBindingImpl;
import com.evrerio.yarnapp.databinding.SearchItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: all three lookup tables are static and filled once in static
 * initializers, so every instance answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTAUDIOSTORY = 1;

  private static final int LAYOUT_FRAGMENTAUDIOSTORYPAYWALL = 2;

  private static final int LAYOUT_FRAGMENTCALMPAYWALL = 3;

  private static final int LAYOUT_FRAGMENTCATALOGSCREEN = 4;

  private static final int LAYOUT_FRAGMENTCHAT = 5;

  private static final int LAYOUT_FRAGMENTCOMPARISIONPAYWALL = 6;

  private static final int LAYOUT_FRAGMENTGENREPICKERPAYWALL = 7;

  private static final int LAYOUT_FRAGMENTIOSPAYWALL = 8;

  private static final int LAYOUT_FRAGMENTPAYWALL = 9;

  private static final int LAYOUT_FRAGMENTSEARCHSCREEN = 10;

  private static final int LAYOUT_FRAGMENTSUBSCRIBESUCCESS = 11;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONGEMALLOWANCEPAYWALL = 12;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS = 13;

  private static final int LAYOUT_ITEMNETWORKSTATE = 14;

  private static final int LAYOUT_ITEMRECOMMENDATION = 15;

  private static final int LAYOUT_ITEMSEARCH = 16;

  private static final int LAYOUT_LAYOUTEPISODEHEADER = 17;

  private static final int LAYOUT_LAYOUTNEXTEPISODE = 18;

  /**
   * Sized for the 18 layouts registered below. Adding a layout means adding a constant above, an
   * entry in this block, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or
   * lookups for it return 0 and null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once at class load; keys are R.layout ids and values are the local numbers declared
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_story, LAYOUT_FRAGMENTAUDIOSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_story_paywall, LAYOUT_FRAGMENTAUDIOSTORYPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calm_paywall, LAYOUT_FRAGMENTCALMPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_screen, LAYOUT_FRAGMENTCATALOGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comparision_paywall, LAYOUT_FRAGMENTCOMPARISIONPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_picker_paywall, LAYOUT_FRAGMENTGENREPICKERPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ios_paywall, LAYOUT_FRAGMENTIOSPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_wall, LAYOUT_FRAGMENTPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_screen, LAYOUT_FRAGMENTSEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_success, LAYOUT_FRAGMENTSUBSCRIBESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_gem_allowance_paywall, LAYOUT_FRAGMENTSUBSCRIPTIONGEMALLOWANCEPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_success, LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_episode_header, LAYOUT_LAYOUTEPISODEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_episode, LAYOUT_LAYOUTNEXTEPISODE);
  }

  /**
   * Returns a fresh one-element list holding the data binding library's base-adapters mapper, its
   * only listed dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds only id 0 as "_all"; SparseArray.get returns
   * null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmp = InnerBrLookup.sKeys.get(localId);
    return tmp;
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_chat maps to 5, the
   * tag must equal "layout/fragment_chat_0", and a FragmentChatBindingImpl is returned. An
   * unmapped layoutId gives 0 and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Because 0 is never a local number, the check below cleanly separates this mapper's layouts
    // from every other id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper; a mapped layout
      // whose root view has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException naming the
      // layout and the received tag for anything else, so a tag that does not match the layout id
      // is rejected instead of being bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAUDIOSTORY: {
          // equals is called on the constant string, so a tag that is not a String simply fails
          // the match and reaches the throw.
          if ("layout/fragment_audio_story_0".equals(tag)) {
            return new FragmentAudioStoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOSTORYPAYWALL: {
          if ("layout/fragment_audio_story_paywall_0".equals(tag)) {
            return new FragmentAudioStoryPaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_story_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALMPAYWALL: {
          if ("layout/fragment_calm_paywall_0".equals(tag)) {
            return new FragmentCalmPaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calm_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGSCREEN: {
          if ("layout/fragment_catalog_screen_0".equals(tag)) {
            return new FragmentCatalogScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPARISIONPAYWALL: {
          if ("layout/fragment_comparision_paywall_0".equals(tag)) {
            return new FragmentComparisionPaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comparision_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENREPICKERPAYWALL: {
          if ("layout/fragment_genre_picker_paywall_0".equals(tag)) {
            return new FragmentGenrePickerPaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_picker_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIOSPAYWALL: {
          if ("layout/fragment_ios_paywall_0".equals(tag)) {
            return new FragmentIosPaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ios_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYWALL: {
          if ("layout/fragment_pay_wall_0".equals(tag)) {
            return new FragmentPayWallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSCREEN: {
          if ("layout/fragment_search_screen_0".equals(tag)) {
            return new FragmentSearchScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBESUCCESS: {
          if ("layout/fragment_subscribe_success_0".equals(tag)) {
            return new FragmentSubscribeSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONGEMALLOWANCEPAYWALL: {
          if ("layout/fragment_subscription_gem_allowance_paywall_0".equals(tag)) {
            return new FragmentSubscriptionGemAllowancePaywallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_gem_allowance_paywall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS: {
          if ("layout/fragment_subscription_success_0".equals(tag)) {
            return new FragmentSubscriptionSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETWORKSTATE: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new ItemNetworkStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        // The item_recommendation layout is bound by NextEpisodeItemBindingImpl; the binding class
        // name does not follow the layout name here, so trace it by layout.
        case  LAYOUT_ITEMRECOMMENDATION: {
          if ("layout/item_recommendation_0".equals(tag)) {
            return new NextEpisodeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new SearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEPISODEHEADER: {
          if ("layout/layout_episode_header_0".equals(tag)) {
            return new LayoutEpisodeHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_episode_header is invalid. Received: " + tag);
        }
        // Likewise, layout_next_episode is bound by NextEpisodeFragmentBindingImpl.
        case  LAYOUT_LAYOUTNEXTEPISODE: {
          if ("layout/layout_next_episode_0".equals(tag)) {
            return new NextEpisodeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_episode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every mapped
    // case either returns or throws.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id through InnerLayoutIdLookup. For example,
   * "layout/item_search_0" gives R.layout.item_search, while a null tag or any string not in the
   * map, such as "layout/item_search_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing tmpVal directly would throw NullPointerException for an unknown tag, hence the null
    // test.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for several root views; only the tag of views[0] is checked, and a null or empty
   * array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Keeps views[0] below from failing on a null or empty array.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout whose first view carries a tag still falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the reverse of BR, from binding-variable ids to their field names, with a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Its keys are the same strings getDataBinder
   * compares against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 18 matches the entry count, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/fragment_audio_story_0", R.layout.fragment_audio_story);
      sKeys.put("layout/fragment_audio_story_paywall_0", R.layout.fragment_audio_story_paywall);
      sKeys.put("layout/fragment_calm_paywall_0", R.layout.fragment_calm_paywall);
      sKeys.put("layout/fragment_catalog_screen_0", R.layout.fragment_catalog_screen);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_comparision_paywall_0", R.layout.fragment_comparision_paywall);
      sKeys.put("layout/fragment_genre_picker_paywall_0", R.layout.fragment_genre_picker_paywall);
      sKeys.put("layout/fragment_ios_paywall_0", R.layout.fragment_ios_paywall);
      sKeys.put("layout/fragment_pay_wall_0", R.layout.fragment_pay_wall);
      sKeys.put("layout/fragment_search_screen_0", R.layout.fragment_search_screen);
      sKeys.put("layout/fragment_subscribe_success_0", R.layout.fragment_subscribe_success);
      sKeys.put("layout/fragment_subscription_gem_allowance_paywall_0", R.layout.fragment_subscription_gem_allowance_paywall);
      sKeys.put("layout/fragment_subscription_success_0", R.layout.fragment_subscription_success);
      sKeys.put("layout/item_network_state_0", R.layout.item_network_state);
      sKeys.put("layout/item_recommendation_0", R.layout.item_recommendation);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/layout_episode_header_0", R.layout.layout_episode_header);
      sKeys.put("layout/layout_next_episode_0", R.layout.layout_next_episode);
    }
  }
}
