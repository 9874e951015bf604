/*
 * Runs the splash screen: it reads a story and episode id from an incoming deep link, waits for
 * network and for the application's identity callback, then picks the next destination after a
 * three-second timer. On launch, onViewCreated calls initialize. If preferences already record the
 * blocking call as done, initialize starts the timer at once; otherwise onLocalIdFetched starts it
 * later. showNextScreen then chooses among chat, catalog and paywall screens from subscription
 * state, stored preferences and the parsed ids. A Facebook deferred app link may also arrive
 * asynchronously and navigate. Every navigation passes through navSafe, so only the first one that
 * leaves the splash destination takes effect.
 */
package com.evrerio.yarnapp.ui.splash

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.facebook.applinks.AppLinkData
import com.google.android.material.snackbar.Snackbar
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils

/**
 * Implements the application's identity listener so that onLocalIdFetched can start the timer when
 * the identity arrives.
 */
class SplashFragment : Fragment(), YarnApplication.IdentityFetchedListener {

    private val TAG = SplashFragment::class.java.simpleName
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Holds the pending three-second timer so that onStop can cancel it.
     */
    private var mSubscriber: Disposable? = null

    private val navController by lazy { findNavController() }
    /**
     * Story id from the application's deferred link. It is -1 until checkDeferredStory reads a
     * value, and only values above zero count.
     */
    private var defAdjustLinkStoryId = -1
    /**
     * Ids parsed from deep links. A value of -1 means none was found or parsing failed, and
     * storyId must be above zero to route to it.
     */
    private var storyId = -1
    private var episodeId = -1
    /**
     * True before the first onStart and again after each onStop. navSafe refuses to navigate while
     * it is true, so no navigation happens while the fragment is stopped.
     */
    private var checkCurrentDestination = true


    /**
     * Copies the application's deferred story id and reports whether it is positive. When the
     * activity or application is missing or of another type, the previous value stays, which is
     * initially -1.
     */
    private fun checkDeferredStory(): Boolean {
        if (activity?.application != null && activity?.application is YarnApplication) {
            defAdjustLinkStoryId = (activity?.application as YarnApplication).getAdjustDeferred()
        }
        Log.i(TAG, "defAdjustLinkStoryId: $defAdjustLinkStoryId")
        return defAdjustLinkStoryId > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because every later step reads or writes onboarding and paywall flags
        // through it.
        mPreferenceManager = PreferenceManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //check for deep link story
        setStoryIdAndEpisodeIdFromDeepLinks()
        // Ids are parsed before the network check, so they are in place whichever path later
        // reaches showNextScreen. Without network, the retry snackbar is shown instead of starting
        // the flow.
        if (Utility.isNetworkAvailable()) {
            initialize()
        } else {
            showSnackBar()
        }
    }

    /**
     * Registers for the identity callback on each call. When the blocking call is already
     * recorded, the timer starts now; otherwise onLocalIdFetched starts it.
     */
    private fun initialize() {
        Log.i(TAG, "initialize called")
        if (activity != null) {
            (activity?.application as YarnApplication).setIdentityFetchedListener(this)
            if (mPreferenceManager.isBlockingCallDone) {
                Log.i(TAG, "blocking call done")
                timerRxTask()
            }
        }

    }

    /**
     * Marks the blocking call done so that later launches and retries start the timer directly,
     * then starts it.
     */
    override fun onLocalIdFetched(localId: String?) {
        Log.i(TAG, "local id: $localId")
        mPreferenceManager.isBlockingCallDone = true
        timerRxTask()
    }

    /**
     * On the first start, or after a stop, this navigates to the graph's start destination if the
     * controller has no current destination. Clearing the flag afterwards enables navSafe.
     */
    override fun onStart() {
        super.onStart()
        if (checkCurrentDestination) {
            if (navController.currentDestination == null) {
                navController.graph?.startDestination?.let {
                    navController.navigate(it)
                }
            }
        }
        checkCurrentDestination = false
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending timer so that showNextScreen does not fire for it while the fragment
        // is stopped.
        mSubscriber?.dispose()
        checkCurrentDestination = true
    }

    /**
     * A call made after the splash has already been left finds another current destination and is
     * dropped. This happens, for example, when the timer path and the deferred-link callback both
     * navigate, so only the first call wins.
     */
    private fun navSafe(
        action: NavDirections,
        navOptions: NavOptions? = null
    ) {
        if (!checkCurrentDestination) {
            //only navigate while the splash screen is still the current destination
            val navDestination = navController.currentDestination
            if (navDestination != null && navDestination.id == R.id.splashFragment) {
                navController.navigate(action, navOptions)
            }
        }
    }

    /**
     * Fills storyId and episodeId from the first source that applies: the activity intent data,
     * then a uri argument, then separate storyId and episodeId arguments. Anything that does not
     * parse leaves -1.
     */
    private fun setStoryIdAndEpisodeIdFromDeepLinks() {
        //check for adjust deep link
        var adjustUri: String? = activity?.intent?.dataString
        // Drops the query part. StringUtils returns the string unchanged when it has no question
        // mark.
        adjustUri = StringUtils.substringBefore(adjustUri, "?")
        Log.i(TAG, "splash Adjust link : $adjustUri")
        if (!TextUtils.isEmpty(adjustUri) && adjustUri!!.startsWith("yarn://story/")) {

            //Check if uri contains "/" [forward slash] to separate storyId and episodeId
            val index = "yarn://story/".length
            var stringFromUrl = adjustUri.substring(index, adjustUri.length)
            var episodeIdString: String? = null
            if (!TextUtils.isEmpty(stringFromUrl)) {
                if (stringFromUrl.contains("/")) {
                    val stringId = stringFromUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                    episodeIdString = stringFromUrl.split("/".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(1)
                    stringFromUrl = stringId
                }
                //Convert storyId string to integer.
                val parsedStoryId = stringFromUrl.toIntOrNull()
                val parsedEpisodeId = episodeIdString?.toIntOrNull()

                // Non-numeric parts parse to null and leave the -1 default.
                if (parsedStoryId != null) {
                    storyId = parsedStoryId
                }

                if (parsedEpisodeId != null) {
                    episodeId = parsedEpisodeId
                }

                Log.i(TAG, "adjust storyId: $storyId episodeId: $episodeId")
            }
        } else {
            //check braze deep link
            val stringUrl = arguments?.getString("uri")?: ""
            var storyIdString = ""
            var episodeIdString = ""
            Log.i(TAG, "splash braze link : $stringUrl")

            if (stringUrl.isNotEmpty()) {
                if (stringUrl.startsWith("yarn://story/", true)) {
                    try {
                        storyIdString = stringUrl.substring("yarn://story/".length, stringUrl.length)
                        val linkIdArray = storyIdString.split("/")
                        storyIdString = linkIdArray[0]
                        if (linkIdArray.size > 1) {
                            episodeIdString = linkIdArray[1]
                        }
                        storyIdString.toIntOrNull()?.let { storyId = it }
                        episodeIdString.toIntOrNull()?.let { episodeId = it }
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                    }
                }
            } else {
                //check for storyId and episodeId arguments
                storyIdString = arguments?.getString("storyId")?:""
                episodeIdString = arguments?.getString("episodeId")?:""

                // The story id argument must parse with toInt. A NumberFormatException is caught
                // and logged, and the ids that were not yet assigned stay at -1.
                if (storyIdString.isNotEmpty()) {
                    try {
                        storyId = storyIdString.toInt()
                        val idArray = stringUrl.split("/")

                        if (idArray.isNotEmpty()) {
                            storyIdString = idArray[0]
                        }

                        if (idArray.size > 1) {
                            episodeIdString = idArray[1]
                        }

                        Log.i(TAG, "storyIdString: $storyIdString")
                        Log.i(TAG, "episodeIdString: $episodeIdString")

                        if (storyIdString.isNotEmpty()) {
                            storyId = storyIdString.toInt()
                        }

                        if (episodeIdString.isNotEmpty()) {
                            episodeId = episodeIdString.toInt()
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, e.localizedMessage)
                    }
                }

                // The episode argument is parsed here as well, so it is applied even when no story
                // id argument was given.
                if (episodeIdString.isNotEmpty()) {
                    try {
                        episodeId = episodeIdString.toInt()
                    } catch (e: Exception) {
                        Log.w(TAG, e.localizedMessage)
                    }
                }
            }
        }
    }

    /**
     * Starts the Facebook deferred app link lookup, whose callback may navigate later, and then
     * picks a route at once. A positive deferred story from the application comes first, then a
     * story from a deep link, then the saved state, subscription and paywall preferences.
     */
    private fun showNextScreen() {
        var deferredLinkStoryId = -1
        context?.let {
            AppLinkData.fetchDeferredAppLinkData(it) { appLinkData ->
                if (appLinkData != null) {
                    val data = appLinkData.targetUri
                    if (data?.toString()?.startsWith("yarn://story/") == true && data.path != null) {
                        // A deferred Facebook link supplies only a story id, so the episode is
                        // passed as -1.
                        val episodeId = -1
                        // The path starts with "/", so substring(1) removes it before the first
                        // segment of the rest is parsed as the story id.
                        val storyIdString = data.path!!.substring(1).substringBefore("/")
                        deferredLinkStoryId = storyIdString.toIntOrNull() ?: return@fetchDeferredAppLinkData
                        Log.i("plrk", " fetchDeferredAppLinkData StoryId  $deferredLinkStoryId")
                        val action =
                            SplashFragmentDirections.actionSplashFragmentToChatAndChatList2()
                        action.setStoryId(deferredLinkStoryId)
                        action.setEpisodeId(episodeId)
                        // Navigation is posted to the UI thread from the callback, and navSafe
                        // drops it if the splash was already left.
                        activity?.runOnUiThread { navSafe(action) }
                    }
                } else {
                    Log.i("plrk", "fetchDeferredAppLinkData is null ")
                }
            }
        }

        // A positive deferred story goes to chat for subscribers and for users whose
        // firstRunSimpleGenre flag is off. Other users see the iOS paywall carrying that story id.
        if(checkDeferredStory()) {
                if (Utility.isSubscribedUser()) {
                    val action =
                        SplashFragmentDirections.actionSplashFragmentToChatAndChatList2()
                    action.setStoryId(defAdjustLinkStoryId)
                    navSafe(action)
                } else {
                    if (!mPreferenceManager.firstRunSimpleGenre) { // the preference which is going to let you know, is that the initial flow that the person is in?
                        val action =
                            SplashFragmentDirections.actionSplashFragmentToChatAndChatList2()
                        action.setStoryId(defAdjustLinkStoryId)
                        navSafe(action)
                    } else {
                        val action =
                            SplashFragmentDirections.actionSplashFragmentToIosPaywallFragment()
                        action.setStoryId(defAdjustLinkStoryId)
                        navSafe(action)
                    }

                }
            } else if (storyId > 0){
                // A story from a deep link opens chat with the parsed episode, which may still be
                // -1.
                val action =
                    SplashFragmentDirections.actionSplashFragmentToChatAndChatList2()
                action.setStoryId(storyId)
                action.setEpisodeId(episodeId)
                navSafe(action)
            }
            else {
            // Without a positive deferred or deep-link story, non-subscribers with
            // firstRunSimpleGenre off resume the saved story and episode.
            if(!Utility.isSubscribedUser()){
                //If user is not subscribed
                if(!mPreferenceManager.firstRunSimpleGenre){
                    val action =
                        SplashFragmentDirections.actionSplashFragmentToChatAndChatList2()
                    action.setStoryId(mPreferenceManager.currentStoryId)
                    action.setEpisodeId(mPreferenceManager.currentEpisodeId)
                    navSafe(action)
                } else {
                  // The genre picker paywall matches its type case-insensitively and is shown only
                  // while isAppLaunchPaywallShown is false. It returns afterwards, so no other
                  // paywall is tried.
                  if (mPreferenceManager.appLaunchPaywallType.equals("genrePickerPaywall", true) && !mPreferenceManager.isAppLaunchPaywallShown) {
                      val action = SplashFragmentDirections.actionSplashFragmentToGenrePickerPaywallFragment()
                      navSafe(action)
                      return
                  }

                    // Otherwise the paywall variant picks the iOS or the comparison paywall, and
                    // both are given defAdjustLinkStoryId, which is not positive on this path. Any
                    // other variant leaves the splash screen in place.
                    if (mPreferenceManager.paywallVariantType.equals("calm", true)) {
                        val action =
                            SplashFragmentDirections.actionSplashFragmentToIosPaywallFragment()
                        action.setStoryId(defAdjustLinkStoryId)
                        navSafe(action)
                    } else if (mPreferenceManager.paywallVariantType.equals("calmComparison", true)) {
                        val action =
                            SplashFragmentDirections.actionSplashFragmentToComparisionPaywallFragment()
                        action.setStoryId(defAdjustLinkStoryId)
                        navSafe(action)
                    }
                }
            } else {
                if (Utility.isSubscribedUser()) {
                    //Subscribed user goes to the catalog screen
                    val action =
                        SplashFragmentDirections.actionSplashFragmentToCatalogScreenFragment()
                    navSafe(action)
                } else if (mPreferenceManager.firstRunSimpleGenre && mPreferenceManager.firstSimpleGenreName.isNotEmpty()) {
                    val action = SplashFragmentDirections.actionSplashFragmentToSimpleGenreFragment()
                    navSafe(action)
                }
            }
        }

    }

    /**
     * Shows an indefinite network error whose Retry action reruns initialize when the network is
     * back. Retry first marks the blocking call done, so the timer starts immediately; with no
     * network it shows the message again.
     */
    private fun showSnackBar() {
        val snackBar: Snackbar =
            Snackbar.make(
                requireView(),
                getString(R.string.yarn_episode_network_error),
                Snackbar.LENGTH_INDEFINITE
            )
        snackBar.setAction(getString(R.string.yarn_common_retry)) { v ->
            if (Utility.isNetworkAvailable()) {
                mPreferenceManager.isBlockingCallDone = true
                initialize()
            } else
                showSnackBar()
        }
        snackBar.setActionTextColor(Color.RED)
        snackBar.show()
    }

    /**
     * Replaces mSubscriber with a new three-second timer delivered on the main thread, after which
     * showNextScreen runs. onStop disposes it.
     */
    private fun timerRxTask() {
        Log.i("SplashFragment", "timerRxTask called")
        mSubscriber = Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showNextScreen() }
    }
}
