package com.evrerio.yarnapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment
import com.evrerio.yarnapp.ui.paywall.PopupPaywallFragment
import com.evrerio.yarnapp.util.SkuDetails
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
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_main, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.navHostFragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    override fun showNextEpisode(content: Content?) {}

    override fun onEpisodeLiked() {}

    override fun onEpisodeShared() {}

    // The popup paywall's buy button: the listing its inventory query found goes to the Play
    // billing flow; a null listing (query not finished or failed) starts nothing.
    override fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        skuDetails?.let {
            ViewModelProviders.of(this).get(BillingViewModel::class.java)
                .makePurchase(this, com.android.billingclient.api.SkuDetails(it.originalJson))
        }
    }
}
