/*
 * Shows the episode list of one story and lets the user go back or open an episode. onCreate
 * copies the navigation arguments into fields. onActivityCreated uses them to request the list
 * from the fragment-scoped view model, then observes that list to fill the adapter, title and
 * background. It also keeps the tags from the activity-scoped state so that open and close events
 * are logged with them. setUpRecyclerView must run before the list observer can deliver data,
 * because the lateinit adapter is assigned there.
 */
package com.evrerio.yarnapp.ui.audio

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.activities.episode.EpisodeAdapter
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.model.Episode
import com.evrerio.yarnapp.util.NavigationHandler
import com.evrerio.yarnapp.viewmodel.CurrentStateViewModel
import com.evrerio.yarnapp.viewmodel.EpisodeListViewModel

class AudioVideoListEpisodeFragment : BaseFragment(), EpisodeAdapter.EpisodeListener {

    private val TAG = AudioVideoListEpisodeFragment::class.java.simpleName

    private val navController by lazy { findNavController() }

    /**
     * Scoped to this fragment, so each instance loads its own list.
     */
    private val episodeListViewModel by lazy { ViewModelProviders.of(this).get(EpisodeListViewModel::class.java) }

    /**
     * Scoped to the hosting activity, so state is shared with that activity's other fragments;
     * activity!! throws if this is first read while detached.
     */
    private val currentStateViewModel by lazy { ViewModelProviders.of(activity!!).get(CurrentStateViewModel::class.java) }

    /**
     * Stays null until the first state emission; both log helpers skip logging while it is null.
     */
    private var episodeTags: ArrayList<String>? = null

    private lateinit var adapter : EpisodeAdapter

    /**
     * These defaults stay when no arguments are passed; a storyId of -1 means no list is
     * requested.
     */
    private var storyId = -1
    private var episodeId =-1
    private var storyTitle =""
    private var storyImageUrl = ""

    private var currIndex = 0
    private var currProgress = 0

    /**
     * Only starts the load; results come back through observableEpisodeList in onActivityCreated.
     */
    private fun getStoryInfo(storyId: Int) {
        Log.i("plrk", "storyId: $storyId")
        episodeListViewModel.updateEpisodeList(storyId)
    }

    /**
     * Shared by the close icon and the system back callback; the closed event is logged after
     * navigating up.
     */
    private fun handleBackPress() {
        navController?.navigateUp()
        logEpisodeListClosed()
    }

    private fun logEpisodeListClosed() {
        episodeTags?.let {
            logEvent("episode.list.closed", it)
        }
    }

    private fun logEpisodeListOpened() {
        episodeTags?.let {
            logEvent("episode.list.opened", it)
        }
    }

    // Navigates only while this fragment is still the current destination
    private fun navSafe(action: NavDirections, navOptions: NavOptions?) {
        navController?.currentDestination?.let { dest ->
            if (dest.id == R.id.listEpisodeFragment) {
                navController?.navigate(action, navOptions)
            }
        }
    }

    private fun setBackgroundImage(storyImageUrl: String) {
        // An empty URL leaves the ImageView as the layout set it.
        if(!TextUtils.isEmpty(storyImageUrl)) {
            val options = RequestOptions()
                    .centerCrop()

            Glide.with(this)
                    .load(storyImageUrl)
                    .apply(options)
                    .into(view!!.findViewById<ImageView>(R.id.background_image))
        }
    }

    /**
     * Starts with an empty list that the list observer later replaces through updateData.
     */
    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        val items = ArrayList<Episode>()
        adapter = EpisodeAdapter(context!!, this, items)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With null arguments, the field defaults above are kept.
        arguments?. let {
            val args = AudioVideoListEpisodeFragmentArgs.fromBundle(it)
            storyId = args.storyId
            episodeId = args.episodeId
            storyTitle = args.storyTitle
            storyImageUrl = args.storyImageUrl
            currIndex = args.currIndex
            currProgress = args.currProgress
        }

        Log.d(TAG, "storyId: $storyId")
        Log.d(TAG, "episodeId: $episodeId")
        Log.d(TAG, "storyTitle: $storyTitle")
        Log.d(TAG, "storyImageUrl: $storyImageUrl")
        Log.d(TAG, "currIndex: $currIndex")
        Log.d(TAG, "currProgress: $currProgress")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // For example, storyId 5 triggers a load, while -1 requests nothing.
        storyId.takeIf { it > -1 } ?.let { getStoryInfo(it) }

        view!!.findViewById<ImageView>(R.id.closeIcon).setOnClickListener { handleBackPress() }

        // Hidden by the list observer on its first emission.
        showProgress()
        setUpRecyclerView()

        with(currentStateViewModel.currentStateLiveData) {
            observe(viewLifecycleOwner, Observer { state ->
                episodeTags = state.tags
                logEpisodeListOpened()
            })
        }

        with(episodeListViewModel.observableEpisodeList) {
            // Bound to the view lifecycle, so this observer only fires while the view exists.
            observe(viewLifecycleOwner, Observer { resource ->
                Log.i("plrk", resource.toString())
                // When resource or its data is null, the title, background and list are left
                // unchanged, but the spinner is still hidden.
                resource?.data?.let {
                    view!!.findViewById<TextView>(R.id.story_title).text = storyTitle
                    setBackgroundImage(storyImageUrl)

                    adapter.updateData(it)
                }
                hideProgress()
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_episode_list, container, false)

    override fun onEpisodeClicked(episodeId: Int, reset: Boolean, position: Int) {
        Log.i(TAG, "position: $position")
        logEpisodeListClosed()
        // For example, if the fragment was opened with episode 3, tapping 3 just returns; tapping
        // 4 opens the audio story screen with episode_id 4 and curr_index set to the tapped
        // position.
        if (this.episodeId == episodeId) {
            navController?.navigateUp()
        } else {
            resetValuesInPreferences()
            val args = Bundle()
            args.putInt("story_id", storyId)
            args.putInt("episode_id", episodeId)
            args.putBoolean("is_reset", reset)
            args.putInt("curr_index", position)

            NavigationHandler.navigate(view!!.findViewById<RecyclerView>(R.id.recyclerView),
                    R.id.audioStoryFragment, args)
        }
    }

    fun showProgress() {
        // view!! throws if there is no view; the ?. only covers a layout without a progress bar.
        view!!.findViewById<ProgressBar>(R.id.progressBar) ?. visibility = View.VISIBLE
    }
    fun hideProgress() {
        view!!.findViewById<ProgressBar>(R.id.progressBar) ?. visibility = View.GONE
    }
}
