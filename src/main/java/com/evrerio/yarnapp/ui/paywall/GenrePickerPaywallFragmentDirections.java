/*
 * Builds the navigation actions that leave the genre picker paywall screen. Two static methods
 * hand back global actions from NavMainDirections, and three start an empty local action that is
 * then filled through chained setters. Each local action keeps its arguments in a private map
 * keyed by argument name, turns that map into a Bundle in getArguments, and reports a fixed
 * destination id from getActionId. A caller takes an action from a factory method, sets only the
 * arguments the destination needs, and hands it to navigation. Arguments that were never set are
 * absent from the Bundle rather than written with a default.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

public class GenrePickerPaywallFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static factory methods.
   */
  private GenrePickerPaywallFragmentDirections() {
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    // Delegates to NavMainDirections, so the returned object's equality and action id come from
    // that shared type, not from a class declared here.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    // Also delegated, so this screen and any other caller of the global action get the same action
    // type.
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment actionGenrePickerPaywallFragmentToSubscribeSuccessFragment(
      ) {
    // Each call returns a new action with no arguments set, so the setters must be chained before
    // navigating.
    return new ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionGenrePickerPaywallFragmentToWebViewFragment actionGenrePickerPaywallFragmentToWebViewFragment(
      ) {
    return new ActionGenrePickerPaywallFragmentToWebViewFragment();
  }

  @NonNull
  public static ActionGenrePickerPaywallFragmentToChatAndChatList actionGenrePickerPaywallFragmentToChatAndChatList(
      ) {
    return new ActionGenrePickerPaywallFragmentToChatAndChatList();
  }

  /**
   * Action to the subscribe-success destination with up to three optional arguments. Because its
   * constructor is private, instances come only from the factory method above.
   */
  public static class ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only after its setter has run,
     * and that presence is what getArguments, equals and hashCode test.
     */
    private final HashMap arguments = new HashMap();

    private ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment() {
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment setStoryId(
        int storyId) {
      // The int is boxed to Integer. Calling the setter again overwrites the earlier value, so the
      // last call wins.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment setEpisodeId(
        int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      // The annotation is not enforced at runtime, so this check stops a null before it reaches
      // the map. Nothing is stored when it throws.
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
      // Only keys that were set are copied. An unset id is left out of the Bundle rather than
      // written as 0.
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
      // The navigation graph id of this action. It is the same for every instance, so it never
      // decides the result of equals between two of these.
      return R.id.action_genrePickerPaywallFragment_to_subscribeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes the stored Integer. Calling this before setStoryId unboxes null and throws
      // NullPointerException, which is why equals and hashCode test containsKey first.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null if setRenderType was never called.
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
      ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment that = (ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // This is skipped when both objects lack "story_id", so two unset ids count as equal.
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
      // This value test also runs when both keys are absent. Both getters then return null, so the
      // objects still match.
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
      // hashCode reads a getter only when its key is set, so an unset story_id or episode_id adds
      // 0. Worked value with storyId 3, episodeId 5 and no render type:
      // 31*1+3 = 34, then 31*34+5 = 1059, then 31*1059+0 = 32829, and the action id is folded in
      // last.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // toString reads the ids from the map, so logging an action whose ids are unset prints null.
      return "ActionGenrePickerPaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  public static class ActionGenrePickerPaywallFragmentToWebViewFragment implements NavDirections {
    /**
     * Holds at most one entry, web_url, and only once setWebUrl has succeeded.
     */
    private final HashMap arguments = new HashMap();

    private ActionGenrePickerPaywallFragmentToWebViewFragment() {
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToWebViewFragment setWebUrl(
        @NonNull String webUrl) {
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
      // Without setWebUrl the Bundle is empty, so the destination receives no web_url key at all.
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_genrePickerPaywallFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionGenrePickerPaywallFragmentToWebViewFragment that = (ActionGenrePickerPaywallFragmentToWebViewFragment) object;
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
      // Presence was checked just above, so when both URLs are absent this compares null with null
      // and passes.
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
      // With no URL set, getWebUrl returns null and contributes 0.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      // Worked value with no URL: 31*1+0 = 31, and then 31*31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGenrePickerPaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }

  /**
   * Action toward the chat destination with two optional ids and no string argument, so its equals
   * and hashCode fold in only the ids and the action id.
   */
  public static class ActionGenrePickerPaywallFragmentToChatAndChatList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGenrePickerPaywallFragmentToChatAndChatList() {
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToChatAndChatList setStoryId(int storyId) {
      // Boxes and stores the id, and a repeated call overwrites it.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGenrePickerPaywallFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each id is copied only if it was set, so an action built with no setters yields an empty
      // Bundle.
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
      return R.id.action_genrePickerPaywallFragment_to_chat_and_chat_list;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException if setStoryId was never called, because the map then holds no
      // Integer to unbox.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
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
      ActionGenrePickerPaywallFragmentToChatAndChatList that = (ActionGenrePickerPaywallFragmentToChatAndChatList) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // As in the other actions, this is skipped when both sides are missing story_id.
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
      // With storyId 2 and episodeId 7: 31*1+2 = 33, then 31*33+7 = 1030, then 31*1030 plus the
      // action id.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both ids are read from the map without a containsKey guard, so unset ids print as null
      // instead of throwing.
      return "ActionGenrePickerPaywallFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }
}
