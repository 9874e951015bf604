/*
 * Holds a screen's navigation arguments and moves them between a Bundle and typed getters.
 * fromBundle reads seven keys and fills in a fixed default for any key that is missing, so an
 * instance built that way can answer every getter. toBundle writes the map back out. The nested
 * Builder starts either empty or from a copy of an existing instance's map, takes chained setters,
 * and copies its map into a new instance in build. All state lives in the per-instance map, and
 * whether a key is present drives toBundle, equals and hashCode.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IOSPaywallFragmentArgs implements NavArgs {
  /**
   * Map from name to boxed value. It is filled by fromBundle, or by copying a Builder's map
   * through the private constructor.
   */
  private final HashMap arguments = new HashMap();

  private IOSPaywallFragmentArgs() {
  }

  /**
   * Copies the entries, so setters called on the Builder later do not change an instance that was
   * already built.
   */
  private IOSPaywallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IOSPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IOSPaywallFragmentArgs __result = new IOSPaywallFragmentArgs();
    // Sets the class loader on the Bundle before any value is read from it.
    bundle.setClassLoader(IOSPaywallFragmentArgs.class.getClassLoader());
    // A key missing from the Bundle takes its default from the navigation graph. The matching
    // getter then returns that default instead of throwing NullPointerException.
    if (bundle.containsKey("story_id")) {
      int storyId;
      // Bundle.getInt returns 0 when the key holds a value that is not an int, so a mistyped entry
      // gives 0 here, not the -1 default.
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    if (bundle.containsKey("from_catalog")) {
      boolean fromCatalog;
      // Likewise, getBoolean gives false for a key that holds a value of another type.
      fromCatalog = bundle.getBoolean("from_catalog");
      __result.arguments.put("from_catalog", fromCatalog);
    } else {
      __result.arguments.put("from_catalog", false);
    }
    if (bundle.containsKey("from_chat")) {
      boolean fromChat;
      fromChat = bundle.getBoolean("from_chat");
      __result.arguments.put("from_chat", fromChat);
    } else {
      __result.arguments.put("from_chat", false);
    }
    if (bundle.containsKey("from_search")) {
      boolean fromSearch;
      fromSearch = bundle.getBoolean("from_search");
      __result.arguments.put("from_search", fromSearch);
    } else {
      __result.arguments.put("from_search", false);
    }
    if (bundle.containsKey("referrer")) {
      String referrer;
      referrer = bundle.getString("referrer");
      // A key that is present but holds null is rejected, while a missing key takes the default.
      // Passing a null referrer explicitly therefore throws instead of falling back.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      // Example: an empty Bundle gives story and episode -1, all three flags false, referrer
      // applaunch and render type chat.
      __result.arguments.put("referrer", "applaunch");
    }
    if (bundle.containsKey("render_type")) {
      String renderType;
      renderType = bundle.getString("render_type");
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("render_type", renderType);
    } else {
      __result.arguments.put("render_type", "chat");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getStoryId() {
    // Unboxes the stored value. It throws NullPointerException only for an instance whose map
    // lacks story_id, which can come from an empty Builder but never from fromBundle.
    return (int) arguments.get("story_id");
  }

  @SuppressWarnings("unchecked")
  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromCatalog() {
    // The same unboxing rule applies to the three flag getters. A missing key throws instead of
    // returning false.
    return (boolean) arguments.get("from_catalog");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromChat() {
    return (boolean) arguments.get("from_chat");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromSearch() {
    return (boolean) arguments.get("from_search");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReferrer() {
    // Returns null for an instance built from an empty Builder without setReferrer. fromBundle
    // never leaves it null.
    return (String) arguments.get("referrer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRenderType() {
    return (String) arguments.get("render_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only the keys present in the map are written back. After fromBundle that is every key,
    // including the defaults it filled in.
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
    if (arguments.containsKey("render_type")) {
      String renderType = (String) arguments.get("render_type");
      __result.putString("render_type", renderType);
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
    IOSPaywallFragmentArgs that = (IOSPaywallFragmentArgs) object;
    // Each field checks presence first and then the value. The value is compared only when the
    // key is present, so a key that is absent on both sides counts as equal.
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
    // No presence guard is needed here, because getReferrer returns null rather than throwing when
    // the key is missing.
    if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
      return false;
    }
    if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
      return false;
    }
    if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A primitive getter is read only when its key is present, so hashCode and toString also work
    // when keys are missing. Absent keys contribute 0.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    // A flag adds 1 only when it is present and true, so false and absent hash the same. equals
    // still tells them apart through its presence check.
    result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
    // For the defaults from an empty Bundle: 31*1-1 = 30, 31*30-1 = 929, then the three zero flags
    // give 28799, 892769 and 27675839 before the two strings are folded in.
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The first five fields are read straight from the map, so missing keys print as null rather
    // than throwing.
    return "IOSPaywallFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", fromCatalog=" + arguments.get("from_catalog")
        + ", fromChat=" + arguments.get("from_chat")
        + ", fromSearch=" + arguments.get("from_search")
        + ", referrer=" + getReferrer()
        + ", renderType=" + getRenderType()
        + "}";
  }

  /**
   * Mutable counterpart used to derive changed arguments. new Builder(args) copies every key of
   * args, setters overwrite single keys, and build turns the map into a new instance. An empty
   * Builder supplies no defaults, unlike fromBundle.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(IOSPaywallFragmentArgs original) {
      // putAll copies the entries, so setters on this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public IOSPaywallFragmentArgs build() {
      // Calling build twice gives two separate instances with equal contents, and a later builder
      // change reaches neither of them.
      IOSPaywallFragmentArgs result = new IOSPaywallFragmentArgs(arguments);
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
      // Rejects null as fromBundle does, so no instance can hold a null referrer that was set
      // explicitly.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public Builder setRenderType(@NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Follows the same unboxing rule as the instance getter. It throws NullPointerException
      // until setStoryId has run or the copied original held story_id.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when render_type was neither set nor copied from an original.
      return (String) arguments.get("render_type");
    }
  }
}
