/*
 * Stores the app's state in one private SharedPreferences file named after the package. It covers
 * onboarding flags, simple-genre picks, the reading position as current, back and next story and
 * episode ids, audio service playback state, paywall settings and timestamps. Each getter re-reads
 * the store and returns a fixed default when its key is absent, and each setter writes one key
 * with apply(), so the in-memory value changes at once while the disk write happens in the
 * background. Lists and paywall option objects are kept as Gson JSON strings and parsed back on
 * read. No values are cached here, so every instance sees the same data.
 */
package com.evrerio.yarnapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evrerio.mammothsdk.models.CalmPaywallWithGemOptions;
import com.evrerio.mammothsdk.models.ComparisonPayWallOptions;
import com.evrerio.mammothsdk.models.SimpleGenreEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceManager
{
    /**
     * The only field; it is used just to open the preferences file by package name, so all values
     * live in SharedPreferences rather than in this object.
     */
    private Context mContext;

    public PreferenceManager(Context context)
    {
        mContext = context;
    }

    private SharedPreferences getPreferences()
    {
        // Android caches SharedPreferences per file name within a process, so opening it on every
        // call returns the same instance, and writes made through one PreferenceManager are
        // visible through any other at once.
        return mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getFirstRun()
    {
        // The default of true makes a fresh install with no key read as a first run until
        // setFirstRun stores false; nothing here writes true back.
        return getPreferences().getBoolean("new_app_install", true);
    }

    public void setFirstRun()
    {
        getPreferences().edit().putBoolean("new_app_install", false).apply();
    }

    public boolean getFirstRunSimpleGenre()
    {
        return getPreferences().getBoolean("simple_genre_new_app_install", true);
    }

    /**
     * Unlike setFirstRun, this takes the value, so the simple-genre first-run flag can be set back
     * to true.
     */
    public void setFirstRunSimpleGenre(boolean isFirst)
    {
        getPreferences().edit().putBoolean("simple_genre_new_app_install", isFirst).apply();
    }

    public void setNotificationPermissionEventSent(boolean sent)
    {
        getPreferences().edit().putBoolean("notification.permission.event.sent", sent).apply();
    }

    public boolean isNotificationPermissionEventSent()
    {
        // Reads false until setNotificationPermissionEventSent(true) has been called.
        return getPreferences().getBoolean("notification.permission.event.sent", false);
    }

    public int getFirstSimpleGenreStoryId()
    {
        // The first and second simple-genre story and episode ids default to 0, while the
        // simple_genre_story_id and simple_genre_episode_id keys below default to -1, so an unset
        // check must compare against the matching default.
        return getPreferences().getInt("first_simple_genre_story_id", 0);
    }

    public void setFirstSimpleGenreStoryId(int storyId)
    {
        getPreferences().edit().putInt("first_simple_genre_story_id", storyId).apply();
    }

    public int getFirstSimpleGenreEpisodeId()
    {
        return getPreferences().getInt("first_simple_genre_episode_id", 0);
    }

    public void setFirstSimpleGenreEpisodeId(int episodeId)
    {
        getPreferences().edit().putInt("first_simple_genre_episode_id", episodeId).apply();
    }

    public String getFirstSimpleGenreName()
    {
        // Both genre names default to the empty string when never set.
        return getPreferences().getString("first_simple_genre_name", "");
    }

    public void setFirstSimpleGenreName(String genreName)
    {
        getPreferences().edit().putString("first_simple_genre_name", genreName).apply();
    }

    public int getSecondSimpleGenreStoryId()
    {
        return getPreferences().getInt("second_simple_genre_story_id", 0);
    }

    public void setSecondSimpleGenreStoryId(int storyId)
    {
        getPreferences().edit().putInt("second_simple_genre_story_id", storyId).apply();
    }

    public int getSecondSimpleGenreEpisodeId()
    {
        return getPreferences().getInt("second_simple_genre_episode_id", 0);
    }

    public void setSecondSimpleGenreEpisodeId(int episodeId)
    {
        getPreferences().edit().putInt("second_simple_genre_episode_id", episodeId).apply();
    }

    public String getSecondSimpleGenreName()
    {
        return getPreferences().getString("second_simple_genre_name", "");
    }

    public void setSecondSimpleGenreName(String genreName)
    {
        getPreferences().edit().putString("second_simple_genre_name", genreName).apply();
    }

    public int getSimpleGenreStoryId()
    {
        // -1 marks the id as unset, so a stored -1 cannot be told apart from a missing key.
        return getPreferences().getInt("simple_genre_story_id", -1);
    }

    public void setSimpleGenreStoryId(int storyId)
    {
        getPreferences().edit().putInt("simple_genre_story_id", storyId).apply();
    }

    public int getSimpleGenreEpisodeId()
    {
        return getPreferences().getInt("simple_genre_episode_id", -1);
    }

    public void setSimpleGenreEpisodeId(int episodeId)
    {
        getPreferences().edit().putInt("simple_genre_episode_id", episodeId).apply();
    }

    public int getCurrentStoryId()
    {
        // The current, back and next story and episode ids all use -1 as the unset value.
        return getPreferences().getInt("current_story_id", -1);
    }

    public void setCurrentStoryId(int storyId)
    {
        // Each write is logged at info level under the tag "TAG", together with the id.
        Log.i("TAG", "current story id : " + storyId);
        getPreferences().edit().putInt("current_story_id", storyId).apply();
    }

    public int getBackStoryId()
    {
        return getPreferences().getInt("back_story_id", -1);
    }

    public void setBackStoryId(int storyId)
    {
        getPreferences().edit().putInt("back_story_id", storyId).apply();
    }

    public int getNextStoryId()
    {
        return getPreferences().getInt("next_story_id", -1);
    }

    public void setNextStoryId(int storyId)
    {
        Log.i("TAG", "next story id : " + storyId);
        getPreferences().edit().putInt("next_story_id", storyId).apply();
    }

    public int getCurrentEpisodeId()
    {
        return getPreferences().getInt("current_episode_id", -1);
    }

    public void setCurrentEpisodeId(int episodeId)
    {
        Log.i("TAG", "current story id : " + episodeId);
        getPreferences().edit().putInt("current_episode_id", episodeId).apply();
    }

    public int getBackEpisodeId()
    {
        return getPreferences().getInt("back_episode_id", -1);
    }

    public void setBackEpisodeId(int episodeId)
    {
        getPreferences().edit().putInt("back_episode_id", episodeId).apply();
    }

    public int getNextEpisodeId()
    {
        return getPreferences().getInt("next_episode_id", -1);
    }

    public void setNextEpisodeId(int episodeId)
    {
        Log.i("TAG", "next episode id : " + episodeId);
        getPreferences().edit().putInt("next_episode_id", episodeId).apply();
    }

    public String getBackStoryTitle()
    {
        return getPreferences().getString("back_story_title", "");
    }

    public void setBackStoryTitle(String storyTitle)
    {
        getPreferences().edit().putString("back_story_title", storyTitle).apply();
    }

    public int getLastVisiblePosition()
    {
        // Defaults to 0, the first position, when nothing has been saved.
        return getPreferences().getInt("last_visible_position", 0);
    }

    public void setLastVisiblePosition(int position)
    {
        Log.i("TAG", "last position : " + position);
        getPreferences().edit().putInt("last_visible_position", position).apply();
    }

    public String getStoryBackground()
    {
        return getPreferences().getString("story_image_path", "");
    }

    public void setStoryBackground(String imagePath)
    {
        getPreferences().edit().putString("story_image_path", imagePath).apply();
    }

    public String getStoryBackgroundFS()
    {
        // Reads the same story_image_path key as getStoryBackground, so the FS and non-FS pairs
        // return and overwrite one shared value.
        return getPreferences().getString("story_image_path", "");
    }

    public void setStoryBackgroundFS(String imagePath)
    {
        // Writes story_image_path, replacing any path saved through setStoryBackground.
        getPreferences().edit().putString("story_image_path", imagePath).apply();
    }

    public boolean isEpisodeCompleted()
    {
        // The completion flag is stored under episode_read and is false until set.
        return getPreferences().getBoolean("episode_read", false);
    }

    public void setEpisodeCompleted(boolean state)
    {
        Log.i("TAG", "setEpisodeCompleted : " + state);
        getPreferences().edit().putBoolean("episode_read", state).apply();
    }


    public boolean getIsAudioPausedInService()
    {
        // The audio service keys are upper case and separate from the reading-position keys, so
        // the service's episode id (default 0) does not follow current_episode_id (default -1).
        return getPreferences().getBoolean("AUDIO_STORY_SERVICE_IS_PAUSED", false);
    }

    public void setIsAudioPausedInAudioService(boolean audioPausedInAudioService)
    {
        getPreferences().edit().putBoolean("AUDIO_STORY_SERVICE_IS_PAUSED", audioPausedInAudioService).apply();
    }

    public int getCurrentEpisodeIdForAudioService()
    {
        return getPreferences().getInt("AUDIO_STORY_SERVICE_CURRENT_EPISODE_ID", 0);
    }

    public void setCurrentEpisodeIdForAudioService(int episodeId)
    {
        getPreferences().edit().putInt("AUDIO_STORY_SERVICE_CURRENT_EPISODE_ID", episodeId).apply();
    }

    public long getCurrentProgressForAudioService()
    {
        // Playback progress is kept as a long and defaults to 0; this class does not fix its unit.
        return getPreferences().getLong("AUDIO_STORY_SERVICE_CURRENT_PROGRESS", 0);
    }

    public void setCurrentProgressForAudioService(long progress)
    {
        getPreferences().edit().putLong("AUDIO_STORY_SERVICE_CURRENT_PROGRESS", progress).apply();
    }

    public boolean getIsApplicationRunning()
    {
        // The flag is persisted, so it survives process death and keeps its last written value
        // until the next write.
        return getPreferences().getBoolean("APPLICATION_IS_RUNNING", false);
    }

    public void setApplicationRunning(boolean isRunning)
    {
        getPreferences().edit().putBoolean("APPLICATION_IS_RUNNING", isRunning).apply();
    }

    public void setSubWallValidFrom(int subWallValidFrom)
    {
        getPreferences().edit().putInt("sub_wall_valid_from", subWallValidFrom).apply();
    }

    public int getSubWallValidFrom()
    {
        // Defaults to 0 when the server value was never stored.
        return getPreferences().getInt("sub_wall_valid_from", 0);
    }

    public boolean getFakeSubWallOn()
    {
        return getPreferences().getBoolean("fake_sub_wall_on", false);
    }

    public void setFakeSubWallOn(boolean fakeWallOn)
    {
        getPreferences().edit().putBoolean("fake_sub_wall_on", fakeWallOn).apply();
    }

    public String getMinimalPaywallProductSKU()
    {
        // Reads the calm_paywall_sku key and defaults to the empty string.
        return getPreferences().getString("calm_paywall_sku", "");
    }

    public void setMinimalPaywallProductSKU(String productSKU)
    {
        getPreferences().edit().putString("calm_paywall_sku", productSKU).apply();
    }

    public long getApplicationStartTime()
    {
        // The timestamp getters default to 0L, which callers can read as never recorded.
        return getPreferences().getLong("APPLICATION_START_TIME", 0L);
    }

    public void setApplicationStartTime(long applicationStartTime)
    {
        getPreferences().edit().putLong("APPLICATION_START_TIME", applicationStartTime).apply();
    }

    public long getInitialTimeStamp()
    {
        return getPreferences().getLong("initial_time_stamp", 0L);
    }

    /**
     * Writes the initial_time_stamp key that getInitialTimeStamp reads.
     */
    public void setInitialTimeStampTimer(long initialTimeStamp)
    {
        getPreferences().edit().putLong("initial_time_stamp", initialTimeStamp).apply();
    }

    public void setAppInstallDate(long currentTimeStamp)
    {
        getPreferences().edit().putLong("app_install_date", currentTimeStamp).apply();
    }

    public long getAppInstallDate()
    {
        return getPreferences().getLong("app_install_date", 0L);
    }

    public boolean isAppLaunchPaywallShown()
    {
        // Defaults to false, so the paywall counts as not shown until
        // setFirstAppLaunchPaywallShown(true) is called.
        return getPreferences().getBoolean("firstAppLaunchPaywallShown", false);
    }

    public void setFirstAppLaunchPaywallShown(boolean result)
    {
        getPreferences().edit().putBoolean("firstAppLaunchPaywallShown", result).apply();
    }

    public String getIapPaywallType()
    {
        return getPreferences().getString("iapPaywallType", "");
    }

    public void setIapPaywallType(String paywallType)
    {
        getPreferences().edit().putString("iapPaywallType", paywallType).apply();
    }

    public String getAppLaunchPaywallType()
    {
        return getPreferences().getString("firstAppLaunchPaywallType", "");
    }

    public void setAppLaunchPaywallType(String paywallType)
    {
        getPreferences().edit().putString("firstAppLaunchPaywallType", paywallType).apply();
    }

    public boolean isBlockingCallDone()
    {
        return getPreferences().getBoolean("blocking_call", false);
    }

    public void setBlockingCallDone(boolean result)
    {
        getPreferences().edit().putBoolean("blocking_call", result).apply();
    }

    public int getAdStartDays()
    {
        // With no stored value, ads start after a default of 2 days.
        return getPreferences().getInt("ad_start_day", 2);
    }

    public void setAdStartDays(int adStartDays)
    {
        getPreferences().edit().putInt("ad_start_day", adStartDays).apply();
    }

    public void setSkuList(List<String> skuList)
    {
        // Gson turns the list into a JSON array string; a null list is stored as the text null,
        // which getSkuList parses back to null rather than the fallback list.
        String json = new Gson().toJson(skuList);
        getPreferences().edit().putString("sku_list", json).apply();
    }

    public List<String> getSkuList()
    {
        // A null default lets TextUtils.isEmpty treat a missing key and an empty string the same
        // way.
        String jsonString = getPreferences().getString("sku_list", null);
        if (!TextUtils.isEmpty(jsonString))
        {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
            // List of String rather than a raw list.
            Type type = new TypeToken<List<String>>()
            {
            }.getType();
            return new Gson().fromJson(jsonString, type);
        } else
        {
            // The fallback is a new mutable ArrayList holding the three built-in SKUs, so callers
            // may modify it without affecting later calls.
            return new ArrayList<>(Arrays.asList("yarn_monthly",
                    "yarn_weekly", "yarn_yearly"));
        }
    }

    /**
     * The matching getter defaults to "calm" when this has never been called.
     */
    public void setPaywallVariantType(String paywallVariantType)
    {
        getPreferences().edit().putString("paywall_variant_type", paywallVariantType).apply();
    }

    public CalmPaywallWithGemOptions getCalmPaywallGemOptions()
    {
        Gson gson = new Gson();
        // A missing key yields "", and Gson returns null for empty input, so an unset value gives
        // null without an exception.
        String json = getPreferences().getString("calmPaywallGemOptions", "");
        CalmPaywallWithGemOptions paywallWithGemOptions = null;
        try
        {
            // JsonSyntaxException is a subclass of JsonParseException, so the first catch logs
            // syntax errors and the second catches other parse failures; in both cases null is
            // returned.
            paywallWithGemOptions = gson.fromJson(json, CalmPaywallWithGemOptions.class);
        } catch (JsonSyntaxException e)
        {
            Log.e("PreferenceManager", e.getLocalizedMessage());
        } catch (JsonParseException e2)
        {
            Log.e("PreferenceManager", e2.getLocalizedMessage());
        }
        return paywallWithGemOptions;
    }

    public void setCalmPaywallWithGemOptions(CalmPaywallWithGemOptions options)
    {
        Gson gson = new Gson();
        // A null options object is stored as the text null, which reads back as null.
        String json = gson.toJson(options);
        getPreferences().edit()
                .putString("calmPaywallGemOptions", json).apply();
    }

    public String getPaywallVariantType()
    {
        return getPreferences().getString("paywall_variant_type", "calm");
    }

    public ComparisonPayWallOptions getComparisonPayWallOptionsOne()
    {
        String json = getPreferences().getString("comparison_paywall_options1", "");
        // Missing or empty JSON returns null, but malformed JSON is not caught here, so a parse
        // exception reaches the caller, unlike in getCalmPaywallGemOptions.
        if (json != null && !json.isEmpty())
        {
            JsonElement jsonTree = new JsonParser().parse(json);
            return new Gson().fromJson(jsonTree, ComparisonPayWallOptions.class);
        } else
        {
            return null;
        }
    }

    public ComparisonPayWallOptions getComparisonPayWallOptionsTwo()
    {
        // Works like getComparisonPayWallOptionsOne, but reads the comparison_paywall_options2
        // key.
        String json = getPreferences().getString("comparison_paywall_options2", "");
        if (json != null && !json.isEmpty())
        {
            JsonElement jsonTree = new JsonParser().parse(json);
            return new Gson().fromJson(jsonTree, ComparisonPayWallOptions.class);
        } else
        {
            return null;
        }
    }

    public void setComparisonPayWallOptionsOne(ComparisonPayWallOptions paywallOptions)
    {
        Gson gson = new Gson();
        // Stored as a JSON string under comparison_paywall_options1; a null argument is written as
        // null and reads back as null.
        String json = gson.toJson(paywallOptions);
        getPreferences().edit()
                .putString("comparison_paywall_options1", json).apply();
    }

    public void setComparisonPayWallOptionsTwo(ComparisonPayWallOptions paywallOptions)
    {
        Gson gson = new Gson();
        String json = gson.toJson(paywallOptions);
        getPreferences().edit()
                .putString("comparison_paywall_options2", json).apply();
    }

    public void setSimpleGenreEntityList(List<SimpleGenreEntity> simpleGenreEntityList)
    {
        // The genre entities are stored as one JSON array string, which replaces the whole
        // previous list.
        String json = new Gson().toJson(simpleGenreEntityList);
        getPreferences().edit().putString("simple_genre_entity_list", json).apply();
    }

    public List<SimpleGenreEntity> getSimpleGenreEntityList()
    {
        // Unlike getSkuList, a missing or empty value returns null instead of a default list, so
        // callers must check for null.
        String jsonString = getPreferences().getString("simple_genre_entity_list", null);
        if (!TextUtils.isEmpty(jsonString))
        {
            Type type = new TypeToken<List<SimpleGenreEntity>>()
            {
            }.getType();
            return new Gson().fromJson(jsonString, type);
        } else
        {
            return null;
        }
    }

    public boolean getShowPopupPayWallConfig()
    {
        // The popup paywall is off (false) until a config value is stored.
        return getPreferences().getBoolean("show_popup_paywall", false);
    }

    public void setShowPopUpPayWallConfig(boolean state)
    {
        getPreferences().edit().putBoolean("show_popup_paywall", state).apply();
    }
}
