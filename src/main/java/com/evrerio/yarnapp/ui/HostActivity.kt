package com.evrerio.yarnapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment

/**
 * The app's only activity: hosts the navigation graph, whose start destination (the splash) gets the launch
 * intent's extras as its arguments; the intent's data (a yarn://story link) is read from the activity's intent.
 */
class HostActivity : AppCompatActivity(), NextEpisodeFragment.NextEpisodeRecommendationsListener {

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
}
