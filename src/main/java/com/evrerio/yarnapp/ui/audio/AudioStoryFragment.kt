package com.evrerio.yarnapp.ui.audio

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.utils.Utility

const val SEEK_BACKWARD_VALUE = 10000

const val SEEK_FORWARD_FOR_RESUME = 1000L
const val SEEK_FORWARD_VALUE = 10000

const val SIZE_THRESHOLD = 400

internal fun AudioStoryFragment.disposeSubscription() = compositeDisposable.clear()

internal fun AudioStoryFragment.getCommonEpisodeTags(): ArrayList<String> {
    val tags = ArrayList<String>()
    tags.add("storyID:$storyId")
    tags.add("episodeID:$currEpisodeId")
    tags.add("episodeIndex:$currEpisodeIndex")
    // Episode number is one-based: index 0 is reported as episodeNumber 1.
    tags.add("episodeNumber:${currEpisodeIndex + 1}")
    tags.add("messageIndex:0")
    // Story position tags are added only for subscribed users.
    if (Utility.isSubscribedUser()) {
        tags.add("storyIndex:${storyIndex}")
        tags.add("maxStoryIndex:${maxStoryIndex}")
    }
    return tags
}

internal fun AudioStoryFragment.getEpisodeTags(): ArrayList<String> {
    val tags = ArrayList<String>()
    // user_state comes first, then the common tags, then category tags for subscribers only.
    tags.add("user_state:${if (Utility.isSubscribedUser()) "paid" else "free"}")
    tags.addAll(getCommonEpisodeTags())
    if (Utility.isSubscribedUser()) {
        tags.add("categoryID:$categoryId")
        tags.add("categoryTitle:$categoryTitle")
        tags.add("categoryIndex:$categoryIndex")
        tags.add("maxCategoryIndex:$maxCategoryIndex")
    }
    return tags
}

internal fun AudioStoryFragment.logAudioPlayed() {
    var isAudioPlayedLogged: Boolean? = audioPlayedLoggedMap[currEpisodeId]
    // Fires once per episode until logged, and again after a pause, so resuming counts as a new
    // play; clearing isPaused here keeps later calls from re-logging.
    if (isAudioPlayedLogged == null || !isAudioPlayedLogged || isPaused) {
        isPaused = false
        isAudioPlayedLogged = true
        audioPlayedLoggedMap[currEpisodeId] = isAudioPlayedLogged
        presenter.logAudioPlayed(getEpisodeTags())
    }
}

internal fun AudioStoryFragment.logAudioStopped() {
    val tags = getEpisodeTags()
    // Appends the playback position at stop time to the usual episode tags.
    tags.add("timecode:$currentProgress")
    logEvent("content.audio.stopped", tags)
}

internal fun AudioStoryFragment.logEpisodeClosed() {
    // Closing is reported both through logEvent and as an Appboy custom event carrying the episode
    // ID.
    acceleratelogEvent("episode.closed", getEpisodeTags())
    val properties = AppboyProperties()
    properties.addProperty("episodeID", currEpisodeId)
    Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.closed", properties)
}

internal fun AudioStoryFragment.logEpisodeOpened() {
    var isEpisodeOpenedLogged: Boolean? = episodeOpenedLoggedMap[currEpisodeId]
    // Logs the open event only once per episode ID for as long as the map keeps it.
    if (isEpisodeOpenedLogged == null || !isEpisodeOpenedLogged) {
        isEpisodeOpenedLogged = true
        episodeOpenedLoggedMap[currEpisodeId] = isEpisodeOpenedLogged
        presenter.logEpisodeOpened(getEpisodeTags())
        val properties = AppboyProperties()
        properties.addProperty("episodeID", currEpisodeId)
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.opened", properties)
    }
}
