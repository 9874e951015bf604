/*
 * Collects shared constants: string keys naming values such as the current story, episode,
 * category, season and video position. It also holds a Long playback timer delay and an Int
 * notification id.
 */
package com.evrerio.yarnapp.constants

object ServiceConstants {
    const val BRIGHTCOVE_VIDEO_LIST: String = "brightcove_video_list"
    const val BRIGHTCOVE_VIDEO_MAP: String = "brightcove_video_map"
    const val AUDIO_LOGGED_MAP: String = "audio_logged_map"
    const val EPISODE_LOGGED_MAP: String = "episode_logged_map"
    /**
     * The product 5 * 1000 evaluates to 5000.
     */
    const val PLAYBACK_TIMER_DELAY: Long = 5 * 1000 // default delay of 5 seconds
    const val CURRENT_STORY_ID: String = "current_story_id"
    const val CURRENT_STORY_TITLE: String = "current_story_title"
    const val CURRENT_START_POSITION: String = "current_start_position"
    const val CATEGORY_ID: String = "category_id"
    const val CATEGORY_INDEX: String = "category_index"
    const val MAX_CATEGORY_INDEX: String = "max_category_index"
    const val CATEGORY_TITLE: String = "category_title"
    const val MAX_STORY_INDEX: String = "max_story_index"
    const val CURRENT_EPISODE_ID: String = "current_episode_id"
    const val CURRENT_SEASON_NUMBER: String = "current_season_number"
    const val IS_STORY_PAUSED: String = "is_story_paused"
    const val CURRENT_EPISODE_INDEX: String = "current_episode_index"
    /**
     * These three values use camelCase or upper case, unlike the snake_case keys above, so any
     * code matching on them must use this exact text.
     */
    const val PLAY_PAUSE_ACTION: String = "playPauseAction"
    const val FROM_AUDIO_SERVICE: String = "from_audio_service"
    const val VIDEO_FILE_URL: String = "VIDEO_FILE_URL"
    const val CURR_VID_POSITION: String = "CURR_VID_POSITION"

    /**
     * This is the only Int member; all the others are String keys, apart from the Long delay.
     */
    const val NOTIFICAITON_ID: Int = 13
}
