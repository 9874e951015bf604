package com.evrerio.yarnapp.viewmodel

/**
 * Loads one episode of a story and publishes it through observableEpisodeInfo: StoryInfoViewModel does that.
 */
typealias EpisodeInfoViewModel = StoryInfoViewModel
