/*
 * Groups story and episode ids, a video flag and tags.
 */
package com.evrerio.yarnapp.model

import java.util.ArrayList

data class CurrentState(
    val storyId:Int,
    val episodeId:Int,
    val  isVideoStory: Boolean,
    val  tags: ArrayList<String>
)
