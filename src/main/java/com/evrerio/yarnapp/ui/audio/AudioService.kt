/*
 * Runs audio playback as a bound or started Android service, playing a queue of episodes through
 * ExoPlayer while showing a media notification and a media session. The caller builds the launch
 * intent with newIntent, and handleIntent reads it back into fields, subscribes the progress timer
 * and starts playback with play. PlayerEventListener reacts to READY and ENDED states by logging
 * analytics events and moving to the next episode id. The episode and position fields are shared
 * by the notification adapter, the queue navigator, the analytics tags and the preference writer.
 * onCreate must run before handleIntent, because the player and progress observable it uses are
 * built there.
 */
package com.evrerio.yarnapp.ui.audio

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleService

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.model.brightcove.BrightCoveVideo
import com.evrerio.yarnapp.ui.HostActivity
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.getBitMapFromUrl

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * Tag passed to the MediaSessionCompat created in onCreate.
 */
private const val MEDIA_SESSION_TAG = "seed_audio"

private const val PLAYBACK_CHANNEL_ID = "playback_channel"

private const val PLAYBACK_NOTIFICATION_ID = 1

class AudioService : LifecycleService() {

    /**
     * Resolved once on first use and reused for the log calls that use it.
     */
    private val TAG by lazy {
        AudioService::class.java.simpleName
    }

    private var playerNotificationManager: PlayerNotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Ordered episode ids from the launch intent, used by the ENDED handler to find the next
     * episode to play.
     */
    private var episodeIds: IntArray? = null
    private var currentEpisodeId: Int = 0
    /**
     * Playback start offset in milliseconds; play seeks to it only when it is greater than zero.
     */
    private var startPosition: Long = 0L
    private var currEpisodeIndex: Int = 0
    private var currSeasonNumber: Int = 0
    private lateinit var bcVideoMap: HashMap<Int, BrightCoveVideo>
    /**
     * Cached poster for the current notification icon and media description; it is filled by the
     * background loader in getCurrentLargeIcon and is null until the first load succeeds.
     */
    private var currentBitmap: Bitmap? = null
    var currentStoryId = -1
    private var currStoryTitle = ""

    //analytics stuff
    var storyIndex = -1
    var maxStoryIndex = -1
    var categoryId = -1
    var categoryTitle = ""
    var categoryIndex = -1
    var maxCategoryIndex = -1
    /**
     * Built in onCreate but emits nothing until handleIntent subscribes to it.
     */
    private var progressObservable: Observable<Long>? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tracks whether playback was last seen paused; it decides playWhenReady in play and whether
     * audio.played is logged on the next READY state.
     */
    private var isPaused = false
    /**
     * Per-episode flags that make episode.opened fire once per episode id; the map comes in with
     * the intent and is sent back to HostActivity in the notification's content intent.
     */
    private lateinit var episodeOpenedMap: HashMap<Int, Boolean>
    private lateinit var audioPlayedMap: HashMap<Int, Boolean>


    /**
     * Clears the subscriptions without disposing the container, so later adds still work.
     */
    private fun disposeSubscription() {
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Builds the intent whose extras handleIntent reads back; every key here must match a key
         * read there. Each nullable map is copied into a HashMap so it can go in as a Serializable
         * extra, and a null map becomes an empty one. The episode id list is sent as an IntArray.
         */
        @MainThread
        fun newIntent(
                context: Context,
                brightCoveVideoMap: Map<Int, BrightCoveVideo>? = null,
                episodeOpenedLoggedMap: Map<Int, Boolean>? = null,
                audioPlayedLoggedMap: Map<Int, Boolean>? = null,
                episodeIds: List<Int>, currEpisodeId: Int,
                startPosition: Long, currEpisodeIndex: Int, seasonNumber: Int,
                storyTitle: String, currentStoryId: Int, maxStoryIndex: Int,
                categoryId: Int, categoryTitle: String, categoryIndex: Int,
                maxCategoryIndex: Int, isPaused: Boolean
        ): Intent {
            return Intent(context, AudioService::class.java).apply {

                val videoMap = HashMap<Int, BrightCoveVideo>()
                videoMap.putAll(brightCoveVideoMap ?: HashMap<Int, BrightCoveVideo>())

                val episodeLoggedMap = HashMap<Int, Boolean>()
                episodeLoggedMap.putAll(episodeOpenedLoggedMap ?: HashMap<Int, Boolean>())

                val audioLoggedMap = HashMap<Int, Boolean>()
                audioLoggedMap.putAll(audioPlayedLoggedMap ?: HashMap<Int, Boolean>())

                putExtra("brightcove_video_list", episodeIds.toIntArray())
                putExtra("current_episode_id", currEpisodeId)
                putExtra("brightcove_video_map", videoMap)
                putExtra("episode_logged_map", episodeLoggedMap)
                putExtra("audio_logged_map", audioLoggedMap)
                putExtra("current_start_position", startPosition)
                putExtra("current_episode_index", currEpisodeIndex)
                putExtra("current_season_number", seasonNumber)
                putExtra("current_story_title", storyTitle)
                putExtra("current_story_id", currentStoryId)
                putExtra("max_category_index", maxCategoryIndex)
                putExtra("category_id", categoryId)
                putExtra("category_title", categoryTitle)
                putExtra("category_index", categoryIndex)
                putExtra("max_story_index", maxStoryIndex)
                putExtra("is_story_paused", isPaused)
            }
        }

    }

    /**
     * Builds the analytics tags shared by every episode event. episodeNumber is the zero-based
     * index plus one, so index 2 gives "episodeNumber:3". Story index tags are added only for
     * subscribed users.
     */
    private fun getCommonEpisodeTags(): ArrayList<String> {
        val episodeTags = ArrayList<String>()
        episodeTags.add("storyID:" + currentStoryId)
        episodeTags.add("episodeID:" + currentEpisodeId)
        episodeTags.add("episodeIndex:" + currEpisodeIndex)
        episodeTags.add("episodeNumber:" + (currEpisodeIndex + 1))
        episodeTags.add("messageIndex:0")

        if (Utility.isSubscribedUser()) {
            episodeTags.add("storyIndex:$storyIndex")
            episodeTags.add("maxStoryIndex:$maxStoryIndex")
        }
        return episodeTags
    }

    /**
     * Puts user_state first, then the common tags, then the category tags for subscribed users
     * only. A free user at index 0 gets user_state:free followed by the five common tags.
     */
    private fun getEpisodeTags(): ArrayList<String> {
        val isSubscribed = if (Utility.isSubscribedUser()) "paid" else "free"
        val episodeTags = ArrayList<String>()
        episodeTags.add("user_state:$isSubscribed")
        episodeTags.addAll(getCommonEpisodeTags())
        if (Utility.isSubscribedUser()) {
            episodeTags.add("categoryID:" + categoryId)
            episodeTags.add("categoryTitle:" + categoryTitle)
            episodeTags.add("categoryIndex:" + categoryIndex)
            episodeTags.add("maxCategoryIndex:" + maxCategoryIndex)
        }

        return episodeTags
    }


    /**
     * bcVideoMap must already be set by handleIntent, since reading a lateinit field that was
     * never assigned throws.
     */
    private fun getCurrentBCVideo(): BrightCoveVideo? {
        return bcVideoMap[currentEpisodeId]
    }

    // Picks the first source larger than 400
    private fun getUrlFromVideo(bcVideo: BrightCoveVideo?): String {
        // Sources are checked in list order, a missing size counts as 0, and a matching source
        // with a null src gives an empty string.
        bcVideo?.sources?.forEach {
            if ((it.size ?: 0) > 400) {
                return it.src ?: ""
            }
        }
        return ""
    }

    /**
     * Builds a progressive media source for the URL and prepares the player.
     */
    @MainThread
    fun play(url: String, startPosition: Long) {

        val dataSourceFactory = DefaultDataSourceFactory(applicationContext,
                Util.getUserAgent(applicationContext, applicationContext.getString(R.string.app_name)))

        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(DefaultExtractorsFactory())
                .createMediaSource(Uri.parse(url))

        // When a start offset is given, the seek happens before prepare and resetPosition is false
        // so the seek is kept; otherwise the player starts from the default position. For example,
        // startPosition 45000 seeks to 45 s and prepares with resetPosition false.
        val isTimeProvided = startPosition > 0L
        if (isTimeProvided) exoPlayer.seekTo(startPosition)
        exoPlayer.prepare(mediaSource, !isTimeProvided, false)
        // A story that came in paused stays loaded but does not start playing.
        exoPlayer.playWhenReady = !isPaused
    }

    @MainThread
    fun resume() {
        exoPlayer.playWhenReady = true
    }

    @MainThread
    fun pause() {
        exoPlayer.playWhenReady = false
    }

    /**
     * Creates the player, notification manager, media session and connector, and the progress
     * timer, all of which the other methods use later.
     */
    override fun onCreate() {
        super.onCreate()
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
        exoPlayer.audioAttributes = attributes
        // Attaching the listener here means every state change from play drives the analytics and
        // the move to the next episode.
        exoPlayer.addListener(PlayerEventListener())

        val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
            // Builds the tap intent for the notification from the current playback state so
            // HostActivity can reopen at this episode and position. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras each time.
            override fun createCurrentContentIntent(player: Player?): PendingIntent? {
                val intent = Intent(applicationContext, HostActivity::class.java)
                intent.putExtra("category_id", categoryId)
                intent.putExtra("category_index", categoryIndex)
                intent.putExtra("category_title", categoryTitle)
                intent.putExtra("curr_index", currEpisodeIndex)
                // The position in milliseconds is narrowed from Long to Int.
                intent.putExtra("curr_progress", exoPlayer.currentPosition.toInt())
                intent.putExtra("episode_id", currentEpisodeId)
                intent.putExtra("episode_number", currEpisodeIndex + 1)
                intent.putExtra("max_category_index", maxCategoryIndex)
                intent.putExtra("story_id", currentStoryId)
                intent.putExtra("story_index", storyIndex)
                intent.putExtra("from_audio_service", true)
                intent.putExtra("episode_logged_map", episodeOpenedMap)
                intent.putExtra("audio_logged_map", audioPlayedMap)
                intent.putExtra("splash_audio_paused", isPaused)
                return PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT)

            }

            override fun getCurrentSubText(player: Player?): String? {
                return currStoryTitle
            }

            override fun getCurrentContentText(player: Player?): String? {
                // Season and episode are zero-based in the fields, so season 0 and index 2 show as
                // "S1 E3".
                return "S${currSeasonNumber + 1} E${currEpisodeIndex + 1}"
            }

            override fun getCurrentContentTitle(player: Player?): String {
                return currStoryTitle
            }

            // Returns the cached bitmap right away when there is one. Otherwise it starts a thread
            // that loads the current video's poster, caches it if the load succeeds, and hands the
            // result, which may be null, to the callback. It returns null in the meantime.
            override fun getCurrentLargeIcon(player: Player?, callback: PlayerNotificationManager.BitmapCallback?): Bitmap? {
                val icon: Bitmap? = currentBitmap

                if (icon != null) return icon
                Thread(Runnable {
                    val video = getCurrentBCVideo()
                    val imageBitMap: Bitmap? = if (video != null && video.poster != null) video.poster.getBitMapFromUrl() else null

                    /**
                     * Execute the callback with the Bitmap once it's loaded.
                     */
                    if (imageBitMap != null) {
                        currentBitmap = imageBitMap
                    }

                    if (callback != null) callback.onBitmap(imageBitMap)


                }).start()
                return null
            }
        }
        // Notification id 1 is the id later passed to startForeground by the listener.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(applicationContext,
                "playback_channel", R.string.exo_download_notification_channel_name, 1, mediaDescriptionAdapter, object : PlayerNotificationManager.NotificationListener {
            // Starting the notification also promotes the service to the foreground.
            override fun onNotificationStarted(notificationId: Int, notification: Notification?) {
                startForeground(notificationId, notification)
            }

            // A cancelled notification, including one the user dismisses, stops the service.
            override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                stopSelf()
            }

            // Ongoing notifications keep the service in the foreground; otherwise it leaves the
            // foreground with stopForeground(false), which keeps the notification showing.
            override fun onNotificationPosted(notificationId: Int, notification: Notification?, ongoing: Boolean) {
                if (ongoing) {
                    startForeground(notificationId, notification)
                } else {
                    stopForeground(false)
                }
            }
        })
        playerNotificationManager?.apply {
            // Previous and next buttons are hidden, the stop button is shown, and fast forward and
            // rewind each move 10 seconds.
            setUseNavigationActions(false)
            setUseStopAction(true)
            setFastForwardIncrementMs(10000L)
            setRewindIncrementMs(10000L)
            setPlayer(exoPlayer)
        }

        mediaSession = MediaSessionCompat(applicationContext, MEDIA_SESSION_TAG)
        mediaSession?.isActive = true
        // Links the notification to the media session so both show the same playback.
        playerNotificationManager?.setMediaSessionToken(mediaSession?.sessionToken)

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector?.apply {

            // Each window gets the same description built from the current title and bitmap,
            // whatever windowIndex is asked for.
            setQueueNavigator(object : TimelineQueueNavigator(mediaSession) {
                override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
                    val extras = Bundle().apply {
                        putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, currentBitmap)
                        putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, currentBitmap)
                    }
                    val title = currStoryTitle
                    return MediaDescriptionCompat.Builder()
                            .setIconBitmap(currentBitmap)
                            .setTitle(title)
                            .setExtras(extras).build()
                }

            })
            setFastForwardIncrementMs(10000)
            setRewindIncrementMs(10000)
            setPlayer(exoPlayer)
        }
        // Every 3 seconds this emits the player's current position in milliseconds.
        progressObservable = Observable.interval(3, TimeUnit.SECONDS)
                .map(object : io.reactivex.functions.Function<Long, Long> {
                    override fun apply(t: Long): Long {
                        return exoPlayer.currentPosition
                    }

                })
    }

    /**
     * Applies the bind intent and then hands back a binder whose getService returns this instance
     * directly.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        handleIntent(intent)
        return AudioServiceBinder()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is skipped, and the base class decides the restart mode.
        if (intent != null) handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Reads the launch extras into fields and starts playback, so it runs on every start or bind.
     */
    @MainThread
    private fun handleIntent(intent: Intent) {
        Log.d("TAG", "handleIntent called")
        // Adds a subscription that saves the episode id, position and paused state to preferences
        // every 3 seconds on the main thread. progressObservable is non-null only after onCreate.
        compositeDisposable.add(progressObservable!!.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
            override fun accept(currentTime: Long) {
                Log.d("TAG", "current progress handleIntent: ${currentTime}")
                this@AudioService.setValuesInPreferences(currentTime)
            }
        }))
        // Each map is read in its own try block, so a missing or wrongly typed extra is only
        // logged and leaves the field as it was.
        try {
            val hashMap = intent.getSerializableExtra("brightcove_video_map") as HashMap<Int, BrightCoveVideo>
            bcVideoMap = hashMap
        } catch (e: Exception) {
            Log.e(TAG, "e: ${e.message}")
        }

        try {
            val loggedMap = intent.getSerializableExtra("episode_logged_map") as HashMap<Int, Boolean>
            episodeOpenedMap = loggedMap
        } catch (e: Exception) {
            Log.e(TAG, "e: ${e.message}")
        }

        try {
            val loggedMap = intent.getSerializableExtra("audio_logged_map") as HashMap<Int, Boolean>
            audioPlayedMap = loggedMap
        } catch (e: Exception) {
            Log.e(TAG, "e: ${e.message}")
        }

        Log.d(TAG, "AudioService map: ${episodeOpenedMap}")

        // Missing number extras default to 0, and a missing id list leaves episodeIds null.
        episodeIds = intent.getIntArrayExtra("brightcove_video_list")
        currentEpisodeId = intent.getIntExtra("current_episode_id", 0)
        startPosition = intent.getLongExtra("current_start_position", 0L)
        currEpisodeIndex = intent.getIntExtra("current_episode_index", 0)
        currSeasonNumber = intent.getIntExtra("current_season_number", 0)
        currStoryTitle = intent.getStringExtra("current_story_title").toString()

        //analytics stuff
        currentStoryId = intent.getIntExtra("current_story_id", 0)
        maxCategoryIndex = intent.getIntExtra("max_category_index", 0)
        categoryId = intent.getIntExtra("category_id", 0)
        categoryTitle = intent.getStringExtra("category_title").toString()
        categoryIndex = intent.getIntExtra("category_index", 0)
        maxStoryIndex = intent.getIntExtra("max_story_index", 0)
        isPaused = intent.getBooleanExtra("is_story_paused", false)


        // With no matching source the URL is empty.
        play(getUrlFromVideo(getCurrentBCVideo()), startPosition)
    }

    /**
     * Unlike played and opened, a pause event is logged on every paused READY state.
     */
    private fun logAudioPaused(episodeTags: ArrayList<String>) {
        logEvent("content.audio.paused", episodeTags)
    }

    /**
     * Logs content.audio.played at most once per episode id, using audioPlayedMap as the record.
     */
    private fun logAudioPlayed(episodeTags: ArrayList<String>) {
        val is_audio_played = audioPlayedMap[currentEpisodeId] ?: false
        if (!is_audio_played) {
            audioPlayedMap[currentEpisodeId] = true
            logEvent("content.audio.played", episodeTags)
        }
    }

    private fun logEpisodeOpened(episodeTags: ArrayList<String>) {
        val is_episode_opened = episodeOpenedMap[currentEpisodeId] ?: false
        Log.d(TAG, "episode opened logged for $currentEpisodeId : $is_episode_opened")
        if (!is_episode_opened) {
            episodeOpenedMap[currentEpisodeId] = true
            logEvent("episode.opened", episodeTags)
        }
    }

    /**
     * Tags are attached only when the list is non-empty, and the event goes to the shared logger
     * instance.
     */
    private fun logEvent(eventName: String, episodeTags: ArrayList<String>? = null) {
        val event = Event().apply {
            name = eventName
            if (episodeTags != null && episodeTags.size > 0) {
                tags = episodeTags
            }
        }
        MammothEventsLogger.getInstance().logEvent(event)
    }

    /**
     * Creates a new PreferenceManager each call and writes the episode id, the position in
     * milliseconds and the paused flag that the rest of the app reads back.
     */
    private fun setValuesInPreferences(currentPosition: Long) {
        val preferenceManager = PreferenceManager(applicationContext)
        Log.d("TAG", "isPausedInService: ${isPaused}")
        Log.d("TAG", "currentPosition in set: ${currentPosition}")
        preferenceManager.setCurrentEpisodeIdForAudioService(currentEpisodeId)
        preferenceManager.setCurrentProgressForAudioService(currentPosition)
        preferenceManager.setIsAudioPausedInAudioService(isPaused)
    }

    /**
     * The connector and notification manager drop the player before it is released, and the
     * progress subscriptions are cleared so the timer stops reading the released player.
     */
    override fun onDestroy() {
        mediaSession?.release()
        mediaSessionConnector?.setPlayer(null)
        playerNotificationManager?.setPlayer(null)
        exoPlayer.release()
        disposeSubscription()
        super.onDestroy()
    }

    /**
     * Gives bound clients in the same process a direct reference to the service, so they can call
     * play, pause and resume.
     */
    inner class AudioServiceBinder : Binder() {
        fun getService(): AudioService {
            return this@AudioService
        }
    }

    private inner class PlayerEventListener : Player.EventListener {

        override fun onLoadingChanged(isLoading: Boolean) {
            Log.d(TAG, "onLoadingChanged: $isLoading")
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
            Log.d(TAG, "onPlaybackParametersChanged: $playbackParameters")
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
            Log.e(TAG, "onPlayerError: $error")
        }

        /**
         * Runs the analytics and queue logic on READY and ENDED, and only logs every other state.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.d(TAG, "onPlayerStateChanged playbackstate: $playbackState")
            if (playbackState == Player.STATE_READY) {

                // READY while playing logs episode.opened once per episode, and logs audio.played
                // only when the previous state was paused. A story launched paused and then played
                // logs both, while a story launched playing logs audio.played only after a pause
                // and a resume.
                if (exoPlayer.playWhenReady) {
                    Log.d(TAG, "Player playing")
                    logEpisodeOpened(getEpisodeTags())
                    if (isPaused) logAudioPlayed(getEpisodeTags())
                    isPaused = false
                } else {
                    Log.d(TAG, "Player Paused")
                    isPaused = true
                    logAudioPaused(getEpisodeTags())
                }


            } else if (playbackState == Player.STATE_ENDED) {
                Log.d(TAG, "video ended")

                // After logging completion, moves to the id that follows the current one in
                // episodeIds. With ids [11, 12, 13] and current 12, playback moves to 13 from
                // position 0 and the index goes up by one. After the last id the service stops. If
                // the current id is not in the list, indexOf returns -1 and the first id plays
                // next.
                logEvent("episode.completed", getEpisodeTags())

                episodeIds?.let {
                    val currentIndex = it.indexOf(currentEpisodeId)
                    if (currentIndex + 1 < it.size) {
                        currentEpisodeId = it[currentIndex + 1]
                        currEpisodeIndex = currEpisodeIndex + 1
                        Log.d(TAG, "currentEpisodeId: $currentEpisodeId")
                        val bcVideo = getCurrentBCVideo()
                        val url = getUrlFromVideo(bcVideo)
                        play(url, 0)
                    } else {
                        //finish the service
                        stopSelf()
                    }
                }
            }
        }

        /**
         * Saves progress at once after a jump in position, instead of waiting for the next 3
         * second tick.
         */
        override fun onPositionDiscontinuity(reason: Int) {
            Log.d(TAG, "onPositionDiscontinuity reason: $reason")
            setValuesInPreferences(exoPlayer.currentPosition)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            Log.d(TAG, "onRepeatModeChanged repeatMode: $repeatMode")
        }

        override fun onSeekProcessed() {
            Log.d(TAG, "onSeekProcessed")
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            Log.d(TAG, "onShuffleModeEnabledChanged: $shuffleModeEnabled")
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
            Log.d(TAG, "onTimelineChanged: $timeline")
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            Log.d(TAG, "onTracksChanged")
        }

    }
}
