/*
 * Supplies the navigation actions that leave the audio story paywall screen. Each is a
 * NavDirections object pairing a fixed action resource id with a Bundle of arguments. The first
 * three static factories return new action objects with no arguments set, and callers add
 * arguments through chained setters. The last two factories return what NavMainDirections builds
 * for two further actions. Each action class keeps its set values in its own map, writes only
 * those keys from getArguments, and compares and hashes on both its arguments and its action id.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * The private constructor leaves the static factories as the only entry points.
 */
public class AudioStoryPaywallFragmentDirections {
  private AudioStoryPaywallFragmentDirections() {
  }

  @NonNull
  public static ActionAudioStoryPaywallFragmentToWebViewFragment actionAudioStoryPaywallFragmentToWebViewFragment() {
    // Returns an action with web_url unset; getArguments gives an empty Bundle until setWebUrl is
    // called.
    return new ActionAudioStoryPaywallFragmentToWebViewFragment();
  }

  @NonNull
  public static ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment actionAudioStoryPaywallFragmentToSubscribeSuccessFragment() {
    // None of story_id, episode_id or render_type is set yet; each is added only if its setter is
    // called.
    return new ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionAudioStoryPaywallFragmentToChatAndChatList actionAudioStoryPaywallFragmentToChatAndChatList() {
    return new ActionAudioStoryPaywallFragmentToChatAndChatList();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    // Returns exactly what NavMainDirections builds; no id or argument is set here.
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  public static class ActionAudioStoryPaywallFragmentToWebViewFragment implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ActionAudioStoryPaywallFragmentToWebViewFragment() {
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      // Null is rejected here, so getArguments never writes a null web_url; an unset URL is simply
      // left out.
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
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for every instance of this class, so in equals and hashCode it never separates
      // two instances of the same class.
      return R.id.action_audioStoryPaywallFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebUrl() {
      // Returns null when setWebUrl was never called. Nothing is unboxed here, so it does not
      // throw.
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
      ActionAudioStoryPaywallFragmentToWebViewFragment that = (ActionAudioStoryPaywallFragmentToWebViewFragment) object;
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
      // Needs no containsKey guard: after the presence check, both URLs are set or both read as
      // null.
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
      // An unset URL reads as null and contributes 0.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // getWebUrl is used directly, since it returns null rather than throwing when unset.
      return "ActionAudioStoryPaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }

  public static class ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment() {
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      // Rejecting null here means render_type is either a non-null string or absent from the
      // Bundle.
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
      // Example: after setStoryId(3) alone, the Bundle holds story_id=3 and nothing else.
      // episode_id and render_type are left out, not written as defaults.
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
      return R.id.action_audioStoryPaywallFragment_to_subscribeSuccessFragment;
    }

    public int getStoryId() {
      // Unboxes, so it throws NullPointerException if setStoryId was never called. equals and
      // hashCode call it only after containsKey.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when setRenderType was never called.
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
      ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment that = (ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment) object;
      // Presence is compared before value. The int getters unbox, so they are called only when the
      // id is set.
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
      // Both render types are set or both unset here, so the null-aware comparison also covers the
      // unset case.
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
      // Calls getStoryId and getEpisodeId only when their keys are set; an unset id contributes 0.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      // Folded in last. Example: with no arguments set, result goes 1 to 31, then 961, then 29791,
      // and then 31 times that plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ids are read raw from the map, so an unset id prints null instead of being unboxed.
      return "ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  public static class ActionAudioStoryPaywallFragmentToChatAndChatList implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through the static factory, so every instance starts with an empty map.
     */
    private ActionAudioStoryPaywallFragmentToChatAndChatList() {
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioStoryPaywallFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes only the ids whose setters ran; with neither set, the Bundle is empty.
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
      // Same value for every instance, so only the two ids can make instances of this class
      // differ.
      return R.id.action_audioStoryPaywallFragment_to_chat_and_chat_list;
    }

    public int getStoryId() {
      // Unboxes, so it throws NullPointerException if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      // Same unboxing rule for episode_id.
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
      ActionAudioStoryPaywallFragmentToChatAndChatList that = (ActionAudioStoryPaywallFragmentToChatAndChatList) object;
      // Each presence check comes before the value check, and the value checks unbox, so they run
      // only when the id is set.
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
      // An unset id contributes 0 instead of being unboxed. The action id is folded in last.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Raw map reads print null for an unset id rather than throwing.
      return "ActionAudioStoryPaywallFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }
}
