/*
 * Moves the chat screen's navigation arguments between a Bundle and typed getters, keeping each
 * value boxed in one map under its bundle key. fromBundle copies each of its thirteen keys and
 * fills any absent one with -1, 0, false or an empty string, so all thirteen are present
 * afterwards. The Builder starts empty or from a copy, collects only the keys its setters receive,
 * and build snapshots that map into a new instance. toBundle writes present keys back out, while
 * equals and hashCode weigh each key's presence before its value.
 */
package com.evrerio.yarnapp.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the chat screen, kept in an untyped map keyed by bundle key names; only
 * keys that were set or read by fromBundle, which fills in defaults, are present.
 */
public class ChatFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integer, Boolean or String, as put by fromBundle or the Builder; whether a
   * key is present matters, since equals, hashCode and toBundle all test containsKey before
   * reading a value.
   */
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  /**
   * Builds an instance in which all thirteen keys are present, either copied from the bundle or
   * set to a default, so every getter on the result can be called without unboxing a missing
   * value.
   */
  @NonNull()
  public static ChatFragmentArgs fromBundle(@NonNull() Bundle bundle) {
    @NonNull()
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // Set before any read so that values the bundle unparcels on first access are resolved with
    // the class loader that loaded this class.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    // Each key is copied when it is present. A key missing from the bundle takes its default from
    // the navigation graph, so its getter returns that default rather than throwing.
    if (bundle.containsKey("story_id")) {
      int storyId;
      // The key is known to exist, so getInt's fallback of 0 is reached only when the stored value
      // is not an int.
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      // Once stored, this -1 cannot be told apart from a -1 that the caller put in the bundle
      // explicitly.
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    if (bundle.containsKey("simple_genre_story_id")) {
      int simpleGenreStoryId;
      simpleGenreStoryId = bundle.getInt("simple_genre_story_id");
      __result.arguments.put("simple_genre_story_id", simpleGenreStoryId);
    } else {
      __result.arguments.put("simple_genre_story_id", -1);
    }
    // Boolean keys follow the same rule: an absent key is stored as its default, false.
    if (bundle.containsKey("from_self")) {
      boolean fromSelf;
      // getBoolean likewise falls back to false if the stored value is not a boolean.
      fromSelf = bundle.getBoolean("from_self");
      __result.arguments.put("from_self", fromSelf);
    } else {
      __result.arguments.put("from_self", false);
    }
    if (bundle.containsKey("story_index")) {
      int storyIndex;
      storyIndex = bundle.getInt("story_index");
      __result.arguments.put("story_index", storyIndex);
    } else {
      __result.arguments.put("story_index", -1);
    }
    if (bundle.containsKey("total_stories")) {
      int totalStories;
      totalStories = bundle.getInt("total_stories");
      __result.arguments.put("total_stories", totalStories);
    } else {
      __result.arguments.put("total_stories", -1);
    }
    if (bundle.containsKey("category_id")) {
      int categoryId;
      categoryId = bundle.getInt("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      __result.arguments.put("category_id", -1);
    }
    if (bundle.containsKey("category_title")) {
      @NonNull()
      String categoryTitle;
      // containsKey can be true while the mapped value is null, so the check below is what rejects
      // a title passed explicitly as null; a missing key is not an error.
      categoryTitle = bundle.getString("category_title");
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_title", categoryTitle);
    } else {
      // An absent title becomes the empty string, so after fromBundle getCategoryTitle returns a
      // non-null value.
      __result.arguments.put("category_title", "");
    }
    if (bundle.containsKey("category_index")) {
      int categoryIndex;
      categoryIndex = bundle.getInt("category_index");
      __result.arguments.put("category_index", categoryIndex);
    } else {
      __result.arguments.put("category_index", -1);
    }
    if (bundle.containsKey("max_category_index")) {
      int maxCategoryIndex;
      maxCategoryIndex = bundle.getInt("max_category_index");
      __result.arguments.put("max_category_index", maxCategoryIndex);
    } else {
      __result.arguments.put("max_category_index", -1);
    }
    if (bundle.containsKey("episode_number")) {
      int episodeNumber;
      episodeNumber = bundle.getInt("episode_number");
      __result.arguments.put("episode_number", episodeNumber);
    } else {
      // Unlike the other integer keys, episode_number defaults to 0, so a bundle without it yields
      // getEpisodeNumber() == 0 rather than -1.
      __result.arguments.put("episode_number", 0);
    }
    if (bundle.containsKey("is_reset")) {
      boolean isReset;
      isReset = bundle.getBoolean("is_reset");
      __result.arguments.put("is_reset", isReset);
    } else {
      __result.arguments.put("is_reset", false);
    }
    if (bundle.containsKey("should_reset_last_decision_point")) {
      boolean shouldResetLastDecisionPoint;
      shouldResetLastDecisionPoint = bundle.getBoolean("should_reset_last_decision_point");
      __result.arguments.put("should_reset_last_decision_point", shouldResetLastDecisionPoint);
    } else {
      __result.arguments.put("should_reset_last_decision_point", false);
    }
    // Every key is now present, so comparing two results of fromBundle with equals reduces to
    // comparing their values.
    return __result;
  }

  /**
   * Compares the thirteen keys one at a time in a fixed order and stops at the first difference.
   * Presence counts: an instance built with only setStoryId(5) is not equal to fromBundle of a
   * bundle holding story_id 5, because the latter also holds the other twelve keys with their
   * defaults.
   */
  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // The getClass check above makes this cast succeed; an instance of a subclass is never equal
    // to a plain ChatFragmentArgs.
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
    }
    // Getters unbox the stored value, so the value comparison is reached only after presence has
    // matched on both sides, and only when the key is present.
    if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
        return false;
    }
    if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
        return false;
    }
    if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
        return false;
    }
    if (arguments.containsKey("simple_genre_story_id") != that.arguments.containsKey("simple_genre_story_id")) {
        return false;
    }
    if (arguments.containsKey("simple_genre_story_id") && getSimpleGenreStoryId() != that.getSimpleGenreStoryId()) {
        return false;
    }
    if (arguments.containsKey("from_self") != that.arguments.containsKey("from_self")) {
        return false;
    }
    if (arguments.containsKey("from_self") && getFromSelf() != that.getFromSelf()) {
        return false;
    }
    if (arguments.containsKey("story_index") != that.arguments.containsKey("story_index")) {
        return false;
    }
    if (arguments.containsKey("story_index") && getStoryIndex() != that.getStoryIndex()) {
        return false;
    }
    if (arguments.containsKey("total_stories") != that.arguments.containsKey("total_stories")) {
        return false;
    }
    if (arguments.containsKey("total_stories") && getTotalStories() != that.getTotalStories()) {
        return false;
    }
    if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
    }
    if (arguments.containsKey("category_id") && getCategoryId() != that.getCategoryId()) {
        return false;
    }
    if (arguments.containsKey("category_title") != that.arguments.containsKey("category_title")) {
        return false;
    }
    // The title is compared through its getter without a presence guard: a missing title reads as
    // null, and the ternary treats two nulls as equal and a null against a string as unequal.
    if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
        return false;
    }
    if (arguments.containsKey("category_index") != that.arguments.containsKey("category_index")) {
        return false;
    }
    if (arguments.containsKey("category_index") && getCategoryIndex() != that.getCategoryIndex()) {
        return false;
    }
    if (arguments.containsKey("max_category_index") != that.arguments.containsKey("max_category_index")) {
        return false;
    }
    if (arguments.containsKey("max_category_index") && getMaxCategoryIndex() != that.getMaxCategoryIndex()) {
        return false;
    }
    if (arguments.containsKey("episode_number") != that.arguments.containsKey("episode_number")) {
        return false;
    }
    if (arguments.containsKey("episode_number") && getEpisodeNumber() != that.getEpisodeNumber()) {
        return false;
    }
    if (arguments.containsKey("is_reset") != that.arguments.containsKey("is_reset")) {
        return false;
    }
    if (arguments.containsKey("is_reset") && getIsReset() != that.getIsReset()) {
        return false;
    }
    if (arguments.containsKey("should_reset_last_decision_point") != that.arguments.containsKey("should_reset_last_decision_point")) {
        return false;
    }
    if (arguments.containsKey("should_reset_last_decision_point") && getShouldResetLastDecisionPoint() != that.getShouldResetLastDecisionPoint()) {
        return false;
    }
    return true;
  }

  /**
   * Each integer and boolean getter unboxes the stored value, so reading a key that is absent, as
   * on a Builder-built instance that never set it, throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public int getCategoryId() {
    return (int) arguments.get("category_id");
  }

  @SuppressWarnings("unchecked")
  public int getCategoryIndex() {
    return (int) arguments.get("category_index");
  }

  /**
   * Casting a missing value yields null rather than throwing, so on an instance without this key
   * the getter returns null; equals, hashCode and toString each null-check it.
   */
  @SuppressWarnings("unchecked")
  @NonNull()
  public String getCategoryTitle() {
    return (String) arguments.get("category_title");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  @SuppressWarnings("unchecked")
  public int getEpisodeNumber() {
    return (int) arguments.get("episode_number");
  }

  /**
   * Boolean getters follow the same unboxing rule as the integer ones.
   */
  @SuppressWarnings("unchecked")
  public boolean getFromSelf() {
    return (boolean) arguments.get("from_self");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsReset() {
    return (boolean) arguments.get("is_reset");
  }

  @SuppressWarnings("unchecked")
  public int getMaxCategoryIndex() {
    return (int) arguments.get("max_category_index");
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldResetLastDecisionPoint() {
    return (boolean) arguments.get("should_reset_last_decision_point");
  }

  @SuppressWarnings("unchecked")
  public int getSimpleGenreStoryId() {
    return (int) arguments.get("simple_genre_story_id");
  }

  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  @SuppressWarnings("unchecked")
  public int getStoryIndex() {
    return (int) arguments.get("story_index");
  }

  @SuppressWarnings("unchecked")
  public int getTotalStories() {
    return (int) arguments.get("total_stories");
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over every field; booleans count as 1 or 0, and any missing
    // integer or boolean key counts as 0.
    int result = 1;
    // Worked example: starting from 1, story_id 5 gives 31 * 1 + 5 = 36, then episode_id -1 gives
    // 31 * 36 - 1 = 1115; each later key multiplies the running value by 31 before adding, with
    // int overflow wrapping silently.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
    // The && short-circuits on a missing key, so a false value and a missing key both contribute
    // 0; equals still tells them apart by presence.
    result = 31 * result + (arguments.containsKey("from_self") && getFromSelf() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
    result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
    result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
    // Unlike the integer keys, the title is hashed through its null-checking getter instead of a
    // containsKey test.
    result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
    result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
    result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
    result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("should_reset_last_decision_point") && getShouldResetLastDecisionPoint() ? 1 : 0);
    return result;
  }

  /**
   * Reverses fromBundle for the keys that are present: for an instance from fromBundle,
   * fromBundle(toBundle()) equals it. For a Builder instance missing some keys, the round trip
   * adds their defaults, so the result is not equal to the original.
   */
  @NonNull()
  public Bundle toBundle() {
    @NonNull()
    Bundle __result = new Bundle();
    // Writes only the keys that are present. After fromBundle every key is present, so toBundle
    // also writes the defaults that fromBundle filled in.
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("simple_genre_story_id")) {
      int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
      __result.putInt("simple_genre_story_id", simpleGenreStoryId);
    }
    if (arguments.containsKey("from_self")) {
      boolean fromSelf = (boolean) arguments.get("from_self");
      __result.putBoolean("from_self", fromSelf);
    }
    if (arguments.containsKey("story_index")) {
      int storyIndex = (int) arguments.get("story_index");
      __result.putInt("story_index", storyIndex);
    }
    if (arguments.containsKey("total_stories")) {
      int totalStories = (int) arguments.get("total_stories");
      __result.putInt("total_stories", totalStories);
    }
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.putInt("category_id", categoryId);
    }
    // The stored title is non-null whenever it came through fromBundle or setCategoryTitle, which
    // both reject null.
    if (arguments.containsKey("category_title")) {
      @NonNull()
      String categoryTitle = (String) arguments.get("category_title");
      __result.putString("category_title", categoryTitle);
    }
    if (arguments.containsKey("category_index")) {
      int categoryIndex = (int) arguments.get("category_index");
      __result.putInt("category_index", categoryIndex);
    }
    if (arguments.containsKey("max_category_index")) {
      int maxCategoryIndex = (int) arguments.get("max_category_index");
      __result.putInt("max_category_index", maxCategoryIndex);
    }
    if (arguments.containsKey("episode_number")) {
      int episodeNumber = (int) arguments.get("episode_number");
      __result.putInt("episode_number", episodeNumber);
    }
    if (arguments.containsKey("is_reset")) {
      boolean isReset = (boolean) arguments.get("is_reset");
      __result.putBoolean("is_reset", isReset);
    }
    if (arguments.containsKey("should_reset_last_decision_point")) {
      boolean shouldResetLastDecisionPoint = (boolean) arguments.get("should_reset_last_decision_point");
      __result.putBoolean("should_reset_last_decision_point", shouldResetLastDecisionPoint);
    }
    return __result;
  }

  @Override
  public String toString() {
    // Reads the stored values directly, so an argument that was never set is shown as null.
    return "ChatFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
        + ", fromSelf=" + arguments.get("from_self")
        + ", storyIndex=" + arguments.get("story_index")
        + ", totalStories=" + arguments.get("total_stories")
        + ", categoryId=" + arguments.get("category_id")
        + ", categoryTitle=" + getCategoryTitle()
        + ", categoryIndex=" + arguments.get("category_index")
        + ", maxCategoryIndex=" + arguments.get("max_category_index")
        + ", episodeNumber=" + arguments.get("episode_number")
        + ", isReset=" + arguments.get("is_reset")
        + ", shouldResetLastDecisionPoint=" + arguments.get("should_reset_last_decision_point")
        + "}";
  }

  /**
   * Starts with an empty map; only fromBundle calls it, and then fills all thirteen keys.
   */
  private ChatFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so setters called on a Builder after build do
   * not change instances already built; the copied values are immutable boxes and strings.
   */
  private ChatFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Mutable staging area for arguments: it applies no defaults and requires no keys, and build may
   * be called repeatedly, each call producing an independent snapshot of the current entries.
   */
  public static class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so calling setters here leaves the original instance
     * unchanged.
     */
    public Builder(ChatFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys: build then yields an instance whose toBundle is an empty Bundle and
     * whose integer and boolean getters throw NullPointerException for any key not set before
     * build.
     */
    public Builder() {
    }

    @NonNull()
    public ChatFragmentArgs build() {
      @NonNull()
      ChatFragmentArgs result = new ChatFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites any previous value for its key, so the last call wins, and returns
     * this for chaining.
     */
    @NonNull()
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull()
    public Builder setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull()
    public Builder setCategoryTitle(@NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull()
    public Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull()
    public Builder setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @NonNull()
    public Builder setFromSelf(boolean fromSelf) {
      this.arguments.put("from_self", fromSelf);
      return this;
    }

    @NonNull()
    public Builder setIsReset(boolean isReset) {
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @NonNull()
    public Builder setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull()
    public Builder setShouldResetLastDecisionPoint(boolean shouldResetLastDecisionPoint) {
      this.arguments.put("should_reset_last_decision_point", shouldResetLastDecisionPoint);
      return this;
    }

    @NonNull()
    public Builder setSimpleGenreStoryId(int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @NonNull()
    public Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull()
    public Builder setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull()
    public Builder setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    /**
     * Builder getters read the staging map with the same unboxing rule, so querying a key not yet
     * set throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryIndex() {
      return (int) arguments.get("category_index");
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getCategoryTitle() {
      // Returns null, not an empty string, if no title has been set, since the Builder applies no
      // defaults.
      return (String) arguments.get("category_title");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeNumber() {
      return (int) arguments.get("episode_number");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSelf() {
      return (boolean) arguments.get("from_self");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
      return (boolean) arguments.get("is_reset");
    }

    @SuppressWarnings("unchecked")
    public int getMaxCategoryIndex() {
      return (int) arguments.get("max_category_index");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldResetLastDecisionPoint() {
      return (boolean) arguments.get("should_reset_last_decision_point");
    }

    @SuppressWarnings("unchecked")
    public int getSimpleGenreStoryId() {
      return (int) arguments.get("simple_genre_story_id");
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getStoryIndex() {
      return (int) arguments.get("story_index");
    }

    @SuppressWarnings("unchecked")
    public int getTotalStories() {
      return (int) arguments.get("total_stories");
    }
  }
}
