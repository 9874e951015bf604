/*
 * Moves the thirteen arguments of the audio story screen between a Bundle and typed getters, all
 * through one key map. fromBundle fills every key, taking the bundle value or a default: -1 for
 * most ids and indices, 0 for curr_index, curr_progress and episode_number, false for is_reset and
 * an empty string for category_title. The Builder holds only the keys that were set or copied from
 * an existing instance. toBundle, equals, hashCode and toString all walk the same keys, so a new
 * argument must be added to each of them. An int or boolean getter for an absent key throws
 * NullPointerException, because the cast unboxes a null value.
 */
package com.evrerio.yarnapp.ui.audio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the audio story screen, stored in a map under the bundle keys; a key is
 * present if it was set or came from fromBundle, which fills in defaults for missing keys.
 */
public class AudioStoryFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle key strings; values are boxed Integer or Boolean, or a String for
     * category_title.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map, which fromBundle then fills with all thirteen keys.
     */
    private AudioStoryFragmentArgs() {
    }

    /**
     * Copies the entries, so changing the Builder after build() does not change this instance.
     */
    private AudioStoryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AudioStoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AudioStoryFragmentArgs __result = new AudioStoryFragmentArgs();
        // Sets the class loader before the first read, because the bundle may need it to unparcel
        // its contents.
        bundle.setClassLoader(AudioStoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("story_id")) {
            int storyId;
            // Bundle.getInt returns 0 when the key holds a value of another type, so a story_id
            // stored as the string "5" reads as 0 and not as the -1 default.
            storyId = bundle.getInt("story_id");
            __result.arguments.put("story_id", storyId);
        } else {
          // A missing story id defaults to -1.
          __result.arguments.put("story_id", -1);
        }
        if (bundle.containsKey("episode_id")) {
            int episodeId;
            episodeId = bundle.getInt("episode_id");
            __result.arguments.put("episode_id", episodeId);
        } else {
          __result.arguments.put("episode_id", -1);
        }
        if (bundle.containsKey("is_reset")) {
            boolean isReset;
            isReset = bundle.getBoolean("is_reset");
            __result.arguments.put("is_reset", isReset);
        } else {
          // A missing is_reset defaults to false.
          __result.arguments.put("is_reset", false);
        }
        if (bundle.containsKey("curr_index")) {
            int currIndex;
            currIndex = bundle.getInt("curr_index");
            __result.arguments.put("curr_index", currIndex);
        } else {
          // curr_index and curr_progress default to 0, not -1.
          __result.arguments.put("curr_index", 0);
        }
        if (bundle.containsKey("curr_progress")) {
            int currProgress;
            currProgress = bundle.getInt("curr_progress");
            __result.arguments.put("curr_progress", currProgress);
        } else {
          __result.arguments.put("curr_progress", 0);
        }
        if (bundle.containsKey("simple_genre_story_id")) {
            int simpleGenreStoryId;
            simpleGenreStoryId = bundle.getInt("simple_genre_story_id");
            __result.arguments.put("simple_genre_story_id", simpleGenreStoryId);
        } else {
          __result.arguments.put("simple_genre_story_id", -1);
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
            String categoryTitle;
            categoryTitle = bundle.getString("category_title");
            // A category_title key that is present but holds null is rejected, while an absent key
            // falls back to "".
            if (categoryTitle == null) {
                throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("category_title", categoryTitle);
        } else {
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
          // episode_number defaults to 0, unlike the id and index arguments, which default to -1.
          __result.arguments.put("episode_number", 0);
        }
        return __result;
    }

    /**
     * Only a Builder-made instance can lack story_id, in which case this cast throws
     * NullPointerException; the other int and boolean getters below behave the same way.
     */
    public int getStoryId() {
        return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
        return (int) arguments.get("episode_id");
    }

    public boolean getIsReset() {
        return (boolean) arguments.get("is_reset");
    }

    public int getCurrIndex() {
        return (int) arguments.get("curr_index");
    }

    public int getCurrProgress() {
        return (int) arguments.get("curr_progress");
    }

    public int getSimpleGenreStoryId() {
        return (int) arguments.get("simple_genre_story_id");
    }

    public int getStoryIndex() {
        return (int) arguments.get("story_index");
    }

    public int getTotalStories() {
        return (int) arguments.get("total_stories");
    }

    public int getCategoryId() {
        return (int) arguments.get("category_id");
    }

    /**
     * Returns null, despite the annotation, when the key is absent, which only a Builder-made
     * instance can be.
     */
    @NonNull
    public String getCategoryTitle() {
        return (String) arguments.get("category_title");
    }

    public int getCategoryIndex() {
        return (int) arguments.get("category_index");
    }

    public int getMaxCategoryIndex() {
        return (int) arguments.get("max_category_index");
    }

    public int getEpisodeNumber() {
        return (int) arguments.get("episode_number");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys present. An instance from fromBundle therefore yields all thirteen,
        // while new Builder().setStoryId(7).build() yields just story_id=7, and fromBundle on that
        // bundle would refill the other twelve with defaults.
        Bundle __result = new Bundle();
        if (arguments.containsKey("story_id")) {
            int storyId = (int) arguments.get("story_id");
            __result.putInt("story_id", storyId);
        }
        if (arguments.containsKey("episode_id")) {
            int episodeId = (int) arguments.get("episode_id");
            __result.putInt("episode_id", episodeId);
        }
        if (arguments.containsKey("is_reset")) {
            boolean isReset = (boolean) arguments.get("is_reset");
            __result.putBoolean("is_reset", isReset);
        }
        if (arguments.containsKey("curr_index")) {
            int currIndex = (int) arguments.get("curr_index");
            __result.putInt("curr_index", currIndex);
        }
        if (arguments.containsKey("curr_progress")) {
            int currProgress = (int) arguments.get("curr_progress");
            __result.putInt("curr_progress", currProgress);
        }
        if (arguments.containsKey("simple_genre_story_id")) {
            int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
            __result.putInt("simple_genre_story_id", simpleGenreStoryId);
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
        if (arguments.containsKey("category_title")) {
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
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        // Identity shortcut; the same instance is always equal to itself.
        if (this == object) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AudioStoryFragmentArgs that = (AudioStoryFragmentArgs) object;
        // The presence check comes first; the getter comparison after it runs only when story_id is
        // present.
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
        if (arguments.containsKey("is_reset") != that.arguments.containsKey("is_reset")) {
            return false;
        }
        if (arguments.containsKey("is_reset") && getIsReset() != that.getIsReset()) {
            return false;
        }
        if (arguments.containsKey("curr_index") != that.arguments.containsKey("curr_index")) {
            return false;
        }
        if (arguments.containsKey("curr_index") && getCurrIndex() != that.getCurrIndex()) {
            return false;
        }
        if (arguments.containsKey("curr_progress") != that.arguments.containsKey("curr_progress")) {
            return false;
        }
        if (arguments.containsKey("curr_progress") && getCurrProgress() != that.getCurrProgress()) {
            return false;
        }
        if (arguments.containsKey("simple_genre_story_id") != that.arguments.containsKey("simple_genre_story_id")) {
            return false;
        }
        if (arguments.containsKey("simple_genre_story_id") && getSimpleGenreStoryId() != that.getSimpleGenreStoryId()) {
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
        // Unlike the other keys, category_title is compared even when absent; two absent titles
        // read as null on both sides and count as equal.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the values in a fixed key order as result = 31 * result + value; an absent key
        // adds 0. If only story_id=7 is present, the first step gives 31 * 1 + 7 = 38, and each
        // later key multiplies by 31 and adds 0.
        int result = 1;
        result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
        result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
        // A boolean adds 1 for true and 0 for false or absent, which is needed because a boolean
        // cannot be added directly.
        result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
        result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
        result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
        result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
        result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
        result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
        result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
        // Uses the title's own hash, with 0 when it is absent.
        result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
        result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
        result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the map directly, so absent keys print as null instead of throwing as the getters
        // would.
        return "AudioStoryFragmentArgs{"
                + "storyId=" + arguments.get("story_id")
                + ", episodeId=" + arguments.get("episode_id")
                + ", isReset=" + arguments.get("is_reset")
                + ", currIndex=" + arguments.get("curr_index")
                + ", currProgress=" + arguments.get("curr_progress")
                + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
                + ", storyIndex=" + arguments.get("story_index")
                + ", totalStories=" + arguments.get("total_stories")
                + ", categoryId=" + arguments.get("category_id")
                + ", categoryTitle=" + getCategoryTitle()
                + ", categoryIndex=" + arguments.get("category_index")
                + ", maxCategoryIndex=" + arguments.get("max_category_index")
                + ", episodeNumber=" + arguments.get("episode_number")
                + "}";
    }

    /**
     * Holds its own key map, starting empty or as a copy of an existing instance; only the keys
     * set or copied appear in the built arguments.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AudioStoryFragmentArgs original) {
            // Copies the entries, so setters called on this Builder leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AudioStoryFragmentArgs build() {
            // The constructor copies the map, so the same Builder can keep being changed and built
            // again without affecting earlier results.
            AudioStoryFragmentArgs result = new AudioStoryFragmentArgs(arguments);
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
        public Builder setIsReset(boolean isReset) {
            this.arguments.put("is_reset", isReset);
            return this;
        }

        @NonNull
        public Builder setCurrIndex(int currIndex) {
            this.arguments.put("curr_index", currIndex);
            return this;
        }

        @NonNull
        public Builder setCurrProgress(int currProgress) {
            this.arguments.put("curr_progress", currProgress);
            return this;
        }

        @NonNull
        public Builder setSimpleGenreStoryId(int simpleGenreStoryId) {
            this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
            return this;
        }

        @NonNull
        public Builder setStoryIndex(int storyIndex) {
            this.arguments.put("story_index", storyIndex);
            return this;
        }

        @NonNull
        public Builder setTotalStories(int totalStories) {
            this.arguments.put("total_stories", totalStories);
            return this;
        }

        @NonNull
        public Builder setCategoryId(int categoryId) {
            this.arguments.put("category_id", categoryId);
            return this;
        }

        @NonNull
        public Builder setCategoryTitle(@NonNull String categoryTitle) {
            // Checks at runtime as well, because the annotation does not stop a caller from
            // passing null.
            if (categoryTitle == null) {
                throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_title", categoryTitle);
            return this;
        }

        @NonNull
        public Builder setCategoryIndex(int categoryIndex) {
            this.arguments.put("category_index", categoryIndex);
            return this;
        }

        @NonNull
        public Builder setMaxCategoryIndex(int maxCategoryIndex) {
            this.arguments.put("max_category_index", maxCategoryIndex);
            return this;
        }

        @NonNull
        public Builder setEpisodeNumber(int episodeNumber) {
            this.arguments.put("episode_number", episodeNumber);
            return this;
        }

        /**
         * Unlike an instance made by fromBundle, a Builder has no defaults, so these int and
         * boolean getters throw NullPointerException for keys not yet set, and getCategoryTitle
         * returns null.
         */
        public int getStoryId() {
            return (int) arguments.get("story_id");
        }

        public int getEpisodeId() {
            return (int) arguments.get("episode_id");
        }

        public boolean getIsReset() {
            return (boolean) arguments.get("is_reset");
        }

        public int getCurrIndex() {
            return (int) arguments.get("curr_index");
        }

        public int getCurrProgress() {
            return (int) arguments.get("curr_progress");
        }

        public int getSimpleGenreStoryId() {
            return (int) arguments.get("simple_genre_story_id");
        }

        public int getStoryIndex() {
            return (int) arguments.get("story_index");
        }

        public int getTotalStories() {
            return (int) arguments.get("total_stories");
        }

        public int getCategoryId() {
            return (int) arguments.get("category_id");
        }

        @NonNull
        public String getCategoryTitle() {
            return (String) arguments.get("category_title");
        }

        public int getCategoryIndex() {
            return (int) arguments.get("category_index");
        }

        public int getMaxCategoryIndex() {
            return (int) arguments.get("max_category_index");
        }

        public int getEpisodeNumber() {
            return (int) arguments.get("episode_number");
        }
    }
}
