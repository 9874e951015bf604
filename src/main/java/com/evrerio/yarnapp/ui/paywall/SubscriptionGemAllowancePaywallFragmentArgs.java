/*
 * Holds the paywall screen's navigation arguments in one map keyed by the bundle key names, and
 * converts them to and from an Android Bundle. There are two int ids, four boolean flags and a
 * String referrer. fromBundle fills all seven keys, each from the bundle or from its default,
 * while a Builder stores only the keys set on it, so which keys exist depends on how an instance
 * was made. Getters unbox straight from the map, equals and hashCode test presence before reading
 * a primitive, toString reads the map directly, and toBundle writes back only the keys held.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Each argument lives in this map only when it was supplied or filled with its default by
 * fromBundle. A Builder leaves unset keys absent, so the getters below need every key they read to
 * be present.
 */
public class SubscriptionGemAllowancePaywallFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integer or Boolean, or a String for referrer. Because the map is a raw type,
   * each getter's cast is the only type check on what was stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which puts all seven keys, so its result never has an absent key.
   */
  private SubscriptionGemAllowancePaywallFragmentArgs() {
  }

  /**
   * Used by Builder.build. Copying into this instance's own map means later setter calls on the
   * same Builder don't change args already built.
   */
  private SubscriptionGemAllowancePaywallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionGemAllowancePaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Keys present in the bundle are copied. A bundle missing "story_id" yields args holding its
    // default, -1, not a zero.
    SubscriptionGemAllowancePaywallFragmentArgs __result = new SubscriptionGemAllowancePaywallFragmentArgs();
    bundle.setClassLoader(SubscriptionGemAllowancePaywallFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("story_id")) {
      // Bundle.getInt returns 0 instead of throwing when the key holds a value of another type, so
      // a mistyped story_id arrives as 0, not as the -1 default.
      int storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      // Example: an empty bundle gives storyId -1, episodeId -1, false for all three from_ flags
      // and for isAudioStory, and referrer "balance".
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    if (bundle.containsKey("from_catalog")) {
      // Likewise, getBoolean yields false for a value of another type.
      boolean fromCatalog = bundle.getBoolean("from_catalog");
      __result.arguments.put("from_catalog", fromCatalog);
    } else {
      __result.arguments.put("from_catalog", false);
    }
    if (bundle.containsKey("from_chat")) {
      boolean fromChat = bundle.getBoolean("from_chat");
      __result.arguments.put("from_chat", fromChat);
    } else {
      __result.arguments.put("from_chat", false);
    }
    if (bundle.containsKey("from_search")) {
      boolean fromSearch = bundle.getBoolean("from_search");
      __result.arguments.put("from_search", fromSearch);
    } else {
      __result.arguments.put("from_search", false);
    }
    if (bundle.containsKey("referrer")) {
      String referrer;
      // getString also returns null when the key holds a non-String value, so that case fails the
      // null check below as well.
      referrer = bundle.getString("referrer");
      // A present but null "referrer" is rejected here. An absent "referrer" takes its default,
      // "balance".
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      // Only an absent key gets this default; a present empty string is kept as it is.
      __result.arguments.put("referrer", "balance");
    }
    if (bundle.containsKey("isAudioStory")) {
      boolean isAudioStory = bundle.getBoolean("isAudioStory");
      __result.arguments.put("isAudioStory", isAudioStory);
    } else {
      __result.arguments.put("isAudioStory", false);
    }
    return __result;
  }

  public int getStoryId() {
    // The cast unboxes, so a missing story_id throws NullPointerException. That can only happen
    // for args built by a Builder that never set it.
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  public boolean getFromCatalog() {
    return (boolean) arguments.get("from_catalog");
  }

  public boolean getFromChat() {
    return (boolean) arguments.get("from_chat");
  }

  public boolean getFromSearch() {
    return (boolean) arguments.get("from_search");
  }

  @NonNull
  public String getReferrer() {
    // This cast does not unbox, so an absent referrer returns null rather than throwing.
    return (String) arguments.get("referrer");
  }

  public boolean getIsAudioStory() {
    return (boolean) arguments.get("isAudioStory");
  }

  /**
   * Writes back only the keys held in the map; fromBundle(toBundle()) fills in the default for any
   * key left out.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("from_catalog")) {
      boolean fromCatalog = (boolean) arguments.get("from_catalog");
      __result.putBoolean("from_catalog", fromCatalog);
    }
    if (arguments.containsKey("from_chat")) {
      boolean fromChat = (boolean) arguments.get("from_chat");
      __result.putBoolean("from_chat", fromChat);
    }
    if (arguments.containsKey("from_search")) {
      boolean fromSearch = (boolean) arguments.get("from_search");
      __result.putBoolean("from_search", fromSearch);
    }
    if (arguments.containsKey("referrer")) {
      String referrer = (String) arguments.get("referrer");
      __result.putString("referrer", referrer);
    }
    if (arguments.containsKey("isAudioStory")) {
      boolean isAudioStory = (boolean) arguments.get("isAudioStory");
      __result.putBoolean("isAudioStory", isAudioStory);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubscriptionGemAllowancePaywallFragmentArgs that = (SubscriptionGemAllowancePaywallFragmentArgs) object;
    // The presence check runs before the value check. Once both sides pass it, a key missing on
    // both skips the getter below, which would throw on an absent primitive.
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
    if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
      return false;
    }
    if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
      return false;
    }
    if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
      return false;
    }
    if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
      return false;
    }
    if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
      return false;
    }
    if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
      return false;
    }
    if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
      return false;
    }
    // No presence guard is needed here: getReferrer returns null for an absent key, so two
    // instances that both lack it compare null with null and pass.
    if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
      return false;
    }
    if (arguments.containsKey("isAudioStory") != that.arguments.containsKey("isAudioStory")) {
      return false;
    }
    if (arguments.containsKey("isAudioStory") && getIsAudioStory() != that.getIsAudioStory()) {
      return false;
    }
    return true;
  }

  /**
   * The hash reads a getter only when its primitive key is present; a missing one hashes as zero.
   * For example, storyId 2 and episodeId 3 contribute (31 + 2) * 31 + 3 = 1026 before the flags
   * are folded in.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    // A present false and an absent flag both add 0 here; equals still tells them apart through
    // its presence checks.
    result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("isAudioStory") && getIsAudioStory() ? 1 : 0);
    return result;
  }

  /**
   * Reads primitive keys straight from the map, so an absent one prints as null.
   */
  @Override
  public String toString() {
    return "SubscriptionGemAllowancePaywallFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", fromCatalog=" + arguments.get("from_catalog")
        + ", fromChat=" + arguments.get("from_chat")
        + ", fromSearch=" + arguments.get("from_search")
        + ", referrer=" + getReferrer()
        + ", isAudioStory=" + arguments.get("isAudioStory")
        + "}";
  }

  /**
   * Starts empty or as a copy of existing args. Setters put keys and return the builder for
   * chaining, and build copies the map as it is at that moment.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SubscriptionGemAllowancePaywallFragmentArgs original) {
      // The map is copied, so setters on this builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SubscriptionGemAllowancePaywallFragmentArgs build() {
      // The private constructor copies the map, so calling build twice gives two independent args
      // objects.
      SubscriptionGemAllowancePaywallFragmentArgs result = new SubscriptionGemAllowancePaywallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public Builder setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public Builder setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public Builder setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public Builder setReferrer(@NonNull String referrer) {
      // The annotation does not stop Java callers from passing null, so null is rejected at
      // runtime before it can reach the map.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public Builder setIsAudioStory(boolean isAudioStory) {
      this.arguments.put("isAudioStory", isAudioStory);
      return this;
    }

    public int getStoryId() {
      // Like the outer getters, this unboxes and throws NullPointerException when story_id was
      // never set and the builder did not copy it from args that held it.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @NonNull
    public String getReferrer() {
      // Returns null when referrer was never set; this cast does not unbox.
      return (String) arguments.get("referrer");
    }

    public boolean getIsAudioStory() {
      return (boolean) arguments.get("isAudioStory");
    }
  }
}
