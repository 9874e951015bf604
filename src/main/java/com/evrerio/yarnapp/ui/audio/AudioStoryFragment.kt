/*
 * Plays a story's audio episodes, taken from Brightcove catalog sources, through a presenter-owned
 * ExoPlayer view. It shows a seek bar fed by a one-second position poll and reports analytics
 * events. onCreate reads the navigation arguments, onActivityCreated runs init to set up audio
 * focus, the presenter, buttons and the fetch, then attaches LiveData observers. Subscribed users
 * get a map of episode videos and play them back to back; free users get a single video that stops
 * at a paywall cue point. Every playback start goes through processBCVideo and then playVideo,
 * which starts the progress subscription. On pause, subscribed playback is handed to AudioService,
 * and on resume it is taken back using values stored by PreferenceManager.
 */
package com.evrerio.yarnapp.ui.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentAudioStoryBinding
import com.evrerio.yarnapp.model.Episodes
import com.evrerio.yarnapp.model.ExternalMediaPaywall
import com.evrerio.yarnapp.model.brightcove.BrightCoveVideo
import com.evrerio.yarnapp.ui.chat.ChatFragmentArgs
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.convertSecondsToMinutesSecondsText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Passed unchanged to presenter.movePlayerBackward by the rewind button.
 */
const val SEEK_BACKWARD_VALUE = 10000

const val SEEK_FORWARD_FOR_RESUME = 1000L
/**
 * Passed unchanged to presenter.movePlayerForward by the fast-forward button.
 */
const val SEEK_FORWARD_VALUE = 10000

const val SIZE_THRESHOLD = 400

/**
 * Drops every progress subscription at once, which stops the seek bar updates and the paywall
 * check until playVideo subscribes again.
 */
internal fun AudioStoryFragment.disposeSubscription() = compositeDisposable.clear()

/**
 * Builds the tag list shared by the episode analytics calls. The episode number is the zero-based
 * index plus one, so currEpisodeIndex 2 gives "episodeIndex:2" and "episodeNumber:3". The message
 * index is always 0. Story index tags are added only for subscribed users.
 */
internal fun AudioStoryFragment.getCommonEpisodeTags(): ArrayList<String> {
    val tags = ArrayList<String>()
    tags.add("storyID:$storyId")
    tags.add("episodeID:$currEpisodeId")
    tags.add("episodeIndex:$currEpisodeIndex")
    tags.add("episodeNumber:${currEpisodeIndex + 1}")
    tags.add("messageIndex:0")
    if (Utility.isSubscribedUser()) {
        tags.add("storyIndex:${storyIndex}")
        tags.add("maxStoryIndex:${maxStoryIndex}")
    }
    return tags
}

/**
 * Puts the paid/free state first, then the common tags, then the category tags for subscribed
 * users only. For a free user the list has the user_state tag and the five common tags.
 */
internal fun AudioStoryFragment.getEpisodeTags(): ArrayList<String> {
    val tags = ArrayList<String>()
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

/**
 * Reports audio played at most once per episode id, except after a pause. A true isPaused forces a
 * new report and is then cleared. So a first play logs, a second play of the same episode without
 * a pause does not, and a play after a pause logs again.
 */
internal fun AudioStoryFragment.logAudioPlayed() {
    var isAudioPlayedLogged: Boolean? = audioPlayedLoggedMap[currEpisodeId]
    if (isAudioPlayedLogged == null || !isAudioPlayedLogged || isPaused) {
        isPaused = false
        isAudioPlayedLogged = true
        audioPlayedLoggedMap[currEpisodeId] = isAudioPlayedLogged
        presenter.logAudioPlayed(getEpisodeTags())
    }
}

/**
 * Adds the current position, in player milliseconds, as a timecode tag to the episode tags.
 */
internal fun AudioStoryFragment.logAudioStopped() {
    val tags = getEpisodeTags()
    tags.add("timecode:$currentProgress")
    logEvent("content.audio.stopped", tags)
}

/**
 * Sends "episode.closed" twice: through acceleratelogEvent with the full episode tags, and to
 * Appboy as a custom event with only the episode id.
 */
internal fun AudioStoryFragment.logEpisodeClosed() {
    acceleratelogEvent("episode.closed", getEpisodeTags())
    val properties = AppboyProperties()
    properties.addProperty("episodeID", currEpisodeId)
    Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.closed", properties)
}

/**
 * Logs episode opened once per episode id, through both the presenter and an Appboy custom event.
 * The dedupe map is passed to AudioService in showNotification and read back from the arguments in
 * onCreate, so the once-per-episode rule carries across that handoff.
 */
internal fun AudioStoryFragment.logEpisodeOpened() {
    var isEpisodeOpenedLogged: Boolean? = episodeOpenedLoggedMap[currEpisodeId]
    if (isEpisodeOpenedLogged == null || !isEpisodeOpenedLogged) {
        isEpisodeOpenedLogged = true
        episodeOpenedLoggedMap[currEpisodeId] = isEpisodeOpenedLogged
        presenter.logEpisodeOpened(getEpisodeTags())
        val properties = AppboyProperties()
        properties.addProperty("episodeID", currEpisodeId)
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.opened", properties)
    }
}

/**
 * Registers itself as the audio focus listener, the seek bar listener and the view side of the
 * video presenter contract.
 */
class AudioStoryFragment : BaseFragment(),
    AudioManager.OnAudioFocusChangeListener,
    SeekBar.OnSeekBarChangeListener,
    VideoViewContract.View {

    private val TAG : String by lazy { AudioStoryFragment::class.java.simpleName }
    private val viewModel : AudioStoryViewModel by lazy { ViewModelProviders.of(this).get(AudioStoryViewModel::class.java) }
    private lateinit var viewDataBinding: FragmentAudioStoryBinding
    /**
     * Brightcove videos keyed by episode id. It is null until the subscribed-user LiveData
     * delivers, and onResume uses that null to pick between the subscribed and free resume paths.
     */
    private var brightCoveVideoMap: Map<Int, BrightCoveVideo>? = null
    /**
     * Episode ids in the order the episode list delivered them. The position of an id here is the
     * episode index used for tags, the "E" number and advancing to the next episode.
     */
    private var episodeIds: MutableList<Int> = mutableListOf()
    private var currVideoIndex = 0
    /**
     * Length of the chosen source, in the same unit as the player position, since it is used as
     * the seek bar max. It stays -1 until processBCVideo finds a source, and playVideo skips the
     * seek bar and progress polling unless it is positive.
     */
    private var currentVideoDuration = -1
    private var audioService: AudioService? = null
    var currEpisodeIndex: Int = 0
    /**
     * Latest polled player position in milliseconds. It is written every second by the progress
     * subscription and on resume, and it is used for tags, navigation arguments and the
     * AudioService handoff.
     */
    var currentProgress: Long = 0
    var storyId: Int = -1
    var currEpisodeId: Int = -1
    var storyIndex: Int = -1
    var maxStoryIndex: Int = -1
    var categoryId: Int = -1
    var categoryTitle: String = ""
    var categoryIndex: Int = -1
    var maxCategoryIndex: Int = -1
    /**
     * Per-episode flags that stop duplicate opened/played analytics. Both are restored from
     * arguments and handed to AudioService.
     */
    var episodeOpenedLoggedMap: MutableMap<Int, Boolean> = mutableMapOf()
    var audioPlayedLoggedMap: MutableMap<Int, Boolean> = mutableMapOf()
    private var episodeId = -1
    private var currentStoryImageUrl = ""
    private var currentStoryTitle = ""
    /**
     * Mirrors what the play/pause button shows. It is set only by setUiToPlayState and
     * setUiToPauseState, and is read by the button and by onPause.
     */
    private var currentPlayerState = PLAYER_STATE.PAUSED
    private var externalMediaPaywall: ExternalMediaPaywall? = null
    /**
     * Emits the player position once a second. It is built in onViewCreated and subscribed to in
     * playVideo.
     */
    private var progressObservable: Observable<Long>? = null
    private var currentSeason = 0
    private var episodeNumber = -1
    private var isReset = false
    private var episodeIndex = -1
    val compositeDisposable = CompositeDisposable()
    /**
     * episodeButtonClicked and backPressed mark a navigation started by the user inside this
     * screen. When either is set, onPause logs a stop instead of handing playback to AudioService.
     */
    private var episodeButtonClicked = false
    private var backPressed = false
    private var posBeforeAudioPaywall = 0
    private var currentVideoUrl = ""
    var isPaused = false

    private lateinit var videoView: PlayerView

    lateinit var presenter: VideoViewContract.Presenter

    private  lateinit var catalog: Catalog

    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioAttributes: AudioAttributes? = null

    /**
     * Keeps a reference to the bound AudioService. It assumes the binder is an AudioServiceBinder
     * and clears the reference on disconnect.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, serviceBinder: IBinder?) {
            val binder = serviceBinder as AudioService.AudioServiceBinder
            audioService = binder.getService()
        }

        override fun onServiceDisconnected(p0: ComponentName?) {
            audioService = null
        }
    }

    /**
     * On Android O and later, focus can only be abandoned through the AudioFocusRequest built in
     * setAudioService. Older versions release focus by listener.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null && audioManager != null) {
                audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
            }
        } else {
            audioManager?.abandonAudioFocus(this)
        }
    }

    /**
     * Requests focus only when the audio manager reports that music is already active. On O and
     * later it uses the prepared request; before O it asks for AUDIOFOCUS_GAIN on the music stream
     * with this fragment as the listener.
     */
    private fun getAudioFocus() {
        if (audioManager != null && audioManager!!.isMusicActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null && audioManager != null) {
                    audioManager!!.requestAudioFocus(audioFocusRequest!!)
                }
            } else {
                if (audioManager != null) {
                    audioManager!!.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            }
        }
    }

    /**
     * Logs the close and sets backPressed before navigating, so the onPause that follows does not
     * start AudioService. The catalog screen receives the story id, the current episode id and the
     * title.
     */
    private fun handleBackPress() {
        logEpisodeClosed()
        backPressed = true
        val bundle = Bundle()
        bundle.putInt("story_id", storyId)
        bundle.putInt("episode_id", currEpisodeId)
        bundle.putString("story_title", currentStoryTitle)
        this@AudioStoryFragment.findNavController().navigate(R.id.action_audioStoryFragment_to_catalogScreenFragment,
            bundle)
    }

    private fun handleVideoGoBackWard() {
        presenter.movePlayerBackward(SEEK_BACKWARD_VALUE)
    }

    private fun handleVideoMoveForward() {
        presenter.movePlayerForward(SEEK_FORWARD_VALUE)
    }

    /**
     * Runs from onActivityCreated and again from onResume after the player has been released. Each
     * run rebuilds the focus request, the presenter and the listeners. The story's videos are
     * fetched only when no map is held yet and a valid story id (above -1) was passed.
     */
    private fun init() {
        setAudioService()
        viewDataBinding.seekBar.setOnSeekBarChangeListener(this)
        setPresenter()
        setButtonListeners()
        if(brightCoveVideoMap == null) {
            if (storyId > -1) {
                viewModel.fetchBrightCoveVideosForStory(storyId, catalog, currEpisodeId)
            }
        }
    }

    /**
     * Subscribed path: stores the whole map and starts the current episode. A positive progress
     * saved by AudioService replaces currentProgress, so playback continues where the background
     * service left off. Otherwise the in-fragment value is used.
     */
    private fun observeBrightCoveVideosMapForContinuousPlay() {
        viewModel.getBrightCoveVideoMapLiveData().observe(viewLifecycleOwner, object : Observer<Map<Int, BrightCoveVideo>> {
            override fun onChanged(t: Map<Int, BrightCoveVideo>?) {
                t?.let {
                    Log.d("TAG", "brightcove video map size: " + t.size)
                    brightCoveVideoMap = t
                    val bcVideo = t[currEpisodeId]
                    val preferenceManager = PreferenceManager(requireContext())
                    if(preferenceManager.currentProgressForAudioService > 0){
                        currentProgress = preferenceManager.currentProgressForAudioService
                    }
                    Log.d("TAG", "currentProgress: " + preferenceManager.currentProgressForAudioService)
                    processBCVideo(bcVideo, currentProgress)
                }
            }
        })
    }

    private fun observeDataLoading() {
        viewModel.getDataLoading().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                viewDataBinding.progressBar.visibility = if (t!!) View.VISIBLE else View.GONE
            }
        })
    }

    private fun observeDataLoadingError() {
        viewModel.getDataLoadingError().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    showSnackBar(getString(R.string.yarn_story_fetch_failed))
                }
            }
        })
    }

    /**
     * Rebuilds the id list in delivery order. If no episode id came in the arguments (still -1),
     * the first episode becomes current.
     */
    private fun observeEpisodeListToPopulateEpisodeIds() {
        viewModel.getEpisodesList().observe(viewLifecycleOwner, object : Observer<List<Episodes>> {
            override fun onChanged(t: List<Episodes>?) {
                if (t != null) {
                    episodeIds.clear()
                    for (episode in t) {
                        episodeIds.add(episode.id)
                    }
                    if(currEpisodeId == -1) {
                        currEpisodeId = episodeIds[0]
                    }
                }
            }
        })
    }

    /**
     * The paywall provides the cue point checked in playVideo and the id passed to the paywall
     * screen. It may be null, in which case defaults apply.
     */
    private fun observeExternalMediaPayWall() {
        viewModel.getExternalMediaPaywall().observe(viewLifecycleOwner, object : Observer<ExternalMediaPaywall> {
            override fun onChanged(t: ExternalMediaPaywall?) {
                Log.d("jordan", "fragment paywall: " + t)
                externalMediaPaywall = t
            }
        })
    }

    private fun observeSeasonNumber() {
        viewModel.getSeasonNumber().observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                if (t != null) {
                    currentSeason = t
                }
            }
        })
    }

    /**
     * A null title is kept as an empty string for navigation and notification use, while the view
     * shows the raw value.
     */
    private fun observeStoryTitle() {
        viewModel.getStoryTitle().observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                currentStoryTitle = t ?: ""
                viewDataBinding.storyTitle.text = t
            }
        })
    }

    /**
     * Advances to the next episode id and starts it from position 0, but only if that episode has
     * a video in the map. After the last episode the index is still incremented, so it ends equal
     * to the list size. Example: 3 episodes at index 2 becomes 3, which fails the check, so
     * playback is paused, stopped and polling is disposed.
     */
    private fun onVideoCompleted() {
        Log.d(TAG, "onVideoCompleted called")
        if(++currEpisodeIndex < episodeIds.size) {
            currEpisodeId = episodeIds[currEpisodeIndex]
            val episodeId = currEpisodeId
            brightCoveVideoMap?.let {
                if(brightCoveVideoMap != null && brightCoveVideoMap!!.containsKey(episodeId)) {
                    processBCVideo(brightCoveVideoMap!!.get(currEpisodeId), 0L)
                }
            }
        } else {
            currentPlayerState =
                PLAYER_STATE.PAUSED
            presenter.stop()
            disposeSubscription()
        }
    }

    /**
     * Index and season are zero-based, so the label adds one to each: index 0 in season 0 shows
     * "S1 E1". The label is shown to subscribed users only. When isPaused is set, the player is
     * loaded at the start position and left paused, so a restored paused state is kept. Otherwise
     * playback starts and the UI switches to playing.
     */
    private fun playVideo(videoUrl: String, startPosition: Long) {

        currentVideoUrl = videoUrl

        currEpisodeIndex = episodeIds.indexOf(currEpisodeId)
        val index = currEpisodeIndex + 1
        val season = currentSeason + 1
        val episodePrefix = if(Utility.isSubscribedUser()) "S$season E$index" else ""
        viewDataBinding.storyTitle.visibility = View.VISIBLE
        viewDataBinding.episodeNumber.text = episodePrefix
        viewDataBinding.playerControllerLayout.visibility = View.VISIBLE
        viewDataBinding.progressText.visibility = View.VISIBLE
        viewDataBinding.toEndText.visibility = View.VISIBLE
        viewDataBinding.episodeButton.visibility = if(Utility.isSubscribedUser()) View.VISIBLE else View.GONE
        viewDataBinding.dismissButton.visibility = View.VISIBLE
        if(isPaused) {
            Log.d(TAG, "AudioStoryFragment playvide: isPaused true")
            presenter.seekTo(startPosition)
            presenter.play(videoUrl, startPosition)
            presenter.pause()
            setUiToPauseState()
        } else {
            Log.d(TAG, "AudioStoryFragment playvide: isPaused false")
            presenter.play(videoUrl, startPosition)
            setUiToPlayState()
        }

        // Seek bar and polling start only once a positive duration is known. Each tick stores the
        // position and redraws the bar.
        if(currentVideoDuration > 0) {
            viewDataBinding.seekBar.max = currentVideoDuration
            viewDataBinding.seekBar.visibility = View.VISIBLE

            compositeDisposable.add(progressObservable!!.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        Log.d(TAG, "progress: $t and duration: $currentVideoDuration")
                        currentProgress = t ?: 0
                        setSeekBarLayout(t ?: 0, currentVideoDuration)
                        // Free users hit the paywall at the cue point, in seconds, compared
                        // against the millisecond position. A missing or zero cue point becomes
                        // 15. Example: 15 gives a 15,000 ms limit, so a tick at 16,000 pauses,
                        // shows the paywall and logs the stop.
                        if(!Utility.isSubscribedUser()) {
                            var cuePoint = externalMediaPaywall?.cuepoint ?: 0
                            if (cuePoint == 0) {
                                cuePoint = 15
                            }
                            Log.d(TAG, "cuePoint: " + cuePoint)
                            if(currentProgress > cuePoint * 1000) {
                                setUiToPauseState()
                                isPaused = true
                                showAudioPaywall()
                                logAudioStopped()
                            }
                        }
                    }
                }))
        }

    }

    /**
     * Uses the first source whose size is above 400; a null size counts as 0 and is skipped. The
     * duration is taken from that source even if its URL is empty, and the loop stops there either
     * way, so later sources are never tried.
     */
    private fun processBCVideo(bcVideo: BrightCoveVideo?, startPosition: Long) {
        bcVideo?.let {
            for(i in bcVideo.sources.indices) {
                if(bcVideo.sources[i].size ?: 0 > 400) {
                    val videoUrl = bcVideo.sources[i].src ?: ""
                    currentVideoDuration = bcVideo.duration
                    if (videoUrl.isNotEmpty()) {
                        playVideo(videoUrl, startPosition)
                    }
                    break
                }
            }
        }
    }


    /**
     * The system service is cast without a null check. On O and later it builds media/music
     * attributes and a gain focus request that reports to this fragment. Before O nothing is
     * prepared, and focus calls use the listener form.
     */
    private fun setAudioService() {
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes =  AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            audioAttributes?.let {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes!!)
                    .setOnAudioFocusChangeListener(this)
                    .build()
            }
        }
    }

    private fun setButtonListeners() {
        viewDataBinding.playPauseButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Pausing sets isPaused so the next play is logged again and so the paused state
                // carries into the service handoff. Playing from PAUSED logs the play, which
                // clears isPaused, before resuming.
                if(currentPlayerState == PLAYER_STATE.PLAYING) {
                    presenter.logAudioPaused(getEpisodeTags())
                    isPaused = true
                    presenter.pause()
                    setUiToPauseState()
                } else if (currentPlayerState == PLAYER_STATE.PAUSED) {
                    logAudioPlayed()
                    setUiToPlayState()
                }
            }
        })

        viewDataBinding.goForwardButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                handleVideoMoveForward()
            }
        })

        viewDataBinding.goBackButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                handleVideoGoBackWard()
            }
        })

        viewDataBinding.dismissButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                handleBackPress()
            }
        })

        // Sets episodeButtonClicked so onPause does not start AudioService, then passes the
        // current story, episode and progress to the episode list. The progress is cut to Int.
        viewDataBinding.episodeButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val progress = currentProgress
                episodeButtonClicked = true
                val action = AudioStoryFragmentDirections.actionAudioStoryFragmentToAudioVideoListEpisodeFragment(currentStoryImageUrl)
                action.storyId = storyId
                action.episodeId =currEpisodeId
                action.storyTitle = currentStoryTitle
                action.storyImageUrl = currentStoryImageUrl
                action.currIndex = currVideoIndex
                action.currProgress = currentProgress.toInt()
                this@AudioStoryFragment.findNavController().navigate(action)
            }
        })
    }

    /**
     * Progress and duration share the player's millisecond unit and are turned into whole seconds
     * for the labels. Example: progress 75,500 with duration 200,000 shows 75 seconds played and
     * 124 seconds remaining.
     */
    private fun setSeekBarLayout(progress: Long, duration: Int) {
        viewDataBinding.seekBar.progress = progress.toInt()
        viewDataBinding.progressText.text = (progress / 1000).toInt().convertSecondsToMinutesSecondsText()
        viewDataBinding.toEndText.text = ((duration - progress) / 1000).toInt().convertSecondsToMinutesSecondsText()
    }

    /**
     * Pauses the player as well as the icon, so every caller stops audio even if it already called
     * pause.
     */
    private fun setUiToPauseState() {
        presenter.pause()
        viewDataBinding.playPauseButton?.let {
            it.setImageResource(R.drawable.ic_play)
        }
        currentPlayerState = PLAYER_STATE.PAUSED
    }

    /**
     * Requests focus before resuming, then marks the state PLAYING.
     */
    private fun setUiToPlayState() {
        getAudioFocus()
        presenter.resumePlayer()
        viewDataBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
        currentPlayerState = PLAYER_STATE.PLAYING
    }

    /**
     * A failure while navigating to the paywall is logged and swallowed, so it does not escape the
     * progress callback that calls this.
     */
    private fun showAudioPaywall() {
        try {
            val action = AudioStoryFragmentDirections.actionAudioStoryFragmentToAudioStoryPaywallFragment()
            action.storyId = storyId
            action.episodeId = currEpisodeId
            action.externalMediaPaywallId = externalMediaPaywall?.id ?: ""
            this@AudioStoryFragment.findNavController().navigate(action)
        } catch (e: Exception) {
            Log.w(TAG, e.localizedMessage)
        }
    }

    /**
     * Subscribed users only: the full playback and analytics state is packed into an intent, so
     * AudioService can keep playing and logging when this screen goes to the background.
     */
    private fun showNotification() {
        Log.d(TAG, "show notification episodeOpenedMap: " + episodeOpenedLoggedMap)
        if (Utility.isSubscribedUser()) {
            val intent = AudioService.newIntent(
                requireActivity(),
                brightCoveVideoMap,
                episodeOpenedLoggedMap,
                audioPlayedLoggedMap,
                episodeIds,
                currEpisodeId,
                currentProgress,
                currEpisodeIndex,
                currentSeason,
                currentStoryTitle,
                storyId,
                maxStoryIndex,
                categoryId,
                categoryTitle,
                categoryIndex,
                maxCategoryIndex,
                isPaused
            )
            activity?.startService(intent)
        }
    }

    /**
     * The snackbar stays until acted on. Retry refetches only when the network is available;
     * otherwise it shows the same message again.
     */
    private fun showSnackBar(message: String) {
        if(activity != null) {
            val mSnackBar = Snackbar.make(activity!!.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
            mSnackBar.setAction(getString(R.string.yarn_common_retry), object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if(Utility.isNetworkAvailable()) {
                        viewModel.fetchBrightCoveVideosForStory(storyId, catalog, currEpisodeId)
                    } else {
                        showSnackBar(message)
                    }
                }
            })
            mSnackBar.setActionTextColor(Color.RED)
            mSnackBar.show()
        }
    }

    /**
     * Pauses and detaches any bound service, stops the service by class, and drops the reference.
     * onResume calls this so the fragment's own player takes over.
     */
    private fun stopAudioService() {
        audioService?.pause()
        unbindAudioService()
        if (activity != null) {
            activity!!.stopService(Intent(requireActivity(), AudioService::class.java))
        }
        audioService = null
    }

    /**
     * Unbinds only while a service reference is held, so a missing connection is never unbound.
     */
    private fun unbindAudioService() {
        audioService?.let {
            activity?.unbindService(connection)
        }
        audioService = null
    }

    /**
     * init must run first because the observers below use the presenter and the button state it
     * sets up. Which data source is observed depends on the subscription: the map plus episode
     * list for subscribed users, a single video from position 0 for free users.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated called")
        init()
        if(Utility.isSubscribedUser()) {
            observeBrightCoveVideosMapForContinuousPlay()
            observeEpisodeListToPopulateEpisodeIds()
        } else {
            viewModel.getUnsubscribedBCVideoLiveData().observe(viewLifecycleOwner, object: Observer<BrightCoveVideo> {
                override fun onChanged(t: BrightCoveVideo?) {
                    t?.let {
                        processBCVideo(t, 0L)
                    }
                }
            })
        }
        observeDataLoadingError()
        observeDataLoading()
        observeStoryTitle()
        observeSeasonNumber()
        observeExternalMediaPayWall()
    }

    /**
     * Routes the system back button through handleBackPress, so it logs and navigates the same way
     * as the dismiss button.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                this@AudioStoryFragment.handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The current index is taken from the arguments only when it is positive. Category fields are
     * read through ChatFragmentArgs on the same bundle, and only when a category id above -1 is
     * present. A failed read or cast of either logged map is logged and leaves that map empty. The
     * paused flag defaults to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if(bundle != null) {
            storyId = AudioStoryFragmentArgs.fromBundle(bundle).storyId
            episodeId = AudioStoryFragmentArgs.fromBundle(bundle).episodeId
            currEpisodeId = episodeId
            isReset = AudioStoryFragmentArgs.fromBundle(bundle).isReset
            var index = AudioStoryFragmentArgs.fromBundle(bundle).currIndex
            if(index > 0) {
                currEpisodeIndex = index
            }
            categoryId = ChatFragmentArgs.fromBundle(bundle).categoryId
            if(categoryId > -1) {
                storyIndex = ChatFragmentArgs.fromBundle(bundle).storyIndex
                categoryIndex = ChatFragmentArgs.fromBundle(bundle).categoryIndex
                maxStoryIndex = ChatFragmentArgs.fromBundle(bundle).totalStories
                categoryId = ChatFragmentArgs.fromBundle(bundle).categoryId
                categoryTitle = ChatFragmentArgs.fromBundle(bundle).categoryTitle
                maxCategoryIndex = ChatFragmentArgs.fromBundle(bundle).maxCategoryIndex
                episodeNumber = ChatFragmentArgs.fromBundle(bundle).episodeNumber
                episodeIndex = episodeNumber + 1
            }
            try {
                if (bundle.getSerializable("episode_logged_map") != null) {
                    episodeOpenedLoggedMap =
                        bundle?.getSerializable("episode_logged_map") as HashMap<Int, Boolean>
                    Log.d(TAG, "episodeOpenedLoggedMap: " + episodeOpenedLoggedMap)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.localizedMessage)
            }
            try {
                if (bundle.getSerializable("audio_logged_map") != null) {
                    audioPlayedLoggedMap =
                        bundle?.getSerializable("audio_logged_map") as HashMap<Int, Boolean>
                    Log.d(TAG, "audioPlayedLoggedMap: " + audioPlayedLoggedMap)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.localizedMessage)
            }
            isPaused = bundle.getBoolean("splash_audio_paused", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_audio_story,
                container,
                false)
        return viewDataBinding.root
    }

    /**
     * The presenter may never have been assigned if the view was not created, so both the
     * uninitialized case and any other failure are logged rather than thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            presenter.deactivate()
            presenter.setMediaSessionState(false)
        } catch (e: UninitializedPropertyAccessException) {
            Log.e(TAG, "uninitalized exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "other exception: " + e.message)
        }
    }

    /**
     * Before Android N the player is released here; from N it is released in onStop instead. When
     * leaving by any route other than back or the episode button, playback is handed to
     * AudioService; otherwise a still-playing episode is logged as stopped. The UI always ends
     * paused.
     */
    override fun onPause() {
        super.onPause()
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
           presenter.releasePlayer()
        }
        if (!episodeButtonClicked && !backPressed) {
            showNotification()
        } else {
            if (currentPlayerState == PLAYER_STATE.PLAYING) {
                presenter.logAudioStopped(getEpisodeTags())
            }
        }
        setUiToPauseState()
    }

    /**
     * The background service is stopped first so two players never run at once. If a video map is
     * held, the player is rebuilt through init. Episode, progress and paused state come from
     * AudioService's saved values when its episode id is positive, and playback restarts 1,000 ms
     * early (30,000 saved resumes at 29,000).
     */
    override fun onResume() {
        super.onResume()
        stopAudioService()
        if(isPaused) {
            setUiToPauseState()
        } else {
            setUiToPlayState()
        }
        val preferenceManager = PreferenceManager(requireContext())
        val audioEpisodeId = preferenceManager.currentEpisodeIdForAudioService
        if(brightCoveVideoMap != null) {
            Log.d("TAG", "onResume brightCoveVideoMap is not null")
            presenter.releasePlayer()
            videoView.player = null
            init()
            if(audioEpisodeId > 0) {
                currEpisodeId = audioEpisodeId
                currentProgress = preferenceManager.currentProgressForAudioService
                isPaused = preferenceManager.isAudioPausedInService
            }
            brightCoveVideoMap?.let {
                processBCVideo(brightCoveVideoMap!!.get(currEpisodeId), currentProgress - 1000L)
            }
        } else {
            // Free users have no map, so the presenter and listeners are rebuilt here and the last
            // URL is replayed from the stored progress.
            if(!Utility.isSubscribedUser()) {
                setAudioService()
                viewDataBinding.seekBar.setOnSeekBarChangeListener(this)
                setPresenter()
                setButtonListeners()
                playVideo(currentVideoUrl, currentProgress)
            }
        }

    }

    /**
     * Disposing here stops the per-second polling and the paywall check while the screen is not
     * visible.
     */
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop called")
        disposeSubscription()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            presenter.releasePlayer()
        }
        Log.i(TAG, "onStop abandonAudioFocus")
        abandonAudioFocus()
    }

    /**
     * Observable.interval runs on RxJava's computation scheduler, so the map reads the player
     * position off the main thread. Results are moved to the main thread only by the observeOn in
     * playVideo. Nothing polls until playVideo subscribes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressObservable = Observable.interval(1, TimeUnit.SECONDS).map(object : Function<Long, Long> {
            override fun apply(t: Long): Long {
                return viewDataBinding.epVideoView.player.currentPosition
            }
        })
    }

    /**
     * Each call creates a new event emitter, catalog, presenter and player. It attaches the
     * presenter's player to the view and registers a fresh PlayerEventListener.
     */
    private fun setPresenter() {
        val eventEmitter: EventEmitter = EventEmitterImpl()
        eventEmitter.emit("hideMediaControls")
        catalog = Catalog(eventEmitter, getString(R.string.BC_ACCOUNT_ID), getString(R.string.BC_POLICY_KEY))
        presenter = VideoViewPresenter(this)
        videoView = viewDataBinding.epVideoView
        videoView?.let {
            val playerView = presenter.getPlayer().getPlayerImpl(requireContext())
            videoView.player = playerView
            videoView.player.addListener(PlayerEventListener())
        }
    }

    private inner class PlayerEventListener : Player.EventListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            Log.d(TAG, "onLoadingChanged isLoading: " + isLoading)
        }

        override fun onPlaybackParametersChanged(params: PlaybackParameters?) {
            Log.d(TAG, "params: " + params)
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            Log.d(TAG, "onPlayerError error: " + error?.message)
        }

        /**
         * Ready-and-playing logs the episode as opened, which the dedupe map limits to once per
         * episode. On end, completion is logged with tags gathered before onVideoCompleted moves
         * to the next episode, so they still describe the finished one.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.d(TAG, "onPlayerStateChanged state: " + playbackState)
            if (playWhenReady && playbackState == Player.STATE_READY) {
                logEpisodeOpened()
            } else if (playbackState == Player.STATE_ENDED) {
                presenter.logEpisodeCompleted(getEpisodeTags())
                onVideoCompleted()
                val appboyProperties = AppboyProperties()
                appboyProperties.addProperty("episodeID", episodeId)
                Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.completed", appboyProperties)
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            Log.d(TAG, "onPositionDiscontinuity reason: " + reason)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            Log.d(TAG, "onRepeatModeChanged repeatMode: " + repeatMode)
        }

        override fun onSeekProcessed() {
            Log.d(TAG, "onSeekProcessed called")
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            Log.d(TAG, "onShuffleModeEnabled: " + shuffleModeEnabled)
        }

        override fun onTimelineChanged(
            timeline: Timeline?,
            manifest: Any?,
            reason: Int
        ) {

        }

        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            Log.d(TAG, "onTracksChanged called")
        }

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Only subscribed users can seek by dragging. For free users the bar moves under the finger
     * but the next progress tick resets it to the real position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (Utility.isSubscribedUser()) {
            viewDataBinding.seekBar?.let {
                Log.d(TAG, "progress: " + it.progress)
                presenter.seekTo(it.progress.toLong())
                setSeekBarLayout(it.progress.toLong(), currentVideoDuration)
            }
        }
    }

    override fun onAudioFocusChange(p0: Int) {

    }

}
