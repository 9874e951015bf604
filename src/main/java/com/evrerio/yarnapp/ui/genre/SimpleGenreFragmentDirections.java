/*
 * Builds navigation actions that lead away from the simple genre screen. Static factories return a
 * new action object; two of them hand back global actions from NavMainDirections. Each of the
 * three nested action classes stores its arguments in a private map keyed by the Bundle key name
 * and exposes chainable setters. getArguments copies only the keys that were set into a new
 * Bundle, and getActionId names the graph action to run. equals and hashCode look both at which
 * keys are set and at their values, so an unset argument is not the same as one set to 0, false or
 * an empty string.
 */
package com.evrerio.yarnapp.ui.genre;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * The private constructor leaves the static factories as the only way in.
 */
public class SimpleGenreFragmentDirections {

    private SimpleGenreFragmentDirections() {
    }

    /**
     * Delegates to NavMainDirections so a global action can also be reached through this screen's
     * directions.
     */
    @NonNull
    public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
        return NavMainDirections.actionGlobalSubscribeSuccessFragment();
    }

    /**
     * Each call returns a new action with no arguments set, so its getArguments returns an empty
     * Bundle until setters are called.
     */
    @NonNull
    public static ActionSimpleGenreFragmentToIosPaywallFragment actionSimpleGenreFragmentToIosPaywallFragment() {
        return new ActionSimpleGenreFragmentToIosPaywallFragment();
    }

    @NonNull
    public static ActionSimpleGenreFragmentToCalmPaywallFragment actionSimpleGenreFragmentToCalmPaywallFragment() {
        return new ActionSimpleGenreFragmentToCalmPaywallFragment();
    }

    /**
     * SimpleGenreFragment uses this factory and then sets story, episode and simple-genre story
     * IDs on the result.
     */
    @NonNull
    public static ActionSimpleGenreFragmentToChatAndChatList actionSimpleGenreFragmentToChatAndChatList() {
        return new ActionSimpleGenreFragmentToChatAndChatList();
    }

    @NonNull
    public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment() {
        return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
    }

    /**
     * Carries seven optional arguments: two ints, three booleans and two strings. Constructed only
     * through the outer factory.
     */
    public static class ActionSimpleGenreFragmentToCalmPaywallFragment implements NavDirections {
        /**
         * Raw map: ints and booleans are stored boxed and strings as is. A key is present only
         * after its setter has run, and that presence is what separates unset from set.
         */
        private final HashMap arguments = new HashMap();

        private ActionSimpleGenreFragmentToCalmPaywallFragment() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares exact classes, so an iOS-paywall action with the same arguments never
            // equals this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // For each argument, presence is compared first and the value only when both sides
            // have it set.
            ActionSimpleGenreFragmentToCalmPaywallFragment that = (ActionSimpleGenreFragmentToCalmPaywallFragment) object;

            if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
                return false;
            }
            // Unboxing a missing int or boolean would throw NullPointerException, so equals and
            // hashCode skip an unset primitive argument and toString prints it as null.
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
            // Null-aware comparison, because getReferrer returns null when setReferrer was never
            // called on either side.
            if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
                return false;
            }
            if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
                return false;
            }
            if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
            result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
            // A boolean adds 1 only when set and true, so unset and false hash alike; equals still
            // tells them apart by presence, which hashCode does not need to match.
            result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
            result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
            result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
            // The action ID is fixed per class, so it shifts hashes of equal argument sets between
            // the two paywall actions.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setStoryId(int storyId) {
            // The int is boxed into the map; a second call overwrites the first value, and
            // returning this lets setters chain.
            this.arguments.put("story_id", storyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setEpisodeId(int episodeId) {
            this.arguments.put("episode_id", episodeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setFromCatalog(boolean fromCatalog) {
            this.arguments.put("from_catalog", fromCatalog);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setFromChat(boolean fromChat) {
            this.arguments.put("from_chat", fromChat);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setFromSearch(boolean fromSearch) {
            this.arguments.put("from_search", fromSearch);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setReferrer(@NonNull String referrer) {
            // The annotation is not enforced at runtime, so this check keeps null out of the map;
            // a stored referrer is therefore never null.
            if (referrer == null) {
                throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("referrer", referrer);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToCalmPaywallFragment setRenderType(@NonNull String renderType) {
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
            // A new Bundle is built on each call, so edits to it do not reach this action; keys
            // never set are left out of it entirely.
            Bundle __result = new Bundle();
            if (arguments.containsKey("story_id")) {
                // Only setStoryId writes this key, so the stored value is an Integer and the cast
                // unboxes it.
                int storyId = (int) this.arguments.get("story_id");
                __result.putInt("story_id", storyId);
            }
            if (arguments.containsKey("episode_id")) {
                int episodeId = (int) this.arguments.get("episode_id");
                __result.putInt("episode_id", episodeId);
            }
            if (arguments.containsKey("from_catalog")) {
                boolean fromCatalog = (boolean) this.arguments.get("from_catalog");
                __result.putBoolean("from_catalog", fromCatalog);
            }
            if (arguments.containsKey("from_chat")) {
                boolean fromChat = (boolean) this.arguments.get("from_chat");
                __result.putBoolean("from_chat", fromChat);
            }
            if (arguments.containsKey("from_search")) {
                boolean fromSearch = (boolean) this.arguments.get("from_search");
                __result.putBoolean("from_search", fromSearch);
            }
            // containsKey is checked even for strings, so an unset referrer is missing from the
            // Bundle rather than present as null.
            if (arguments.containsKey("referrer")) {
                String referrer = (String) this.arguments.get("referrer");
                __result.putString("referrer", referrer);
            }
            if (arguments.containsKey("render_type")) {
                String renderType = (String) this.arguments.get("render_type");
                __result.putString("render_type", renderType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Names the graph action the controller runs when given this object.
            return R.id.action_simpleGenreFragment_to_calmPaywallFragment;
        }

        @SuppressWarnings("unchecked")
        public int getStoryId() {
            // Precondition: setStoryId must have been called, since unboxing the missing entry
            // fails; the other primitive getters have the same rule for their keys.
            return (int) this.arguments.get("story_id");
        }

        @SuppressWarnings("unchecked")
        public int getEpisodeId() {
            return (int) this.arguments.get("episode_id");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromCatalog() {
            return (boolean) this.arguments.get("from_catalog");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromChat() {
            return (boolean) this.arguments.get("from_chat");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromSearch() {
            return (boolean) this.arguments.get("from_search");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getReferrer() {
            // Returns null when setReferrer was never called.
            return (String) this.arguments.get("referrer");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRenderType() {
            return (String) this.arguments.get("render_type");
        }

        @Override
        public String toString() {
            // Primitive arguments are read straight from the map so an unset one prints as null
            // instead of failing; the string ones go through their getters.
            return "ActionSimpleGenreFragmentToCalmPaywallFragment(actionId=" + getActionId() + "){" +
                    "storyId=" + arguments.get("story_id") +
                    ", episodeId=" + arguments.get("episode_id") +
                    ", fromCatalog=" + arguments.get("from_catalog") +
                    ", fromChat=" + arguments.get("from_chat") +
                    ", fromSearch=" + arguments.get("from_search") +
                    ", referrer=" + getReferrer() +
                    ", renderType=" + getRenderType() +
                    "}";
        }
    }

    /**
     * Same seven arguments, setters, Bundle building and equality rules as the Calm paywall
     * action; only the class and the action ID differ.
     */
    public static class ActionSimpleGenreFragmentToIosPaywallFragment implements NavDirections {
        /**
         * Filled only by this class's setters, so each key always maps to the single type its
         * setter writes.
         */
        private final HashMap arguments = new HashMap();

        private ActionSimpleGenreFragmentToIosPaywallFragment() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // Arguments are compared in a fixed order, and the first mismatch in presence or value
            // returns false.
            ActionSimpleGenreFragmentToIosPaywallFragment that = (ActionSimpleGenreFragmentToIosPaywallFragment) object;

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
            // Both referrers may be null when neither side set one, and that case counts as equal.
            if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
                return false;
            }
            if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
                return false;
            }
            // Render type follows the same null-aware rule as referrer.
            if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * An unset primitive argument contributes 0 instead of being unboxed.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
            result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
            result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
            result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
            result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
            // The action ID is added last, after the seven argument terms, each folded in as 31
            // times the running result plus its term.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setStoryId(int storyId) {
            // Last write wins, so callers can reset an argument, but nothing removes a key once
            // set.
            this.arguments.put("story_id", storyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setEpisodeId(int episodeId) {
            this.arguments.put("episode_id", episodeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setFromCatalog(boolean fromCatalog) {
            this.arguments.put("from_catalog", fromCatalog);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setFromChat(boolean fromChat) {
            this.arguments.put("from_chat", fromChat);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setFromSearch(boolean fromSearch) {
            this.arguments.put("from_search", fromSearch);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setReferrer(@NonNull String referrer) {
            if (referrer == null) {
                throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("referrer", referrer);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToIosPaywallFragment setRenderType(@NonNull String renderType) {
            // Throws before touching the map, so a rejected call leaves any earlier render type in
            // place.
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
            // Example: with only setFromChat(true) and setReferrer("x") called, the Bundle holds
            // from_chat=true and referrer="x" and nothing else.
            Bundle __result = new Bundle();
            if (arguments.containsKey("story_id")) {
                int storyId = (int) this.arguments.get("story_id");
                __result.putInt("story_id", storyId);
            }
            if (arguments.containsKey("episode_id")) {
                int episodeId = (int) this.arguments.get("episode_id");
                __result.putInt("episode_id", episodeId);
            }
            if (arguments.containsKey("from_catalog")) {
                boolean fromCatalog = (boolean) this.arguments.get("from_catalog");
                __result.putBoolean("from_catalog", fromCatalog);
            }
            if (arguments.containsKey("from_chat")) {
                boolean fromChat = (boolean) this.arguments.get("from_chat");
                __result.putBoolean("from_chat", fromChat);
            }
            if (arguments.containsKey("from_search")) {
                boolean fromSearch = (boolean) this.arguments.get("from_search");
                __result.putBoolean("from_search", fromSearch);
            }
            if (arguments.containsKey("referrer")) {
                String referrer = (String) this.arguments.get("referrer");
                __result.putString("referrer", referrer);
            }
            if (arguments.containsKey("render_type")) {
                String renderType = (String) this.arguments.get("render_type");
                __result.putString("render_type", renderType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Differs from the Calm paywall action's ID, which keeps the two actions apart in
            // equals and hashCode.
            return R.id.action_simpleGenreFragment_to_iosPaywallFragment;
        }

        @SuppressWarnings("unchecked")
        public int getStoryId() {
            // Precondition: setStoryId must have been called first.
            return (int) this.arguments.get("story_id");
        }

        @SuppressWarnings("unchecked")
        public int getEpisodeId() {
            return (int) this.arguments.get("episode_id");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromCatalog() {
            return (boolean) this.arguments.get("from_catalog");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromChat() {
            return (boolean) this.arguments.get("from_chat");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromSearch() {
            return (boolean) this.arguments.get("from_search");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getReferrer() {
            // Returns null when setReferrer was never called.
            return (String) this.arguments.get("referrer");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRenderType() {
            return (String) this.arguments.get("render_type");
        }

        @Override
        public String toString() {
            // Prints null for any argument never set.
            return "ActionSimpleGenreFragmentToIosPaywallFragment(actionId=" + getActionId() + "){" +
                    "storyId=" + arguments.get("story_id") +
                    ", episodeId=" + arguments.get("episode_id") +
                    ", fromCatalog=" + arguments.get("from_catalog") +
                    ", fromChat=" + arguments.get("from_chat") +
                    ", fromSearch=" + arguments.get("from_search") +
                    ", referrer=" + getReferrer() +
                    ", renderType=" + getRenderType() +
                    "}";
        }
    }

    /**
     * Three int arguments and no strings or booleans; SimpleGenreFragment sets all three, putting
     * the chosen story ID into both story_id and simple_genre_story_id.
     */
    public static class ActionSimpleGenreFragmentToChatAndChatList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSimpleGenreFragmentToChatAndChatList() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // Two actions are equal only when the same keys are set to the same values, so an
            // action with all three IDs set never equals one with only story_id.
            ActionSimpleGenreFragmentToChatAndChatList that = (ActionSimpleGenreFragmentToChatAndChatList) object;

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
            if (arguments.containsKey("simple_genre_story_id") != that.arguments.containsKey("simple_genre_story_id")) {
                return false;
            }
            if (arguments.containsKey("simple_genre_story_id") && getSimpleGenreStoryId() != that.getSimpleGenreStoryId()) {
                return false;
            }
            // Reached only when every set argument matched.
            return getActionId() == that.getActionId();
        }

        /**
         * An unset ID contributes 0 instead of being unboxed.
         */
        @Override
        public int hashCode() {
            // Example: story 5, episode 2 and simple-genre story 5 give 31×1+5=36, then
            // 36×31+2=1118, then 1118×31+5=34663, and finally 34663×31 plus the action ID.
            int result = 1;
            result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
            result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
            result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToChatAndChatList setStoryId(int storyId) {
            // Boxes the ID into the map under the same key used in the Bundle.
            this.arguments.put("story_id", storyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToChatAndChatList setEpisodeId(int episodeId) {
            this.arguments.put("episode_id", episodeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSimpleGenreFragmentToChatAndChatList setSimpleGenreStoryId(int simpleGenreStoryId) {
            // Stored separately from story_id even when it holds the same number, so each can be
            // set or left unset on its own.
            this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Example: after setStoryId(5) and setEpisodeId(2) the Bundle holds story_id=5 and
            // episode_id=2, with no simple_genre_story_id key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("story_id")) {
                int storyId = (int) this.arguments.get("story_id");
                __result.putInt("story_id", storyId);
            }
            if (arguments.containsKey("episode_id")) {
                int episodeId = (int) this.arguments.get("episode_id");
                __result.putInt("episode_id", episodeId);
            }
            if (arguments.containsKey("simple_genre_story_id")) {
                int simpleGenreStoryId = (int) this.arguments.get("simple_genre_story_id");
                __result.putInt("simple_genre_story_id", simpleGenreStoryId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The graph action for leaving the genre screen toward the chat screens.
            return R.id.action_simpleGenreFragment_to_chat_and_chat_list;
        }

        @SuppressWarnings("unchecked")
        public int getStoryId() {
            // Precondition: setStoryId must have been called first.
            return (int) this.arguments.get("story_id");
        }

        @SuppressWarnings("unchecked")
        public int getEpisodeId() {
            return (int) this.arguments.get("episode_id");
        }

        @SuppressWarnings("unchecked")
        public int getSimpleGenreStoryId() {
            // Precondition: setSimpleGenreStoryId must have been called first.
            return (int) this.arguments.get("simple_genre_story_id");
        }

        /**
         * Reads the IDs straight from the map, so an unset one prints as null.
         */
        @Override
        public String toString() {
            return "ActionSimpleGenreFragmentToChatAndChatList(actionId=" + getActionId() + "){" +
                    "storyId=" + arguments.get("story_id") +
                    ", episodeId=" + arguments.get("episode_id") +
                    ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id") +
                    "}";
        }
    }
}
