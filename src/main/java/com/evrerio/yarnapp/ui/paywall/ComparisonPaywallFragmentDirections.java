/*
 * Builds the navigation requests that leave the paywall screen. Each static factory returns a
 * NavDirections that pairs an action id from R with an argument bundle. The genre route carries no
 * arguments, three routes use nested classes that gather optional arguments in a map through
 * chained setters, and two global routes are handed off to NavMainDirections. A caller takes an
 * action from a factory and sets its arguments; getActionId and getArguments then expose it, and
 * only keys whose setter ran appear in the bundle. The nested classes compare and hash by which
 * keys are set, their values, and the action id.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

public class ComparisonPaywallFragmentDirections {
  /**
   * Private constructor, because the class only groups static factories and is never instantiated.
   */
  private ComparisonPaywallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionComparisionPaywallFragmentToSimpleGenreFragment() {
    // No arguments travel with this route; ActionOnlyNavDirections supplies just the action id.
    return new ActionOnlyNavDirections(R.id.action_comparisionPaywallFragment_to_simpleGenreFragment);
  }

  @NonNull
  public static ActionComparisionPaywallFragmentToSubscribeSuccessFragment actionComparisionPaywallFragmentToSubscribeSuccessFragment(
      ) {
    // Each call returns a new action with an empty argument map, so setters on one returned object
    // never affect another.
    return new ActionComparisionPaywallFragmentToSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    // Delegates to NavMainDirections, so the returned type and its arguments come from that class.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static ActionComparisionPaywallFragmentToUnsubNavigation actionComparisionPaywallFragmentToUnsubNavigation(
      ) {
    return new ActionComparisionPaywallFragmentToUnsubNavigation();
  }

  @NonNull
  public static ActionComparisionPaywallFragmentToWebViewFragment actionComparisionPaywallFragmentToWebViewFragment(
      ) {
    // Returns an action with no web_url set. Until setWebUrl is called, getArguments returns an
    // empty bundle.
    return new ActionComparisionPaywallFragmentToWebViewFragment();
  }

  public static class ActionComparisionPaywallFragmentToSubscribeSuccessFragment implements NavDirections {
    /**
     * Holds only the keys whose setters ran, each one boxed. getArguments, equals and hashCode all
     * check presence in this map.
     */
    private final HashMap arguments = new HashMap();

    private ActionComparisionPaywallFragmentToSubscribeSuccessFragment() {
    }

    @NonNull
    public ActionComparisionPaywallFragmentToSubscribeSuccessFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionComparisionPaywallFragmentToSubscribeSuccessFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionComparisionPaywallFragmentToSubscribeSuccessFragment setRenderType(
        @NonNull String renderType) {
      // Null is rejected here, so a render_type stored in the map is never null.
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
      // Example: after only setStoryId(4), the bundle holds story_id 4 and has no episode_id or
      // render_type keys.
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
      return R.id.action_comparisionPaywallFragment_to_subscribeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException if setStoryId was never called, because unboxing the missing
      // entry fails.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Gives null when setRenderType was never called. equals and hashCode rely on this and treat
      // an unset value as null.
      return (String) arguments.get("render_type");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComparisionPaywallFragmentToSubscribeSuccessFragment that = (ActionComparisionPaywallFragmentToSubscribeSuccessFragment) object;
      // Presence must match before values are compared, so an unset story_id never equals a set
      // one, even when the set value is 0.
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
      // An unset render_type reads as null. It can only equal another unset one, since
      // setRenderType never stores null.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Reads an int getter only when its key is set, so an unset story_id or episode_id adds 0. The
     * action id is mixed in last, after the arguments.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // An unset render_type adds 0 in this step.
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads both ints straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      return "ActionComparisionPaywallFragmentToSubscribeSuccessFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  public static class ActionComparisionPaywallFragmentToUnsubNavigation implements NavDirections {
    /**
     * Uses the same optional-key map as the other action classes, holding at most story_id and
     * episode_id.
     */
    private final HashMap arguments = new HashMap();

    private ActionComparisionPaywallFragmentToUnsubNavigation() {
    }

    @NonNull
    public ActionComparisionPaywallFragmentToUnsubNavigation setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionComparisionPaywallFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The bundle is empty when neither setter was called.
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
      return R.id.action_comparisionPaywallFragment_to_unsub_navigation;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComparisionPaywallFragmentToUnsubNavigation that = (ActionComparisionPaywallFragmentToUnsubNavigation) object;
      // Follows the same presence-then-value rule as the subscribe-success action.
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
     * An unset id contributes 0, because the int getters would unbox null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Example: with only story_id 3 set, the steps give 31*1+3 = 34, then 31*34+0 = 1054, then
      // 31*1054 plus the action id, which is 32674 plus the id.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw map entries, so an unset id shows as null instead of throwing.
      return "ActionComparisionPaywallFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  public static class ActionComparisionPaywallFragmentToWebViewFragment implements NavDirections {
    /**
     * Holds at most web_url, which only setWebUrl stores.
     */
    private final HashMap arguments = new HashMap();

    private ActionComparisionPaywallFragmentToWebViewFragment() {
    }

    @NonNull
    public ActionComparisionPaywallFragmentToWebViewFragment setWebUrl(@NonNull String webUrl) {
      // Rejects null, so web_url is either absent or a non-null string.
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
      // Without setWebUrl, the bundle is empty and carries no web_url at all.
      if (arguments.containsKey("web_url")) {
        String webUrl = (String) arguments.get("web_url");
        __result.putString("web_url", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_comparisionPaywallFragment_to_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebUrl() {
      // Returns null when setWebUrl was never called. equals, hashCode and toString all accept
      // that null.
      return (String) arguments.get("web_url");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComparisionPaywallFragmentToWebViewFragment that = (ActionComparisionPaywallFragmentToWebViewFragment) object;
      // Checks presence first, then compares the URL with a null-safe equals. Since null is never
      // stored, the presence check and the null test agree.
      if (arguments.containsKey("web_url") != that.arguments.containsKey("web_url")) {
        return false;
      }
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
      // No presence check is needed here, since the getter returns null for an unset URL and that
      // adds 0.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionComparisionPaywallFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }
}
