/*
 * Shows the story catalog as a vertical list with a gem balance display, and sends a tapped story
 * to an audio player, a chat reader or a paywall depending on subscription state, render type and
 * the story the activity was launched with. onCreate builds the adapter, reads the paywall setting
 * and the back-story arguments and writes those into preferences. onViewCreated wires the list,
 * reads the launch intent ids for non-subscribers and observes catalog and gem LiveData from
 * activity-scoped view models, and onResume refreshes both. Every navigation goes through navSafe,
 * which acts only while the catalog is the current destination.
 */
package com.evrerio.yarnapp.ui.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.appboy.Appboy
import com.facebook.appevents.AppEventsLogger
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentCatalogScreenBinding
import com.evrerio.yarnapp.db.models.GemBalance
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.ui.CatalogHAdapter
import com.evrerio.yarnapp.ui.CatalogHClickCallback
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.shortenGemBalance
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import com.evrerio.yarnapp.viewmodel.CatalogHViewModel
import java.util.ArrayList

class CatalogScreenFragment : BaseFragment(), CatalogListener {
    private var logger: AppEventsLogger? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var catalogHAdapter: CatalogHAdapter
    /**
     * Read once in onCreate; when true, paywall taps open the popup paywall and the full-screen
     * variant setting is ignored.
     */
    private var popUpPayWallConfigValue: Boolean=false
    private lateinit var mBinding: FragmentCatalogScreenBinding
    /**
     * Extra keys for the activity's launch intent: the episode id is read as an int extra, the
     * story id as a string extra that is parsed to an int.
     */
    val ARG_STORY_ID = "storyId"
    val ARG_EPISODE_ID = "episodeId"

    private val TAG = CatalogScreenFragment::class.java.simpleName

    /**
     * Resolved on first access, so it must not be touched before the fragment sits inside a
     * navigation host.
     */
    val navController: NavController?
            by lazy { findNavController() }
    /**
     * Both stay -1 for subscribers; for non-subscribers onViewCreated fills them from the launch
     * intent, and the click callback uses them to let that one story open without a paywall.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var mStoryInfo: StoryInfo? = null
    /**
     * Taken from the navigation arguments in onCreate and mirrored into preferences; the title
     * view's click uses them to return to that story's chat.
     */
    private var backStoryId: Int = -1
    private var backEpisodeId: Int = -1
    private var backStoryTitle: String = ""

    private fun getTags(): ArrayList<String> =
        arrayListOf("referrer:catalog")

    /**
     * Scoped to the activity, so other fragments of the same activity share these instances and
     * they outlive this fragment's view.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CatalogHViewModel::class.java)
    }
    private val billingViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(BillingViewModel::class.java)
    }

    private val mCatalogHClickCallback = object : CatalogHClickCallback {
        override fun onClick(
            story: Content?,
            storyIndex: Int,
            totalStories: Int,
            categoryId: Int,
            categoryTitle: String?,
            categoryIndex: Int,
            maxCategoryIndex: Int
        ) {

            // Taps that arrive while the fragment is below STARTED, for example during teardown,
            // are dropped.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                resetValuesInPreferences()
                // Example: launched with story 12 and episode 40, a tap on story 12 with no
                // current episode passes 40, a tap on story 7 passes -1, and a null story also
                // passes -1.
                var tapEpisodeId = if (story?.id == this@CatalogScreenFragment.storyId) episodeId else -1
                if (story != null && story.currentEpisode != null) {
                    // The tapped story's current episode takes priority. Otherwise the intent
                    // value is kept only for the intent's story, and -1 is passed on for others.
                    tapEpisodeId = story.currentEpisode?.id ?: -1
                }
                val isSubscribedUser = Utility.isSubscribedUser()
                // Case-sensitive match on "audio"; a null renderType compares as false, so such
                // stories never take the audio branch.
                val isAudioStory = story?.renderType.equals("audio", ignoreCase = false)
                // Routing order: subscriber with an audio story goes to the audio player, any
                // other subscriber to chat with the full category context, a non-subscriber
                // tapping the launch story to chat with only story and episode ids, and everything
                // else to the paywall.
                if (isSubscribedUser && isAudioStory) {
                    navSafe(
                        CatalogScreenFragmentDirections.actionCatalogScreenFragmentToAudioStoryFragment().apply {
                            this.storyId = story!!.id
                            this.episodeId = tapEpisodeId
                            this.storyIndex = storyIndex
                            this.totalStories = totalStories
                            this.categoryId = categoryId
                            this.categoryTitle = categoryTitle ?: ""
                            this.categoryIndex = categoryIndex
                            this.maxCategoryIndex = maxCategoryIndex
                            this.episodeNumber = story?.currentEpisode?.number ?: 0
                            Log.d(TAG, "currIndex: ${story?.currentEpisodeIndex ?: 0}")
                            // Falls back to 0 when the story has no current episode index,
                            // matching the episodeNumber default above.
                            this.currIndex = story?.currentEpisodeIndex ?: 0
                        }
                    )
                } else if (Utility.isSubscribedUser()) {
                    // The "Story Opened" event is logged only for the two chat routes, not for
                    // audio opens or paywall redirects.
                    val appboy = Appboy.getInstance(YarnApplication.getContext())
                    appboy.logCustomEvent("Story Opened")
                    navSafe(
                        CatalogScreenFragmentDirections.actionCatalogScreenFragmentToChatAndChatList().apply {
                            this.storyId = story!!.id
                            this.episodeId = tapEpisodeId
                            this.storyIndex = storyIndex
                            this.totalStories = totalStories
                            this.categoryId = categoryId
                            this.categoryTitle = categoryTitle ?: ""
                            this.categoryIndex = categoryIndex
                            this.maxCategoryIndex = maxCategoryIndex
                            this.fromCatalog=true
                            this.episodeNumber = story?.currentEpisode?.number ?: 0
                        })
                } else if (this@CatalogScreenFragment.storyId == story!!.id) {
                    val appboy = Appboy.getInstance(YarnApplication.getContext())
                    appboy.logCustomEvent("Story Opened")
                    navSafe(
                        CatalogScreenFragmentDirections.actionCatalogScreenFragmentToChatAndChatList().apply {
                            this.storyId = story.id
                            this.episodeId = tapEpisodeId
                        })
                } else {
                    // No image URL is available in this path, so an empty string is passed and the
                    // referrer is fixed to "catalog".
                    goToPayWall(
                        popUpPayWallConfigValue,
                        story.id,
                        tapEpisodeId,
                        "",
                        "catalog",
                        story.renderType
                    )
                }
            }
        }


    }

    /**
     * Opens the full-screen "calm" paywall; renderType is set only when non-null, so the
     * destination otherwise keeps its own default argument.
     */
    private fun goToCalmPaywall(
        storyId: Int,
        episodeId: Int,
        storyImageUrl: String?,
        referrer: String?,
        renderType: String?
    ) {
        navSafe(
            CatalogScreenFragmentDirections.actionCatalogScreenFragmentToIosPaywallFragment().apply {
                this.storyId = storyId
                this.episodeId = episodeId
                this.fromCatalog = true
                this.referrer = "catalog"
                if (renderType != null) {
                    this@apply.renderType = renderType
                }
            }
        )
    }
    /**
     * Same argument handling as goToCalmPaywall, aimed at the comparison paywall destination.
     */
    private fun goToComparisonPaywall(storyId: Int, episodeId: Int,storyImageUrl: String?, referrer:String?,renderType:String?)
    {
        navSafe(
            CatalogScreenFragmentDirections.actionCatalogScreenFragmentToComparisionPaywallFragment().apply {
                this.storyId = storyId
                this.episodeId = episodeId
                this.fromCatalog = true
                this.referrer="catalog"
                if (renderType != null) {
                    this@apply.renderType = renderType
                }
            }
        )
    }

    /**
     * The popup setting wins; otherwise paywallVariantType is compared ignoring case with "calm"
     * and "calmComparison", and any other value navigates nowhere, so the tap has no visible
     * effect.
     */
    private fun goToPayWall(
        popUpPayWallConfigValue: Boolean,
        storyId: Int,
        episodeId: Int,
        storyImageUrl: String?,
        referrer: String?,
        renderType: String?
    ) {
        if (popUpPayWallConfigValue) {
            goToPopUpPaywall(referrer)
        } else {
            val paywallType = preferenceManager.paywallVariantType
            if (paywallType.equals("calm", true)) {
                goToCalmPaywall(storyId, episodeId, storyImageUrl, referrer,renderType)
            }
            else if(paywallType.equals("calmComparison",true))
            {
                goToComparisonPaywall(storyId, episodeId, storyImageUrl, referrer,renderType)
            }
        }
    }

    /**
     * The popup paywall receives only the referrer, with null turned into an empty string.
     */
    private fun goToPopUpPaywall(referrer: String?) {
        navSafe(
            CatalogScreenFragmentDirections.actionCatalogScreenFragmentToPopupPaywallFragment().apply {
                this.referrer = referrer ?: ""
            }
        )
    }
    /**
     * Skips navigation unless the current destination is the catalog, so actions defined on the
     * catalog are never fired from another screen, and a second quick tap after the first
     * navigation is ignored.
     */
    private fun navSafe(action: NavDirections, navOptions: NavOptions? = null) {
        navController?.run {
            if (currentDestination?.id == R.id.catalogScreenFragment) {
                navController?.navigate(action, navOptions)
            } // else nothing, as we're not on the catalog fragment
        }
    }

    /**
     * Paging request from the adapter, forwarded unchanged to the shared view model.
     */
    override fun getCatalogStories(categoryId: Int, limit: Int, offset: Int) {
        viewModel.getCategoryStoriesFromViewModel(categoryId, limit, offset)
    }

    /**
     * Back from the catalog finishes the whole activity instead of popping the navigation stack.
     */
    fun handleBackPress() {
        this.activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so the same adapter and its data survive
        // view recreation and are reattached in onViewCreated.
        catalogHAdapter = CatalogHAdapter(
            mCatalogHClickCallback,
            context,
            this
        )
        logger = AppEventsLogger.newLogger(context)
        preferenceManager = PreferenceManager(context)
        popUpPayWallConfigValue = PreferenceManager(context).showPopupPayWallConfig    //this is used for checking whether a pop up paywall or full screen paywall

        // Without arguments the back fields keep -1, -1 and "".
        arguments?.let {
            backStoryId = CatalogScreenFragmentArgs.fromBundle(it).storyId
            backEpisodeId = CatalogScreenFragmentArgs.fromBundle(it).episodeId
            backStoryTitle = CatalogScreenFragmentArgs.fromBundle(it).storyTitle
        }

        Log.d(TAG, "backStoryId: $backStoryId")
        Log.d(TAG, "backEpisodeId: $backEpisodeId")
        Log.d(TAG, "back story title: $backStoryTitle")


        // Written on every creation, so defaults overwrite older stored values when no arguments
        // are given.
        val preferences = PreferenceManager(requireContext())
        preferences.backStoryId = backStoryId
        preferences.backEpisodeId = backEpisodeId
        preferences.backStoryTitle = backStoryTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the host attaches the returned root
        // itself.
        val binding =
            DataBindingUtil.inflate<FragmentCatalogScreenBinding>(
                inflater,
                R.layout.fragment_catalog_screen,
                null, false
            )
        mBinding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Both refreshes deliver through the LiveData observed in onViewCreated, so the list and
        // balance update on every return to this screen.
        viewModel.updateCatalogRepo()
        billingViewModel.getGemBalance()
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG,"onViewCreated ")

        mBinding.recyclerViewCatalog.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerViewCatalog.adapter = catalogHAdapter
        // Hidden on the first catalog emission, even one without data.
        mBinding.progressBar.visibility = View.VISIBLE
        // Only non-subscribers get the launch intent ids and the back title; for them an empty
        // title reads "Back".
        if (!Utility.isSubscribedUser()) {
            episodeId = activity?.intent?.getIntExtra(ARG_EPISODE_ID, -1) ?: -1
            // A missing or non-numeric story id string becomes -1.
            storyId = activity?.intent?.getStringExtra(ARG_STORY_ID)?.toIntOrNull() ?: -1
            mBinding.tvStoryTitle.visibility = View.VISIBLE
            mBinding.tvStoryTitle.text = if (TextUtils.isEmpty(backStoryTitle)) "Back" else backStoryTitle
        } else {
            mBinding.tvStoryTitle.visibility = View.GONE
        }



        viewModel.observableCatalog.observe(viewLifecycleOwner, Observer
        { it ->
            Log.i(TAG, "resource: $it")
            mBinding.progressBar.visibility = View.GONE
            // A null resource or null data leaves the adapter showing its previous content.
            if (it != null && it.data != null) {
                catalogHAdapter.setCatalogX(it)
            }
        })



        billingViewModel.yarnStoreBalanceLiveData.observe(viewLifecycleOwner, Observer<GemBalance>
        { it -> //updates the gem balance shown on the catalog
            var gemBalance = it?.balance ?: 0
            Log.d("TAG", "gemBalance: $gemBalance")
            // Observed with viewLifecycleOwner, so requireView is only reached while the view
            // exists.
            requireView().findViewById<TextView>(R.id.gemBalText).text =
                gemBalance.shortenGemBalance(
                    requireContext()
                )

        })
        mBinding.searchIcon.setOnClickListener {
           navSafe(CatalogScreenFragmentDirections.actionCatalogScreenFragmentToSearchScreenFragment())
        }

        mBinding.gemBal.setOnClickListener {
            navSafe(CatalogScreenFragmentDirections.actionCatalogScreenFragmentToIapGemPaywallFragment())

        }
        mBinding.tvStoryTitle.setOnClickListener {
            // With no back title, which is when the label reads "Back", the activity is finished;
            // otherwise the chat opens for the stored back story and episode.
            if (backStoryTitle.isEmpty()) {
                activity?.finish()
            } else {
                navSafe(
                    CatalogScreenFragmentDirections.actionCatalogScreenFragmentToChatAndChatList().apply {
                        this.storyId = this@CatalogScreenFragment.backStoryId
                        this.episodeId = this@CatalogScreenFragment.backEpisodeId
                    })
            }
        }


    }


}
