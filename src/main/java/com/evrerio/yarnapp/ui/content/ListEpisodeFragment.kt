/*
 * Shows the episode list of one story and lets the user open an episode in the chat screen.
 * onViewCreated reads the story arguments, asks EpisodeListViewModel to load that story, and
 * observes the result to fill the adapter, title and background. Opening is logged in onStart, and
 * closing is logged before leaving through back, the close icon or an episode click. Both log
 * events use a one-shot observer on the activity-wide current state, and navigation only happens
 * while this fragment is still the current destination.
 */
package com.evrerio.yarnapp.ui.content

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
import com.evrerio.yarnapp.model.CurrentState
import com.evrerio.yarnapp.model.Episode
import com.evrerio.yarnapp.repository.Resource
import com.evrerio.yarnapp.viewmodel.CurrentStateViewModel
import com.evrerio.yarnapp.viewmodel.EpisodeListViewModel

class ListEpisodeFragment : BaseFragment(), EpisodeAdapter.EpisodeListener {
    /**
     * Closing is logged before navigating, so the event is sent with the list's own state tags.
     * The episode id and reset flag come from the adapter, and the story id comes from the
     * arguments.
     */
    override fun onEpisodeClicked(episodeId: Int, reset: Boolean, position: Int) {
        Log.i(TAG, "reset: ${reset}" )
        // before navigating to chat, should logged closed event first
        logEpisodeListClosed()
        val action = ListEpisodeFragmentDirections.actionListEpisodeFragmentToChatFragment()
        action.storyId = storyId
        action.episodeId = episodeId
        action.isReset = reset
        navSafe(action, null)
    }

    private val navController by lazy { findNavController() }
    private val episodeListViewModel by lazy { ViewModelProviders.of(this).get(EpisodeListViewModel::class.java) }
    /**
     * Scoped to the activity, so the current state is shared with other fragments of that
     * activity. activity!! throws if the fragment is not attached at first access.
     */
    private val currentStateViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            CurrentStateViewModel::class.java
        )
    }

    private val TAG = ListEpisodeFragment::class.java.simpleName

    /**
     * -1 means no story was given, and loading is then skipped in onViewCreated.
     */
    private var storyId = -1
    private var episodeId = -1
    private var storyTitle = ""
    private var storyImageUrl = ""

    // A lateinit property causes an exception to be thrown when you try to access it before its value has been set
    private lateinit var adapter: EpisodeAdapter

    private fun getStoryInfo(storyId: Int) {
        Log.i("plrk", "storyId: $storyId")
        this.episodeListViewModel.updateEpisodeList(storyId)
    }

    private fun handleBackPress() {
        logEpisodeListClosed()
        findNavController().popBackStack()
    }

    private fun logEpisodeListClosed(){
        // Each call logs the event once, with the first current state delivered to this fragment.
        logCurrentStateEventOnce("episode.list.closed")
    }

    /**
     * LiveData hands its latest value to a newly active observer, so this fires as soon as a state
     * exists and the fragment is started. If no state was ever set, nothing is logged. Each call
     * adds its own observer, so two calls log twice.
     */
    private fun logCurrentStateEventOnce(event: String) {
        val liveData = currentStateViewModel.currentStateLiveData
        liveData.observe(this, object : Observer<CurrentState> {
            override fun onChanged(state: CurrentState) {
                // Removed before logging, so later state changes do not log the same event again.
                liveData.removeObserver(this)
                acceleratelogEvent(event, state.tags)
            }
        })
    }

    private fun logEpisodeListOpened(){
        logCurrentStateEventOnce("episode.list.opened")
    }

    /**
     * A second tap after navigation has begun would find a different current destination and is
     * ignored here, instead of throwing on an unknown action.
     */
    private fun navSafe(action: NavDirections, navOptions: NavOptions?) {
        navController?.let { controller ->
            controller.currentDestination?.let { navDestination ->
                if (navDestination.id == R.id.listEpisodeFragment) {
                    controller.navigate(action, navOptions)
                }
            }
        }
    }

    private fun setBackgroundImage(storyImageUrl: String?) {
        if (!TextUtils.isEmpty(storyImageUrl)) {
            val requestOptions = RequestOptions().centerCrop()
            // Only called from the observer bound to viewLifecycleOwner, so the view exists when
            // the !! runs.
            Glide.with(this).load(storyImageUrl).apply(requestOptions).into(view?.findViewById<ImageView>(R.id.background_image)!!)
        }
    }

    private fun setUpRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(this.context)
        // The adapter starts with an empty list and receives episodes through updateData once the
        // view model emits.
        adapter = EpisodeAdapter(this.context, this, mutableListOf())
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    fun hideProgress() {
        if (view?.findViewById<ProgressBar>(R.id.progressBar) != null) {
            view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with the fragment as owner keeps the callback active only while the fragment
        // is started, and removes it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_episode_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            storyId = ListEpisodeFragmentArgs.fromBundle(it).storyId
            episodeId = ListEpisodeFragmentArgs.fromBundle(it).episodeId
            storyTitle = ListEpisodeFragmentArgs.fromBundle(it).storyTitle
            storyImageUrl = ListEpisodeFragmentArgs.fromBundle(it).storyImageUrl

            // Each fromBundle call parses the same bundle again, so all four values come from one
            // set of arguments.
            if (storyId > -1) {
                getStoryInfo(storyId)
            }
        }

        requireView().findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
            handleBackPress()
        }

        // Progress is shown before observing and hidden on every emission, including ones with
        // null data.
        showProgress()
        setUpRecyclerView()
        this.episodeListViewModel.observableEpisodeList.observe(viewLifecycleOwner, Observer<Resource<List<Episode>>> {
            Log.i("plrk", it.toString())
            // A Resource without data leaves the title, background and list unchanged.
            if (it != null && it.data != null) {
                requireView().findViewById<TextView>(R.id.story_title).text = storyTitle
                setBackgroundImage(storyImageUrl)
                adapter.updateData(it.data)
            }
            hideProgress()
        })
    }

    fun showProgress() {
        if (view?.findViewById<ProgressBar>(R.id.progressBar) != null) {
            view?.findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
        }
    }

    override fun onStart(){
        super.onStart()
        // onStart runs again each time the fragment returns to the foreground, so "opened" is
        // logged once per start, not once per creation.
        logEpisodeListOpened()

    }
}
