/*
 * Shows a non-cancelable two-button dialog that asks the user to pick one of two genres, then
 * opens the chat screen for the story tied to that choice. onCreate creates the preference store,
 * onActivityCreated looks up the navigation controller, and onViewCreated builds the dialog.
 * Button labels and story and episode IDs start from resource strings and constants, and the first
 * two entries of a stored genre list replace them when that list can be read. A button click logs
 * the choice to two event loggers, saves the chosen story ID, and navigates while removing this
 * screen from the back stack.
 */
package com.evrerio.yarnapp.ui.genre;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.mammothsdk.models.SimpleGenreEntity;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.BaseFragment;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.YarnConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SimpleGenreFragment extends BaseFragment {
    private static final String TAG = SimpleGenreFragment.class.getSimpleName();

    private PreferenceManager preferenceManager;

    /**
     * Button handlers read these fields at click time, so values replaced in onViewCreated are the
     * ones used; the first pair backs the negative button and the second pair backs the positive
     * one.
     */
    private int defaultSteamyStoryID = YarnConstants.DEFAULT_STEAMY_STORY_ID, defaultSteamyEpisodeID = YarnConstants.DEFAULT_STEAMY_EPISODE_ID;
    private int defaultScaryStoryID = YarnConstants.DEFAULT_SCARY_STORY_ID, defaultScaryEpisodeID = YarnConstants.DEFAULT_SCARY_EPISODE_ID;

    /**
     * Stays null when the lookup in onActivityCreated fails; navSafe then skips navigation.
     */
    private NavController mainNavController;

    private void selectScaryGenre(DialogInterface dialogInterface, int i) {
        showNextScreen(defaultScaryStoryID, defaultScaryEpisodeID);
        // The logged name is the resource label, not the button text, which may have come from the
        // stored genre list.
        logGenreSelectedEvent(0, getString(R.string.yarn_simplified_genre_picker_option_scary));
    }

    private void selectSteamyGenre(DialogInterface dialogInterface, int i) {
        showNextScreen(defaultSteamyStoryID, defaultSteamyEpisodeID);
        logGenreSelectedEvent(1, getString(R.string.yarn_simplified_genre_picker_option_steamy));
    }

    /**
     * onStart calls this, so it fires on every start of the fragment, not once per dialog.
     */
    private void logGenreAlertShownEvent() {
        Event event = new Event();
        event.setName("content.genre.alert.shown");
        MammothEventsLogger.getInstance().logAcceleratedEvent(event);
    }

    private void logGenreSelectedEvent(int index, String name) {
        Event event = new Event();
        event.setName("content.genre.selected");
        ArrayList<String> tags = new ArrayList<>();
        // For the steamy choice the tags are "genreIndex:1" and "genreName:" followed by that
        // resource label.
        tags.add("genreIndex:" + index);
        tags.add("genreName:" + name);
        event.setTags(tags);
        MammothEventsLogger.getInstance().logAcceleratedEvent(event);
        AppboyProperties appboyProperties = new AppboyProperties();
        appboyProperties.addProperty("genre",name);
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("content.genre.selected",appboyProperties);
    }

    private void navSafe(NavDirections direction, NavOptions options) {
        // Navigates only while this fragment is the current destination, so a call after the graph
        // has already moved on does nothing instead of asking for an action the new destination
        // does not define.
        if (mainNavController != null && mainNavController.getCurrentDestination() != null && mainNavController.getCurrentDestination().getId() == R.id.simpleGenreFragment) {
            mainNavController.navigate(direction, options);
        }
    }

    private void showNextScreen(int storyID, int episodeID) {
        // Preferences are written before the navigation attempt, so they change even when navSafe
        // skips navigation.
        preferenceManager.setFirstRunSimpleGenre(false);
        preferenceManager.setSimpleGenreStoryId(storyID);
        SimpleGenreFragmentDirections.ActionSimpleGenreFragmentToChatAndChatList action = SimpleGenreFragmentDirections
                .actionSimpleGenreFragmentToChatAndChatList();
        action.setStoryId(storyID);
        action.setEpisodeId(episodeID);
        // The chosen story ID goes into both story_id and simple_genre_story_id.
        action.setSimpleGenreStoryId(storyID);
        // Pop up to this fragment inclusively, so Back from the chat screen does not return to the
        // genre dialog.
        navSafe(action, new NavOptions.Builder().setPopUpTo(R.id.simpleGenreFragment, true).build());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Throws IllegalArgumentException if the activity has no controller for that view; the
            // error is logged and the field stays null.
            mainNavController = Navigation.findNavController(getActivity(), R.id.navHostFragment);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated and the button handlers, which both read the preference
        // store.
        preferenceManager = new PreferenceManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_genre_screen,container,false);
    }

    @Override
    public void onStart() {
        super.onStart();
        logGenreAlertShownEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<SimpleGenreEntity> simpleGenreEntityList = preferenceManager.getSimpleGenreEntityList();
        String firstGenre = getString(R.string.yarn_simplified_genre_picker_option_scary);
        String secondGenre = getString(R.string.yarn_simplified_genre_picker_option_steamy);

        // Needs at least two entries; entries past the second are ignored, and with fewer the
        // defaults stay.
        if (simpleGenreEntityList != null && simpleGenreEntityList.size() >= 2) {
            try {
                // Assignments run in order, so a null or non-numeric ID stops the block partway:
                // fields set before it keep their new values and the rest keep their defaults.
                firstGenre = simpleGenreEntityList.get(0).getGenre();
                secondGenre = simpleGenreEntityList.get(1).getGenre();
                defaultScaryStoryID = Integer.parseInt(Objects.requireNonNull(simpleGenreEntityList.get(0).getStoryId()));
                defaultScaryEpisodeID = Integer.parseInt(Objects.requireNonNull(simpleGenreEntityList.get(0).getEpisodeId()));
                defaultSteamyStoryID = Integer.parseInt(Objects.requireNonNull(simpleGenreEntityList.get(1).getStoryId()));
                defaultSteamyEpisodeID = Integer.parseInt(Objects.requireNonNull(simpleGenreEntityList.get(1).getEpisodeId()));
            } catch (Exception e) {
                //Do nothing, we already have an initialization for those values
            }
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(R.string.yarn_genre_picker_welcome);
        alertDialog.setMessage(getString(R.string.yarn_genre_picker_mood));
        // Neither Back nor an outside tap dismisses the dialog, so the user must pick one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                firstGenre,
                (dialogInterface, i) -> selectScaryGenre(dialogInterface, i));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                secondGenre,
                (dialogInterface, i) -> selectSteamyGenre(dialogInterface, i));

        // The dialog's content views exist only once it is shown, so the findViewById lookups
        // below must come after show().
        alertDialog.show();

        // The title's typeface is bolded from the message's.
        TextView messageView = alertDialog.getWindow().findViewById(android.R.id.message);
        TextView titleView = alertDialog.getWindow().findViewById(R.id.alertTitle);

        // button1 is the positive button and button2 the negative one, matching the two setButton
        // calls above.
        Button positiveButton = alertDialog.getWindow().findViewById(android.R.id.button1);
        Button negativeButton = alertDialog.getWindow().findViewById(android.R.id.button2);

        titleView.setTypeface(messageView.getTypeface(), Typeface.BOLD);

        positiveButton.setTextColor(Color.parseColor("#3EA2FF"));
        positiveButton.setTypeface(messageView.getTypeface(), Typeface.BOLD);
        negativeButton.setTextColor(Color.parseColor("#3EA2FF"));
        negativeButton.setTypeface(messageView.getTypeface(), Typeface.BOLD);
    }
}
