package com.evrerio.yarnapp.ui.subscription

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.databinding.FragmentSubscribeSuccessBinding

/**
 * Shown once a paywall purchase is recorded: plays the success animation, then continues on its
 * own to the audio player, the chat or, when no story was passed, the catalog.
 */
class SubscribeSuccessFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSubscribeSuccessBinding
    private val TAG by lazy { SubscribeSuccessFragment::class.java.simpleName }
    private val navController by lazy { findNavController() }
    /**
     * The main looper makes takeToStory run on the UI thread, where navigation happens.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so onDestroyView removes exactly what was posted.
     */
    private val continueRunnable = Runnable { takeToStory() }

    /**
     * -1 means no story; any value of 0 or below leads to the catalog.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var renderType: String = "chat"

    private fun navSafe(action: NavDirections, navOptions: NavOptions? = null) {
        // Only navigates while this screen is the current destination, so a late timer after the
        // user has left does nothing.
        navController.currentDestination?.also {
            if (it.id == R.id.subscribeSuccessFragment) {
                navController.navigate(action, navOptions)
            }
        }
    }

    private fun takeToStory() {
        // Popping this screen means back from the story does not return to the success screen.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.subscribeSuccessFragment, true).build()
        // A storyId of 0 or below goes to the catalog whatever renderType says.
        if (storyId <= 0) {
            navSafe(
                SubscribeSuccessFragmentDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment(),
                navOptions
            )
        } else if (renderType == "audio") {
            // For audio, both ids are set as optional arguments; the chat action takes storyId as
            // required.
            val action =
                SubscribeSuccessFragmentDirections.actionSubscribeSuccessFragmentToAudioStoryFragment()
                    .apply {
                        this.storyId = this@SubscribeSuccessFragment.storyId
                        this.episodeId = this@SubscribeSuccessFragment.episodeId
                    }
            navSafe(action, navOptions)
        } else {
            val action =
                SubscribeSuccessFragmentDirections.actionSubscribeSuccessFragmentToChatAndChatList(storyId)
                    .apply {
                        this.episodeId = this@SubscribeSuccessFragment.episodeId
                    }
            navSafe(action, navOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stand (no story, chat), so the catalog opens.
        arguments?.let { bundle ->
            val args = SubscribeSuccessFragmentArgs.fromBundle(bundle)
            storyId = args.storyId
            episodeId = args.episodeId
            renderType = args.renderType
        }
        Log.i(TAG, "storyId $storyId episodeId $episodeId renderType $renderType")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_success, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation plays on its own (autoPlay); the story opens once it has been seen.
        handler.postDelayed(continueRunnable, SUCCESS_SCREEN_DURATION_MS)
    }

    override fun onDestroyView() {
        // Each new view posts its own timer, so a timer left from a destroyed view would otherwise
        // navigate a second time.
        handler.removeCallbacks(continueRunnable)
        super.onDestroyView()
    }

    companion object {
        /**
         * 2000 ms: the next screen opens 2 seconds after the view is created.
         */
        private const val SUCCESS_SCREEN_DURATION_MS = 2000L
    }
}
