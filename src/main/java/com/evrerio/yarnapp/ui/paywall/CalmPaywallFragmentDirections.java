/*
 * Builds the navigation actions that leave the paywall screen, with one static factory per action.
 * Four factories return a fresh action object, on which the caller chains setters before handing
 * it to navigation, which reads getActionId and getArguments. The action without arguments uses a
 * plain ActionOnlyNavDirections, and two factories delegate to NavMainDirections and return its
 * types. Each action class keeps its set arguments in its own map and writes only those into the
 * Bundle. Its equals and hashCode count key presence and the action id.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor keeps the class from being
 * instantiated.
 */
public class CalmPaywallFragmentDirections {
  private CalmPaywallFragmentDirections() {
  }

  /**
   * Returns the object NavMainDirections builds, typed as that class's nested action, so any
   * arguments are set through that type.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Returns an action with no arguments set. Its Bundle stays empty until setStoryId or
   * setEpisodeId is called.
   */
  @NonNull
  public static ActionCalmPaywallFragmentToChatAndChatList actionCalmPaywallFragmentToChatAndChatList(
      ) {
    return new ActionCalmPaywallFragmentToChatAndChatList();
  }

  /**
   * This action takes no arguments, so the action id alone is enough and no custom class is
   * needed.
   */
  @NonNull
  public static NavDirections actionCalmPaywallFragmentToSimpleGenreFragment() {
    return new ActionOnlyNavDirections(R.id.action_calmPaywallFragment_to_simpleGenreFragment);
  }

  /**
   * Each call creates a new instance, so setters called on one returned action never affect
   * another.
   */
  @NonNull
  public static ActionCalmPaywallFragmentToUnsubNavigation actionCalmPaywallFragmentToUnsubNavigation(
      ) {
    return new ActionCalmPaywallFragmentToUnsubNavigation();
  }

  @NonNull
  public static ActionCalmPaywallFragmentToSubscribeSuccessFragment actionCalmPaywallFragmentToSubscribeSuccessFragment(
      ) {
    return new ActionCalmPaywallFragmentToSubscribeSuccessFragment();
  }

  /**
   * The caller has to call setWebUrl for the Bundle to carry web_url. Without it, getArguments
   * returns an empty Bundle.
   */
  @NonNull
  public static ActionCalmPaywallFragmentToWebViewFragment actionCalmPaywallFragmentToWebViewFragment(
      ) {
    return new ActionCalmPaywallFragmentToWebViewFragment();
  }

  /**
   * Delegates the same way as the global action above, so any arguments go through the returned
   * NavMainDirections type.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Setters store into the map and return this so calls can chain, and later reads see the latest
   * value.
   */
  public static class ActionCalmPaywallFragmentToChatAndChatList implements NavDirections {
    /**
     * Holds a boxed id only for each setter that ran. An absent key means the argument is left out
     * of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory above.
     */
    private ActionCalmPaywallFragmentToChatAndChatList() {
    }

    /**
     * Calling it again replaces the earlier id. Any int, including 0 or -1, is stored as given.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Navigation uses this id to pick the destination. equals also compares it, and hashCode folds
     * it in last.
     */
    @Override
    public int getActionId() {
      return R.id.action_calmPaywallFragment_to_chat_and_chat_list;
    }

    /**
     * Builds a new Bundle on each call. For example, after setEpisodeId(7) alone, it holds
     * episode_id 7 and no story_id key.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      return __result;
    }

    /**
     * Unboxes the stored id, so calling it before setStoryId throws a NullPointerException.
     */
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Two actions match only if each id is set on both or on neither, the set ids agree and the
     * action ids agree. For example, setStoryId(0) does not match an unset story id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalmPaywallFragmentToChatAndChatList that = (ActionCalmPaywallFragmentToChatAndChatList) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
        return false;
      }
      if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
        return false;
      }
      if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
        return false;
      }
      // The class check above already fixes the action id, so two instances of one class never
      // fail this step.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Calls a getter only when its id is set; an unset id adds 0. For example, storyId 1 and
      // episodeId 2 give ((31 + 1) * 31 + 2) * 31 plus the action id.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads both ids from the map, so an unset one prints as null.
      return "ActionCalmPaywallFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Built the same way as the chat action, with two optional ids. The class check in equals keeps
   * an instance from ever equaling a chat action that holds the same ids.
   */
  public static class ActionCalmPaywallFragmentToUnsubNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalmPaywallFragmentToUnsubNavigation() {
    }

    /**
     * Replaces any earlier value, and chains with setEpisodeId to fill both ids.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToUnsubNavigation setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_calmPaywallFragment_to_unsub_navigation;
    }

    /**
     * Copies only the ids that were set, so if no setter ran, navigation receives an empty Bundle.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      return __result;
    }

    /**
     * Throws a NullPointerException when setStoryId was never called, because the cast unboxes
     * null.
     */
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Checks presence before value, so an id set on one side and unset on the other is unequal
     * whatever the value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalmPaywallFragmentToUnsubNavigation that = (ActionCalmPaywallFragmentToUnsubNavigation) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
        return false;
      }
      if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
        return false;
      }
      if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset id contributes 0, since the getters would unbox null.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalmPaywallFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Carries two optional ids plus an optional render type. render_type is the only argument
   * checked for null, and only when its setter is called.
   */
  public static class ActionCalmPaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalmPaywallFragmentToSubscribeSuccessFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToSubscribeSuccessFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToSubscribeSuccessFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Rejecting null here keeps null out of the map, so a render_type that is set is always a real
     * string.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_calmPaywallFragment_to_subscribeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      // Written only after setRenderType ran. Otherwise the key is absent from the Bundle rather
      // than present with null.
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Returns null if setRenderType never ran, since nothing else stores the key.
     */
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalmPaywallFragmentToSubscribeSuccessFragment that = (ActionCalmPaywallFragmentToSubscribeSuccessFragment) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
        return false;
      }
      if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
        return false;
      }
      if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // After the presence check, a null here means neither side set render_type, and that pair
      // counts as equal.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the values in setter order and then the action id, each step taking result * 31 plus
     * the value. For example, storyId 1 alone gives 32, then 992, then 30752, and finally 30752 *
     * 31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unlike the ids, render type is read through getRenderType, which gives the same null text
     * when it is unset.
     */
    @Override
    public String toString() {
      return "ActionCalmPaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Its single argument, web_url, gets no default here, so an action left without setWebUrl sends
   * an empty Bundle.
   */
  public static class ActionCalmPaywallFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCalmPaywallFragmentToWebViewFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCalmPaywallFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      if (webUrl == null) {
        throw new IllegalArgumentException("Argument \"web_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("web_url", webUrl);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_calmPaywallFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    /**
     * Returns null until setWebUrl runs, and equals, hashCode and toString handle that null
     * directly.
     */
    @NonNull
    public String getWebUrl() {
      return (String) arguments.get("web_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalmPaywallFragmentToWebViewFragment that = (ActionCalmPaywallFragmentToWebViewFragment) object;
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
      // Both null means both unset, given the presence check just above.
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * An unset web_url adds 0, so such an action hashes to 31 * 31 = 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalmPaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }
}
