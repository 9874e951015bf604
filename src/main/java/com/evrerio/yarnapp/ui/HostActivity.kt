package com.evrerio.yarnapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.appboy.Appboy
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment
import com.evrerio.yarnapp.ui.paywall.PopupPaywallFragment
import com.evrerio.yarnapp.util.SkuDetails
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.viewmodel.BillingViewModel

/**
 * The app's only activity: hosts the navigation graph, whose start destination (the splash) gets the launch
 * intent's extras as its arguments; the intent's data (a yarn://story link) is read from the activity's intent.
 */
class HostActivity : AppCompatActivity(), NextEpisodeFragment.NextEpisodeRecommendationsListener,
    PopupPaywallFragment.PopUpPayWallListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        // Runs only on a fresh start. After recreation, the fragment manager restores the nav host
        // along with its back stack.
        if (savedInstanceState == null) {
            // The launch extras become the start destination's arguments.
            val host = NavHostFragment.create(R.navigation.nav_main, intent.extras)
            // commitNow makes the host usable at once, so host.navController is ready for the
            // navigate below.
            supportFragmentManager.beginTransaction()
                .replace(R.id.navHostFragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            // the audio service's notification brings its extras back to the audio story screen
            if (intent.getBooleanExtra("from_audio_service", false)) host.navController.navigate(R.id.action_splashFragment_to_audioStoryFragment, intent.extras)
        }
    }

    // The next-episode sheet (shown on this activity as "next_episode"): its continue button opens that content's
    // story in chat at the content's current episode; love and share do what the chat's own recommendations do.
    override fun showNextEpisode(content: Content?) {
        // Null content does nothing.
        content ?: return
        (supportFragmentManager.findFragmentByTag("next_episode") as? DialogFragment)?.dismiss()
        // episode_id is -1 when the content has no current episode.
        Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.chat_and_chat_list,
            bundleOf("story_id" to content.id, "episode_id" to (content.currentEpisode?.id ?: -1)))
    }

    override fun onEpisodeLiked() {
        Appboy.getInstance(this).logCustomEvent("EpisodeInfo Liked")
        MammothEventsLogger.getInstance().logEvent("episode.liked")
    }

    override fun onEpisodeShared() {
        // The shared text is the SMS message template with the website filled in.
        Utility.shareText(this, String.format(getString(R.string.yarn_share_sms_message), getString(R.string.yarn_website)))
        MammothEventsLogger.getInstance().logEvent("episode.shared")
    }

    // The popup paywall's buy button: the listing its inventory query found goes to the Play
    // billing flow; a null listing (query not finished or failed) starts nothing.
    override fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        skuDetails?.let {
            // The app's SkuDetails is rebuilt as a billing library SkuDetails from its original
            // JSON.
            ViewModelProviders.of(this).get(BillingViewModel::class.java)
                .makePurchase(this, com.android.billingclient.api.SkuDetails(it.originalJson))
        }
    }
}
