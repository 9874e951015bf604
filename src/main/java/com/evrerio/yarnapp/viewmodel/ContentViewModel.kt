/*
 * Holds the VideoStoryInfo that screens sharing this ViewModel observe and set.
 */
package com.evrerio.yarnapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrerio.yarnapp.model.VideoStoryInfo

class ContentViewModel : ViewModel() {
    var videoStoryInfoLiveData: MutableLiveData<VideoStoryInfo> = MutableLiveData()
}
