/*
 * Plays a story's episode videos in a Brightcove player fragment and reports viewing events.
 * onCreate reads the story and episode ids from the arguments, enqueues a FetchEpisodeListWorker
 * that needs a connected network, and asks the story-info and episode-info view models to load.
 * onViewCreated then wires buttons, touch, back-key and player-event listeners before
 * showFirstVideo observes the episode info and plays the first message's video. Player "play" and
 * "completed" events drive analytics through ContentActivity and Appboy, publish the current
 * episode to the activity-scoped ContentViewModel, and, for a subscriber's final episode, request
 * recommendations and show NextEpisodeFragment. Episode ids are resolved from the current video id
 * through a map that Utility.loadMap loads by story id.
 */
package com.evrerio.yarnapp.ui.content

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.model.VideoStoryInfo
import com.evrerio.yarnapp.repository.Resource
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.viewmodel.ContentViewModel
import com.evrerio.yarnapp.viewmodel.EpisodeInfoViewModel
import com.evrerio.yarnapp.viewmodel.RecommendationsViewModel
import com.evrerio.yarnapp.viewmodel.StoryInfoViewModel
import com.evrerio.yarnapp.workers.FetchEpisodeListWorker

/**
 * baseVideoView is inherited from BrightcovePlayerFragment and is only assigned in onCreateView,
 * so members that reach it through safe calls do nothing before the view exists.
 */
class VideoStoryFragment : BrightcovePlayerFragment() {

    private val TAG = VideoStoryFragment::class.java.simpleName

    /**
     * When the arguments carry no storyId this stays -1, and -1 is then passed to the worker and
     * used as the map key "-1" in the episode lookups.
     */
    private var storyId: Int = -1

    /**
     * Fallback episode id, returned as a string by both getCurrentEpisodeId overloads when the
     * current video has no entry in the story's map.
     */
    private var episodeId = -1

    /**
     * Used as the episode number in tags and VideoStoryInfo when videoIds is empty, and as the
     * start offset in filterVideoIds, which begins at episodePosition + 1.
     */
    private var episodePosition: Int = -1

    /**
     * Written into the story_title view each time showFirstVideo's observer accepts an emission.
     */
    private var storyTitle = ""

    /**
     * isFirstEpisode compares this with the current video's id.
     */
    private var firstEpisode: String = ""

    private var backgroundImageUrl: String = ""

    /**
     * When true at a play event, onVideoStarted logs a replay, and logEpisodeReplayed sets it back
     * to false.
     */
    private var isReset: Boolean = false

    /**
     * Ordered video ids of the story; a video's zero-based index here is reported as its episode
     * number, and an empty list makes isFinalEpisode and isFirstEpisode return false.
     */
    private var videoIds: ArrayList<String> = arrayListOf()

    /**
     * Episode ids already reported to ContentActivity as episode.opened, so repeated play events
     * for one episode log that event only once; onResume clears it, allowing one more per resume.
     */
    private var loggedEpisodeIds: ArrayList<String> = arrayListOf()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; the lazy
     * delegate defers requireActivity until first use, which is no earlier than onCreate.
     */
    private val episodeInfoViewModel: EpisodeInfoViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EpisodeInfoViewModel::class.java)
    }

    private val contentViewModel: ContentViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ContentViewModel::class.java)
    }

    /**
     * Fragment-scoped, unlike the two view models above, so its recommendations live only as long
     * as this fragment.
     */
    private val recommendationsViewModel: RecommendationsViewModel by lazy {
        ViewModelProviders.of(this).get(RecommendationsViewModel::class.java)
    }

    private val storyInfoViewModel: StoryInfoViewModel by lazy {
        ViewModelProviders.of(this).get(StoryInfoViewModel::class.java)
    }

    private var fromEpisodeList: Boolean = false

    private var fromNextEpisodeRecommendation: Boolean = false

    private var totalSeasons: Int = 0

    private var totalEpisodes: Int = 0

    /**
     * X coordinate that splits the screen for taps: touches with x greater than it go to the next
     * cue point.
     */
    private var leftPercent:Int = 0

    /**
     * Created in onCreateView and used by showFirstVideo and showVideos to look up videos by id,
     * so it must not be read before the view is created.
     */
    private lateinit var catalog: Catalog

    /**
     * Runs before onCreateView, so the worker is enqueued and both loads are started before any
     * observer is attached in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyId = arguments?.getInt("storyId", -1) ?: -1
        episodeId = arguments?.getInt("episodeId", -1) ?: -1
        // Called on each onCreate, so re-creating the fragment enqueues another request.
        createWorkRequests()

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Integer arithmetic gives half the display width, e.g. 1080 * 50 / 100 = 540 on a
        // 1080-pixel-wide display.
        leftPercent = metrics.widthPixels * 50 / 100

        // storyId is read from the arguments above and stays -1 when none was passed, in which
        // case this block is skipped.
        if (storyId > -1) {
            storyInfoViewModel.getStory(storyId, episodeId)
            episodeInfoViewModel.getEpisodeInfo(storyId, episodeId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment manager attaches the returned rootView.
        val rootView = inflater.inflate(R.layout.fragment_video_story, container, false)
        baseVideoView = rootView.findViewById<BaseVideoView>(R.id.brightcove_video_view)
        // The layout must contain brightcove_video_view or the !! throws; the Catalog is bound to
        // this view's event emitter, with account id and policy key taken from string resources.
        catalog = Catalog(baseVideoView!!.getEventEmitter(),
            getString(R.string.BC_ACCOUNT_ID), getString(R.string.BC_POLICY_KEY))
        // super.onCreateView runs after baseVideoView is set, and its return value is dropped in
        // favour of rootView.
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Clearing here lets the first play after each resume log episode.opened to
        // ContentActivity again.
        loggedEpisodeIds.clear()
    }
    override fun onStop() {
        super.onStop()
        baseVideoView?.let {
            if (it.isPlaying) {
                // Only a playing video is paused; the player's videos stay in the view.
                it.pause()
            }
        }
    }

    /**
     * Builds a one-shot FetchEpisodeListWorker request that WorkManager runs only once the device
     * has a connected network; nothing here reads its result.
     */
    private fun createWorkRequests() {
        val workManager = WorkManager.getInstance()
        val builder = Data.Builder()
        // The worker gets whatever storyId holds when onCreate runs, which is the value read from
        // the arguments, or -1 when none was passed.
        builder.putInt("story_id", storyId)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val episodeInfoListWorkRequest =
            OneTimeWorkRequest.Builder(FetchEpisodeListWorker::class.java)
                .setInputData(builder.build())
                .setConstraints(constraints)
                .build()

        workManager.enqueue(episodeInfoListWorkRequest)

    }

    /**
     * Returns the ids after the one at episodePosition, e.g. [a, b, c] with position 0 gives [b,
     * c], and position -1 copies the whole list. When the start exceeds the size, e.g. position 5
     * on three ids gives start 6 > end 3, subList throws IllegalArgumentException and the input
     * list itself is returned.
     */
    private fun filterVideoIds(videoIds: ArrayList<String>): ArrayList<String> {
        Log.i("plrk","videoIds: "+videoIds)
        return try {
            ArrayList(videoIds.subList(episodePosition + 1, videoIds.size))
        } catch (e: IllegalArgumentException) {
            videoIds
        }
    }

    /**
     * Returns the map key whose value equals videoId, treating keys as episode ids and values as
     * video ids; if several keys match, the last one iterated wins, and with no match the field
     * episodeId is returned as a string.
     */
    private fun getCurrentEpisodeId(videoId:String):String {
        val map = Utility.loadMap(context, storyId.toString())
        var episodeId = episodeId.toString()
        for (key in map.keys) {
            val value = map[key]
            if (value == videoId) {
                episodeId = key
            }
        }
        return episodeId
    }

    /**
     * Same lookup as the overload above but for the player's current video; when no video is
     * loaded the id is empty, the map is not read, and the fallback is returned, e.g. "-1" when
     * the arguments had no episodeId.
     */
    private fun getCurrentEpisodeId():String {
        var episodeId = episodeId.toString()
        val videoId = baseVideoView?.currentVideo?.id ?: ""
        if (videoId.isNotEmpty()) {
            val map = Utility.loadMap(context, storyId.toString())
            Log.i("plrk","map: "+map)
            for (key in map.keys) {
                val value = map[key]
                if (value == videoId) {
                    episodeId = key
                }
            }
        }
        return episodeId
    }

    /**
     * Builds the tags shared by every ContentActivity event. storyID is re-read from the
     * arguments, where getInt without a default gives 0 for a missing key, unlike the field's -1.
     */
    private fun getCommonEpisodeTags():ArrayList<String> {
        val commonTags = arrayListOf<String>()
        val episodeId = getCurrentEpisodeId()
        val storyId = arguments?.getInt("storyId") ?: -1
        val videoId = baseVideoView?.currentVideo?.id ?: ""
        // The current video's index in videoIds, so zero-based and -1 for an id not in the list;
        // without a list or a current video it falls back to episodePosition.
        val episodeNumber = if (videoIds.isNotEmpty() && videoId.isNotEmpty()) {
            videoIds.indexOf(videoId)
        } else {
            episodePosition
        }

        // getInt gives 0 for a missing extra; -1 only appears when the activity, its intent or the
        // extras are null.
        val messageIndex = activity?.intent?.extras?.getInt("messageIndex") ?: -1
        val storyIndex = activity?.intent?.extras?.getInt("storyIndex") ?: -1
        val maxStoryIndex = activity?.intent?.extras?.getInt("maxCategoryIndex") ?: -1
        val episodeIndex = episodeNumber
        // Appending Event Tags
        commonTags.add("storyID:${storyId}")
        commonTags.add("episodeID:$episodeId")
        // episodeIndex and episodeNumber always carry the same value.
        commonTags.add("episodeIndex:$episodeIndex")
        commonTags.add("episodeNumber:$episodeNumber")
        commonTags.add("messageIndex:$messageIndex")

        // Story indices are added only for subscribed users.
        if (Utility.isSubscribedUser()) {
            commonTags.add("storyIndex:$storyIndex")
            commonTags.add("maxStoryIndex:$maxStoryIndex")

        }

        return commonTags
    }

    /**
     * Puts the user state first, then the common tags, then the category extras for subscribers.
     * Those use extras.get, so a missing key is written as "null", e.g. "categoryID:null".
     */
    public fun getEpisodeTags():ArrayList<String> {
        val tags = arrayListOf<String>()

        tags.add("user_state:${if (Utility.isSubscribedUser()) "paid" else  "free"}")
        tags.addAll(getCommonEpisodeTags())

        if (Utility.isSubscribedUser()) {
            val category = "categoryID:${activity?.intent?.extras?.get("categoryID")}"
            tags.add(category)
            val categoryTitle = "categoryTitle:${activity?.intent?.extras?.get("categoryTitle")}"
            tags.add(categoryTitle)
            val categoryIndex = "categoryIndex:${activity?.intent?.extras?.get("categoryIndex")}"
            tags.add(categoryIndex)
            val maxCategoryIndex = "maxCategoryIndex:${activity?.intent?.extras?.get("maxCategoryIndex")}"
            tags.add(maxCategoryIndex)
        }


        return tags
    }

    /**
     * Returns [episode number, season number], each one above the stored value, e.g. number 2 in
     * season 0 gives [3, 1]. A null season gives -1, and an unknown episode or null story info
     * gives [1, -1].
     */
    private fun getEpisodeAndSeasonNumber(storyInfo: StoryInfo?, episodeId:Int):IntArray {
        storyInfo?.let {
            val episodes = it.episodes
            for (eps in episodes) {
                if (episodeId == eps.id) {
                    val epsNumber = eps.number + 1
                    val seasonNumber = eps.season?.plus(1) ?: -1
                    return intArrayOf(epsNumber, seasonNumber)
                }
            }
        }
        return intArrayOf(1,-1)
    }

    /**
     * A key listener only receives keys while its view has focus, so the root view is made
     * focusable in touch mode and focused first; the back key then logs episode.closed and
     * finishes the whole activity.
     */
    private fun handleBackPress() {
        this.view?.isFocusableInTouchMode = true

        this.view?.requestFocus()


        this.view?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

                logEpisodeClosed()

                activity?.finish()

                // then return true to mark the event as consumed
                true
            } else false
        }
    }

    private fun isFinalEpisode():Boolean {
        baseVideoView?.currentVideo?.let { video ->
            if (videoIds.isNotEmpty()) {
                // indexOf gives -1 for an id not in the list, so the sum is 0 and only matches
                // when totalEpisodes is 0.
                val currentVideoIndex = videoIds.indexOf(video.id)
                // This is true when the current video sits at the last position out of
                // totalEpisodes, for example index 4 of 5. totalEpisodes is taken from the story
                // info when a video plays.
                return currentVideoIndex + 1 == totalEpisodes
            }
        }
        return false
    }

    /**
     * True only when videoIds is non-empty and the current video's id equals firstEpisode.
     */
    private fun isFirstEpisode():Boolean {
        baseVideoView?.currentVideo?.let { video ->
            if (videoIds.isNotEmpty()) {
                return firstEpisode == video.id
            }
        }
        return false
    }

    /**
     * Logs only from a ContentActivity and only while the lifecycle is at least STARTED, so a
     * close after onStop is not reported; Appboy gets only the episode id, ContentActivity the
     * full tag list.
     */
    private fun logEpisodeClosed() {
        if (activity is ContentActivity) {
            val contentActivity = activity as ContentActivity
            Log.i("plrk","tags: "+getEpisodeTags())
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                contentActivity.acceleratelogEvent("episode.closed", getEpisodeTags())

                //Braze Event
                val eventProperties = AppboyProperties()
                eventProperties.addProperty("episodeID", getCurrentEpisodeId())
                Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.closed", eventProperties)
            }
        }
    }

    /**
     * Has no lifecycle check of its own; the completed listener checks STARTED before calling it.
     */
    private fun logEpisodeCompleted() {
        if (activity is ContentActivity) {
            val contentActivity = activity as ContentActivity
            Log.i("plrk", "tags: " + getEpisodeTags())
            contentActivity.acceleratelogEvent("episode.completed", getEpisodeTags())

            //Braze Event
            val eventProperties = AppboyProperties()
            eventProperties.addProperty("episodeID", getCurrentEpisodeId())
            Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.completed", eventProperties)
        }
    }

    /**
     * The Appboy event is sent on every call and for any host activity, while the ContentActivity
     * event is sent once per episode id until onResume clears loggedEpisodeIds.
     */
    private fun logEpisodeOpened() {
        val episodeId = getCurrentEpisodeId()

        //Braze Event
        val eventProperties = AppboyProperties()
        eventProperties.addProperty("episodeID", episodeId)
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.opened", eventProperties)

        if (activity is ContentActivity) {
            if (!loggedEpisodeIds.contains(episodeId)) {
                Log.i("plrk", "Episode opened event triggered")
                val contentActivity = activity as ContentActivity
                contentActivity.acceleratelogEvent("episode.opened", getEpisodeTags())
                loggedEpisodeIds.add(episodeId)
            }
        }
    }

    /**
     * Reports the replay only while STARTED, but clears isReset whenever the host is a
     * ContentActivity, so the next play is not counted as a replay.
     */
    private fun logEpisodeReplayed() {
        if (activity is ContentActivity) {
            val contentActivity = activity as ContentActivity
            Log.i("plrk","tags: "+getEpisodeTags())
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                contentActivity.acceleratelogEvent("episode.replayed", getEpisodeTags())
            }
            isReset = false
        }
    }
    private fun moveToEpisodeList() {
        arguments
    }

    /**
     * Seeks to the first cue point, in list order, whose position is past the current one; with
     * none left it seeks to the current position and playback simply continues. For cue points at
     * 10000 and 20000 and a position of 12000, the seek goes to 20000.
     */
    private fun moveToNextCuePoint(video: Video?) {
        video?.let {
            val currentPosition = baseVideoView.currentPosition

            var seekPosition = 0
            var nextPositionFound = false

            for (cuePoint in video.cuePoints) {
                if (cuePoint.position > currentPosition) {
                    nextPositionFound = true
                    seekPosition = cuePoint.position
                    break
                }
            }

            if (!nextPositionFound) {
                seekPosition = baseVideoView!!.currentPosition
            }


            baseVideoView?.seekTo(seekPosition)
            baseVideoView?.start()
            // Emitting hideMediaControls after the jump keeps the controls hidden, as in
            // playFirstVideo.
            baseVideoView?.eventEmitter?.emit("hideMediaControls")
        }
    }

    /**
     * Stops playback, then observes recommendations that onVideoCompletion requested just before
     * this call. Every emission hides the progress bar, and each non-empty list reports a shown
     * recommendation and opens NextEpisodeFragment with the whole list.
     */
    private fun moveToNextEpisodeFragment() {
        baseVideoView?.stopPlayback()
        recommendationsViewModel.observableRecommendations.observe(this,
            Observer<Resource<List<Content>>> {
                Log.i("plrk","onchange recommendations "+it)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                it.data?.takeIf { list -> list.isNotEmpty() }?.let {
                    // The second recommendation is preferred when there are several. An empty list
                    // shows nothing.
                    Utility.sendRecommendedStoryEvents("story.recommendation.shown", storyId, if (it.size > 1) it[1] else it[0])
                    val nextDialogFragment = NextEpisodeFragment.newInstance(it)
                    nextDialogFragment.darkBackground = true
                    activity?.supportFragmentManager?.let { fragmentManager -> nextDialogFragment.show( fragmentManager, "next_episode") }
                }
            })
    }


    private fun moveToPayWallFragment() {

    }

    /**
     * cuePointPosition counts the cue points before the current position, and the seek goes to the
     * one two back, skipping the closest one, which begins the segment now playing. With cue
     * points at 10, 20, 30 and position 25 the count is 2 and the seek goes to 10; with fewer than
     * two behind, it seeks to 0.
     */
    private fun moveToPreviousCuePoint(video: Video?) {
        video?.let {
            val currentPosition = baseVideoView.currentPosition

            var seekPosition = 0
            var cuePointPosition = 0

            for (cuePoint in video.cuePoints) {
                if (cuePoint.position >= currentPosition) {
                    break
                }
                cuePointPosition++
            }

            if (cuePointPosition > 1) {
                seekPosition = video.cuePoints[cuePointPosition - 2].position
            }


            baseVideoView?.seekTo(seekPosition)
            baseVideoView?.start()
            baseVideoView?.eventEmitter?.emit("hideMediaControls")
        }
    }

    /**
     * Watches all WorkManager jobs tagged episode_info and logs when every one is finished; an
     * empty list also counts as all finished. Called from onViewCreated and again when
     * showFirstVideo starts a lookup.
     */
    private fun observeUrlWorkRequests() {
        val workManager = WorkManager.getInstance()
        val state  = workManager.getWorkInfosByTagLiveData("episode_info")
        state.observe(this, Observer {workInfoList ->
            var allFinished = true
            workInfoList.forEach {workInfo ->
                val currentState = workInfo.state
                if (!currentState.isFinished) {
                    allFinished = false
                }
            }
            if (allFinished) {
                Log.i(TAG, "allFinished")
            }
        })
    }

    /**
     * Registers a completed listener. Non-subscribers go to moveToPayWallFragment; subscribers on
     * the final episode request recommendations for the current episode and open the next-episode
     * flow. Completion is logged in either case while the fragment is STARTED.
     */
    private fun onVideoCompletion() {
        baseVideoView?.eventEmitter?.on("completed") {
            if (!Utility.isSubscribedUser()) {
                moveToPayWallFragment()
            } else if (isFinalEpisode()) {
                var episodeId = episodeId

                // toIntOrNull gives null for a non-numeric map key, keeping the field episodeId as
                // fallback.
                val currentEpisodeId = getCurrentEpisodeId().toIntOrNull()
                if (currentEpisodeId != null) {
                    episodeId = currentEpisodeId
                }
                Log.i("plrk", "current episode id: $episodeId")
                recommendationsViewModel.getRecommendations(storyId, episodeId)
                moveToNextEpisodeFragment()
            }
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                logEpisodeCompleted()
            }
        }
    }


    /**
     * On each play event while RESUMED, hides the media controller, logs the opened event,
     * publishes VideoStoryInfo and logs a replay if isReset is set; play events before onResume
     * log nothing.
     */
    private fun onVideoStarted() {
        baseVideoView?.eventEmitter?.on("play") {
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                baseVideoView?.brightcoveMediaController?.hide()
                logEpisodeOpened()

                updateVideoStoryInfo()

                if (isReset) {
                    logEpisodeReplayed()
                }
            }
        }
    }

    /**
     * Adds the video and resumes it from saved progress only when the saved id matches this video
     * and the saved progress is positive, e.g. a matching id with progress 42000 seeks to 0 and
     * then to 42000.
     */
    private fun playFirstVideo(video: Video?) {
        baseVideoView?.add(video)

        val currentVideoId = PermanentPreferences.getValueForKey("current_video_id")
        val currentVideoProgress = PermanentPreferences.getIntegerValueForKey("current_video_progress")
        // Seeking to 0 first means a missing or mismatched saved id still starts from the
        // beginning.
        baseVideoView?.seekTo(0)
        if (currentVideoId != null) {
            if (currentVideoId == video?.id) {
                if (currentVideoProgress > 0) {
                    baseVideoView?.seekTo(currentVideoProgress)
                }
            }
        }

        baseVideoView?.start()
        baseVideoView?.eventEmitter?.emit("hideMediaControls")

    }

    /**
     * Both buttons log episode.closed first; the episode button also saves the current position
     * and video id, which playFirstVideo reads back to resume.
     */
    private fun setButtonsListeners() {

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            logEpisodeClosed()
            activity?.finish()
        }

        requireView().findViewById<ImageView>(R.id.episodeButton).setOnClickListener {
            logEpisodeClosed()
            saveCurrentProgressToPreferences(baseVideoView.currentPosition)
            baseVideoView?.currentVideo?.let { video ->
                saveCurrentVideoIdToPreferences(video.id)
            }
            moveToEpisodeList()
        }
    }

    private fun setCloseIconVisibility() {
        // Only subscribed users see the close button; for others it is GONE.
        requireView().findViewById<ImageView>(R.id.backButton).visibility = if (Utility.isSubscribedUser()) View.VISIBLE else View.GONE
    }

    private fun setEpisodeIconVisibility() {
        requireView().findViewById<ImageView>(R.id.episodeButton).visibility = if (Utility.isSubscribedUser()) View.VISIBLE else View.GONE
    }

    /**
     * Shows the header only for stories with more than one episode, e.g. 3 and 5 fill the format
     * string as episode 3 of 5; with 0 or 1 the header is hidden.
     */
    private fun setEpisodeInHeader(episodeNumber:Int, totalEpisodes:Int) {
        if (totalEpisodes > 1) {
            requireView().findViewById<TextView>(R.id.episode_number).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.episode_number).text = String.format(getString(R.string.yarn_episode_title_text), episodeNumber, totalEpisodes)
        } else {
            requireView().findViewById<TextView>(R.id.episode_number).visibility = View.GONE
        }
    }

    /**
     * On each play event, resolves the current episode id the same way as getCurrentEpisodeId and
     * observes the story info to fill the header; totalEpisodes is stored here, and isFinalEpisode
     * depends on it.
     */
    private fun setEpisodeNumber() {
        baseVideoView?.eventEmitter?.on("play") {
            var episodeId = episodeId.toString()
            val videoId = baseVideoView?.currentVideo?.id ?: ""
            if (videoId.isNotEmpty()) {
                val map = Utility.loadMap(context, storyId.toString())
                Log.i("plrk","map: "+map)
                for (key in map.keys) {
                    val value = map[key]
                    if (value == videoId) {
                        episodeId = key
                    }
                }
            }

            storyInfoViewModel.observableStoryInfo?.observe(this,
                Observer<Resource<StoryInfo>> {
                    // The resolved key must be numeric, since toInt throws NumberFormatException
                    // otherwise.
                    val episodeAndSeasonNumber = getEpisodeAndSeasonNumber(it.data, episodeId.toInt())
                    totalEpisodes = it.data?.totalEpisodes ?: 0
                    setEpisodeInHeader(episodeAndSeasonNumber[0], totalEpisodes)
                })

        }
    }

    // A tap right of the screen's middle jumps to the next cue point, a tap left of it to the previous one
    private fun setOnScreenTouchListener() {
        requireView().findViewById<ConstraintLayout>(R.id.video_story_container).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                baseVideoView?.currentVideo?.let { video ->
                    if (event.x > leftPercent) {
                        moveToNextCuePoint(video)
                    } else{
                        moveToPreviousCuePoint(video)
                    }
                }
                // Returning true for ACTION_DOWN consumes the touch so the container receives the
                // rest of the gesture; other actions return false.
                true
            } else {
                false
            }
        }
    }

    private fun showFirstVideo(){
        episodeInfoViewModel.observableEpisodeInfo?.observe(this, Observer<Resource<EpisodeInfo>> {
            // Plays when episode info arrives, and also when the application's adjustDeferred
            // value is positive; it is reset to 0 on use, so it lets only one emission through on
            // its own.
            val adjustDeferred = (activity?.application as YarnApplication).adjustDeferred
            if (it?.data != null || adjustDeferred > 0) {
                (activity?.application as YarnApplication).adjustDeferred = 0
                // Only the first message's video is played. If data is null or has no messages,
                // videoId is null and nothing is played.
                var videoId = it.data?.messages?.firstOrNull()?.videoId
                // Surrounding whitespace is removed before the catalog lookup.
                videoId = videoId?.trim()
                requireView().findViewById<TextView>(R.id.story_title).text = storyTitle
                if (videoId == null) return@Observer
                // playFirstVideo runs when the catalog answers, through the listener's onVideo.
                catalog.findVideoByID(videoId!!, object : VideoListener() {
                    override fun onVideo(video: Video?) {
                        playFirstVideo(video)
                    }
                })
                observeUrlWorkRequests()
            } else {
                Log.i("plrk","data is null")
            }
        })
    }

    /**
     * Looks up each id separately; each video found is added to the player and playback is
     * started.
     */
    private fun showVideos(videoIds: ArrayList<String>) {
        videoIds.forEach { videoId ->
            catalog.findVideoByID(videoId, object : VideoListener() {
                override fun onVideo(video: Video?) {
                    video?.cuePoints
                    baseVideoView?.add(video)
                    baseVideoView?.start()
                }
            })
        }
    }

    /**
     * Stored under current_video_progress, which playFirstVideo reads back.
     */
    private fun saveCurrentProgressToPreferences(currentPosition:Int) {
        PermanentPreferences.setValueForKey("current_video_progress", currentPosition)
    }

    /**
     * Stored under current_video_id, which playFirstVideo compares with the video it plays.
     */
    private fun saveCurrentVideoIdToPreferences(videoId:String) {
        PermanentPreferences.setValueForKey("current_video_id", videoId)
    }

    /**
     * Publishes the current video's episode id and zero-based position to the activity-scoped
     * ContentViewModel, so observers of videoStoryInfoLiveData see which episode is playing.
     * Episode number and story position are the same value, e.g. the third id in videoIds gives
     * "2" for both.
     */
    private fun updateVideoStoryInfo() {
        baseVideoView?.currentVideo?.let {video ->
            val videoId = video.id
            val episodeId = getCurrentEpisodeId(videoId)
            val episodeNumber = if (videoIds.isNotEmpty() && videoId.isNotEmpty()) {
                videoIds.indexOf(videoId)
            } else {
                episodePosition
            }
            val storyPosition = episodeNumber
            val videoStoryInfo = VideoStoryInfo(episodeId, episodeNumber.toString(), storyPosition.toString())
            contentViewModel.videoStoryInfoLiveData.value = videoStoryInfo
        }
    }

    /**
     * The play and completed listeners are registered before showFirstVideo starts the lookup that
     * leads to playback, so the first play event reaches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUrlWorkRequests()
        setCloseIconVisibility()
        setEpisodeIconVisibility()
        setButtonsListeners()
        setOnScreenTouchListener()
        handleBackPress()
        onVideoStarted()
        onVideoCompletion()
        setEpisodeNumber()
        showFirstVideo()
    }

}
