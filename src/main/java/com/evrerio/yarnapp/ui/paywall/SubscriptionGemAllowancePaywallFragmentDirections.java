/*
 * Builds the navigation actions that leave the paywall screen. Two static factories forward to
 * NavMainDirections and return its action types. Four return a new instance of a nested
 * NavDirections class, each pairing a fixed action id from R.id with its own map of optional
 * arguments. A caller chains setters on the returned object, then the navigation component reads
 * getActionId and getArguments, and only keys actually set go into the bundle. Each nested class
 * includes its action id in equals, hashCode and toString, and no instance shares state with
 * another.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

public class SubscriptionGemAllowancePaywallFragmentDirections {
  /**
   * Only the static factories are meant to be used, so the class cannot be instantiated.
   */
  private SubscriptionGemAllowancePaywallFragmentDirections() {
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    // The returned type, along with its action id and arguments, is defined in NavMainDirections,
    // not in this class.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    // Also forwarded unchanged to NavMainDirections.
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment actionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment() {
    // Each call returns a fresh object with no arguments set, so chained setters on one result
    // never affect another.
    return new ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation actionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation(
      ) {
    // Fresh instance per call; any id the caller doesn't set stays absent from the bundle.
    return new ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation();
  }

  @NonNull
  public static ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList actionSubscriptionGemAllowancePaywallFragmentToChatAndChatList(
      ) {
    return new ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList();
  }

  @NonNull
  public static ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment actionSubscriptionGemAllowancePaywallFragmentToWebViewFragment(
      ) {
    // Returns an action with no web_url; setWebUrl must be called on it for the bundle to carry
    // one.
    return new ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment();
  }

  public static class ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    /**
     * Keys are the bundle key names, and values are boxed Integer ids or the render_type String.
     * Only the setters below put entries.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment setStoryId(
        int storyId) {
      // Setting a key again overwrites the earlier value. Returning this allows chaining such as
      // setStoryId(7).setEpisodeId(2).
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment setEpisodeId(
        int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      // The annotation does not stop Java callers from passing null, so null is rejected here at
      // runtime.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, and keys never set are left out rather than written
      // as 0 or null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant, identical for every instance of this class.
      return R.id.action_subscriptionGemAllowancePaywallFragment_to_subscribeSuccessFragment;
    }

    public int getStoryId() {
      // Unboxing throws NullPointerException when setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @NonNull
    public String getRenderType() {
      // Returns null when render_type was never set; this cast does not unbox.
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
      // The presence flags are compared before the values. When both sides lack a primitive key,
      // the value getter is skipped.
      ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment that = (ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment) object;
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
      // No presence guard is needed because getRenderType returns null instead of throwing, so two
      // instances without render_type compare null with null and pass.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      // After the class check above this always passes, since getActionId returns the same
      // constant for every instance.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Reads a primitive getter only when its id is set, so an unset id adds 0. The action id is
     * folded in last.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Example: storyId 5 with the other arguments unset gives 31 + 5 = 36, then 36 * 31 = 1116,
      // then 1116 * 31 = 34596, and finally 31 * 34596 + actionId = 1072476 + actionId.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads the ids straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      return "ActionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Carries only the two optional ids, and differs from the chat action below only in its class
   * and action id.
   */
  public static class ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // With neither id set, this returns an empty bundle.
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

    @Override
    public int getActionId() {
      // A constant shared by every instance, distinct in name from the other three actions' ids.
      return R.id.action_subscriptionGemAllowancePaywallFragment_to_unsub_navigation;
    }

    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation that = (ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation) object;
      // Presence is compared first, so a getter below runs only when both sides hold the key and
      // cannot throw.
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

    /**
     * An unset id contributes 0 instead of being unboxed.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Example: storyId 4 and episodeId 1 give (31 + 4) * 31 + 1 = 1086, then 31 * 1086 = 33666
      // plus the action id.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscriptionGemAllowancePaywallFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Same argument shape as the unsubscribe action. Because equals compares classes, an instance of
   * each with equal ids is still unequal.
   */
  public static class ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset ids are omitted, so an action with no setters called carries an empty bundle.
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

    @Override
    public int getActionId() {
      // A constant, identical for every instance of this class.
      return R.id.action_subscriptionGemAllowancePaywallFragment_to_chat_and_chat_list;
    }

    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList that = (ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList) object;
      // Presence is checked before the value so that an id missing on both sides skips the
      // unboxing getter.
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

    /**
     * An unset id contributes 0 instead of being unboxed.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscriptionGemAllowancePaywallFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Carries a single String argument, web_url, which stays absent until setWebUrl is called.
   */
  public static class ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment setWebUrl(
        @NonNull String webUrl) {
      // Rejects null at runtime, since the annotation alone does not stop Java callers from
      // passing it.
      if (webUrl == null) {
        throw new IllegalArgumentException("Argument \"web_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("web_url", webUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If setWebUrl was never called, the bundle is empty.
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_subscriptionGemAllowancePaywallFragment_to_webViewFragment;
    }

    @NonNull
    public String getWebUrl() {
      // Returns null when web_url was never set; this cast does not unbox.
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
      ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment that = (ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment) object;
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
      // getWebUrl never throws, so two instances without web_url compare null with null and pass.
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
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
      // An unset web_url contributes 0, and the action id is folded in last.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the getter, so an unset web_url prints as null.
      return "ActionSubscriptionGemAllowancePaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }
}
