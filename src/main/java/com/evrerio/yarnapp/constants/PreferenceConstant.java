/*
 * Holds 43 distinct String constants for story and episode ids, paywall and ad settings, audio
 * playback state and genre choices. The members live in an interface, so they are implicitly
 * public, static and final. Any class that implements it can use them without qualification.
 */
package com.evrerio.yarnapp.constants;

public interface PreferenceConstant {
    /**
     * Each value is its literal string, not the field name, and the casing varies: these first two
     * equal their names in upper case, while NEW_APP_INSTALL holds "new_app_install".
     */
    public static final String APPLICATION_IS_RUNNING ="APPLICATION_IS_RUNNING";
    public static final String APPLICATION_START_TIME ="APPLICATION_START_TIME";
    public static final String NEW_APP_INSTALL = "new_app_install";
    public static final String IS_BLOCKING_CALL_DONE = "blocking_call";
    public static final String CURRENT_STORY_ID = "current_story_id";
    public static final String CURRENT_EPISODE_ID = "current_episode_id";
    public static final String NEXT_STORY_ID = "next_story_id";
    public static final String NEXT_EPISODE_ID = "next_episode_id";
    public static final String SUB_WALL_VALID_FROM = "sub_wall_valid_from";
    public static final String SKU_LIST = "sku_list";
    public static final String INITIAL_TIME_STAMP="initial_time_stamp";
    public static final String EPISODE_FIRST_TAP="episode_first_tap";
    public static final String EPISODE_READ="episode_read";
    public static final String SHOW_REVIEW_DIALOG="show_review_dialog";
    /**
     * The value carries a simple_genre prefix that the field name lacks, so ENTITY_LIST resolves
     * to "simple_genre_entity_list".
     */
    public static final String ENTITY_LIST="simple_genre_entity_list";
    public static final String APP_INSTALL_DATE="app_install_date";
    /**
     * The four audio service keys keep upper-case values identical to their field names.
     */
    public static final String AUDIO_STORY_SERVICE_RUNNING="AUDIO_STORY_SERVICE_RUNNING";
    public static final String AUDIO_STORY_SERVICE_IS_PAUSED = "AUDIO_STORY_SERVICE_IS_PAUSED";
    public static final String AUDIO_STORY_SERVICE_CURRENT_PROGRESS = "AUDIO_STORY_SERVICE_CURRENT_PROGRESS";
    public static final String AUDIO_STORY_SERVICE_CURRENT_EPISODE_ID = "AUDIO_STORY_SERVICE_CURRENT_EPISODE_ID";
    public static final String SHOW_POPUP_PAYWALL = "show_popup_paywall";
    public static final String SIMPLE_GENRE_NEW_APP_INSTALL = "simple_genre_new_app_install";
    public static final String SIMPLE_GENRE_STORY_ID = "simple_genre_story_id";
    public static final String STORY_IMAGE_PATH = "story_image_path";
    public static final String SIMPLE_GENRE_EPISODE_ID = "simple_genre_episode_id";
    public static final String FIRST_SIMPLE_GENRE_STORY_ID = "first_simple_genre_story_id";
    public static final String FIRST_SIMPLE_GENRE_EPISODE_ID = "first_simple_genre_episode_id";
    public static final String FIRST_SIMPLE_GENRE_NAME = "first_simple_genre_name";
    public static final String SECOND_SIMPLE_GENRE_STORY_ID = "second_simple_genre_story_id";
    public static final String SECOND_SIMPLE_GENRE_EPISODE_ID = "second_simple_genre_episode_id";
    public static final String SECOND_SIMPLE_GENRE_NAME = "second_simple_genre_name";
    /**
     * The value drops the episode prefix, so any match on the string must use
     * "last_visible_position".
     */
    public static final String EPISODE_LAST_VISIBLE_POSITION="last_visible_position";
    public static final String CALM_PAYWALL_SKU = "calm_paywall_sku";
    /**
     * The value is camelCase, unlike the snake_case sku key just above it.
     */
    public static final String CALM_PAYWALL_GEM_OPTIONS = "calmPaywallGemOptions";
    /**
     * The value is dotted rather than underscored and must be matched exactly as written.
     */
    public static final String NOTIFICATION_PERMISSION_EVENT_SENT = "notification.permission.event.sent";
    public static final String PAYWALL_VARIANT_TYPE = "paywall_variant_type";
    public static final String COMPARISON_PAYWALL_OPTIONS1 = "comparison_paywall_options1";
    public static final String COMPARISON_PAYWALL_OPTIONS2 = "comparison_paywall_options2";
    public static final String FAKE_SUB_WALL_ON = "fake_sub_wall_on";
    public static final String AD_START_DAY = "ad_start_day";
    /**
     * The value omits the is prefix: the key string is "firstAppLaunchPaywallShown".
     */
    public static final String IS_FIRST_APPLAUNCH_PAYWALL_SHOWN = "firstAppLaunchPaywallShown";
    public static final String IAP_PAYWALL_TYPE = "iapPaywallType";
    public static final String FIRST_APPLAUNCH_PAYWALL_TYPE = "firstAppLaunchPaywallType";
}
