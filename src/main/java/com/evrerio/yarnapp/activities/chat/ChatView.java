package com.evrerio.yarnapp.activities.chat;

import com.evrerio.yarnapp.model.Messages;
import com.evrerio.yarnapp.model.store.Rewind;

import java.util.List;

/**
 * Screen operations the chat presenter drives: appending and refreshing messages, scrolling, timer
 * and container visibility, and bottom sheets for choices and story endings. The presenter passes
 * its inline-media flag as scrollToPosition's smooth argument and gives startTimer a duration in
 * milliseconds.
 */
public interface ChatView {

    void addChatItem(Messages message);

    void clearAdapter();

    void hideProgress();

    void refreshAdapter();

    void scrollToPosition(int position, boolean smooth);

    void setBottomContainerVisibility(int visibility, boolean bottomToUp);

    void setHeaderVisibility(int visibility);

    void setSubscriptionsVisibility(int visibility);

    void setTapTextVisibility(int visibility);

    void setTimerContainerVisibility(int visibility);

    void showChoiceBottomSheet(int currIndex, List<Messages> nextMessageList);

    void showProgress();

    void showSnackBar(boolean alreadyPurchased, String id, String name);

    void showStoryEndBottomSheet(int currIndex, Rewind rewindObject);

    void startTimer(long remainingTime);

    void hideAllBottomViews();

    void setNextEpisodeContainer();
}
