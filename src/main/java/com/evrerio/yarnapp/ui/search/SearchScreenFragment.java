/*
 * Runs the search screen: each keystroke becomes a new query on SearchViewModel, the paged results
 * feed SearchAdapter, and a tap on a result opens the story or a paywall. Network-state updates
 * from the view model hide the progress bar that typing shows. All navigation goes through
 * navSafe, which acts only while this screen is the current destination and needs the
 * NavController looked up in onActivityCreated.
 */
package com.evrerio.yarnapp.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.appevents.AppEventsLogger;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.BaseFragment;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.databinding.FragmentSearchScreenBinding;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.utils.NetworkState;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.Utility;

public class SearchScreenFragment extends BaseFragment implements SearchAdapter.SearchStoryClickedListener {

    private static final String TAG = SearchScreenFragment.class.getSimpleName();

    private FragmentSearchScreenBinding mBinding;
    private SearchAdapter searchAdapter;
    private SearchViewModel searchViewModel;
    private AppEventsLogger logger;
    private NavController mainNavController;
    private ProgressDialog progressDialog;
    /**
     * Episode to open for the last tapped story; it is -1 when that story has no current episode.
     */
    private int episodeId = 0;
    /**
     * Boxed so it can be compared with equals against the stored current story id.
     */
    private Integer storyId = 0;
    private PreferenceManager mPreferenceManager;
    /**
     * Read once in onCreate; when true, a locked story goes to the popup paywall instead of a
     * variant-specific one.
     */
    private boolean popUpPayWallConfigValue=false;


    /**
     * Used by the adapter for list diffs: two rows are the same story when their ids match, and
     * are unchanged when equals says the items are equal.
     */
    public static DiffUtil.ItemCallback<Content> DIFF_UTIL = new DiffUtil.ItemCallback<Content>() {
        @Override
        public boolean areItemsTheSame(@NonNull Content oldItem, @NonNull Content newItem) {
            return oldItem.getId() == newItem.getId();
        }


        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Content oldItem, @NonNull Content newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Returns false so the touch isn't consumed and the list still scrolls after the keyboard
     * closes.
     */
    private boolean hideKeyboardOnTouch(View view, MotionEvent motionEvent) {
        Context context = getContext();
        YarnApplication.getContext();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    /**
     * Hides the keyboard before leaving so it doesn't stay open over the previous screen.
     */
    private void onBackClicked(View view) {
        toggleKeyboard(getActivity(), false);
        mainNavController.navigateUp();
    }

    /**
     * Opens the calm paywall for the given story and episode, marked as coming from search with
     * referrer search.
     */
    private void goToCalmPaywall(int storyId,int episodeId,String time,String stage)
    {
        SearchScreenFragmentDirections.ActionSearchScreenFragmentToIosPaywallFragment action =SearchScreenFragmentDirections.actionSearchScreenFragmentToIosPaywallFragment();
        action.setStoryId(storyId);
        action.setEpisodeId(episodeId);
        action.setFromSearch(true);
        action.setReferrer("search");
        navSafe(action, null);
    }

    /**
     * Same as the calm route but leads to the comparison paywall.
     */
    private void goToComparisonPaywall(int storyId,int episodeId,String time,String stage)
    {
        SearchScreenFragmentDirections.ActionSearchScreenFragmentToComparisionPaywallFragment action =SearchScreenFragmentDirections.actionSearchScreenFragmentToComparisionPaywallFragment();
        action.setStoryId(storyId);
        action.setEpisodeId(episodeId);
        action.setFromSearch(true);
        action.setReferrer("search");
        navSafe(action, null);
    }


    /**
     * Chooses the paywall: the popup when the config flag is set, otherwise the stored variant
     * type, compared ignoring case. A type of calmComparison opens the comparison paywall, and a
     * type other than calm or calmComparison opens nothing.
     */
    private void goToPayWall(boolean popupPaywallConfig, int storyId,int episodeId,String time,String stage)
    {
        if(popupPaywallConfig)
            goToPopUpPaywall(stage);
        else
        {
            String paywallType = mPreferenceManager.getPaywallVariantType();
            if (paywallType.equalsIgnoreCase("calm")) {
                goToCalmPaywall(storyId,episodeId,time,stage);
            }
            else if (paywallType.equalsIgnoreCase("calmComparison")) {
                goToComparisonPaywall(storyId,episodeId,time,stage);
            }
        }
    }

    /**
     * Only the stage is passed on, as the popup's referrer.
     */
    private void goToPopUpPaywall(String stage)
    {
        SearchScreenFragmentDirections.ActionSearchScreenFragmentToPopupPaywallFragment action = SearchScreenFragmentDirections.actionSearchScreenFragmentToPopupPaywallFragment();
        action.setReferrer(stage);
        navSafe(action, null);
    }

    /**
     * Setting empty text fires onTextChanged, which also resets the query and hides the progress
     * bar.
     */
    private void onClearClicked(View view) {
        mBinding.searchClearButton.setVisibility(View.GONE);
        mBinding.theSearchView.setText("");
    }

    /**
     * Requests fullscreen on the hosting activity's window, which hides the status bar.
     */
    private void hideStatusBar() {

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * True when any permission of the current episode's access equals open-access ignoring case,
     * so [premium, Open-Access] gives true. A missing episode, access or permission array throws
     * NullPointerException, which is caught, and the story then counts as locked.
     */
    private boolean isEpisodeAvailable(Content content) {

        try {
            String permissions[] = content.getCurrentEpisode().getAccess().getPermissions();
            for (String per : permissions) {
                if (per.equalsIgnoreCase("open-access")) {
                    return true;
                }
            }
        } catch (NullPointerException e) {

        }
        return false;
    }

    /**
     * Navigates only when the controller exists and its current destination is this screen. A
     * second tap after navigation has already moved on is then ignored, instead of running an
     * action the new destination doesn't define.
     */
    private void navSafe(NavDirections directions, NavOptions options) {
        if (mainNavController != null &&
                mainNavController.getCurrentDestination() != null &&
                mainNavController.getCurrentDestination().getId() == R.id.searchScreenFragment)
            mainNavController.navigate(directions, options);
    }

    /**
     * Hides or shows the soft keyboard for the activity; a null activity, as when the fragment is
     * detached, does nothing.
     */
    private void toggleKeyboard(Activity activity, boolean show) {
        if (activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v == null) {
            // With nothing focused, a new View is used so v is never null.
            v = new View(activity);
        }
        if (!show)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        else
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides both the inline progress bar and the dialog, if a dialog was ever created.
     */
    protected void hideProgressDialog() {
        mBinding.progressBar.setVisibility(View.GONE);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // If the activity has no such nav host, the exception is logged and mainNavController
            // stays null, which makes navSafe skip every navigation.
            mainNavController = Navigation.findNavController(getActivity(), R.id.navHostFragment);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex.getLocalizedMessage());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped view model; onViewCreated replaces it with a fragment-scoped one.
        searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        mPreferenceManager = new PreferenceManager(getContext());
        popUpPayWallConfigValue = mPreferenceManager.getShowPopupPayWallConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_screen, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with search_appeared in onResume, so each visible period is bracketed by two
        // events.
        acceleratelogEvent("search_disappeared", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        acceleratelogEvent("search_appeared", null);
    }

    /**
     * When the story has no current episode, episodeId is -1, so the story's first episode opens.
     */
    @Override
    public void onSearchStoryClicked(Content content) {
        // The keyboard closes first so it doesn't linger over the next screen.
        toggleKeyboard(getActivity(), false);

        storyId = content.getId();
        if (content.getCurrentEpisode() != null && content.getCurrentEpisode().getId()!=null) {
            episodeId = content.getCurrentEpisode().getId();
        } else {
            episodeId = -1;
        }
        // A story with render type video_only is left alone here: the tap neither opens it nor
        // shows a paywall.
        if (!content.getRenderType().equals("video_only")) {


            // Opens the chat view when the user is subscribed, the current episode is open-access,
            // or this story is the one stored as current; otherwise it routes to a paywall with
            // stage search.
            if (Utility.isSubscribedUser() || isEpisodeAvailable(content)
                    || storyId.equals(mPreferenceManager.getCurrentStoryId())) {
                SearchScreenFragmentDirections.ActionSearchScreenFragmentToChatAndChatList action = SearchScreenFragmentDirections.actionSearchScreenFragmentToChatAndChatList();
                action.setStoryId(storyId);
                action.setEpisodeId(episodeId);
                navSafe(action, null);

            }

            else
                goToPayWall(popUpPayWallConfigValue,storyId,episodeId,"","search");


        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Lets the list skip resizing itself when the adapter's contents change.
        mBinding.searchRecyclerView.setHasFixedSize(true);
        mBinding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is the click listener, so row taps arrive in onSearchStoryClicked.
        searchAdapter = new SearchAdapter(getContext(), DIFF_UTIL, this);
        logger = AppEventsLogger.newLogger(getContext());


        // This fragment-scoped instance is the one the observers and the text watcher below use.
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        Observer<PagedList<Content>> searchResultsObserver = new Observer<PagedList<Content>>() {
            @Override
            public void onChanged(PagedList<Content> contents) {
                Log.i("plrk", "search onchanged "+contents);
                // submitList diffs the new paged list against the old one with DIFF_UTIL.
                searchAdapter.submitList(contents);
            }
        };


        // Tied to the view lifecycle so the observer stops when the view is destroyed.
        searchViewModel.getSearchPagedListLiveData().observe(getViewLifecycleOwner(), searchResultsObserver);

        Observer<NetworkState> networkStateObserver = new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState ns) {

                // Success and failure both end the loading indicator; only a failure is logged.
                if (ns.getStatus() == NetworkState.Status.SUCCESS) {

                    hideProgressDialog();


                } else {
                    Log.i("Search","Search failed");
                    hideProgressDialog();

                }

            }

        };


        searchViewModel.getSearchNetworkState().observe(getViewLifecycleOwner(), networkStateObserver);


        // Touching the results list hides the keyboard.
        mBinding.searchRecyclerView.setOnTouchListener((view1, motionEvent) -> hideKeyboardOnTouch(view1, motionEvent));

        mBinding.theSearchView.setActivated(true);

        mBinding.theSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every change, including clearing to empty, starts a new search: the query is
                // stored and the current data source is invalidated.
                searchViewModel.setQueryFilter(charSequence.toString());
                // The clear button and progress bar show while there is text, and both hide when
                // the text becomes empty, for example after a tap on the clear button.
                mBinding.searchClearButton.setVisibility(View.VISIBLE);
                if (charSequence.length() == 0) {
                    mBinding.searchClearButton.setVisibility(View.GONE);
                    mBinding.progressBar.setVisibility(View.GONE);


                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.searchBackButton.setOnClickListener(v -> {
            onBackClicked(v);
        });

        mBinding.searchClearButton.setOnClickListener(v -> {
            onClearClicked(v);
        });

        // The adapter is attached last, after the observers are in place.
        mBinding.searchRecyclerView.setAdapter(searchAdapter);
        hideStatusBar();

    }
}
