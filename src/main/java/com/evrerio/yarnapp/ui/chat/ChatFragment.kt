package com.evrerio.yarnapp.ui.chat

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import com.android.billingclient.api.SkuDetails
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.PlaylistListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.evrerio.yarnapp.ChatAndChatListDirections
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.activities.chat.ChatPresenter
import com.evrerio.yarnapp.activities.chat.ChatView
import com.evrerio.yarnapp.adapters.NewChatAdapter
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentChatBinding
import com.evrerio.yarnapp.db.models.BalanceType
import com.evrerio.yarnapp.db.models.StoredMessages
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.managers.ReviewManager
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.model.CurrentState
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.model.Episodes
import com.evrerio.yarnapp.model.Messages
import com.evrerio.yarnapp.model.NextEpisode
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.model.store.Rewind
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Scale_LeftAlign_itemAnimator
import com.evrerio.yarnapp.utils.Scale_RightAlign_itemAnimator
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.shortenGemBalance
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import com.evrerio.yarnapp.viewmodel.CurrentStateViewModel
import com.evrerio.yarnapp.viewmodel.RecommendationsViewModel
import com.evrerio.yarnapp.viewmodel.StoryInfoViewModel
import com.evrerio.yarnapp.workers.UploadGemConsumptionWorker
import java.util.concurrent.TimeUnit

class ChatFragment : BaseFragment(),
    ChatView,
    NewChatAdapter.OnItemClickListener,
    View.OnTouchListener,
    NewChatAdapter.VideoCallbacks,
    NextEpisodeFragment.NextEpisodeRecommendationsListener {

    /**
     * Inflated once in onCreateView and kept for the fragment's whole life, so the same view tree
     * and list are reused if the view is created again.
     */
    private var mBinding: FragmentChatBinding? = null
    private var mStoryInfo: StoryInfo? = null
    private var storyInfoViewModel: StoryInfoViewModel? = null
    private var recommendationsViewModel: RecommendationsViewModel? = null
    private var newChatAdapter: NewChatAdapter? = null
    private var recommendations: List<Content>? = null
    private lateinit var chatPresenter: ChatPresenter
    private var logger: AppEventsLogger? = null
    private var mainNavController: NavController? = null
    private var navController: NavController? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set to false while a choice or end-of-episode sheet is open; onListItemClick ignores every
     * tap until messageSelected sets it back to true.
     */
    private var isTapPermitted: Boolean = true
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Guards startTimer against running two countdowns; while true, taps show the timer container
     * instead of advancing the story.
     */
    private var isCountDownTimerRunning: Boolean = false
    /**
     * Time of the last tap that advanced the story, on the elapsedRealtime clock; onListItemClick
     * drops taps that come within 300 ms of it.
     */
    private var lastClickedTime: Long = 0
    /**
     * When non-null, the next permitted tap appends this message directly and scrolls to the end,
     * skipping the debounce and the presenter.
     */
    private var nextMessageToBeShown: Messages? = null
    private var fetchRecommendedSection: Boolean = false
    /**
     * True means the episode starts from its first message and stored progress is ignored; it
     * comes from the navigation arguments and is also forced to true when a CYOA episode has
     * nothing stored.
     */
    private var isReset: Boolean = false
    /**
     * Read once in onCreate; when true every paywall route goes to the popup paywall instead of
     * the preference-chosen variant.
     */
    private var popUpPayWallConfigValue: Boolean = false
    private var bc_policy_key: String = ""
    private var bc_acct_id: String = ""
    /**
     * Render type of the loaded story, passed to the adapter and the presenter; an empty string
     * until setStoryInfo runs.
     */
    private var renderType: String = ""
    private var shouldResetToLastDP: Boolean = false //resets to last decisionPoint
    /**
     * Set by the rewind button on the end sheet; it stops saveIdsToLocalDb from writing the full
     * id list again and stops goToSelfFragment from logging episode.closed.
     */
    private var rewindToLastDecisionPointWasSelected: Boolean = false
    /**
     * Set by the start-over button on the end sheet, with the same two effects as
     * rewindToLastDecisionPointWasSelected.
     */
    private var startOverWasSelected: Boolean = false
    /**
     * True only when the story's render type equals "choose_your_own_adventure", ignoring case; it
     * switches on id tracking, saving and restoring of progress.
     */
    private var isCyoa: Boolean = false
    /**
     * Latest stored-progress row for this story and episode from the local database; the
     * start-over button deletes it.
     */
    private var storedMessages: StoredMessages? = null
    private var catalog: Catalog? = null
    private var eventEmitter: EventEmitter? = null
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * A value of -1 means no story; fetching and the episode observers are set up only when
     * storyId is greater than -1.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var storyTitle: String = ""
    private var storyImageUrl: String = ""
    /**
     * Playlist id of the episode's videos; it becomes 0 when the episode info has none, and videos
     * are fetched only when it is positive.
     */
    private var episode_playlist_id: Long = -1
    private var unlockImageOrVideo: Boolean = false
    /**
     * The three goesTo flags below are set just before leaving for a paywall, the episode list or
     * a gem wall; while any is set, a re-delivered episode info only hides the progress bar and
     * the chat is not rebuilt or logged as opened again.
     */
    private var goesToPaywall: Boolean = false
    private var goesToEpisodeList: Boolean = false
    private var goesToGemOrSubsAllowance: Boolean = false
    private var unlockedPosition: Int = -1
    /**
     * Videos of the episode playlist, filled by the Catalog callback in setUpRecyclerView and
     * handed to the adapter.
     */
    internal var videoList: List<Video>? = null
    /**
     * Scoped to the activity, so the current story state written here is shared with other screens
     * of the same activity.
     */
    private val currentStateViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CurrentStateViewModel::class.java)
    }
    private var mEpisodeInfo: EpisodeInfo? = null
    internal var portraitImageUrl: String = ""
    /**
     * Mirror of the store balance LiveData, 0 when the balance is null; branch and rewind prices
     * are compared against it before any gems are spent.
     */
    private var gemBalance: Int = 0
    /**
     * Activity-scoped, so the gem balance and the stored-message data live beyond this fragment
     * instance.
     */
    private val billingViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(BillingViewModel::class.java)
    }


    /**
     * Handles both raw touches on the list (isTap true) and clicks on adapter items (isTap false).
     * The checks run in order: an open sheet blocks everything, a pending message is shown at
     * once, taps within 300 ms of the last advance are dropped, and a busy state such as a typing
     * indicator, next-story row, visible bottom container or running timer stops the advance. Only
     * when none of these apply is the presenter asked to move on.
     */
    private fun onListItemClick(isTap: Boolean) {
        if (!isTapPermitted) {
            return
        }
        if (nextMessageToBeShown != null) {
            addChatItem(nextMessageToBeShown)
            nextMessageToBeShown = null
            scrollToPosition(newChatAdapter?.itemCount!!, true)
            return
        } else if (isCountDownTimerRunning || View.VISIBLE == mBinding!!.containerBottom.visibility) {
            // no early exit here, the checks below decide what the tap does
        }
        // Example: an advance at 10,000 ms followed by a tap at 10,200 ms gives 200 < 300, so the
        // second tap is ignored; lastClickedTime changes only after a real advance.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 300) {
            return
        }

        // In any of these busy states the tap does not advance. A non-touch click either scrolls
        // to the end of the list or, while the timer runs, asks for the timer container, and
        // touches only return.
        if (newChatAdapter == null || newChatAdapter!!.isChatIndicatorDisplayed || newChatAdapter!!.isNextStoryDisplayed() ||
            View.VISIBLE == mBinding!!.containerBottom.visibility || isCountDownTimerRunning
        ) {
            if (!isTap && !isCountDownTimerRunning) {
                scrollToPosition(mBinding?.recyclerView?.adapter?.itemCount!!, true)
            } else if (!isTap && isCountDownTimerRunning) {
                setTimerContainerVisibility(View.VISIBLE)
            }
            return
        }

        // The last fully visible position and the item count let the presenter decide what to
        // reveal; the position is also saved to preferences.
        var lastVisiblePos = linearLayoutManager?.findLastCompletelyVisibleItemPosition()
        val totalItems = mBinding?.recyclerView?.adapter!!.itemCount
        mPreferenceManager.setLastVisiblePosition(lastVisiblePos!!)
        chatPresenter.onItemClick(lastVisiblePos, totalItems, isTap)
        lastClickedTime = SystemClock.elapsedRealtime()

        // The first-tap event is sent only while the permanent flag is unset, and the flag is set
        // right after, so it is logged once.
        if (!PermanentPreferences.getBooleanValueForKey(requireContext(), "episode_first_tap")) {
            chatPresenter.logEvent("episode.first.tapped", chatPresenter.getEpisodeTags())
            PermanentPreferences.setValueForKey(requireContext(), "episode_first_tap", true)
        }
    }

    /**
     * Parameters are sent as "key:value" strings in a fixed order to the presenter's accelerated
     * logger.
     */
    private fun logChoiceOpenedEvent(messageIndex: Int, episodeId: Int, type: String, numOptions: Int, hasPremium: Boolean, price: Int) {
        val logParams = java.util.ArrayList<String>()
        logParams.add("messageIndex:" + messageIndex)
        logParams.add("episodeid:" + episodeId)
        logParams.add("type:" + type)
        logParams.add("options:" + numOptions)
        logParams.add("has_premium:" + hasPremium)
        logParams.add("price:" + price)
        chatPresenter.acceleratelogEvent("content.choice.opened", logParams)
    }

    /**
     * The start-over button passes -1 as the price.
     */
    private fun logChoiceSelectedEvent(price: Int, messageIndex: Int, selectedMessageId: Int, episodeId: Int) {
        val logParams = arrayListOf<String>()
        logParams.add("price:" + price)
        logParams.add("messageIndex:" + messageIndex)
        logParams.add("selectedMessageId:" + selectedMessageId)
        logParams.add("episodeid:" + episodeId)
        chatPresenter.acceleratelogEvent("content.choice.selected", logParams)
    }

    /**
     * Sends episode.closed both through the presenter with the episode tags and to Appboy with the
     * episode id as a property.
     */
    private fun logEpisodeClosedEvent() {
        val logParams = chatPresenter.getEpisodeTags()
        chatPresenter.acceleratelogEvent("episode.closed", logParams)
        val properties = AppboyProperties()
        properties.addProperty("episodeID", episodeId)
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.closed", properties)
    }

    /**
     * The current state is stored and goesToEpisodeList is set before leaving, so the episode
     * observer does not rebuild the chat on return. Navigation waits 200 ms and goes through
     * navSafeForInternalNav, so it is dropped if this screen is no longer the current destination
     * by then.
     */
    private fun onEpisodeIconClicked() {
        updateCurrentState(storyId, episodeId)
        goesToEpisodeList = true
        val handler = Handler()
        handler.postDelayed({
            val action = ChatFragmentDirections.actionChatFragmentToListEpisodeFragment(storyImageUrl)
            action.setEpisodeId(episodeId)
            action.setStoryId(storyId)
            action.setStoryTitle(storyTitle)
            navSafeForInternalNav(action, null)
        }, 200)
    }

    /**
     * Saving progress here means CYOA ids are written each time the screen stops, not only when
     * the user leaves on purpose.
     */
    override fun onStop() {
        saveIdsToLocalDb()
        super.onStop()
    }

    /**
     * Cancels any countdown and unregisters the receiver added in onCreate, pairing the two
     * registrations across the same lifecycle span.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        isCountDownTimerRunning = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Skipped after rewind or start over, because those paths already saved or deleted the stored
     * row, and writing the full list now would overwrite that. mEpisodeInfo must be loaded when a
     * CYOA episode is open.
     */
    private fun saveIdsToLocalDb() {
        if (isCyoa && !rewindToLastDecisionPointWasSelected && !startOverWasSelected) {
            billingViewModel.saveStoredMessagesInLocalDb(storyId, episodeId, cyoaMessageIdSet.toList(), mEpisodeInfo!!.messages, false)
        }
    }

    private fun updateCurrentState(storyId: Int, episodeId: Int) {
        val tags = chatPresenter.getEpisodeTags()
        val currentState = CurrentState(storyId, episodeId, false, tags)
        currentStateViewModel.updateCurrentState(currentState)
    }

    /**
     * The subscribe text shows only for non-subscribers and the episode-list icon only for
     * subscribers.
     */
    override fun setHeaderVisibility(visibility: Int) {
        mBinding?.headerEpisodeInformation?.containerHeaderInfo?.visibility = visibility
        mBinding?.headerEpisodeInformation?.subscribeText?.visibility = if (Utility.isSubscribedUser()) View.GONE else View.VISIBLE
        mBinding?.headerEpisodeInformation?.ivEpisodeList?.visibility = if (Utility.isSubscribedUser()) View.VISIBLE else View.GONE
    }

    private fun goToIapGemPaywall(isRewind: Boolean) {
        goesToGemOrSubsAllowance = true
        val action = ChatAndChatListDirections.actionGlobalIapGemPaywallFragment()
        navSafeForMainNav(action, null)
    }

    /**
     * Opens the gem paywall with the item's sku and price; the referrer is "rewind" for the
     * end-sheet rewind and "branch" for a priced choice.
     */
    private fun goToIapGemPaywall(msgSku: String, msgPrice: Int, isRewind: Boolean) {
        val action = ChatAndChatListDirections.actionGlobalIapGemPaywallFragment()
        action.setGemSku(msgSku)
        action.setGemPrice(msgPrice)
        val referrer = if (isRewind) "rewind" else "branch"
        action.setReferrer(referrer)
        navSafeForMainNav(action, null)
    }

    /**
     * Logs the like both to Appboy and to the presenter's event log with the episode tags.
     */
    override fun onEpisodeLiked() {
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("EpisodeInfo Liked")
        chatPresenter.logEvent("episode.liked", chatPresenter.getEpisodeTags())
    }

    override fun onEpisodeShared() {
        // Builds the share text by putting the website string into the share template.
        val episodeShareMessage = String.format(getString(R.string.yarn_share_sms_message), getString(R.string.yarn_website))
        Utility.shareText(requireActivity(), episodeShareMessage)
        chatPresenter.logEvent("episode.shared", chatPresenter.getEpisodeTags())
    }

    /**
     * The video callbacks below each map one player event to a named log event, with tags from the
     * presenter that record whether the player was full screen.
     */
    override fun onVideoClosed(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Closed", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoCompleted(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Completed", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    /**
     * The duration is passed as the event value next to the tags.
     */
    override fun onVideoDownload(fullScreen: Boolean, duration: Int) {
        chatPresenter.logEvent("Time To First Frame", duration, chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoOpened(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Opened", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoPaused(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Paused", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoPlayed(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Started", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoSkipped(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Skipped", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onVideoStalled(fullScreen: Boolean) {
        chatPresenter.logEvent("Video Stalled", chatPresenter.getEpisodeTagsForVideo(fullScreen))
    }

    override fun onAdWallShown(fullScreen: Boolean) {

    }

    override fun onFullScreenShowAdClicked(position: Int) {
    }

    /**
     * A subscription wall from the player opens the paywall, with referrer "fullscreenVideo" or
     * "video".
     */
    override fun onSubwallShown(fullScreen: Boolean) {
        goToPayWall(popUpPayWallConfigValue, storyId, episodeId, storyImageUrl, if (fullScreen) "fullscreenVideo" else "video")
    }

    override fun onFullScreenPurchase(skuDetails: SkuDetails, fromAdWall: Boolean) {
    }

    override fun onShowPopupFullScreen() {
    }

    /**
     * Tap-to-view unlocks an image, tap-to-watch unlocks a video, and any other item click
     * advances the story as a non-touch click.
     */
    override fun onItemClick(myViewHolder: RecyclerView.ViewHolder, view: View) {
        when (view.id) {
            R.id.story_image -> {
                val nextEpisode = view.getTag(R.string.key_story) as NextEpisode
            }
            R.id.tv_tap_to_view -> onBlurredMediaTapped(view, true)
            R.id.tv_tap_to_watch -> onBlurredMediaTapped(view, false)
            else -> onListItemClick(false)
        }
    }

    /**
     * Only ACTION_DOWN advances; returning false leaves the event to the RecyclerView, so
     * scrolling still works.
     */
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            onListItemClick(true)
        }
        return false
    }

    /**
     * Stores the tapped item's position from the view tag. For images only non-subscribers are
     * handled: the episode is logged as closed, the referrer and event are set, then the paywall
     * opens. For videos, non-subscribers go to the paywall, but the referrer and event are
     * recorded for all users, after that navigation call.
     */
    private fun onBlurredMediaTapped(view: View, isImage: Boolean) {
        unlockImageOrVideo = true
        unlockedPosition = view.getTag(R.string.key_position) as Int
        if (isImage) {
            if (!Utility.isSubscribedUser()) {
                logEpisodeClosedEvent()
                chatPresenter.setReferrer("image")
                chatPresenter.logEvent("episode.image.obscured.tapped", chatPresenter.getEpisodeTags())
                goToPayWall(popUpPayWallConfigValue, storyId, episodeId, storyImageUrl, "image")
            }
        } else {
            if (!Utility.isSubscribedUser()) {
                goToPayWall(popUpPayWallConfigValue, storyId, episodeId, storyImageUrl, "video")
            }
            chatPresenter.setReferrer("video")
            chatPresenter.logEvent("Obscured Video Tapped", chatPresenter.getEpisodeTags())
        }
    }

    /**
     * The popup config wins. Otherwise the variant from preferences is matched ignoring case:
     * "calm" and "calmComparison" each open their paywall, and any other value, including null,
     * opens nothing.
     */
    private fun goToPayWall(showPopUpPayWall: Boolean, storyId: Int, episodeId: Int, storyImageUrl: String, referrer: String) {
        if (showPopUpPayWall) {
            goToPopUpPaywall(referrer)
        } else {
            val paywallType: String? = mPreferenceManager.getPaywallVariantType()
            if (paywallType.equals("calm", ignoreCase = true)) {
                goToCalmPaywall(storyId, episodeId, storyImageUrl, referrer)
            } else if (paywallType.equals("calmComparison", ignoreCase = true)) {
                openComparisionPaywall(storyId, episodeId, storyImageUrl, referrer)
            }
        }
    }

    /**
     * Unlike the other two paywalls, this path does not set goesToPaywall.
     */
    private fun goToPopUpPaywall(referrer: String) {
        val action = ChatAndChatListDirections.actionGlobalPopupPaywallFragment()
        action.setReferrer(referrer)
        navSafeForMainNav(action, null)
    }

    /**
     * Sets goesToPaywall first so the screen is not rebuilt when the user comes back; fromChat
     * tells the paywall it was opened from the chat.
     */
    private fun goToCalmPaywall(storyId: Int, episodeId: Int, storyImageUrl: String, referrer: String) {
        goesToPaywall = true
        val action: ChatAndChatListDirections.ActionGlobalIosPaywallFragment = ChatFragmentDirections.actionGlobalIosPaywallFragment()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        action.setFromChat(true)
        action.setReferrer(referrer)
        navSafeForMainNav(action, null)
    }

    /**
     * Same arguments and flag as the calm paywall, sent to the comparison variant.
     */
    private fun openComparisionPaywall(storyId: Int, episodeId: Int, storyImageUrl: String, referrer: String) {
        goesToPaywall = true
        val action: ChatAndChatListDirections.ActionGlobalComparisionPaywallFragment = ChatFragmentDirections.actionGlobalComparisionPaywallFragment()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        action.setFromChat(true)
        action.setReferrer(referrer)
        navSafeForMainNav(action, null)
    }

    /**
     * Stores the story for the simple-genre feature only for non-subscribers, then wires the
     * observers, adapter, video catalog, header buttons and gem balance for the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!Utility.isSubscribedUser()) {
            mPreferenceManager.setSimpleGenreEpisodeId(episodeId)
            mPreferenceManager.setSimpleGenreStoryId(storyId)
        }
        // Only ids above -1 are accepted; each one updates the stored current ids and requests
        // recommendations for that episode.
        storyInfoViewModel?.observableEpisodeId?.observe(viewLifecycleOwner, Observer { episodeId ->
            if (episodeId > -1) {
                this.episodeId = episodeId
                mPreferenceManager.setCurrentStoryId(storyId)
                mPreferenceManager.setCurrentEpisodeId(this.episodeId)
                getRecommendations(storyId, this.episodeId)
            }
        })

        // Fills storedMessageIdList from the local database, choosing the list that stops at the
        // last decision point when a rewind was asked for and the full list otherwise.
        // handleInitialLoadingOfCyoaEpisode later reads these ids in order.
        billingViewModel.getStoreMessagesInLocalDbForStoryIdAndEpisodeId(storyId, episodeId)?.observe(viewLifecycleOwner, Observer { storedMessagesLocaldb ->

            if (storedMessagesLocaldb != null) {
                storedMessages = storedMessagesLocaldb
                if (shouldResetToLastDP) {
                    storedMessagesLocaldb.messageIdListUpToLastDecisionPoint?.forEach {
                        val id = it.toInt()
                        storedMessageIdList.add(id)
                    }
                } else {
                    storedMessagesLocaldb.messageIdList?.forEach {
                        val id = it.toInt()
                        storedMessageIdList.add(id)
                    }
                }
            }
        })

        showProgress()
        // With no network, the snackbar offers a retry, which refetches the story data into the
        // adapter set up below.
        if (!Utility.isNetworkAvailable()) {
            val networkErrorMessage = getString(R.string.yarn_episode_network_error)
            showSnackBar(networkErrorMessage)
        }
        // A new layout manager is made for each view, but the adapter is made only once, since the
        // binding and adapter outlive the view.
        linearLayoutManager = LinearLayoutManager(context)
        if (newChatAdapter == null) {
            newChatAdapter = NewChatAdapter(context, renderType)
            mBinding!!.recyclerView.adapter = newChatAdapter
        }
        mBinding!!.recyclerView.layoutManager = linearLayoutManager

        Utility.scheduleLocalNotification()
        // Catalog is built only if the event emitter from onCreate exists; the account id and
        // policy key come from string resources.
        bc_acct_id = getString(R.string.BC_ACCOUNT_ID)
        bc_policy_key = getString(R.string.BC_POLICY_KEY)
        catalog = eventEmitter?.let { Catalog(it, bc_acct_id, bc_policy_key) }

        // The notifications-accepted event is sent once, guarded by a preference flag, and only
        // while notifications are enabled.
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {

            if (!mPreferenceManager.isNotificationPermissionEventSent) {
                mPreferenceManager.setNotificationPermissionEventSent(true)
                MammothEventsLogger.getInstance().logEvent("permissions.notifications.accepted")
            }
        }

        mBinding?.headerEpisodeInformation?.ivEpisodeList?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onEpisodeIconClicked()
            }
        })
        mBinding?.headerEpisodeInformation?.subscribeText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToPayWall(popUpPayWallConfigValue, storyId, episodeId, storyImageUrl, "subscribeButton")
            }
        })
        mBinding?.headerEpisodeInformation?.ivBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the activity's back dispatcher, so it reaches the callback
                // registered in onAttach and then handleBackPressed.
                requireActivity().onBackPressed()
            }
        })
        mBinding?.headerEpisodeInformation?.gemBalanceChat?.setOnClickListener { }
        // Each new balance updates the field used for price checks and the shortened balance text
        // in the header.
        billingViewModel.yarnStoreBalanceLiveData.observe(viewLifecycleOwner, Observer {
            gemBalance = it?.balance ?: 0
            mBinding?.headerEpisodeInformation?.gemBalText?.text = gemBalance.shortenGemBalance(requireContext())
        })
    }

    /**
     * Turns zero-based episode and season numbers into one-based ones. Example: an episode with
     * number 2 and season 0 gives [3, 1]. An id that is not found gives [1, -1], and a null season
     * keeps -1.
     */
    private fun getEpisodeAndSeasonNumber(episodes: List<Episodes>, episodeId: Int): IntArray {
        var episodeNumber = 1
        var seasonNumber = -1
        for (episode in episodes) {
            if (episodeId == episode.id) {
                episodeNumber = episode.number + 1
                if (episode.season != null) {
                    seasonNumber = episode.season + 1
                }
                break
            }
        }
        return intArrayOf(episodeNumber, seasonNumber)
    }

    /**
     * For CYOA episodes the message id is added to cyoaMessageIdSet so it is saved as progress.
     * The item animator is chosen from the message: personId 0 uses the default animator, while
     * left and right alignments use scale animators from that side.
     */
    override fun addChatItem(message: Messages?) {
        if (isCyoa && message != null) {
            val id = message.id
            if (!cyoaMessageIdSet.contains(id)) {
                cyoaMessageIdSet.add(id)
            }
        }
        if (newChatAdapter != null && message != null) {
            newChatAdapter!!.setData(message)
            if (message.personId == 0) {
                mBinding!!.recyclerView.itemAnimator = DefaultItemAnimator()
            } else if (message.alignment != null) {
                if (message.alignment.equals("left", ignoreCase = true)) {
                    mBinding!!.recyclerView.itemAnimator = Scale_LeftAlign_itemAnimator(YarnApplication.getContext())
                } else if (message.alignment.equals("right", ignoreCase = true)) {
                    mBinding!!.recyclerView.itemAnimator = Scale_RightAlign_itemAnimator(YarnApplication.getContext())
                }
            }
            if (isCyoa) {
                // After setData the new message is the last one, just before the footer.
                newChatAdapter!!.notifyItemInserted(mBinding!!.recyclerView.adapter!!.itemCount - 2)
            } else {
                newChatAdapter!!.notifyItemInserted(mBinding!!.recyclerView.adapter!!.itemCount - 2)
            }
        }
    }

    /**
     * A null message gives sku "" and price -1. When the price is 0 or more and exceeds the
     * balance, the gem wall opens and the sheet stays up with taps still blocked; for example,
     * price 5 with balance 3 returns here. Price 5 with balance 8 reports the purchase and takes 5
     * gems from the local balance. Otherwise the sheet closes, taps are allowed again, and the
     * chosen message is shown and becomes the presenter's current message.
     */
    private fun messageSelected(messageIndex: Int, msg: Messages?) {
        val sku = msg?.sku ?: ""
        val price = msg?.price ?: -1

        if (msg != null) {
            logChoiceSelectedEvent(price, messageIndex, msg.id, episodeId)
        }
        if (price >= 0 && gemBalance < price) {
            goToVcWall(sku, price, false)
            return
        } else if (price > 0 && gemBalance >= 0) {
            purchaseVirtualProductInfoToBackend(msg)
            billingViewModel.changeYarnStoreGemBalance(-1 * price, BalanceType.YARN_BALANCE)
        }

        isTapPermitted = true
        mBinding?.bottomsheetMessageSelection?.visibility = View.GONE
        addChatItem(msg)
        chatPresenter.resetCurrentMessage(msg)
    }

    /**
     * Queues a WorkManager job that needs a network connection to report the spent gems; on
     * success the balance is fetched again. The result is observed with the view's lifecycle, so
     * it is seen only while this view exists.
     */
    private fun purchaseVirtualProductInfoToBackend(msg: Messages?) {
        msg?.let {
            val data = Data.Builder()
                .putString("KEY_PRODUCT", it.product)
                .putString("KEY_SKU", it.sku)
                .putInt("KEY_PRICE", it.price)
                .putString("KEY_CURRENCY", "VYG")
                .putString("KEY_REFERRER", "branch")
                .putString("KEY_OBJECT_TYPE", "ChatStoryMessage")
                .putInt("KEY_OBJECT_ID", it.id).build()


            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
            UploadGemConsumptionWorker.run(constraints, data).observe(viewLifecycleOwner, Observer { workInfo ->
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    Log.d("ChatFragment", "Upload success")
                    billingViewModel.getGemBalance()

                }
            })
        }
    }

    /**
     * Same upload as for branches, but the episode id is the object id, the object type is
     * "ChatStoryEpisode" and the referrer is "rewind".
     */
    private fun purchaseVirtualProductInfoToBackendForRewind(rewindObject: Rewind) {
        val data = Data.Builder()
            .putString("KEY_PRODUCT", rewindObject.product)
            .putString("KEY_SKU", rewindObject.sku)
            .putInt("KEY_PRICE", rewindObject.price)
            .putString("KEY_CURRENCY", "VYG")
            .putString("KEY_REFERRER", "rewind")
            .putString("KEY_OBJECT_TYPE", "ChatStoryEpisode").putInt("KEY_OBJECT_ID", episodeId).build()


        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
        UploadGemConsumptionWorker.run(constraints, data).observe(viewLifecycleOwner, Observer { workInfo ->
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                Log.d("ChatFragment", "Upload success")
                billingViewModel.getGemBalance()

            }
        })

    }


    override fun refreshAdapter() {
        newChatAdapter?.notifyDataSetChanged()
    }

    /**
     * Detaches the touch listener and the adapter's click listener before clearing data, so stale
     * taps cannot reach the presenter.
     */
    override fun clearAdapter() {
        mBinding?.recyclerView?.setOnTouchListener(null)
        mEpisodeInfo = null
        recommendations = null
        if (newChatAdapter != null) {
            newChatAdapter?.setOnItemClickListener(null)
            newChatAdapter?.clearData()
        }
    }

    /**
     * The tap hint is never shown over a visible bottom container.
     */
    override fun setTapTextVisibility(visibility: Int) {
        if (mBinding?.containerBottom?.visibility == View.VISIBLE) {
            return
        }
        mBinding?.tvTapAnywhere?.visibility = visibility
    }

    override fun setTimerContainerVisibility(visibility: Int) {
    }

    override fun setSubscriptionsVisibility(visibility: Int) {
    }

    override fun hideProgress() {
        mBinding?.progressBar?.visibility = View.GONE
    }

    override fun showProgress() {
        mBinding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideAllBottomViews() {
    }

    override fun setBottomContainerVisibility(visibility: Int, animate: Boolean) {

    }

    /**
     * Message ids restored from the local database, in stored order; the episode-loading code
     * turns them back into messages.
     */
    private var storedMessageIdList: java.util.ArrayList<Int> = arrayListOf()
    /**
     * mutableSetOf keeps insertion order, so last() is the most recently shown message id, which
     * the end-sheet buttons log.
     */
    private var cyoaMessageIdSet: MutableSet<Int> = mutableSetOf()

    /**
     * mainNavController is the activity's top-level graph and navController is the host that
     * contains this fragment. If the top-level controller cannot be found it stays null, and every
     * navSafeForMainNav call does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            mainNavController = Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } catch (e: IllegalArgumentException) {
            Log.e("ChatFragment", e.localizedMessage)
        }

        navController = NavHostFragment.findNavController(this)

        if (storyId > -1) {
            // Episode info drives the whole load. Null data with adjustDeferred at 0 or less ends
            // with a retry snackbar; with a positive adjustDeferred the flow goes on.
            storyInfoViewModel?.observableEpisodeInfo?.observe(viewLifecycleOwner, Observer { resource ->
                val adjustDeferred = (requireActivity().application as YarnApplication).adjustDeferred
                if (resource?.data == null && adjustDeferred <= 0) {
                    hideProgress()
                    val pagesFetchFailed = getString(R.string.yarn_story_fetch_failed)
                    showSnackBar(pagesFetchFailed)
                    return@Observer
                }
                chatPresenter.setEpisodeId(mPreferenceManager.getCurrentEpisodeId())
                if (fetchRecommendedSection) {
                    fetchRecommendedSection = false
                }

                mEpisodeInfo = resource!!.data
                try {
                    // An episode without a playlist id becomes 0 here, which turns off the video
                    // fetch in setUpRecyclerView.
                    episode_playlist_id = resource.data!!.externalPlaylistId
                } catch (e: NullPointerException) {
                    episode_playlist_id = 0
                }

                // Coming back from a paywall, the episode list or a gem wall only hides progress,
                // so the chat and its position are kept.
                if (goesToPaywall || goesToEpisodeList || goesToGemOrSubsAllowance) {
                    hideProgress()
                    return@Observer
                }

                setChatPresenterAndFetchStory()
            })
            // Only non-null recommendation data replaces the stored list, so a failed refresh
            // keeps the previous recommendations.
            recommendationsViewModel!!.observableRecommendations.observe(viewLifecycleOwner, Observer { resource ->
                if (resource != null) {
                    val recommendations1 = resource.data
                    if (recommendations1 != null) {
                        recommendations = recommendations1
                    }
                }
            })
        }
    }

    /**
     * The presenter must have both ids before fetchStoryInfo's observer hands it the episode info.
     */
    private fun setChatPresenterAndFetchStory() {
        chatPresenter.setStoryId(storyId)
        chatPresenter.setEpisodeId(episodeId)
        fetchStoryInfo()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it handles back presses only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    /**
     * The presenter and preferences are created before the arguments are read, because the
     * category branch below calls presenter setters. Nothing is fetched when there are no
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventEmitter = EventEmitterImpl()
        // The receiver is registered in onCreate and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, IntentFilter("close_chat_screen"))
        logger = AppEventsLogger.newLogger(context)

        chatPresenter = ChatPresenter(this)
        mPreferenceManager = PreferenceManager(context)
        popUpPayWallConfigValue = mPreferenceManager.getShowPopupPayWallConfig()
        storyInfoViewModel = ViewModelProviders.of(this).get(StoryInfoViewModel::class.java)
        recommendationsViewModel = ViewModelProviders.of(this).get(RecommendationsViewModel::class.java)

        if (arguments != null) {
            storyId = ChatFragmentArgs.fromBundle(arguments!!).storyId
            episodeId = ChatFragmentArgs.fromBundle(arguments!!).episodeId
            ChatFragmentArgs.fromBundle(arguments!!).fromSelf
            isReset = ChatFragmentArgs.fromBundle(arguments!!).isReset
            shouldResetToLastDP = arguments!!.getBoolean("is_reset_to_last_decision_point")

            // Extra position data is set only when the episode was opened from a category. The
            // episode index is one more than the number, so episode number 0 gives index 1.
            if (ChatFragmentArgs.fromBundle(arguments!!).categoryId > -1) {
                chatPresenter.setStoryIndex(ChatFragmentArgs.fromBundle(arguments!!).storyIndex)
                chatPresenter.setMaxStoryIndex(ChatFragmentArgs.fromBundle(arguments!!).totalStories)
                chatPresenter.setCategoryId(ChatFragmentArgs.fromBundle(arguments!!).categoryId)
                chatPresenter.setCategoryTitle(ChatFragmentArgs.fromBundle(arguments!!).categoryTitle)
                chatPresenter.setMaxCategoryIndex(ChatFragmentArgs.fromBundle(arguments!!).maxCategoryIndex)
                val episodeNumber = ChatFragmentArgs.fromBundle(arguments!!).episodeNumber
                chatPresenter.setEpisodeNumber(episodeNumber)
                chatPresenter.setEpisodeIndex(episodeNumber + 1)
            }
            fetchStoryInfoFromBackend()
        }
    }

    /**
     * Logs the episode as closed and returns to the catalog with the current story, episode and
     * title, through the top-level graph.
     */
    fun handleBackPressed() {
        logEpisodeClosedEvent()
        val action = ChatAndChatListDirections.actionGlobalCatalogScreenFragment()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        action.setStoryTitle(storyTitle)
        navSafeForMainNav(action, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            // Inflated with no parent and without attaching; the host attaches the returned root.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, null, false)
        }
        return mBinding!!.root
    }

    override fun onResume() {
        Log.i("ChatFragment", "onresume()")
        super.onResume()
        // The balance is fetched on every resume, so a purchase made on a gem wall shows when the
        // user returns.
        billingViewModel.getGemBalance()
    }

    override fun setNextEpisodeContainer() {
        // This may be called off the main thread. Only the first recommendation is logged as
        // shown, and nothing is logged for an empty list.
        requireActivity().runOnUiThread {
            recommendations?.let {
                if (it.isNotEmpty()) chatPresenter.sendRecommendedStoryEvents("story.recommendation.shown", it[0])
                newChatAdapter?.setNextEpisodeRecommendations(it)
                // Posting the scroll lets it run after the list lays out the new recommendation
                // rows; the target is the last index, itemCount - 1.
                mBinding!!.recyclerView.post { scrollToPosition(mBinding!!.recyclerView.adapter!!.itemCount - 1, false) }
            }
        }
    }

    /**
     * Navigates only while this fragment is the current destination, so a second call after
     * navigation has already happened is dropped.
     */
    private fun navSafeForInternalNav(action: NavDirections, options: NavOptions?) {
        if (navController != null && navController?.currentDestination != null && (navController?.currentDestination!!.id
                    == R.id.chatFragment)
        ) {
            navController?.navigate(action, options)
        }
    }

    /**
     * Same guard as navSafeForInternalNav, applied to the activity's top-level graph.
     */
    private fun navSafeForMainNav(action: NavDirections, options: NavOptions?) {
        if (mainNavController != null && mainNavController?.currentDestination != null && mainNavController?.currentDestination!!.id
            == R.id.chatFragment
        ) {
            mainNavController?.navigate(action, options)
        }
    }

    /**
     * Dark mode gives the header, container and list the story's background colour with white text
     * and light icons. Light mode uses white, stored in textColor, as the background with dark
     * text and icons.
     */
    private fun setDarkUI(isDarkUI: Boolean, recyclerViewBg: Int) {
        val textColor: Int = ContextCompat.getColor(requireContext(), R.color.white)
        if (isDarkUI) {
            mBinding!!.headerEpisodeInformation.header.setBackgroundColor(recyclerViewBg)
            mBinding!!.headerEpisodeInformation.headerTitle.setTextColor(textColor)
            mBinding!!.containerParent.setBackgroundColor(recyclerViewBg)
            mBinding!!.recyclerView.setBackgroundColor(recyclerViewBg)
            mBinding!!.headerEpisodeInformation.headerDivider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_header
                )
            )
            mBinding!!.headerEpisodeInformation.ivBack.setImageResource(R.drawable.baseline_arrow_back_white_24)
            mBinding!!.headerEpisodeInformation.ivEpisodeList.setImageResource(R.drawable.episode_list_icon)
            mBinding!!.headerEpisodeInformation.subscribeText.setTextColor(textColor)
            mBinding!!.tvTapAnywhere.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            mBinding!!.headerEpisodeInformation.header.setBackgroundColor(textColor)
            mBinding!!.headerEpisodeInformation.headerTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_header))
            mBinding!!.containerParent.setBackgroundColor(textColor)
            mBinding!!.recyclerView.setBackgroundColor(textColor)
            mBinding!!.headerEpisodeInformation.headerDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.header_line_color))
            mBinding!!.headerEpisodeInformation.ivBack.setImageResource(R.drawable.ic_arrow_back_black_24dp)
            mBinding!!.headerEpisodeInformation.ivEpisodeList.setImageResource(R.drawable.episode)
            mBinding!!.headerEpisodeInformation.subscribeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_header))
            mBinding!!.tvTapAnywhere.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_30))
        }
    }

    private fun fetchStoryInfo() {
        // Old observers are removed first, so repeated calls, for example after a retry, do not
        // stack observers that would each load the episode.
        storyInfoViewModel?.observableStoryInfo?.removeObservers(viewLifecycleOwner)
        storyInfoViewModel?.observableStoryInfo?.observe(viewLifecycleOwner, Observer { resource ->
            if (resource?.data != null && mEpisodeInfo != null && newChatAdapter != null) {
                // Audio stories leave this screen for the audio player, passing only the story and
                // episode ids.
                if (resource.data.renderType == "audio") {
                    //audio flow
                    val bundle = Bundle()
                    bundle.putInt("story_id", storyId)
                    bundle.putInt("episode_id", episodeId)
                    findNavController().navigate(
                        R.id.action_global_audioStoryFragment, bundle
                    )

                } else {
                    //For text flow
                    chatPresenter.setEpisodeInfo(mEpisodeInfo)
                    setStoryInfo(resource.data)
                    // The first message id is always recorded, so saved CYOA progress begins at
                    // the episode's opening message.
                    cyoaMessageIdSet.add(mEpisodeInfo!!.messages[0].id)
                    isCyoa = mStoryInfo?.renderType?.equals("choose_your_own_adventure", ignoreCase = true) ?: false

                    if (mEpisodeInfo?.messages != null) {
                        if (!isCyoa) {
                            setHeaderVisibility(View.VISIBLE)
                            handleInitialLoadingOfNormalEpisode()
                        } else {
                            handleInitialLoadingOfCyoaEpisode()
                        }
                    }
                    newChatAdapter!!.setEpisodeInfo(mEpisodeInfo, isReset)
                    // Must follow setEpisodeInfo on the adapter, because it attaches the listeners
                    // that let taps reach the presenter.
                    setUpRecyclerView(mEpisodeInfo!!)

                    if (!isCyoa) {
                        // Normal episodes jump to the saved index; CYOA episodes scroll in their
                        // own loader.
                        scrollToPosition(mEpisodeInfo?.currentMessageIndex ?: 0, false)
                    }
                    // episode.opened is logged only on a fresh open, not on a return from another
                    // screen or a rewind to the last decision point.
                    if (!goesToPaywall && !goesToEpisodeList && !goesToGemOrSubsAllowance && !shouldResetToLastDP) {
                        chatPresenter.acceleratelogEvent("episode.opened", chatPresenter.getEpisodeTags())
                        onEpisodeOpened()
                    }
                }
            } else {
                val pagesFetchFailed = getString(R.string.yarn_story_fetch_failed)
                showSnackBar(pagesFetchFailed)
            }
            hideProgress()
        })
    }

    /**
     * CYOA headers hide the subscribe text, episode list and gem balance. Stored ids are rebuilt
     * into messages in order; ids missing from the current episode are skipped, but they stay in
     * cyoaMessageIdSet.
     */
    private fun handleInitialLoadingOfCyoaEpisode() {
        mBinding?.headerEpisodeInformation?.subscribeText?.visibility = View.GONE
        mBinding?.headerEpisodeInformation?.ivEpisodeList?.visibility = View.GONE
        mBinding?.headerEpisodeInformation?.gemBalanceChat?.visibility = View.GONE

        val list = mutableListOf<Messages>()

        storedMessageIdList.forEach {
            cyoaMessageIdSet.add(it)
            findMessageFromId(it)?.let { message ->
                list.add(message)
            }
        }

        // Stored progress is used only when something was found and no reset was asked for.
        // Otherwise isReset is forced to true and the episode starts from message 0 as a normal
        // one.
        if (list.isNotEmpty() && !isReset) {
            Log.d("ChatFragment", "loading stored messages")
            chatPresenter.setMessages(mEpisodeInfo?.messages)
            if (mEpisodeInfo != null && mEpisodeInfo?.currentMessageIndex!! <= 0) {
                setTapTextVisibility(View.VISIBLE)
            }
            newChatAdapter?.setData(list)
            newChatAdapter?.notifyDataSetChanged()
            scrollToPosition(list.size, false)
            // Example: four restored messages scroll to position 4 and resume from the fourth
            // message, whose next messages decide what happens.
            resetCurrentMessage(list.size, list.last())
        } else {
            isReset = true
            handleInitialLoadingOfNormalEpisode()
        }
    }

    /**
     * The starting index is 0 on a reset or when the info is missing; otherwise it is the saved
     * currentMessageIndex. The tap hint shows only when that saved index is 0 or below.
     */
    private fun handleInitialLoadingOfNormalEpisode() {
        chatPresenter.setMessages(mEpisodeInfo?.messages)
        val messageIndex: Int = if (isReset || mEpisodeInfo == null) 0 else mEpisodeInfo?.currentMessageIndex!!
        chatPresenter.setMessageIndex(messageIndex)
        if (mEpisodeInfo != null && mEpisodeInfo?.currentMessageIndex!! <= 0) {
            setTapTextVisibility(View.VISIBLE)
        }
    }

    /**
     * Linear search by id; returns null when the id is absent or the episode has not been loaded.
     */
    private fun findMessageFromId(messageId: Int): Messages? {
        mEpisodeInfo?.messages?.let {
            for (i in 0 until it.size) {
                if (it[i].id == messageId) {
                    return it[i]
                }
            }
        }
        return null
    }

    /**
     * What happens next depends on how many next messages the last message has. None means the
     * episode has ended, so the end sheet is shown and episode.completed is logged. One means the
     * story continues straight to that message, which is null if its id is not found. Two or more
     * open the choice sheet with index 0.
     */
    private fun resetCurrentMessage(messageIndex: Int, message: Messages) {
        var messageList: List<Messages?>

        when (message.nextMessages.size) {
            0 -> {
                val rewindObject = chatPresenter.getRewindObject()
                showStoryEndBottomSheet(messageIndex, rewindObject)
                chatPresenter.acceleratelogEvent("episode.completed", chatPresenter.getEpisodeTags())
            }
            1 -> {
                val resetMessage = findMessageFromId(message.nextMessages[0])
                chatPresenter.resetCurrentMessageDirectly(resetMessage)
            }
            else -> {
                messageList = chatPresenter.getMessageListFromIdList(0, message.nextMessages)
                showChoiceBottomSheet(0, messageList)
            }
        }
    }

    /**
     * Progress is saved before leaving so CYOA ids are not lost. Only non-subscribers whose
     * paywall type equals "subscription", ignoring case, navigate; in all other cases the flag is
     * set and the screen stays as it is.
     */
    fun goToVcWall(msgSku: String, msgPrice: Int, isRewind: Boolean) {
        saveIdsToLocalDb()
        goesToGemOrSubsAllowance = true
        if (!Utility.isSubscribedUser()) {
            if (mPreferenceManager.getIapPaywallType().equals("subscription", true)) {
                goToSubVcAllowancePaywall(isRewind)
            }
        }
    }

    /**
     * The story and episode ids come from preferences, not from the fields; "rewind" or "branch"
     * is the referrer.
     */
    private fun goToSubVcAllowancePaywall(isRewind: Boolean) {
        val action = ChatAndChatListDirections.actionGlobalSubscriptionGemAllowancePaywallFragment()
        val referrer = if (isRewind) "rewind" else "branch"
        action.setReferrer(referrer)
        action.setStoryId(mPreferenceManager.getCurrentStoryId())
        action.setEpisodeId(mPreferenceManager.getCurrentEpisodeId())
        action.setFromChat(true)
        navSafeForMainNav(action, null)
    }

    /**
     * The action reloads recommendations for the current ids, and the snackbar stays until the
     * user acts.
     */
    override fun showSnackBar(storyFail: Boolean, text: String, actionText: String) {
        val snackbar = Snackbar.make(mBinding?.containerParent!!, text, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionText) {
            getRecommendations(
                storyId,
                episodeId
            )
        }
        snackbar.setActionTextColor(Color.RED)
        snackbar.show()
    }

    private fun setUpRecyclerView(episodeInfo: EpisodeInfo) {
        // Videos are fetched only for a positive playlist id. The callback replaces the adapter's
        // list.
        if (episode_playlist_id > 0) {
            // The listener replaces the adapter's video list when the playlist arrives.
            catalog!!.findPlaylistByID(episode_playlist_id.toString(), object : PlaylistListener {
                override fun onPlaylist(playlist: Playlist) {
                    videoList = playlist.videos
                    newChatAdapter!!.setBcVideoList(videoList)
                }
            })
        }

        // Setting this fragment as the touch listener is what routes taps on the list to onTouch.
        mBinding?.recyclerView?.setOnTouchListener(this)
        mBinding?.recyclerView?.layoutManager = linearLayoutManager

        // Reusing the updated view holder lets changed rows update in place; addChatItem later
        // swaps in per-message animators.
        val animator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        mBinding!!.recyclerView.itemAnimator = animator

        newChatAdapter!!.setRecommendationsListener(this)
        newChatAdapter!!.setOnItemClickListener(this)
        newChatAdapter!!.setVideoCallbacks(this)
        showReviewDialog()
        // Reads the activity's launch intent each time the list is set up.
        handleIntent(requireActivity().intent)
    }

    /**
     * A launch intent carrying a data URI marks non-subscribers' referrer as "deeplink".
     */
    private fun handleIntent(intent: Intent) {
        val uri = intent.data
        if (!Utility.isSubscribedUser() && uri != null) {
            chatPresenter.setReferrer("deeplink")
        }
    }

    /**
     * Copies the render type, image and theme into the presenter, the adapter and the header. The
     * episode position comes from the current episode id in preferences: a found number of 2 gives
     * index 3 and number 2 in the presenter, and "3" in the header.
     */
    private fun setStoryInfo(storyInfo: StoryInfo?) {
        if (storyInfo != null) {
            mStoryInfo = storyInfo
            renderType = storyInfo.renderType
            chatPresenter.setRenderType(renderType)
            newChatAdapter?.setRenderType(renderType)

            storyImageUrl = storyInfo.portraitImage
            val episodes = storyInfo.episodes
            val episodeAndSeasonNumber = getEpisodeAndSeasonNumber(episodes, mPreferenceManager.getCurrentEpisodeId())
            val episodeNumber = episodeAndSeasonNumber[0]
            chatPresenter.setEpisodeIndex(episodeNumber)
            chatPresenter.setEpisodeNumber(episodeNumber - 1)

            setStoryHeader(storyInfo.title, episodeNumber, mStoryInfo!!.totalEpisodes)
            portraitImageUrl = mStoryInfo!!.portraitImage
            mPreferenceManager.setStoryBackgroundFS(portraitImageUrl)
            displayBottomContainerBackground(portraitImageUrl)
            setTheme()
        }
    }

    /**
     * A story with no theme leaves the layout colours unchanged. The background colour string is
     * normalised by Utility before it is parsed, and the adapter gets the same dark or light
     * choice.
     */
    private fun setTheme() {
        if (mStoryInfo != null) {
            if (mStoryInfo!!.theme != null) {
                if (mStoryInfo!!.theme.name.equals("dark", ignoreCase = true)) {
                    newChatAdapter?.setDarkUI(true, mStoryInfo)
                    setDarkUI(true, Color.parseColor(Utility.getValidColorFormat(mStoryInfo!!.theme.backgroundColor)))
                } else {
                    newChatAdapter?.setDarkUI(false, mStoryInfo)
                    setDarkUI(false, Color.parseColor(Utility.getValidColorFormat(mStoryInfo!!.theme.backgroundColor)))
                }
            }
        }
    }

    /**
     * Registered in onCreate for the "close_chat_screen" action and unregistered in onDestroy.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    /**
     * The dialog shows only when the stored counter is exactly 2 and the remaining time is 0. The
     * counter then becomes 3, so this check never passes again.
     */
    private fun showReviewDialog() {
        var showReviewDialogCount = PermanentPreferences.getIntegerValueForKey("show_review_dialog")
        if (showReviewDialogCount == 2 && Utility.getRemainingTime() == 0L) {
            showReviewDialogCount += 1
            PermanentPreferences.setValueForKey("show_review_dialog", showReviewDialogCount)
            ReviewManager().showRatingDialog(context)
        }
    }

    /**
     * The result arrives through observableRecommendations, which onActivityCreated observes.
     */
    private fun getRecommendations(storyId: Int, episodeId: Int) {
        Log.i("ChatFragment", "for recommendation storyId: $storyId and episodeId: $episodeId")
        recommendationsViewModel?.getRecommendations(storyId, episodeId)
    }

    override fun showChoiceBottomSheet(messageIndex: Int, msgList: List<Messages?>) {
        // only the first premium option is logged
        var hasPremium = false
        // When no option is priced, price stays -1 and hasPremium false.
        var price = -1
        for (m in msgList)
            if ((m?.price ?: -1) > 0) {
                hasPremium = true
                price = m?.price ?: -1
                break
            }

        logChoiceOpenedEvent(messageIndex, episodeId, "branch", msgList.size, hasPremium, price)

        mBinding?.bottomsheetMessageSelection?.visibility = View.VISIBLE
        // Taps are blocked until messageSelected runs. A new adapter is set on each call, and
        // every choice passes the same messageIndex to messageSelected.
        isTapPermitted = false
        requireView().findViewById<RecyclerView>(R.id.msg_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.msg_rv).adapter = ChoiceAdapter(msgList) {
            messageSelected(messageIndex, it)
        }

    }

    /**
     * CYOA progress is saved here with the last argument true. The end sheet offers two options,
     * start over and rewind, which is why the opened event reports 2.
     */
    override fun showStoryEndBottomSheet(messageIndex: Int, rewindObject: Rewind) {
        if (isCyoa) {
            billingViewModel.saveStoredMessagesInLocalDb(storyId, episodeId, cyoaMessageIdSet.toList(), mEpisodeInfo!!.messages, true)

        }
        logChoiceOpenedEvent(messageIndex, episodeId, "rewind", 2, rewindObject.price > 0, rewindObject.price)
        isTapPermitted = false
        mBinding?.bottomsheetMessageSelection?.visibility = View.VISIBLE

        mBinding?.msgRv?.visibility = View.GONE
        mBinding?.tvTitle?.visibility = View.VISIBLE
        mBinding?.tvTitle?.text = getString(R.string.yarn_cyoa_episode_complete_alert_title)
        mBinding?.tvStartOver?.visibility = View.VISIBLE
        // Start over logs price -1 with the last shown id, deletes the stored progress, and
        // reloads this episode with isReset true.
        mBinding?.tvStartOver?.setOnClickListener {
            logChoiceSelectedEvent(-1, messageIndex, cyoaMessageIdSet.last(), episodeId)
            storedMessages?.let { it1 -> billingViewModel.deleteStoredMessages(it1) }
            startOverWasSelected = true
            goToSelfFragment(storyId, episodeId, true, false)
        }

        mBinding?.containerRewind?.visibility = View.GONE
        mBinding?.containerRewind?.visibility = View.VISIBLE
        mBinding?.tvGemBal?.text = "${rewindObject.price}"
        // Example: a price of 10 with a balance of 7 opens the gem wall. With enough gems the
        // balance is lowered locally, the spend is reported, and the episode reloads at the last
        // decision point.
        mBinding?.containerRewind?.setOnClickListener {
            val msgPrice = rewindObject.price
            logChoiceSelectedEvent(msgPrice, messageIndex, cyoaMessageIdSet.last(), episodeId)
            if (gemBalance < msgPrice) {
                goToVcWall(rewindObject.sku, msgPrice, true)
            } else {
                isReset = false
                rewindToLastDecisionPointWasSelected = true
                billingViewModel.changeYarnStoreGemBalance(-1 * msgPrice, BalanceType.YARN_BALANCE)
                purchaseVirtualProductInfoToBackendForRewind(rewindObject)
                goToSelfFragment(storyId, episodeId, false, true)
            }
        }
    }

    /**
     * Smooth scrolling animates to the position; otherwise the list jumps there.
     */
    override fun scrollToPosition(position: Int, shouldSmoothScroll: Boolean) {
        if (shouldSmoothScroll) {
            mBinding!!.recyclerView.smoothScrollToPosition(position)
        } else {
            mBinding!!.recyclerView.scrollToPosition(position)
        }
    }

    /**
     * Only one countdown runs at a time. It schedules a notification for when the countdown ends
     * and updates the timer text once a second. At the end it opens the next episode or story.
     */
    override fun startTimer(milliSeconds: Long) {
        if (!isCountDownTimerRunning) {
            isCountDownTimerRunning = !isCountDownTimerRunning
            Utility.scheduleNotification(System.currentTimeMillis() + milliSeconds)

            mCountDownTimer = object : CountDownTimer(milliSeconds, 1000) {
                override fun onTick(millis: Long) {
                    // Shows minutes within the hour and seconds, with hours dropped. Example:
                    // 3,725,000 ms is 62 minutes minus 60 = 2, and 3725 seconds minus 3720 = 5,
                    // which gives "02:05".
                    val time = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millis)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
                    )
                    if (null != mBinding && null != mBinding?.tvTimer) {
                        mBinding?.tvTimer?.text = String.format(
                            getString(R.string.yarn_content_timer_countdown),
                            time
                        )
                    }
                }

                override fun onFinish() {
                    showNextEpisodeOrStory()
                }
            }.start()
        }
    }

    /**
     * The next story and episode ids come from preferences, and the screen reloads itself with
     * neither kind of reset.
     */
    private fun showNextEpisodeOrStory() {
        Log.i("chatDebug", "showNextEpisodeOrStory called")
        val nextStoryId = mPreferenceManager.getNextStoryId()
        goToSelfFragment(
            storyId = nextStoryId,
            episodeId = mPreferenceManager.getNextEpisodeId(),
            false,
            false
        )
    }

    /**
     * Null content is ignored. Non-subscribers who reach an episode that is not free go to the
     * paywall with referrer "nextEpisode"; everyone else logs the recommendation and reloads this
     * screen for that story. content.currentEpisode and its id must be non-null.
     */
    override fun showNextEpisode(content: Content?) {
        Log.i("chatDebug", "showNextEpisode called")
        if (content != null) {

            if (!Utility.isSubscribedUser() && !chatPresenter.isFreeEpisode(content.currentEpisode)) {
                goToPayWall(popUpPayWallConfigValue, content.id, content.currentEpisode!!.id!!, content.portraitImage ?: "", "nextEpisode")
            } else {
                chatPresenter.sendRecommendedStoryEvents("story.recommendation.opened", content)
                goToSelfFragment(
                    storyId = content.id,
                    content.currentEpisode!!.id!!,
                    isReset = false,
                    shouldResetToLastDecisionPoint = false
                )
            }
        }
    }

    /**
     * episode.closed is logged unless start over or rewind was chosen. Popping chatFragment
     * inclusive replaces this instance with the new one, so the back stack holds one chat screen.
     */
    private fun goToSelfFragment(storyId: Int, episodeId: Int, isReset: Boolean, shouldResetToLastDecisionPoint: Boolean) {
        if (!startOverWasSelected && !rewindToLastDecisionPointWasSelected) {
            logEpisodeClosedEvent()
        }
        val action = ChatFragmentDirections.actionChatFragmentSelf()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        action.setFromSelf(true)
        action.setIsReset(isReset)
        action.setIsResetToLastDecisionPoint(shouldResetToLastDecisionPoint)
        navSafeForInternalNav(
            action, NavOptions.Builder()
                .setPopUpTo(R.id.chatFragment, true)
                .build()
        )
    }

    /**
     * Only story ids above -1 are fetched; the result arrives through the StoryInfoViewModel
     * observables.
     */
    private fun fetchStoryInfoFromBackend() {
        if (storyId > -1) {
            Log.i("ChatFragment", "chatFragment storyId: $storyId")
            getStoryInfo(storyId, episodeId)
        }
    }

    /**
     * Shown on the activity's content view and kept until acted on. Retry refetches when the
     * network is up; otherwise it shows the same snackbar again.
     */
    private fun showSnackBar(message: String) {
        if (activity != null) {
            val snackbar = Snackbar.make(
                requireActivity().findViewById(android.R.id.content), message,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(getString(R.string.yarn_common_retry)) {
                if (Utility.isNetworkAvailable()) {
                    showProgress()
                    fetchStoryInfoFromBackend()
                } else {
                    showSnackBar(message)
                }
            }
            snackbar.setActionTextColor(Color.RED)
            snackbar.show()
        }
    }

    private fun getStoryInfo(storyId: Int, episodeId: Int) {
        storyInfoViewModel?.getStory(storyId, episodeId)
    }

    fun onEpisodeOpened() {
        val properties = AppboyProperties()
        properties.addProperty("episodeID", episodeId)
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.opened", properties)
    }

    /**
     * An empty url loads nothing. The image is loaded as a 600 by 400 bitmap and set as the bottom
     * container's background, with a black_60 tint drawn over it on API 21 and above.
     */
    private fun displayBottomContainerBackground(url: String) {
        var options: RequestOptions
        if (!TextUtils.isEmpty(url)) {
            options = RequestOptions().placeholder(R.drawable.placeholder_image)
            Glide.with(this@ChatFragment).asBitmap()
                .apply(options)
                .load(url)
                .into(object : SimpleTarget<Bitmap>(
                    600, 400
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val backgroundDrawableImage = BitmapDrawable(resources, resource)
                        mBinding?.containerBottom?.setBackground(backgroundDrawableImage)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mBinding?.containerBottom?.setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    YarnApplication.getContext(),
                                    R.color.black_60
                                )
                            )
                            mBinding?.containerBottom?.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER)
                        }
                    }
                })
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setStoryHeader(storyName: String, episodeNumber: Int, totalEpisodes: Int) {
        storyTitle = storyName
        mBinding!!.headerEpisodeInformation.headerTitle.text = if (TextUtils.isEmpty(storyName)) "" else storyName

        if (totalEpisodes > 1) {
            mBinding!!.headerEpisodeInformation.headerProgress.visibility = View.VISIBLE
            mBinding!!.headerEpisodeInformation.headerProgress.text = String.format(getString(R.string.yarn_episode_title_text), episodeNumber, totalEpisodes)
        } else {
            mBinding!!.headerEpisodeInformation.headerProgress.visibility = View.GONE
        }
        mBinding!!.headerEpisodeInformation.subscribeText.visibility = if (Utility.isSubscribedUser()) View.GONE else View.VISIBLE
        mBinding!!.headerEpisodeInformation.ivEpisodeList.visibility = if (Utility.isSubscribedUser()) View.VISIBLE else View.GONE
    }
}
