/*
 * Drives a chat-style episode reader in which each tap reveals one more message. Normal stories
 * reveal messages in list order. Stories with the "choose_your_own_adventure" render type follow
 * each message's next-message ids through the episode info, opening a choice sheet at forks and a
 * story-end sheet at leaves. View changes go through ChatView, and analytics events carry tags
 * built from story, episode and category fields that callers fill through setters. Messages,
 * render type and episode info must be set before onItemClick runs. For free users, a countdown's
 * start time is kept in permanent preferences.
 */
package com.evrerio.yarnapp.activities.chat;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.facebook.appevents.AppEventsLogger;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.model.CurrentEpisode;
import com.evrerio.yarnapp.model.EpisodeInfo;
import com.evrerio.yarnapp.model.Messages;
import com.evrerio.yarnapp.model.store.Rewind;
import com.evrerio.yarnapp.utils.AdjustSDKManager;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatPresenter {

    private ChatView chatView;
    /**
     * Ordered episode messages. In onItemClick the adapter count may run up to size + 1, which is
     * the point where the episode counts as complete.
     */
    private List<Messages> messages = null;
    private int episodeIndex = 1;
    private int episodeNumber = 0;
    private int messageIndex = 0;
    /**
     * In normal stories this is set to the tapped count minus one. In choice stories it counts
     * taps, and that count is passed to the bottom sheets.
     */
    private int currIndex = 0;
    private int categoryId;
    private int categoryIndex;
    private int maxCategoryIndex;
    private int episodeId;
    private int storyId;
    private String categoryTitle;
    private int storyIndex;
    private int maxStoryIndex;
    private String referrer;
    private boolean isEpisodeCompleted;
    private String renderType;
    /**
     * In choice stories this is the next message to reveal; in normal stories it is the last one
     * revealed. handleScroll and uploadMessageReadEvent read it, so it must be non-null by then.
     */
    private Messages message;
    private String tagContext;
    private boolean isEpisodeMidpointEventSent = false;
    /**
     * Source for id lookups, products and the push message. It must be set before choice
     * navigation, or findMessageFromId fails on null.
     */
    private EpisodeInfo mEpisodeInfo;
    private PreferenceManager mPreferenceManager;

    public ChatPresenter(ChatView chatView) {
        this.chatView = chatView;
        messages = new ArrayList<>();
        mPreferenceManager = new PreferenceManager(YarnApplication.getContext());
    }

    /**
     * Linear scan over the episode info messages that returns the first message with a matching
     * id, or null when none matches.
     */
    private Messages findMessageFromId(int id) {
        List<Messages> messages = mEpisodeInfo.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            Messages message = messages.get(i);
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /**
     * Tags shared by every episode event, for example storyId 12 gives "storyID:12". Story index
     * tags are added only for subscribers.
     */
    private ArrayList<String> getCommonEpisodeTags() {
        ArrayList<String> list = new ArrayList<>();
        list.add("storyID:" + getStoryId());
        list.add("episodeID:" + getEpisodeId());
        list.add("episodeIndex:" + getEpisodeIndex());
        list.add("episodeNumber:" + getEpisodeNumber());
        list.add("messageIndex:" + getMessageIndex());
        if (Utility.isSubscribedUser()) {
            list.add("storyIndex:" + getStoryIndex());
            list.add("maxStoryIndex:" + getMaxStoryIndex());
        }
        return list;
    }

    /**
     * True when the first argument is at most one below the second, e.g. 4 and 5 give true, and 3
     * and 5 give false.
     */
    private boolean isLastItemVisible(int firstItem, int lastItem) {
        return firstItem + 1 >= lastItem;
    }

    /**
     * Returns the last stored SKU that contains key as a substring, because the loop does not stop
     * at a match. Returns an empty string when nothing matches or no list is stored.
     */
    private String getSku(String key) {

        String skuId = "";
        if (mPreferenceManager != null && mPreferenceManager.getSkuList() != null) {
            for (int i = 0; i < mPreferenceManager.getSkuList().size(); i++) {
                if (mPreferenceManager.getSkuList().get(i).contains(key)) {
                    skuId = mPreferenceManager.getSkuList().get(i);
                }
            }
        }
        return skuId;
    }

    /**
     * It handles the click of CYOA stories
     */
    private void handleClickOfCYOAStories(int lastItem) {
        // With no current message, it starts from the entry at index 1, so the list needs at least
        // two entries.
        if (message == null)
            message = messages.get(1);

        currIndex++;
        // The number of successor ids picks the branch: 0 ends the story, 1 advances to that
        // successor, and more opens a choice sheet. In the last case message is not advanced, so
        // resetCurrentMessage has to set it after a pick.
        int nextSize = message.getNextMessages().length;
        switch (nextSize) {
            case 0:
                chatView.addChatItem(message);
                chatView.showStoryEndBottomSheet(currIndex, getRewindObject());
                ArrayList<String> episodeTags = getEpisodeTags();
                acceleratelogEvent("episode.completed", episodeTags);
                AppboyProperties properties = new AppboyProperties();
                properties.addProperty("episodeID", getEpisodeId());
                Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.completed", properties);
                isEpisodeMidpointEventSent = false;
                break;
            case 1:
                chatView.addChatItem(message);
                message = findMessageFromId(message.getNextMessages()[0]);
                break;
            default:
                chatView.addChatItem(message);
                chatView.showChoiceBottomSheet(currIndex, getMessageListFromIdList(currIndex, message.getNextMessages()));
        }

        // Trigger mid episode event
        if (lastItem == Math.round(messages.size() / 2)) {
            acceleratelogEvent("episode.midpoint.read",
                    getEpisodeTags());
        }
    }

    /**
     * It handles the click for the normal story
     */
    private void handleClickOfNormalStories(int lastItemVisible) {
        // Example: a totalCount of 5 sets currIndex to 4 and appends messages.get(4), the fifth
        // message.
        currIndex = lastItemVisible - 1;
        message = messages.get(currIndex);
        chatView.addChatItem(message);

        // Trigger mid episode event
        if (lastItemVisible == Math.round(messages.size() / 2)) {
            acceleratelogEvent("episode.midpoint.read",
                    getEpisodeTags());
        }
    }

    /**
     * It shows timer when episode ends
     */
    public void displayTimer(boolean eventEnabled) {
        // Subscribers get no timer and no paywall event.
        if (!Utility.isSubscribedUser()) {
            setReferrer("nextEpisode");
            // showAds only chooses which event is logged; the timer is shown in both cases.
            if (showAds()) {
                logEvent("Ad Wall Shown",
                        getTagsForAds(false));
            } else {
                logEvent("payments.paywall.timer.shown",
                        getEpisodeTagsWithReferrer(false));
            }
            // A remaining time of 0 means no countdown is running. The current time is stored as
            // the new start and 1,500,000 ms (25 minutes) begins; otherwise the remaining time is
            // resumed.
            if (Utility.getRemainingTime() == 0) {
                saveTimeInPreferences(String.valueOf(System.currentTimeMillis()));
                chatView.startTimer(1500000L);
            } else
                chatView.startTimer(Utility.getRemainingTime());
            chatView.setTimerContainerVisibility(View.VISIBLE);
            chatView.setBottomContainerVisibility(View.VISIBLE, true);
        }
    }

    /* Getters and Setters */
    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * It returns the event tags associated with the current episode
     */
    public ArrayList<String> getEpisodeTags() {
        // Copies the common tags, then adds the user state and, for subscribers only, the four
        // category tags.
        ArrayList<String> mData = new ArrayList<>(getCommonEpisodeTags());
        mData.add("user_state:" + (Utility.isSubscribedUser() ? "paid" : "free"));
        if (Utility.isSubscribedUser()) {
            mData.add("categoryID:" + getCategoryId());
            mData.add("categoryTitle:" + getCategoryTitle());
            mData.add("categoryIndex:" + getCategoryIndex());
            mData.add("maxCategoryIndex:" + getMaxCategoryIndex());

        }
        Log.i("ChatPresenter", "tags: " + mData);
        return mData;
    }

    public ArrayList<String> getEpisodeTagsForVideo(boolean isFullscreen) {
        // Adds the network type, the fullscreen flag and the user state to the common tags.
        ArrayList<String> mData = new ArrayList<>(getCommonEpisodeTags());
        mData.add("connection:" + Utility.getNetworkType());
        mData.add("fullscreen:" + isFullscreen);
        mData.add("user_state:" + (Utility.isSubscribedUser() ? "paid" : "free"));
        return mData;
    }

    public ArrayList<String> getEpisodeTagsWithReferrer(boolean isFullscreen) {
        ArrayList<String> mData = new ArrayList<>(getCommonEpisodeTags());
        mData.add("fullscreen:" + isFullscreen);
        // A null or empty referrer adds no referrer tag.
        if (!TextUtils.isEmpty(getReferrer()))
            mData.add("referrer:" + getReferrer());
        return mData;
    }

    public int getMaxCategoryIndex() {
        return maxCategoryIndex;
    }

    public int getMaxStoryIndex() {
        return maxStoryIndex;
    }

    public int getMessageIndex() {
        return messageIndex;
    }

    /**
     * It fetches the message list by using the next messages array
     */
    public List<Messages> getMessageListFromIdList(int lastItemVisible, Integer[] nextMessages) {
        // Keeps the order of the ids. An id with no matching message adds a null entry.
        List<Messages> list = new ArrayList<>();
        for (Integer msgId : nextMessages) {
            Messages msg = findMessageFromId(msgId);
            list.add(msg);
        }
        return list;
    }

    public List<Messages> getMessages() {
        return messages;
    }

    /**
     * It returns the list of recommendation tags associated with current story
     */
    public ArrayList<String> getRecommendationTags(Content content) {
        ArrayList<String> mData = new ArrayList<>();
        if (content != null) {
            mData.add("current_story_id:" + mPreferenceManager.getCurrentStoryId());

            int id;
            // id is captured inline so it can be compared with the stored current story id. Equal
            // ids give "same_story_shown:yes".
            mData.add("new_story_id:" + (id = content.getId()));
            mData.add("episode_number:" + content.getCurrentEpisode().getNumber());
            mData.add("same_story_shown:" + (id == mPreferenceManager.getCurrentStoryId()
                    ? "yes" : "no"));
            mData.add("user_state:" + (Utility.isSubscribedUser() ? "paid" : "free"));
        }

        return mData;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Returns null if the episode info, its products or the rewind product is missing.
     */
    public Rewind getRewindObject() {
        if (mEpisodeInfo != null && mEpisodeInfo.getProducts() != null &&
                mEpisodeInfo.getProducts().getRewind() != null)
            return mEpisodeInfo.getProducts().getRewind();
        return null;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getStoryIndex() {
        return storyIndex;
    }

    public String getTagContext() {
        return tagContext;
    }

    public ArrayList<String> getTagsForAds(boolean isUpsellFlow) {
        ArrayList<String> mData = new ArrayList<>();
        // The flag is reported under the "fullscreen" tag key.
        mData.add("fullscreen:" + isUpsellFlow);
        mData.add("user_state:" + (Utility.isSubscribedUser() ? "paid" : "free"));
        return mData;
    }

    /**
     * It marks the episode as completed when the last message is reached
     */
    private void handleLastMessage() {
        // Completion is saved to preferences and also kept in memory. Free users then get the time
        // saved as the start of the next-episode countdown.
        mPreferenceManager.setEpisodeCompleted(true);
        setEpisodeCompleted(true);
        ArrayList<String> episodeTags = getEpisodeTags();
        acceleratelogEvent("episode.completed", episodeTags);
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty("episodeID", getEpisodeId());
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent("episode.completed", properties);
        setEpisodeCompletedCount();
        chatView.setNextEpisodeContainer();
        if (!Utility.isSubscribedUser()) {
            saveTimeInPreferences(String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * It handles the scroll of recyclerview
     */
    private void handleScroll(int position) {
        // True for inline image or inline video messages, compared ignoring case. The result goes
        // to the view as the scroll's smooth argument.
        boolean isInline = !TextUtils.isEmpty(message.getMessageType()) && (message.getMessageType().equalsIgnoreCase("inline_image")
                || message.getMessageType().equalsIgnoreCase("inline_video"));

        chatView.scrollToPosition(position, isInline);
    }

    public boolean isEpisodeCompleted() {
        return isEpisodeCompleted;
    }

    public boolean isFreeEpisode(CurrentEpisode episode) {
        if (episode != null && episode.getAccess() != null && episode.getAccess().getPermissions() != null) {
            String[] permissionList = episode.getAccess().getPermissions();
            // True as soon as any permission equals "open-access", ignoring case.
            for (String permission : permissionList) {
                if (permission.equalsIgnoreCase("open-access"))
                    return true;
            }
        }
        return false;
    }

    private boolean isPermitted(CurrentEpisode episode) {
        return episode != null && episode.getAccess() != null && episode.getAccess().getPermitted();
    }

    public boolean isUnlockMethodSubscriptionOnly(CurrentEpisode episode) {
        boolean isSubscriptionOnly = false;
        if (episode != null && episode.getAccess() != null && episode.getAccess().getUnlockMethods() != null) {
            String[] unlockMethods = episode.getAccess().getUnlockMethods();
            // True only when there is exactly one unlock method and it is "subscription"; two
            // methods give false.
            if (unlockMethods.length == 1 && unlockMethods[0].equalsIgnoreCase("subscription"))
                isSubscriptionOnly = true;
        }
        return isSubscriptionOnly;
    }

    public void logAdEvent(String eventName, int value, boolean isFallBack, String provider) {
        Event event = new Event();
        event.setName(eventName);
        event.setValue(value);
        ArrayList<String> mData = new ArrayList<>();
        // Ad events carry the caller's value and only fallback and provider tags.
        mData.add("Fallback:" + isFallBack);
        mData.add("Provider:" + provider);
        event.setTags(mData);
        MammothEventsLogger.getInstance().logEvent(event);
    }

    public void logEvent(String eventName, ArrayList<String> tags) {
        Event event = new Event();
        event.setName(eventName);
        event.setValue(1);
        // An empty or null tag list leaves the event untagged. The value is fixed at 1.
        if (tags != null && tags.size() > 0)
            event.setTags(tags);
        MammothEventsLogger.getInstance().logEvent(event);
    }

    private void logFacebookEvent(AppEventsLogger logger, String eventName) {
        if (logger != null) {
            logger.logEvent(eventName);
        }
    }

    public void acceleratelogEvent(String eventName, ArrayList<String> tags) {
        Event event = new Event();
        event.setName(eventName);
        event.setValue(1);
        if (tags != null && tags.size() > 0)
            event.setTags(tags);
        // Same event shape as logEvent, but sent through the logger's accelerated path.
        MammothEventsLogger.getInstance().logAcceleratedEvent(event);
    }

    public void logEvent(String eventName, int value, ArrayList<String> tags) {
        Event event = new Event();
        event.setName(eventName);
        event.setValue(value);
        if (tags != null && tags.size() > 0)
            event.setTags(tags);
        MammothEventsLogger.getInstance().logEvent(event);
    }

    public void onDestroy() {
        // Dropping the view makes later onItemClick calls return at once.
        chatView = null;
    }

    /**
     * It handles click on recyclerview item
     */
    public void onItemClick(int lastItemVisible, int totalCount, boolean isSupported) {

        if (chatView == null)
            return;

        // Hide tap text if item count is greater than 1
        if (totalCount > 1)
            chatView.setTapTextVisibility(View.GONE);

        // Example with 10 messages: a totalCount of 7 (7 < 11) reveals a message, 11 marks the
        // episode complete, and 12 does nothing.
        if (isLastItemVisible(lastItemVisible, totalCount)) {
            if (totalCount < messages.size() + 1) {
                setMessageIndex(lastItemVisible);
                setEpisodeCompleted(false);
                if (messages.size() > 0) {
                    // renderType must be set before this call, because a null value fails here.
                    if (!renderType.equalsIgnoreCase("choose_your_own_adventure")) {
                        handleClickOfNormalStories(totalCount);
                    } else {
                        handleClickOfCYOAStories(totalCount);
                    }
                    // Scrolling and the read event both use the message chosen by the handler
                    // above.
                    handleScroll(totalCount);
                    uploadMessageReadEvent(totalCount);
                }
            } else {
                // When last message will be reached
                if (totalCount == messages.size() + 1) {
                    setMessageIndex(lastItemVisible);
                    handleLastMessage();
                }
            }
        } else {
            // Scroll is handled here if file is not supported
            if (!isSupported)
                chatView.scrollToPosition(totalCount, true);
        }
    }

    public void onStop() {
        Log.i("TAG", "onStop");
    }

    public void resetCurrentMessage(Messages message) {
        // A message with one successor is skipped straight to that successor. Otherwise the given
        // message becomes current, and the next tap re-evaluates its branches.
        if (message.getNextMessages().length == 1)
            this.message = findMessageFromId(message.getNextMessages()[0]);
        else
            this.message = message;
    }

    public void resetCurrentMessageDirectly(Messages message) {
        this.message = message;
    }

    public int roundOffToTens(int i) {
        // Rounds to the nearest ten, with 5 rounding down: 25 gives 20 and 26 gives 30.
        int mod = i % 10;
        return mod > 5 ? i + (10 - mod) : i - mod;
    }

    /**
     * It saves the timestamp in preferences
     */
    public void saveTimeInPreferences(String mTime) {
        // Stores the countdown start as a millisecond string; a purchase writes "0".
        PermanentPreferences.setValueForKey("timer_duration", mTime);
    }

    public void sendAdjustEvent(String eventToken) {
        AdjustSDKManager.sendAdjustEvent(eventToken);
    }

    public void sendRecommendedStoryEvents(String event, Content recommendedStoryData) {
        // No value is set on this event, unlike the other log methods.
        Event mEvent = new Event();
        mEvent.setName(event);
        mEvent.setTags(getRecommendationTags(recommendedStoryData));
        MammothEventsLogger.getInstance().logEvent(mEvent);
    }

    /**
     * It set the category id
     */
    public void setCategoryId(int mCategoryId) {
        this.categoryId = mCategoryId;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setEpisodeCompleted(boolean episodeCompleted) {
        isEpisodeCompleted = episodeCompleted;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public void setEpisodeInfo(EpisodeInfo mEpisodeInfo) {
        this.mEpisodeInfo = mEpisodeInfo;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setMaxCategoryIndex(int maxCategoryIndex) {
        this.maxCategoryIndex = maxCategoryIndex;
    }

    public void setMaxStoryIndex(int maxStoryIndex) {
        this.maxStoryIndex = maxStoryIndex;
    }

    public void setMessageIndex(int messageIndex) {
        this.messageIndex = messageIndex;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryIndex(int storyIndex) {
        this.storyIndex = storyIndex;
    }

    public void setTagContext(String tagContext) {
        this.tagContext = tagContext;
    }

    /**
     * It checks whether ads should be displayed or not
     */
    public boolean showAds() {
        // Ads begin once the time since install reaches the configured number of days, e.g. 3 days
        // is 259,200,000 ms.
        return mPreferenceManager != null && (System.currentTimeMillis() - mPreferenceManager.getAppInstallDate()) >= TimeUnit
                .DAYS.toMillis(mPreferenceManager.getAdStartDays());
    }

    /**
     * It shows views when user purchases any inapp
     */
    public void handleViewsOnPurchase(int type, int lastItemVisible) {
        if (chatView != null) {
            // Clears the stored countdown start. The bottom views are hidden only while
            // lastItemVisible is below size + 1.
            saveTimeInPreferences(String.valueOf(0));
            if (lastItemVisible < messages.size() + 1) {
                if (chatView != null) {
                    chatView.hideAllBottomViews();
                    chatView.refreshAdapter();
                }
            } else {
                messages.size();
            }
        }
    }

    private void setEpisodeCompletedCount() {
        // The counter rises 0→1→2→3 and then stays at 3.
        int mCount = PermanentPreferences.getIntegerValueForKey("show_review_dialog");
        if (mCount <= 2)
            PermanentPreferences.setValueForKey("show_review_dialog", mCount + 1);
    }

    /**
     * It uploads message read event
     */
    private void uploadMessageReadEvent(int lastItemVisible) {
        // The push message is stored only when lastItemVisible is below the message count.
        if (lastItemVisible + 1 < messages.size() + 1)
            Utility.setPnMessage(lastItemVisible, mEpisodeInfo);
        ArrayList<String> list = getEpisodeTags();
        list.add("messageID:" + message.getId());
        logEvent("episode.messageRead", list);
    }

}
