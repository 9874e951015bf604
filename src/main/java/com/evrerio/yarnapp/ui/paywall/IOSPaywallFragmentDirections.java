/*
 * Builds the navigation actions that leave the paywall screen this class is named for, and pairs
 * each one with a fixed action id and optional arguments. Static factories return either an action
 * with no arguments or a new action object. Callers fill that object's private HashMap through
 * chained setters. The navigation library then reads getActionId and getArguments, and
 * getArguments copies only the keys that were set into a new Bundle. Two factories forward to
 * NavMainDirections, so app-wide actions can also be reached through this class.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

public class IOSPaywallFragmentDirections {
  /**
   * Private, so the class only holds static factories and is never instantiated.
   */
  private IOSPaywallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIosPaywallFragmentToSimpleGenreFragment() {
    // Uses ActionOnlyNavDirections because this destination takes no arguments, so the action
    // carries an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_iosPaywallFragment_to_simpleGenreFragment);
  }

  @NonNull
  public static ActionIosPaywallFragmentToSubscribeSuccessFragment actionIosPaywallFragmentToSubscribeSuccessFragment(
      ) {
    // Each call returns a new object with nothing set. Chain setStoryId, setEpisodeId or
    // setRenderType before navigating, because any argument left unset is left out of the Bundle.
    return new ActionIosPaywallFragmentToSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionIosPaywallFragmentToChatAndChatList actionIosPaywallFragmentToChatAndChatList(
      ) {
    return new ActionIosPaywallFragmentToChatAndChatList();
  }

  @NonNull
  public static ActionIosPaywallFragmentToUnsubNavigation actionIosPaywallFragmentToUnsubNavigation(
      ) {
    return new ActionIosPaywallFragmentToUnsubNavigation();
  }

  @NonNull
  public static ActionIosPaywallFragmentToWebViewFragment actionIosPaywallFragmentToWebViewFragment(
      ) {
    return new ActionIosPaywallFragmentToWebViewFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    // Forwards to NavMainDirections, so the caller gets NavMainDirections' own action type rather
    // than a separate copy here.
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    // Forwards the app-wide subscribe-success action in the same way.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Action to the subscribe-success screen, carrying up to three optional arguments: story_id,
   * episode_id and render_type.
   */
  public static class ActionIosPaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. A key is present only after its setter has run,
     * and getArguments, equals and hashCode use that to tell an unset argument from a set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionIosPaywallFragmentToSubscribeSuccessFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToSubscribeSuccessFragment setStoryId(int storyId) {
      // Autoboxes the int. A second call replaces the earlier value instead of adding another
      // entry.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToSubscribeSuccessFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      // Checked at run time because the annotation does not stop a Java caller passing null.
      // Rejecting null here means a present render_type never holds null.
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
      // Copies only keys that were set, so an action with no setters called yields an empty
      // Bundle. Int values are unboxed and written with putInt, and the string with putString.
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
      // Fixed id; it is also part of equals and hashCode.
      return R.id.action_iosPaywallFragment_to_subscribeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes the stored Integer, so calling this before setStoryId throws NullPointerException.
      // equals and hashCode check containsKey before calling it.
      return  (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return  (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns whatever setRenderType stored. With no prior call the map lookup yields null, and
      // equals, hashCode and toString each handle that null.
      return  (String) arguments.get("render_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares getClass rather than using instanceof, so an instance of another class, even one
      // with the same arguments, never counts as equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIosPaywallFragmentToSubscribeSuccessFragment that = (ActionIosPaywallFragmentToSubscribeSuccessFragment) object;
      // Presence is compared before value, so an unset story_id never equals one set to 0.
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // Reaches the getter only when both sides hold the key; when both lack it the value is not
      // compared.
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
      // Needs no containsKey guard: after the presence check, both sides missing means both
      // getters return null, and the ternary treats that as equal.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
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
      // An absent key adds 0, the same as a key set to 0. The hashes then collide, but equals
      // still tells the two apart. Example: storyId 2, episodeId 5 and no render type give 31+2 =
      // 33, then 31*33+5 = 1028, then 31*1028+0 = 31868, then 31*31868 + actionId. The int
      // arithmetic wraps on overflow.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the int arguments straight from the map, so an unset one prints as null instead of
      // throwing on unboxing.
      return "ActionIosPaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Action to the chat screen, using the same map scheme as the subscribe-success action but with
   * only the optional story_id and episode_id.
   */
  public static class ActionIosPaywallFragmentToChatAndChatList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIosPaywallFragmentToChatAndChatList() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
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

    @Override
    public int getActionId() {
      return R.id.action_iosPaywallFragment_to_chat_and_chat_list;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return  (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return  (int) arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIosPaywallFragmentToChatAndChatList that = (ActionIosPaywallFragmentToChatAndChatList) object;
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
      // Example: storyId 2 and episodeId 5 give 33, then 1028, then 31*1028 + actionId = 31868 +
      // actionId.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIosPaywallFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Same two optional int arguments as the chat action, and only the action id differs. Because
   * equals compares getClass, the two action types are never equal to each other.
   */
  public static class ActionIosPaywallFragmentToUnsubNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIosPaywallFragmentToUnsubNavigation() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToUnsubNavigation setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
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

    @Override
    public int getActionId() {
      return R.id.action_iosPaywallFragment_to_unsub_navigation;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return  (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return  (int) arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIosPaywallFragmentToUnsubNavigation that = (ActionIosPaywallFragmentToUnsubNavigation) object;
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
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIosPaywallFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Action carrying a single optional web_url string.
   */
  public static class ActionIosPaywallFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIosPaywallFragmentToWebViewFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIosPaywallFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      // Rejects null at run time, so a stored web_url is never null.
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
      // An action sent without a setWebUrl call carries an empty Bundle.
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_iosPaywallFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebUrl() {
      // Yields null if setWebUrl was never called, and equals and hashCode below allow for that.
      return  (String) arguments.get("web_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIosPaywallFragmentToWebViewFragment that = (ActionIosPaywallFragmentToWebViewFragment) object;
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
      // When neither side holds web_url, both getters return null, and this check treats them as
      // equal.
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
      // Example: with no URL set the hash is 31*(31*1+0) + actionId = 961 + actionId.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIosPaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }
}
