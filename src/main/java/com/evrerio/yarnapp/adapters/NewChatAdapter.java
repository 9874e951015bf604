/*
 * Renders an episode's chat as a RecyclerView list: one row for each entry of the messages list,
 * then a single footer that shows either a closing text or next-episode recommendations.
 * setEpisodeInfo seeds the list, restoring the already read prefix unless the episode is reset or
 * in choose-your-own-adventure mode. It also marks which messages end a run by one speaker and
 * creates the per-episode tracking state that binding reads, so it must run before the first bind.
 * Each chat bind goes through bindChatView: a timed typing indicator once per position, then
 * showMessage, setPeopleDetails for name, avatar and bubble, and loadImage or loadBCVideo for
 * media gated by hasMediaAccess. Full-screen videos open a Dialog whose player and paywall views
 * are kept in fields shared with the event handlers and with setFSVideoUI. Player events,
 * purchases and paywall displays are reported through VideoCallbacks, with a flag that separates
 * the full-screen player from the inline one.
 */
package com.evrerio.yarnapp.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.SkuDetails;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.player.view.BrightcoveVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.activities.WebviewActivity;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.model.Characters;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.model.EpisodeInfo;
import com.evrerio.yarnapp.model.Episodes;
import com.evrerio.yarnapp.model.Messages;
import com.evrerio.yarnapp.model.StoryInfo;
import com.evrerio.yarnapp.ui.nextepisode.NextEpisodeFragment;
import com.evrerio.yarnapp.ui.nextepisode.RecommendationsAdapter;
import com.evrerio.yarnapp.utils.AnimateView;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

/**
 * Two view types: positions 0 to messages.size()-1 are chat rows bound by bindChatView, and
 * position messages.size() is the footer. A list of 3 messages therefore gives 4 items, with the
 * footer at index 3 and a footer-only list when no message has been added yet.
 */
@SuppressWarnings({"Convert2Lambda", "rawtypes", "unchecked", "Convert2Diamond", "UnnecessaryLocalVariable", "ConstantConditions"})
public class NewChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Message-type values compared case-insensitively with Messages.getMessageType. A row whose
    // type matches none of them gets neither the image container nor the video container.
    public static final String MEDIA_TYPE_IMAGE = "inline_image";
    public static final String MEDIA_TYPE_VIDEO = "inline_video";
    public static final String MEDIA_TYPE_FULLSCREEN_VIDEO = "fullscreen_video";
    private final String TAG = "NewChatAdapter";
    // View type ids returned by getItemViewType; onCreateViewHolder inflates item_chat for the
    // item type and layout_footer for the footer type.
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2; //Declaring the type of View.
    // Searched for case-insensitively in the episode's access permissions; an episode carrying it
    // grants media access at every position, just as a subscription does.
    private final String PERMISSION_MEDIA_VIEW = "media-view";
    // Milliseconds the typing animation runs before showDelayedMessage replaces it with the
    // message text.
    private final long CHAT_INDICATOR_TIMER = 3000;
    // Compared case-insensitively with "choose_your_own_adventure" in setEpisodeInfo; in that mode
    // no previously read messages are restored and no full refresh is issued there.
    private String renderType = "";
    // Rows of this message type have all four avatar views hidden at the start of bindChatView;
    // later steps may show one again.
    private static final String SYSTEM_STRING = "system";
    // Rows currently shown, usually a prefix of the episode messages that grows one message at a
    // time through setData(Messages). Its size also decides where the footer sits.
    private List<Messages> messages = new ArrayList<>();
    // True from the moment a typing animation starts until its delayed message is revealed by
    // showDelayedMessage.
    public boolean isChatIndicatorDisplayed = false;
    // Written by bindFooterView: true when the footer was last bound with recommendations, false
    // when it was bound with the plain footer text.
    private boolean isNextStoryDisplayed = false;
    private boolean isDarkUI = false;
    // Passed to setEpisodeInfo. When true no read prefix is restored, and loadBCVideo no longer
    // counts earlier full-screen videos as already seen.
    private boolean isReset;
    // Store product details used to fill paywall prices and passed back through
    // onFullScreenPurchase when a plan is tapped. Any of them may stay null, which leaves the
    // layout's default price text.
    private SkuDetails skuDetailsWeekly = null;
    private SkuDetails skuDetailsMonthly = null;
    private SkuDetails skuDetailsYearly = null;
    private Context mContext;
    // Message of the most recent chat bind; showDelayedMessage falls back to it when its own
    // position is no longer inside the list.
    private Messages currMessage;
    // Loaded player videos; inline and full-screen rows pick the entry whose id equals the
    // message's video id, ignoring case.
    private List<Video> videoList;
    // Highest position whose avatar was initialised in setPeopleDetails; the row at this position
    // always redraws its avatar, so the newest message of a run shows one.
    private int maxPosition;
    // Created with the looper of the thread that builds the adapter; used to post the delayed
    // typing reveals.
    Handler handler = new Handler();
    private PreferenceManager mPreferenceManager;

    // Marks every typing message already in the list as revealed, so rows restored from the read
    // position show their text at once instead of replaying the three-second indicator. Does
    // nothing while typingPositions is null, that is before setEpisodeInfo has run with episode
    // data.
    public void updateTypingPositions() {
        if(typingPositions != null)
        if ( messages != null ) for (int i = 0; i < messages.size(); i++) {
            Messages message = messages.get(i);
            if (message != null)
                if ( message.getTyping() )
                    typingPositions.put(i, true);
        }
    }

    // Positions whose typing animation has finished; the value is always true and only containsKey
    // is tested. Replaced by an empty map each time setEpisodeInfo receives episode data.
    private Map<Integer, Boolean> typingPositions;
    //for video
    private View containerFullScreenAdWall;
    private View containerPrivacy;
    private View containerFullSubscriptionForm;
    private View containerBlurVideo;
    private TextView tvSkipVideo;
    // Ids of full-screen videos already played, passed over while restoring, or refused for lack
    // of access. loadBCVideo opens the dialog automatically only for ids not yet listed here.
    // Recreated empty for each episode.
    private ArrayList<String> fullScreenPlayedReg = null;
    // Player of the open full-screen dialog, created per dialog. It is null again after
    // clearBrightcovePlayer, which turns pauseResumeVideo and the cue-point handlers into no-ops.
    private BrightcoveVideoView brightcoveExoPlayerVideoView = null;
    // Inline video ids whose download time has already been reported, so onReadyToPlay reports
    // each id once per episode.
    private ArrayList<String> videoEventsList = null;
    // Adapter positions unlocked one by one; hasMediaAccess consults it only for users with
    // neither a subscription nor the media-view permission.
    private ArrayList<Integer> unlockedItems = null;
    private VideoCallbacks mVideoCallbacks;
    private View containerBottom;
    private ImageView ivPlay;
    // When non-null the footer shows the recommendations list instead of the footer text.
    private List<Content> mRecommendations = null;
    private EpisodeInfo mEpisodeInfo;
    private LinearLayoutManager linearLayoutManager;
    private OnItemClickListener onItemClickListener;
    private NextEpisodeFragment.NextEpisodeRecommendationsListener nextEpisodeRecommendationsListener;
    // Set when the adapter is attached; setPeopleDetails registers one-shot layout listeners on it
    // to hide the previous row's avatar.
    private RecyclerView mRecyclerView;
    // Supplies the character-name and system-message colours; while null those views keep their
    // layout colours.
    private StoryInfo storyInfo;

    // renderMode must be non-null, since setEpisodeInfo calls equalsIgnoreCase on it.
    public NewChatAdapter(Context context, String renderMode) {
        mContext = context;
        mPreferenceManager = new PreferenceManager(context);
        renderType = renderMode;
    }

    // Receives clicks on chat rows (except system-message replays) and on the footer text.
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Handed to every RecommendationsAdapter built in bindFooterView, so it must be set before the
    // footer is bound with recommendations.
    public void setRecommendationsListener(NextEpisodeFragment.NextEpisodeRecommendationsListener nextEpisodeRecommendationsListener) {
        this.nextEpisodeRecommendationsListener = nextEpisodeRecommendationsListener;
    }

    /**
     * Loads recommended next episodes (if available) to RecyclerView
     * @param recommendations next episode recommendations
     */
    public void setNextEpisodeRecommendations(List<Content> recommendations) {
        // A null list is ignored rather than clearing the footer; clearData is what drops
        // recommendations.
        if (recommendations != null) {
            mRecommendations = recommendations;
            notifyDataSetChanged();
        }
    }

    // Appends one row without notifying; the caller must issue a notify call so the new row and
    // the shifted footer get bound.
    public void setData(Messages message) {
        messages.add(message);
    }

    // Only read in setEpisodeInfo, so a change applies to the next episode loaded.
    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    /**
     * Updates chat adapter whether to render day/night style
     *
     * @param isDarkUI     flag
     * @param episodeTheme story info holding the theme colors
     */
    public void setDarkUI(boolean isDarkUI , StoryInfo episodeTheme) {
        // Rebinds every row so bubbles, media frames, the typing animation asset and the
        // recommendations adapter all pick up the new theme and colours.
        storyInfo = episodeTheme;
        this.isDarkUI = isDarkUI;
        notifyDataSetChanged();
    }

    /**
     * Updates chat adapter with episode data
     */
    public void setEpisodeInfo(EpisodeInfo episodeInfo, boolean isReset) {
        Log.i(TAG, "setEpisodeInfo()");
        this.isReset = isReset;
        if (episodeInfo != null) {
            mEpisodeInfo = episodeInfo;
            // Fresh per-episode tracking: nothing unlocked, no full-screen or inline video
            // reported, no typing revealed. A null episodeInfo leaves all of this and the rows
            // untouched; only isReset changes.
            unlockedItems = new ArrayList<>();
            fullScreenPlayedReg = new ArrayList<>();
            videoEventsList = new ArrayList<>();
            typingPositions = new HashMap<>();
            // Nothing further happens for an episode whose message list is null or empty.
            if ( mEpisodeInfo.getMessages() != null ) {
                if (mEpisodeInfo.getMessages().size() > 0) {
                    if (messages == null)
                        messages = new ArrayList<>();
                    // Logged and used to decide whether the read prefix is restored.
                    boolean isCyoa = renderType.equalsIgnoreCase("choose_your_own_adventure");
                    Log.i(TAG, "setEpisodeInfo() iscyoa " + isCyoa);

                    if (!isCyoa) {
                        // Restores the already read messages. The stored index is clamped to the
                        // episode length and used as an exclusive end: index 3 adds messages 0 to
                        // 2, and index 9 on a 5-message episode adds all 5. The rows are appended
                        // to whatever the list already holds.
                        if (!isReset)
                            if (getEpisodeReadPosition() > 0) {
                                int currMsgIndex = getEpisodeReadPosition() > mEpisodeInfo.getMessages().size() ? mEpisodeInfo.getMessages().size() : getEpisodeReadPosition();
                                List<Messages> storedMessages = mEpisodeInfo.getMessages().subList(0, currMsgIndex);
                                messages.addAll(storedMessages);
                                Log.i(TAG, "messages size : " + messages.size());
                                // Restored typing messages are marked revealed so they bind with
                                // their text instead of the indicator.
                                updateTypingPositions();
                            }
                        // Runs for every episode outside CYOA mode, even when nothing was
                        // restored.
                        notifyDataSetChanged();
                    }
                    // With no restored rows (reset, CYOA, or a read index of 0 or less) the chat
                    // starts with the first episode message.
                    if (messages.size() == 0)
                        messages.add(mEpisodeInfo.getMessages().get(0));
                    preloadImages(mEpisodeInfo.getMessages());
                    // getItemCount returns messages.size()+1, and setPnMessage acts only when
                    // exactly one row is shown, so this call stores the episode message at index
                    // 2.
                    setPnMessage(getItemCount());

                    //checks the alternating characters
                    ArrayList<Integer> checkedCharacterIDs = new ArrayList<>();
                    // Collects the speaker id of each episode message in order.
                    for(int i=0; i<=mEpisodeInfo.getMessages().size()-1; i++) {
                        checkedCharacterIDs.add(mEpisodeInfo.getMessages().get(i).getPersonId());
                    }
                    ArrayList<Boolean> checkedRepeats = new ArrayList<>();
                    // Compares each message with the next one: a message ends its run (avatarFinal
                    // true) when the next message has a different person id. For ids 4, 4, 7 the
                    // first message gets false and the second true; the last message is not set
                    // here because the loop stops one short. The flags land on the same objects
                    // the restored rows hold, and setPeopleDetails reads them.
                    for(int i=0; i<=mEpisodeInfo.getMessages().size()-2; i++) {
                        if (!checkedCharacterIDs.get(i).equals(checkedCharacterIDs.get(i + 1))) {
                            mEpisodeInfo.getMessages().get(i).setAvatarFinal(true);
                            checkedRepeats.add(true);
                        } else {
                            mEpisodeInfo.getMessages().get(i).setAvatarFinal(false);
                            checkedRepeats.add(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the episode message at the given position as the "last_message" preference
     *
     * @param position index into the episode messages
     */
    private void setPnMessage(int position) {
        // Acts only while exactly one row is shown and the episode has more than two messages,
        // which also keeps index 2 in range for the call from setEpisodeInfo. The stored value has
        // the form "name : body", with an empty name when the speaker is not among the episode's
        // characters.
        if (messages.size() == 1 && mEpisodeInfo.getMessages().size() > 2) {
            String lastMessage = mEpisodeInfo.getMessages().get(position).getBody();
            Characters character = getCharacterById(mEpisodeInfo.getMessages().get(position).getPersonId());
            String name = "";
            if (character != null && character.getName() != null) {
                name = character.getName();
            }
            PermanentPreferences.setValueForKey("last_message", name + " : " + lastMessage);
        }
    }

    // The footer sits just past the last message.
    private boolean isPositionFooter(int position) {
        return position == messages.size();
    }

    /**
     * Number of chat messages plus one footer item
     *
     * @return number of items in chat adapter
     */
    @Override
    public int getItemCount() {
        // messages is never assigned null in this class, so the count is always the rows plus the
        // footer.
        if (messages == null)
            return 0;
        else
            return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // True only when both person ids resolve to characters whose names match ignoring case; an
    // unknown id on either side gives false. setPeopleDetails shows the name label when this is
    // false for the previous row.
    public boolean isSameCharacter(Messages currMessage, Messages itemMessage) {
        Characters currCharacter = getCharacterById(currMessage.getPersonId());
        Characters itemCharacter  = getCharacterById(itemMessage.getPersonId());
        if (currCharacter != null && itemCharacter != null) {
            if (currCharacter.getName().equalsIgnoreCase(itemCharacter.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for setPeopleDetails, which looks up neighbouring holders after layout.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder");
        // Footer and chat rows are told apart by holder class, matching the two types created in
        // onCreateViewHolder.
        if (holder instanceof FooterViewHolder) {
            bindFooterView(holder, position);
        }
        else if (holder instanceof MyViewHolder) {
            Log.i("TAG", "position : " + position);
            bindChatView(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the trailing null is not reached for
        // this adapter's own items.
        if (viewType == TYPE_FOOTER) {
            //Inflating footer view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            return new FooterViewHolder(view);
        }
        else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
            return new MyViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Log.i("TAG", "onDetachedFromRecyclerView");
        // Stops inline playback in laid-out rows. The loop index is used as an adapter position,
        // so it reaches the holders at adapter positions 0 up to childCount-1 that are currently
        // laid out.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                if (viewHolder instanceof MyViewHolder) {
                    BaseVideoView videoView = ((MyViewHolder) viewHolder).brightcoveVideoView;
                    if (videoView != null)
                        videoView.stopPlayback();
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.i("TAG", "onViewAttachedToWindow");
        // Playback is stopped both when a row is attached and when it is detached, so an inline
        // video never keeps playing across scrolling or recycling and restarts only from a tap.
        if (holder != null) {
            if (holder instanceof MyViewHolder) {
                BaseVideoView videoView = ((MyViewHolder) holder).brightcoveVideoView;
                if (videoView != null)
                    videoView.stopPlayback();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.i("TAG", "onViewDetachedFromWindow");
        if (holder != null) {
            if (holder instanceof MyViewHolder) {
                BaseVideoView videoView = ((MyViewHolder) holder).brightcoveVideoView;
                if (videoView != null)
                    videoView.stopPlayback();
            }
        }
    }

    // Acts on the full-screen player only. Resuming also rebinds every row; pausing stops playback
    // without rebinding.
    public void pauseResumeVideo(boolean isResume) {
        if (brightcoveExoPlayerVideoView != null) {
            if (isResume) {
                brightcoveExoPlayerVideoView.start();
            }
            else {
                brightcoveExoPlayerVideoView.stopPlayback();
            }
        }
        if (isResume) {
            notifyDataSetChanged();
        }
    }

    // Empties the rows and the footer recommendations. Per-episode state such as typing positions,
    // unlocked items and the played registers stays until the next setEpisodeInfo.
    public void clearData() {
        mRecommendations = null;
        if (messages != null) {
            messages.clear();
            notifyDataSetChanged();
        }
    }

    // Replaces the unlocked list by reference; a later setEpisodeInfo with episode data replaces
    // it again with an empty list.
    public void setUnlockedItems(ArrayList<Integer> unlockedItems) {
        this.unlockedItems = unlockedItems;
    }

    // Returns the live list, so changes made by the caller affect hasMediaAccess directly.
    public ArrayList<Integer> getUnlockedItems() {
        return unlockedItems;
    }

    // Records an unlocked position and rebinds that row, so hasMediaAccess now returns true and
    // the full image or inline video replaces the obscured one. While the list is null the call
    // does nothing.
    public void updateUnlockedItems(int position) {
        if (unlockedItems != null) {
            unlockedItems.add(position);
            notifyItemChanged(position);
        }
    }

    // Reflects the footer's last bind, not whether recommendations have merely been set.
    public boolean isNextStoryDisplayed() {
        return isNextStoryDisplayed;
    }

    // Without callbacks, reporting is skipped and the no-access branch of
    // showFullScreenVideoDialog does not register the video.
    public void setVideoCallbacks(VideoCallbacks mVideoCallbacks) {
        this.mVideoCallbacks = mVideoCallbacks;
    }

    // Called after a purchase from the full-screen paywall; relies on the views of the last opened
    // dialog being set.
    public void onVideoFSPurchaseFinished() {
        setFSVideoUI();
    }

    // Resumes the full-screen player and hides the paywall, blur overlay and skip label of the
    // last dialog.
    private void setFSVideoUI() {
        pauseResumeVideo(true);
        containerBottom.setVisibility(View.GONE);
        containerBlurVideo.setVisibility(View.GONE);
        containerFullScreenAdWall.setVisibility(View.GONE);
        tvSkipVideo.setVisibility(View.GONE);
    }

    // Binds one chat row in a fixed order: typing indicator or text, then name, avatar and bubble,
    // then image, then video. The video step runs last so that on video rows it can hide the
    // bubble that the earlier steps made visible.
    private void bindChatView(RecyclerView.ViewHolder holder,
                              int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if ( messages != null ) {
            if (messages.size() > 0) {
                Log.i(TAG, " message size : " + messages.size());
                // Stored in a field so showDelayedMessage can fall back to it.
                currMessage = messages.get(position);

                myViewHolder.containerChat.setVisibility(View.VISIBLE);

                if ( currMessage != null ) {
                    // System messages start with every avatar hidden; setPeopleDetails may show
                    // one again afterwards.
                    if (SYSTEM_STRING.equals(currMessage.getMessageType()) ) {
                        myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                        myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                        myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                        myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                    }

                    Characters person = getCharacterById(currMessage.getPersonId());
                    // First bind at a position that is still typing: the text is hidden, the dots
                    // animation plays, and the text appears after CHAT_INDICATOR_TIMER through
                    // showDelayedMessage. Once the position is in typingPositions, later binds
                    // show the text immediately.
                    if (currMessage != null && currMessage.getTyping()) {
                        if (!typingPositions.containsKey(position)) {
                            isChatIndicatorDisplayed = true;
                            playAnimation(myViewHolder.avLoadingIndicatorView);
                            myViewHolder.tvMessage.setVisibility(View.GONE);
                            handler.postDelayed(() -> {
                                showDelayedMessage(position, myViewHolder, person);
                            }, CHAT_INDICATOR_TIMER);
                        } else {
                            myViewHolder.avLoadingIndicatorView.setVisibility(View.GONE);
                            showMessage(myViewHolder, currMessage.getBody(), person);
                        }
                    } else {
                        myViewHolder.avLoadingIndicatorView.setVisibility(View.GONE);
                        showMessage(myViewHolder, currMessage.getBody(), person);
                    }

                    // Read back by MyViewHolder.onClick to replay a full-screen video for this
                    // row.
                    myViewHolder.tvSystemMessage.setTag(R.string.key_position, position);
                    setPeopleDetails(myViewHolder, person, currMessage, position);

                    // Image rows, and inline video rows for users without a subscription, use the
                    // image container; for the latter loadBCVideo then either swaps in the player
                    // or leaves a locked placeholder.
                    if (TextUtils.isEmpty(currMessage.getMessageType())) {
                        myViewHolder.containerImage.setVisibility(View.GONE);
                        myViewHolder.ivChat.setVisibility(View.GONE);
                    } else if (currMessage.getMessageType().equalsIgnoreCase(MEDIA_TYPE_IMAGE) ||
                            (!Utility.isSubscribedUser() &&
                                    currMessage.getMessageType().equalsIgnoreCase(MEDIA_TYPE_VIDEO))) {

                        myViewHolder.containerChat.setVisibility(View.VISIBLE);
                        myViewHolder.containerImage.setVisibility(View.VISIBLE);
                        myViewHolder.ivChat.setVisibility(View.VISIBLE);
                        if (person != null) {
                            String alignment = person.getAlignment();

                            // Recycled holders keep their layout params, so the right-alignment
                            // rule is set for right speakers and cleared with 0 for left ones. The
                            // frame foreground gets rounded corners matching side and theme. Any
                            // other alignment keeps what the recycled view had.
                            if (alignment.equalsIgnoreCase("right")) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.containerImage.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                myViewHolder.containerImage.setLayoutParams(layoutParams);
                                if (isDarkUI)
                                    myViewHolder.imageFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_right_dark));
                                else
                                    myViewHolder.imageFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_right_light));
                            } else if (alignment.equalsIgnoreCase("left")) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.containerImage.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                myViewHolder.containerImage.setLayoutParams(layoutParams);
                                if (isDarkUI)
                                    myViewHolder.imageFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_left_dark));
                                else
                                    myViewHolder.imageFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_left_light));
                            }
                        }
                        loadImage(myViewHolder, currMessage, position);
                    } else {
                        myViewHolder.containerImage.setVisibility(View.GONE);
                        myViewHolder.ivChat.setVisibility(View.GONE);
                    }
                    // Read by onVideoContainerClicked to check media access for this row.
                    myViewHolder.containerVideo.setTag(R.string.key_position, position);
                    if (TextUtils.isEmpty(currMessage.getMessageType())) {
                        myViewHolder.containerChat.setVisibility(View.VISIBLE);
                        myViewHolder.containerVideo.setVisibility(View.GONE);
                    } else if (currMessage.getMessageType().equalsIgnoreCase(MEDIA_TYPE_VIDEO) ||
                            (currMessage.getMessageType().equalsIgnoreCase(MEDIA_TYPE_FULLSCREEN_VIDEO))) {

                        myViewHolder.containerChat.setVisibility(View.VISIBLE);
                        myViewHolder.containerVideo.setVisibility(View.VISIBLE);
                        // Video rows drop the text bubble that showMessage or setPeopleDetails may
                        // have just shown.
                        myViewHolder.view.setVisibility(View.GONE);

                        if (person != null) {

                            String alignment = person.getAlignment();

                            if (alignment.equalsIgnoreCase("right")) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.containerVideo.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                myViewHolder.containerVideo.setLayoutParams(layoutParams);
                                if (isDarkUI)
                                    myViewHolder.videoFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_right_dark));
                                else
                                    myViewHolder.videoFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_right_light));
                            } else if (alignment.equalsIgnoreCase("left")) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.containerVideo.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                myViewHolder.containerVideo.setLayoutParams(layoutParams);
                                if (isDarkUI)
                                    myViewHolder.videoFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_left_dark));
                                else
                                    myViewHolder.videoFrame.setForeground(ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.rounded_corner_left_light));
                            }
                        }
                        loadBCVideo(myViewHolder, currMessage, position);
                    } else {
                        myViewHolder.containerChat.setVisibility(View.VISIBLE);
                        myViewHolder.containerVideo.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    // Runs on the handler after the typing delay, with the holder captured at bind time. Records
    // the position as revealed, stops the indicator and shows the text, then hides all avatars;
    // the row's avatar returns on its next bind through setPeopleDetails.
    private void showDelayedMessage(int position, MyViewHolder myViewHolder, Characters person) {
        typingPositions.put(position, true);
        isChatIndicatorDisplayed = false;
        myViewHolder.avLoadingIndicatorView.setVisibility(View.GONE);
        // Reads the message at position, falling back to the last bound message if the list
        // has since been cleared.
        Messages typedMessage = position < messages.size() ? messages.get(position) : currMessage;
        showMessage(myViewHolder, typedMessage.getBody(), person);
        myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
        myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
        myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
        myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
    }

    // Builds a new layout manager and RecommendationsAdapter on every footer bind, using the
    // current dark flag and recommendations listener. An IllegalArgumentException during this
    // setup is only logged.
    private void bindFooterView(RecyclerView.ViewHolder holder,
                                int position) {
        try {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            if ( mRecommendations != null) {
                isNextStoryDisplayed = true;
                viewHolder.footerText.setVisibility(View.GONE);
                viewHolder.containerRecommendations.setVisibility(View.VISIBLE);
                linearLayoutManager = new LinearLayoutManager(mContext);
                viewHolder.recommendationsRecycler.setLayoutManager(linearLayoutManager);
                viewHolder.recommendationsRecycler.setHasFixedSize(true);
                RecommendationsAdapter recommendationsAdapter = new RecommendationsAdapter(mContext, mRecommendations, nextEpisodeRecommendationsListener);
                recommendationsAdapter.setDarkBackground(isDarkUI);
                viewHolder.recommendationsRecycler.setAdapter(recommendationsAdapter);
            }
            else {
                isNextStoryDisplayed = false;
                viewHolder.containerRecommendations.setVisibility(View.GONE);
                viewHolder.footerText.setVisibility(View.VISIBLE);
            }
        } catch (IllegalArgumentException exc) {
            Log.e(TAG, "NewChatAdapter/binderFooterView error");
        }
    }

    // Returns the episode number (1-based) for the given episode id, or -1 if not found
    private int getEpisodeNumber(List<Episodes> episodes, int episodeId) {
        if (episodes != null && episodes.size() > 0) {
            for (Episodes episode : episodes) {
                if (episode != null && episodeId == episode.getId()) {
                    // Adds one to the stored number, so a stored 0 is returned as 1.
                    return episode.getNumber() + 1;
                }
            }
        }
        return -1;
    }

    // Index of the current message in the episode, or -1 without episode info
    private int getEpisodeReadPosition() {
        // A positive value makes setEpisodeInfo restore that many messages and makes loadBCVideo
        // treat full-screen videos at lower positions as already seen.
        if ( mEpisodeInfo == null ) {
            return -1;
        }
        return mEpisodeInfo.getCurrentMessageIndex();
    }

    // Linear search of the episode's characters by id; null when there is no episode, no
    // characters, or no match.
    private Characters getCharacterById(int id) {
        if ( mEpisodeInfo == null || mEpisodeInfo.getCharacters() == null || mEpisodeInfo.getCharacters().size() <= 0) {
            return null;
        }
        for (Characters person : mEpisodeInfo.getCharacters()) {
            if (id == person.getId()) {
                return person;
            }
        }
        return null;
    }

    // True once the time since install reaches the configured number of ad-start days; with 3 days
    // the threshold is 259,200,000 ms. Chooses between the ad wall and the subscription form in
    // the full-screen paywall.
    private boolean showAds() {
        return mPreferenceManager != null &&
                ((System.currentTimeMillis() - mPreferenceManager.getAppInstallDate()) >=
                        TimeUnit.DAYS.toMillis(mPreferenceManager.getAdStartDays()));
    }

    // True when any of the episode's access permissions equals "media-view" ignoring case; false
    // when the episode, its access or its permissions are missing or empty.
    private boolean hasAccessPermission() {
        boolean hasPermission = false;

        if ( mEpisodeInfo != null &&
                mEpisodeInfo.getAccess() != null &&
                mEpisodeInfo.getAccess().getPermissions() != null &&
                mEpisodeInfo.getAccess().getPermissions().length > 0 ) {
            String[] permissions = mEpisodeInfo.getAccess().getPermissions();
            for (String permission : permissions) {
                if (permission.equalsIgnoreCase(PERMISSION_MEDIA_VIEW)) {
                    hasPermission = true;
                    break;
                }
            }
        }
        return hasPermission;
    }

    // Subscribers, and episodes carrying the media-view permission, have access at every position.
    // Other users have it only at positions listed in unlockedItems, and at none while that list
    // is null.
    private boolean hasMediaAccess(int position) {

        boolean hasAccess = false;

        if (!Utility.isSubscribedUser() && !hasAccessPermission()) {
            if (unlockedItems != null)
                if (unlockedItems.contains(position)) {
                    hasAccess = true;
                }
        } else
            hasAccess = true;

        return hasAccess;
    }

    // Replaces the rows in place without notifying; the caller must refresh the list.
    public void setData(List<Messages> iMessages) {
        if (messages != null) {
            messages.clear();
            messages.addAll(iMessages);
        }
    }

    // Rebinds all rows so rows waiting for their video can now find it by id.
    public void setBcVideoList(List<Video> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    // Full-screen messages never show inline. When the read position lies beyond this row and the
    // episode was not reset, the video counts as already seen and is only registered; otherwise
    // the dialog opens automatically, once per video id. Example: a read index of 5 registers a
    // full-screen video at position 3 but opens the one at position 6.
    private void loadBCVideo(MyViewHolder myViewHolder, Messages currentMessage , int position) {
        if  (currentMessage.getFullscreen()) {
            myViewHolder.containerVideo.setVisibility(View.GONE);
            if ((getEpisodeReadPosition() > position) && !isReset) {
                Log.i("TAG", "position + " + position + " fullscreen video - add to list");
                fullScreenPlayedReg.add(currentMessage.getVideoId());
            }
            else if (fullScreenPlayedReg != null && !fullScreenPlayedReg.contains(currentMessage.getVideoId())) {
                Log.i("TAG", "position + " + position +  " fullscreen video - play");
                showFullScreenVideoDialog(currentMessage, position, false);
            }
        }

        else if (hasMediaAccess(position)) {

            myViewHolder.containerImage.setVisibility(View.GONE);
            myViewHolder.containerVideo.setVisibility(View.VISIBLE);
            myViewHolder.brightcoveVideoView.clear();
            if (videoList != null && !TextUtils.isEmpty(currentMessage.getVideoId())) {
                for (Video rec : videoList) {
                    if (rec != null && !TextUtils.isEmpty(rec.getId())) {
                        if (rec.getId().equalsIgnoreCase(currentMessage.getVideoId())) {
                            Log.i("TAG", "video id played : " + rec);
                            if ( Utility.isNetworkAvailable() ) {
                                myViewHolder.brightcoveVideoView.setVisibility(View.VISIBLE);
                            } else {
                                myViewHolder.playit.setVisibility(View.GONE);
                                myViewHolder.videoRetryLayout.setVisibility(View.VISIBLE);
                                myViewHolder.brightcoveVideoView.setVisibility(View.GONE);
                            }
                            // No media controller: playback is driven by taps on the container and
                            // by the holder's event handlers.
                            myViewHolder.brightcoveVideoView.setMediaController((BrightcoveMediaController) null);
                            myViewHolder.brightcoveVideoView.add(rec);
                            // The untagged value is the load start time that onReadyToPlay
                            // subtracts to report download duration; the keyed tag holds the video
                            // id used to report it only once.
                            myViewHolder.brightcoveVideoView.setTag(System.currentTimeMillis());
                            myViewHolder.brightcoveVideoView.setTag(R.string.key_video_id, rec.getId());
                            Log.i("TAG",  "video set tag duration : " + position + " " + System.currentTimeMillis());
                            break;
                        }
                    }
                }
            }
        } else {
            // Without access the inline video becomes a blurred placeholder in the image container
            // with the tap-to-watch label, tagged with the position for the click listener.
            myViewHolder.containerVideo.setVisibility(View.GONE);
            myViewHolder.containerImage.setVisibility(View.VISIBLE);
            myViewHolder.ivChat.setVisibility(View.VISIBLE);
            myViewHolder.tvTapToView.setVisibility(View.GONE);
            myViewHolder.tvTapToWatch.setVisibility(View.VISIBLE);
            myViewHolder.tvTapToWatch.setTag(R.string.key_position, position);
            int width = Utility.dpToPixel(240);
            int height = Utility.dpToPixel(320);
            loadBitmapWithGlide(myViewHolder.ivChat, "", width, height);
        }
    }

    // Loads a bitmap at the given size and shows it blurred through Blurry; on failure the error
    // drawable is set on the view directly.
    private void loadBitmapWithGlide(ImageView imageView, String url, int width, int height) {
        RequestOptions requestOptions = new RequestOptions().
                centerCrop().
                error(R.drawable.ic_blurred_default).
                override(width, height).
                placeholder(R.drawable.placeholder_image);

        Glide.with(YarnApplication.getContext()).
                asBitmap().
                load(url).
                apply(requestOptions).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        imageView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                @Nullable Transition<? super Bitmap> transition) {
                        Blurry.with( YarnApplication.getContext()).
                                from(bitmap).
                                into(imageView);
                    }
                });
    }

    // Picks the full image when the row has access and the obscured image otherwise, showing the
    // tap-to-view label tagged with the position for locked images.
    private void loadImage(MyViewHolder myViewHolder, Messages currentMessage , int position) {
        myViewHolder.progressBarImage.setVisibility(View.VISIBLE);
        myViewHolder.containerImage.setVisibility(View.VISIBLE);
        myViewHolder.ivChat.setVisibility(View.VISIBLE);
        String imageUrl;

        if  (hasMediaAccess(position)) {
            imageUrl = currentMessage.getImage();
            myViewHolder.tvTapToView.setVisibility(View.GONE);
            myViewHolder.tvTapToWatch.setVisibility(View.GONE);
        }
        else {
            imageUrl = currentMessage.getObscuredImage();
            myViewHolder.tvTapToView.setVisibility(View.VISIBLE);
            myViewHolder.tvTapToWatch.setVisibility(View.GONE);
            myViewHolder.tvTapToView.setTag(R.string.key_position, position);
        }

        int width;
        int height;
        // Portrait images load at 240 by 320 dp, others at 240 by 180 dp, converted to pixels for
        // Glide's override.
        if (currentMessage.getPortrait()) {
             width = Utility.dpToPixel(240);
             height = Utility.dpToPixel(320);
        } else {
            width = Utility.dpToPixel(240);
            height = Utility.dpToPixel(180);
        }

        loadImageWithGlide(myViewHolder.ivChat, myViewHolder.progressBarImage, imageUrl, width, height);
    }

    // Both listener methods hide the row's spinner and return false, so Glide still puts the
    // loaded image or the error drawable into the view.
    private void loadImageWithGlide(ImageView ivChat,
                                    ProgressBar progressBarImage,
                                    String imageUrl,
                                    int width,
                                    int height) {

        RequestOptions requestOptions = new RequestOptions().
                centerCrop().
                dontAnimate().
                error(R.drawable.ic_blurred_default).
                override(width, height).
                placeholder(R.drawable.placeholder_image);

        Glide.with(YarnApplication.getContext()).
                load(imageUrl).
                apply(requestOptions).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        progressBarImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        progressBarImage.setVisibility(View.GONE);
                        return false;
                    }
                }).
                into(ivChat);
    }

    // Loads the image at 600 by 400 px and sets it as the view's background, darkened with the
    // black_60 tint in SRC_OVER mode on Lollipop and later; a failed load sets a plain black
    // background.
    private void setBackgroundImageWithGlide(View view,
                                             String imageUrl) {
        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.drawable.placeholder_image);

        Glide.with(mContext).
                asBitmap().
                apply(requestOptions).
                load(imageUrl).
                into(new SimpleTarget<Bitmap>(600, 400) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (view != null) {
                            BitmapDrawable blurredDrawable = new BitmapDrawable(YarnApplication.getContext().getResources(), bitmap);
                            view.setBackground(blurredDrawable);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                view.setBackgroundTintList(ContextCompat.getColorStateList(YarnApplication.getContext(), R.color.black_60));
                                view.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
                            }
                        }
                    }
                });
    }

    // Warms Glide's caches for every image message of the episode. Subscribers get the full image
    // and everyone else the obscured one, chosen by subscription alone, unlike loadImage. Null
    // messages and messages without an image are skipped.
    private void preloadImages(List<Messages> newMessages) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if ( newMessages != null ) {
            if (newMessages.size() > 0) {
                for (Messages message : newMessages) {
                    String imageUrl = (message != null && !TextUtils.isEmpty(message.getImage())) ? message.getImage() : "";
                    String image;
                    if ( !TextUtils.isEmpty(imageUrl) ) {
                        if ( Utility.isSubscribedUser() ) {
                            image = message.getImage();
                        } else {
                            image = message.getObscuredImage();
                        }
                        Log.i("TAG", "image : " + image);
                        Glide.with(YarnApplication.getContext()).
                                load(image).
                                apply(options).
                                preload();
                    }
                }
            }
        }
    }

    // Returns at once when no videos are loaded. With access it builds a full-screen dialog,
    // creates a new player in it, wires its events and the prev and next overlays, starts the
    // matching video and shows the dialog. Without access it only registers the video as handled
    // and, when the user tapped, asks for the subscription wall.
    private void showFullScreenVideoDialog(Messages currentMessage, int position, boolean isClicked) {
        if (videoList == null || videoList.size() == 0)
            return;
        if (hasMediaAccess(position)) {
            // Start of the download-time measurement reported in onVideoReadyToPlay.
            long startTime = System.currentTimeMillis();
            Dialog fullVideoDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fullVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fullVideoDialog.setContentView(R.layout.fullscreen_video);

            // These fields now point at this dialog's views and keep doing so until the next
            // dialog replaces them.
            containerBlurVideo = fullVideoDialog.findViewById(R.id.container_blur_video);
            containerBlurVideo.setVisibility(View.VISIBLE);
            containerFullSubscriptionForm = fullVideoDialog.findViewById(R.id.container_sku_chooser);
            containerFullScreenAdWall = fullVideoDialog.findViewById(R.id.container_ad_chooser);
            containerPrivacy = fullVideoDialog.findViewById(R.id.container_privacy);
            containerBottom = fullVideoDialog.findViewById(R.id.container_bottom);
            LinearLayout linearLayoutBcVideoProgress = fullVideoDialog.findViewById(R.id.linear_layout_video_progress);
            ivPlay = fullVideoDialog.findViewById(R.id.play);
            FrameLayout videoContainer = fullVideoDialog.findViewById(R.id.container_video);
            // Replaces any earlier dialog's player in the field, so pauseResumeVideo and cue-point
            // seeking act on this one.
            brightcoveExoPlayerVideoView = new BrightcoveVideoView(mContext);
            videoContainer.addView(brightcoveExoPlayerVideoView);
            if (videoList != null && videoList.size() > 0) {
                videoContainer.setVisibility(View.VISIBLE);
                brightcoveExoPlayerVideoView.setVisibility(View.VISIBLE);
                brightcoveExoPlayerVideoView.finishInitialization();
                brightcoveExoPlayerVideoView.setMediaController((BrightcoveMediaController) null);

                EventEmitter eventEmitter = brightcoveExoPlayerVideoView.getEventEmitter();
                // Each player event is forwarded to a handler, with the row position, message and
                // dialog captured here.
                eventEmitter.on("play", event -> {
                    onVideoPlay(event);
                });

                eventEmitter.on("readyToPlay", event -> {
                    onVideoReadyToPlay(currentMessage, startTime, event);
                });

                eventEmitter.on("pause", event -> {
                    onVideoPaused(event);
                });
                eventEmitter.on("completed", event -> {
                    onVideoCompleted(position, fullVideoDialog, event);
                });
                eventEmitter.on("error", event -> {
                    onVideoError(event);
                });
                eventEmitter.on("didEnterFullScreen", event -> {
                    onDidEnterFullScreen(position, event);
                });
                eventEmitter.on("enterFullScreen", event -> {
                    onEnterFullScreen(position, event);
                });

                eventEmitter.on("bufferingStarted", event -> {
                    onBufferingStarted(linearLayoutBcVideoProgress, event);
                });

                eventEmitter.on("bufferingCompleted", event -> {
                    linearLayoutBcVideoProgress.setVisibility(View.GONE);
                });

                if (videoList != null && !TextUtils.isEmpty(currentMessage.getVideoId())) {
                    for (Video rec : videoList) {
                        if (rec != null && !TextUtils.isEmpty(rec.getId())) {
                            // Emitting enterFullScreen triggers onEnterFullScreen, which removes
                            // the blur overlay when the row has access.
                            if (rec.getId().equalsIgnoreCase(currentMessage.getVideoId())) {
                                Log.i("TAG", "fullscreen video id played : " + rec);
                                brightcoveExoPlayerVideoView.add(rec);
                                brightcoveExoPlayerVideoView.start();
                                brightcoveExoPlayerVideoView.getEventEmitter().emit("enterFullScreen");
                                FrameLayout prev = fullVideoDialog.findViewById(R.id.prev_video);
                                prev.setBackgroundColor(Color.TRANSPARENT);
                                FrameLayout next = fullVideoDialog.findViewById(R.id.next_video);
                                next.setBackgroundColor(Color.TRANSPARENT);

                                // With cue points the overlays jump between them; without, either
                                // overlay simply closes the dialog.
                                if (!rec.getCuePoints().isEmpty()) {

                                    List<CuePoint> cuePoints = rec.getCuePoints();

                                    // Snapshot of the cue points in list order; the seek helpers
                                    // treat the array as sorted by position.
                                    CuePoint[] cuePointsArray = cuePoints.toArray(new CuePoint[cuePoints.size()]);
                                    next.setOnClickListener(v -> {
                                        seekToNextCuePoint(position, cuePointsArray, fullVideoDialog, v);
                                    });
                                    prev.setOnClickListener(v -> {
                                        seekToPreviousCuePoint(position, cuePointsArray, v);
                                    });
                                } else {
                                    next.setOnClickListener(v -> {
                                        onNextVideoClicked(position, fullVideoDialog, v);
                                    });
                                    prev.setOnClickListener(v -> {
                                        onPrevVideoClicked(position, fullVideoDialog, v);
                                    });
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Shown before the remaining views are wired; their listeners are attached to the live
            // dialog.
            fullVideoDialog.show();

            // Hidden when the row has access; otherwise the label closes the video and reports a
            // skip.
            tvSkipVideo = fullVideoDialog.findViewById(R.id.tv_skip_video);
            if (hasMediaAccess(position)) {
                tvSkipVideo.setVisibility(View.GONE);
            } else {
                tvSkipVideo.setOnClickListener(v -> {
                    onSkipVideoClicked(fullVideoDialog, v);
                });
                tvSkipVideo.setVisibility(View.VISIBLE);
            }

            // Every dismissal, whether by skip, completion, back button or overlay, releases the
            // player and reports the close.
            fullVideoDialog.setOnDismissListener(dialog -> {
                onFullScreenDismissed(dialog);
            });

            // When access is lacking at this check, the bottom paywall is shown over the blur: the
            // ad wall once ads are due, otherwise the subscription form with prices.
            if (hasMediaAccess(position)) {
                containerBottom.setVisibility(View.GONE);
            } else {
                containerBlurVideo.setVisibility(View.VISIBLE);
                containerBottom.setVisibility(View.VISIBLE);
                Button backButton = fullVideoDialog
                        .findViewById(R.id.back_button_fs);

                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fullVideoDialog.cancel();
                    }
                });

                String storyBackgroundFS = mPreferenceManager.getStoryBackgroundFS();

                displayBottomContainerBackground(storyBackgroundFS);

                // showAds picks the ad wall, whose plan button buys the weekly product and whose
                // watch-ad label reports the row position.
                if (showAds()) {
                    containerFullSubscriptionForm.setVisibility(View.GONE);
                    containerFullScreenAdWall.setVisibility(View.VISIBLE);
                    TextView headerAds = fullVideoDialog.findViewById(R.id.tv_header_ads);
                    headerAds.setText(mContext.getString(R.string.yarn_paywall_title_stale_unlock_video));
                    TextView btnPlan2Ads = fullVideoDialog.findViewById(R.id.btn_plan2_price_ads);
                    btnPlan2Ads.setOnClickListener(v -> {
                        onAdWallPlanClicked(btnPlan2Ads, v);
                    });
                    TextView tvWatchAd = fullVideoDialog.findViewById(R.id.tv_watch_ad);
                    tvWatchAd.setOnClickListener(v -> onFullScreenShowAdClicked(position, v));
                    if (mVideoCallbacks != null) {
                        mVideoCallbacks.onAdWallShown(true);
                    }
                    // Opens the paywall container with an expand animation.
                    AnimateView.expand(containerBottom, mContext);
                } else {
                    containerFullSubscriptionForm.setVisibility(View.VISIBLE);
                    containerFullScreenAdWall.setVisibility(View.GONE);
                    TextView tvHeader = fullVideoDialog.findViewById(R.id.tv_get_unlimited);
                    tvHeader.setText(mContext.getString(R.string.yarn_paywall_header_text));
                    TextView btnPlan2 = fullVideoDialog.findViewById(R.id.btn_plan2_price);
                    btnPlan2.setText(mContext.getString(R.string.yarn_paywall_days_free_text));
                    TextView tvMonthly = fullVideoDialog.findViewById(R.id.tv_plan1_price);
                    TextView tvYearly = fullVideoDialog.findViewById(R.id.tv_plan3_price);
                    btnPlan2.setOnClickListener(v -> {
                        onWeeklyPlanClicked(tvMonthly, btnPlan2, tvYearly, v);
                    });
                    if (skuDetailsMonthly != null) {
                        try {
                            // Prices arrive in micro-units: 4,990,000 becomes 4.99, formatted with
                            // two decimals in the default locale and prefixed by the currency
                            // symbol and a space. Any error keeps the layout's default text.
                            float fltInApp1 = skuDetailsMonthly.getPriceAmountMicros() / 1000000f;
                            String sInApp1 = Utility.getCurrencySymbol(skuDetailsMonthly.getPriceCurrencyCode()) + " " + String.format(Locale.getDefault(), "%.2f", fltInApp1);
                            tvMonthly.setText(String.format(Locale.getDefault(), YarnApplication.getContext().getString(R.string.yarn_paywall_monthly_price), sInApp1));

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    tvMonthly.setOnClickListener(v -> {
                        onMonthlyPlanClicked(tvMonthly, btnPlan2, tvYearly, v);
                    });
                    if (skuDetailsYearly != null) {
                        try {
                            float fltInApp2 = skuDetailsYearly.getPriceAmountMicros() / 1000000f;
                            String sInApp2 = Utility.getCurrencySymbol(skuDetailsYearly.getPriceCurrencyCode()) + " " + String.format(Locale.getDefault(), "%.2f", fltInApp2);
                            tvYearly.setText(String.format(Locale.getDefault(), YarnApplication.getContext().getString(R.string.yarn_paywall_yearly_price), sInApp2));

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    tvYearly.setOnClickListener(v -> {
                        onYearlyPlanClicked(tvMonthly, btnPlan2, tvYearly, v);
                    });
                    if (mVideoCallbacks != null) {
                        mVideoCallbacks.onSubwallShown(true);
                    }
                }
                // The privacy and subscription-info links are underlined through paint flags; the
                // first opens the web view activity, the second asks the host for a popup.
                containerPrivacy.setVisibility(View.VISIBLE);

                TextView tvPrivacy = fullVideoDialog.findViewById(R.id.tv_privacy_policy);
                tvPrivacy.setOnClickListener(v -> {
                    onPrivacyPolicyClicked(v);
                });
                TextView tvSubsInfo = fullVideoDialog.findViewById(R.id.tv_subs_info);
                tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvSubsInfo.setPaintFlags(tvSubsInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvSubsInfo.setOnClickListener(v -> {
                    onSubsInfoClicked(v);
                });
            }
            // Reported once the dialog and its paywall are set up.
            if (mVideoCallbacks != null) {
                mVideoCallbacks.onVideoOpened(true);
            }
        } else {
            // Registering the id stops loadBCVideo from opening the video again on the next bind;
            // the subscription wall is requested only when the user tapped the replay button. Both
            // happen only when callbacks are set.
            if (mVideoCallbacks != null) {
                if (fullScreenPlayedReg != null)
                    fullScreenPlayedReg.add(currentMessage.getVideoId());
                if (isClicked)
                    mVideoCallbacks.onSubwallShown(true);
            }
        }
    }

    // Releases the player before reporting, so the host sees no live full-screen player when
    // notified.
    private void onFullScreenDismissed(DialogInterface dialog) {
        clearBrightcovePlayer();
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onVideoClosed(true);
        }
    }

    // Asks the host to show the subscription details popup.
    private void onSubsInfoClicked(View v) {
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onShowPopupFullScreen();
        }
    }

    // Opens WebviewActivity with no extras.
    private void onPrivacyPolicyClicked(View v) {
        Intent intent = new Intent(mContext, WebviewActivity.class);
        mContext.startActivity(intent);
    }

    // The ad-wall button purchases the weekly product with the ad flag set.
    private void onAdWallPlanClicked(TextView btnSkuPrice, View v) {
        btnSkuPrice.setSelected(true);
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onFullScreenPurchase(skuDetailsWeekly, true);
        }
    }

    // Passes the row position so the host can unlock it after the ad, for example through
    // updateUnlockedItems.
    private void onFullScreenShowAdClicked(int position, View v) {
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onFullScreenShowAdClicked(position);
        }
    }

    // The three plan views act as a single choice: the tapped one is selected and the other two
    // cleared before its product is passed on with the ad flag false.
    private void onWeeklyPlanClicked(TextView tvMonthly, TextView btnPlan2, TextView tvYearly, View v) {
        tvMonthly.setSelected(false);
        btnPlan2.setSelected(true);
        tvYearly.setSelected(false);
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onFullScreenPurchase(skuDetailsWeekly, false);
        }
    }

    private void onMonthlyPlanClicked(TextView tvMonthly, TextView btnPlan2, TextView tvYearly, View v) {
        tvMonthly.setSelected(true);
        btnPlan2.setSelected(false);
        tvYearly.setSelected(false);
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onFullScreenPurchase(skuDetailsMonthly, false);
        }
    }

    private void onYearlyPlanClicked(TextView tvMonthly, TextView btnPlan2, TextView tvYearly, View v) {
        tvMonthly.setSelected(false);
        btnPlan2.setSelected(false);
        tvYearly.setSelected(true);
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onFullScreenPurchase(skuDetailsYearly, false);
        }
    }

    // Releases the player and closes the dialog, then reports the skip; the dismiss listener also
    // reports the close.
    private void onSkipVideoClicked(Dialog fullVideoDialog, View v) {
        dismissFullScreenVideo(fullVideoDialog);
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onVideoSkipped(true);
        }
    }

    // Without cue points both overlays close the dialog for rows with access; the dismiss listener
    // releases the player.
    private void onNextVideoClicked(int position, Dialog fullVideoDialog, View v) {
        if (brightcoveExoPlayerVideoView != null && hasMediaAccess(position)) {
            fullVideoDialog.dismiss();
        }
    }

    private void onPrevVideoClicked(int position, Dialog fullVideoDialog, View v) {
        if (brightcoveExoPlayerVideoView != null && hasMediaAccess(position)) {
            fullVideoDialog.dismiss();
        }
    }

    // Seeks to the first cue point after the current position; when even the last cue point lies
    // behind the player, closes the dialog instead. With cue points at 10,000 and 20,000 ms and
    // the player at 15,000 ms it seeks to 20,000; at 25,000 ms it dismisses.
    private void seekToNextCuePoint(int position, CuePoint[] cuePoints, Dialog fullVideoDialog, View v) {
        if (brightcoveExoPlayerVideoView != null && hasMediaAccess(position)) {
            int currentPosition = brightcoveExoPlayerVideoView.getCurrentPosition();
            for (int i = 0; i <= cuePoints.length - 1; i++) {
                if (cuePoints[cuePoints.length - 1].getPosition() < currentPosition) {
                    fullVideoDialog.dismiss();
                } else if (cuePoints[i].getPosition() > currentPosition) {
                    brightcoveExoPlayerVideoView.seekTo(cuePoints[i].getPosition());
                    break;
                }
            }
        }
    }

    // Before the first cue point it seeks to 200 ms. Otherwise it scans from the last cue point
    // for the first one behind the player and seeks to the cue point before that one. With cue
    // points at 10,000, 20,000 and 30,000 ms and the player at 25,000 ms it seeks to 10,000; at
    // 15,000 ms only cue point 0 is behind, and it is skipped, so nothing happens.
    private void seekToPreviousCuePoint(int position, CuePoint[] cuePoints, View v) {
        if (brightcoveExoPlayerVideoView != null && hasMediaAccess(position)) {
            int currentPosition = brightcoveExoPlayerVideoView.getCurrentPosition();
            for (int i = cuePoints.length - 1; i >= 0; i--) {
                if (cuePoints[0].getPosition() > currentPosition) {
                    brightcoveExoPlayerVideoView.seekTo(200);
                } else if (cuePoints[i].getPosition() < currentPosition && i > 0) {
                    brightcoveExoPlayerVideoView.seekTo(cuePoints[--i].getPosition());
                    break;
                }
            }
        }
    }

    // The dismiss listener then calls clearBrightcovePlayer again, which finds the field null and
    // does nothing.
    private void dismissFullScreenVideo(Dialog fullVideoDialog) {
        clearBrightcovePlayer();
        if (fullVideoDialog != null) {
            fullVideoDialog.dismiss();
        }
    }

    // Nulling the field makes every later clear, pause or seek a no-op until a new dialog creates
    // a player.
    private void clearBrightcovePlayer() {
        if (brightcoveExoPlayerVideoView != null) {
            brightcoveExoPlayerVideoView.stopPlayback();
            brightcoveExoPlayerVideoView.clear();
            brightcoveExoPlayerVideoView = null;
        }
    }

    // Entering full screen lifts the blur overlay only for rows with access; otherwise it stays
    // under the paywall.
    private void onDidEnterFullScreen(int position, Event event) {
        Log.i("TAG", "video DID_ENTER_FULL_SCREEN");
        if (hasMediaAccess(position))
            containerBlurVideo.setVisibility(View.GONE);
    }

    private void onEnterFullScreen(int position, Event event) {
        Log.i("TAG", "video ENTER_FULL_SCREEN");
        if (hasMediaAccess(position))
            containerBlurVideo.setVisibility(View.GONE);
    }

    private void onVideoPaused(Event event) {
        Log.i("TAG", "video paused");
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onVideoPaused(true);
        }
    }

    // With access, completion closes the dialog and reports it; without access, play is emitted
    // again on the same player.
    private void onVideoCompleted(int position, Dialog fullVideoDialog, Event event) {
        Log.i("TAG", "video completed");
        if (hasMediaAccess(position)) {
            dismissFullScreenVideo(fullVideoDialog);
            if (mVideoCallbacks != null) {
                mVideoCallbacks.onVideoCompleted(true);
            }
        } else {
            brightcoveExoPlayerVideoView.getEventEmitter().emit("play");
        }
    }

    // Playback errors are reported as a stall of the full-screen player.
    private void onVideoError(Event event) {
        Log.i("TAG", "video error");
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onVideoStalled(true);
        }
    }

    // Shows the buffering progress and hides the dialog's play icon; bufferingCompleted hides the
    // progress again.
    private void onBufferingStarted(LinearLayout linearLayoutBcVideoProgress, Event event) {
        linearLayoutBcVideoProgress.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.GONE);
    }

    // Reports the time from dialog creation to ready only for ids not yet registered, then
    // registers the id, which keeps loadBCVideo from opening this video automatically again. A
    // player ready 1,200 ms after the dialog was built reports 1200. Nothing is reported or
    // registered without callbacks.
    private void onVideoReadyToPlay(Messages currentMessage, long startTime, Event event) {
        Log.i("TAG", "video READY_TO_PLAY");
        if (mVideoCallbacks != null) {
            if (!fullScreenPlayedReg.contains(currentMessage.getVideoId())) {
                mVideoCallbacks.onVideoDownload(true, (int) (System.currentTimeMillis() - startTime));
            }
            fullScreenPlayedReg.add(currentMessage.getVideoId());
        }
    }

    // Reports play events of the full-screen player.
    private void onVideoPlay(Event event) {
        Log.i("TAG", "video play");
        if (mVideoCallbacks != null) {
            mVideoCallbacks.onVideoPlayed(true);
        }
    }

    // Only read when the ad-wall or weekly plan button is tapped.
    public void setWeeklySku(SkuDetails skuDetailsWeekly) {
        this.skuDetailsWeekly = skuDetailsWeekly;
    }

    public void setMonthlySku(SkuDetails skuDetailsMonthly) {
        this.skuDetailsMonthly = skuDetailsMonthly;
    }

    public void setYearlySku(SkuDetails skuDetailsYearly) {
        this.skuDetailsYearly = skuDetailsYearly;
    }

    // Uses the white dots asset in dark theme and the other asset otherwise, looping until the
    // view is hidden.
    private void playAnimation(LottieAnimationView avLoadingIndicatorView) {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);

        if ( isDarkUI )
            avLoadingIndicatorView.setAnimation("whitemessagedots.json");
        else
            avLoadingIndicatorView.setAnimation("messagedots.json");

        avLoadingIndicatorView.loop(true);
        avLoadingIndicatorView.playAnimation();
    }

    // Text colour comes from the speaker, or black by default, passed through
    // Utility.getValidColorFormat with the dark flag. An empty body hides the text, the name and
    // the bubble.
    private void showMessage(MyViewHolder myViewHolder, String body, Characters person) {
        String textColor = (person != null && !TextUtils.isEmpty(person.getTextColor())) ? person.getTextColor() : "#000000";
        if ( !TextUtils.isEmpty(body) ) {
            String displayBody = !TextUtils.isEmpty(body) ? body : "";
            try {
                myViewHolder.view.setVisibility(View.VISIBLE);
                // Before KitKat the body is URL-decoded as UTF-8; from KitKat on it is shown as
                // is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    myViewHolder.tvMessage.setText(displayBody);
                } else {
                    myViewHolder.tvMessage.setText(URLDecoder.decode(displayBody, "UTF-8"));
                }
                myViewHolder.tvMessage.setVisibility(View.VISIBLE);
                myViewHolder.tvMessage.setTextColor(Color.parseColor(Utility.getValidColorFormat(textColor, isDarkUI)));
            } catch (UnsupportedEncodingException e) {
                Log.i("TAG", "plrk UnsupportedEncodingException");
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.i("TAG", "plrk IllegalArgumentException");
                myViewHolder.tvMessage.setText(body);
                myViewHolder.tvMessage.setVisibility(View.VISIBLE);
                myViewHolder.tvMessage.setTextColor(Color.parseColor(Utility.getValidColorFormat(textColor, isDarkUI)));
            }
        } else {
            myViewHolder.tvMessage.setText("");
            myViewHolder.tvMessage.setVisibility(View.GONE);
            myViewHolder.tvName.setVisibility(View.GONE);
            myViewHolder.tvName.setText("");
            myViewHolder.view.setVisibility(View.GONE);
        }
    }

    // Public so the host can restyle the paywall; loads into containerBottom of the latest dialog,
    // does nothing for an empty URL, and leaves the background unchanged while no dialog has set
    // containerBottom.
    public void displayBottomContainerBackground(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions().
                    placeholder(R.drawable.placeholder_image);

            Glide.with(mContext).
                    asBitmap().
                    apply(requestOptions).
                    load(imageUrl).
                    into(new SimpleTarget<Bitmap>(600, 400) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (containerBottom != null) {
                                BitmapDrawable blurredDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                                containerBottom.setBackground(blurredDrawable);
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    containerBottom.setBackgroundTintList(ContextCompat.getColorStateList(YarnApplication.getContext(), R.color.black_60));
                                    containerBottom.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
                                }
                            }
                        }
                    });
        }
    }

    // Chooses between a speaker row and a narrator-style row. The speaker path runs when the
    // person is known with a non-negative id and either the position has not finished typing or
    // the message has a body; everything else, such as a finished typing message with an empty
    // body, uses the system-message path at the end.
    private void setPeopleDetails(MyViewHolder myViewHolder, Characters person, Messages currentMessage, int position) {

        if ( person != null && person.getId() > -1
                && ( !typingPositions.containsKey(position) || !TextUtils.isEmpty(currentMessage.getBody()) ) ) {
            myViewHolder.containerChat.setVisibility(View.VISIBLE);
            myViewHolder.view.setVisibility(View.VISIBLE);

            // The name label shows at position 0 and whenever the previous row's speaker has a
            // different name, so a run by one speaker shows the name once.
            boolean isSameCharacter = position != 0 ? !isSameCharacter(currentMessage, messages.get(position-1)) : true;
            if (isSameCharacter) {
                myViewHolder.tvName.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.tvName.setVisibility(View.GONE);
            }
            if(storyInfo != null) {
                int nameColor = Color.parseColor(Utility.getValidColorFormat(storyInfo.getTheme().getCharacterNameColor()));
                myViewHolder.tvName.setTextColor(nameColor);
            }
            myViewHolder.tvName.setText(currentMessage.getName());

            // Alignment here comes from the message, while media placement in bindChatView uses
            // the character's alignment.
            String alignment = currentMessage.getAlignment();

            // First bind of a message: marks it initialised, raises maxPosition, and draws its
            // avatar (the image, or the name's first letter) on its side. When the previous
            // message does not end its run, a one-shot layout listener hides that row's avatar of
            // the same kind after the next layout, so only the newest message of a run keeps one.
            // At position 0 the lookup of the previous message throws and is caught, adding no
            // listener.
            if ( !currentMessage.getAvatarInitial() ) {
                currentMessage.setAvatarInitial(true);
                if (position > maxPosition) {
                    maxPosition = position;
                }
                if (!TextUtils.isEmpty(currentMessage.getAvatar())) {
                    if (alignment.equalsIgnoreCase("right")) {
                        Glide.with(mContext).
                                load(currentMessage.getAvatar()).
                                into(myViewHolder.avatarRight);
                        myViewHolder.avatarRight.setVisibility(View.VISIBLE);
                        myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                        myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);

                        try {
                            if (!messages.get(position - 1).getAvatarFinal()) {
                                Log.v("plrk", "plrk eraser " + messages.get(position - 1).getAvatarFinal() + " then " + messages.get(position).getAvatarFinal());
                                // Removes itself after the first layout pass; the holder one
                                // layout position up is cast to MyViewHolder.
                                mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        MyViewHolder viewHolder = (MyViewHolder) mRecyclerView.findViewHolderForLayoutPosition(myViewHolder.getLayoutPosition()-1);
                                        if (viewHolder != null) {
                                            viewHolder.avatarRight.setVisibility(View.INVISIBLE);
                                        }
                                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });

                            }
                        } catch (Exception e) {
                        }
                    } else if (alignment.equalsIgnoreCase("left")) {
                        Glide.with(mContext).
                                load(currentMessage.getAvatar()).
                                into(myViewHolder.avatarLeft);
                        myViewHolder.avatarLeft.setVisibility(View.VISIBLE);
                        myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                        myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                        try {
                            if (!messages.get(position - 1).getAvatarFinal()) {
                                mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        MyViewHolder viewHolder = (MyViewHolder) mRecyclerView.findViewHolderForLayoutPosition(myViewHolder.getLayoutPosition()-1);
                                        if (viewHolder != null) {
                                            viewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                                        }
                                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });

                            }
                        } catch (Exception e) {
                            Log.v("plrk", "plrk eraser error " + e.toString());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(currentMessage.getName())) {

                        if (alignment.equalsIgnoreCase("right")) {
                            myViewHolder.avatarTextRight.setText(String.valueOf(currentMessage.getName().charAt(0)));
                            myViewHolder.avatarTextRight.setVisibility(View.VISIBLE);
                            myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);

                            try {
                                if (!messages.get(position - 1).getAvatarFinal()) {
                                    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            MyViewHolder viewHolder = (MyViewHolder) mRecyclerView.findViewHolderForLayoutPosition(myViewHolder.getLayoutPosition()-1);
                                            if (viewHolder != null) {
                                                viewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                                            }
                                            mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                Log.v("plrk", "plrk avacrash 1" + e.toString());
                            }
                        } else if (alignment.equalsIgnoreCase("left")) {
                            myViewHolder.avatarTextLeft.setText(String.valueOf(currentMessage.getName().charAt(0)));
                            myViewHolder.avatarTextLeft.setVisibility(View.VISIBLE);
                            myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarRight.setVisibility(View.INVISIBLE);

                            try {
                                if (!messages.get(position - 1).getAvatarFinal()) {
                                    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            MyViewHolder viewHolder = (MyViewHolder) mRecyclerView.findViewHolderForLayoutPosition(myViewHolder.getLayoutPosition()-1);
                                            if (viewHolder != null) {
                                                viewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                                            }
                                            mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                Log.v("plrk", "plrk avacrash 2");
                            }
                        }
                    }
                }

            } else {
                // Later binds redraw the avatar only on messages that end their run, by the flags
                // set in setEpisodeInfo, and hide every avatar on messages followed by the same
                // speaker.
                if (currentMessage.getAvatarFinal() && currentMessage.getAvatarInitial()) {
                    if (!TextUtils.isEmpty(currentMessage.getAvatar())) {
                        if (alignment.equalsIgnoreCase("right")) {
                            Glide.with(mContext).
                                    load(currentMessage.getAvatar()).
                                    into(myViewHolder.avatarRight);
                            myViewHolder.avatarRight.setVisibility(View.VISIBLE);
                            myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                        } else if (alignment.equalsIgnoreCase("left")) {
                            Glide.with(mContext).
                                    load(currentMessage.getAvatar()).
                                    into(myViewHolder.avatarLeft);
                            myViewHolder.avatarLeft.setVisibility(View.VISIBLE);
                            myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(currentMessage.getName())) {
                            if (alignment.equalsIgnoreCase("right")) {
                                myViewHolder.avatarTextRight.setText(String.valueOf(currentMessage.getName().charAt(0)));
                                myViewHolder.avatarTextRight.setVisibility(View.VISIBLE);
                                myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                                myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                            } else if (alignment.equalsIgnoreCase("left")) {
                                myViewHolder.avatarTextLeft.setText(String.valueOf(currentMessage.getName().charAt(0)));
                                myViewHolder.avatarTextLeft.setVisibility(View.VISIBLE);
                                myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                                myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else if (!currentMessage.getAvatarFinal() && currentMessage.getAvatarInitial()) {
                    myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                    myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                    myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                    myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                }
            }

            // The newest initialised row always shows its avatar, even when the next message will
            // be by the same speaker, because that message is not in the list yet.
            if (maxPosition == position) {
                if (!TextUtils.isEmpty(currentMessage.getAvatar())) {
                    {
                        if (alignment.equalsIgnoreCase("right")) {
                            Glide.with(mContext).
                                    load(currentMessage.getAvatar()).
                                    into(myViewHolder.avatarRight);
                            myViewHolder.avatarRight.setVisibility(View.VISIBLE);
                            myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                        } else if (alignment.equalsIgnoreCase("left")) {
                            Glide.with(mContext).
                                    load(currentMessage.getAvatar()).
                                    into(myViewHolder.avatarLeft);
                            myViewHolder.avatarLeft.setVisibility(View.VISIBLE);
                            myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(currentMessage.getName())) {
                        if (alignment.equalsIgnoreCase("right")) {
                            myViewHolder.avatarTextRight.setText(String.valueOf(currentMessage.getName().charAt(0)));
                            myViewHolder.avatarTextRight.setVisibility(View.VISIBLE);
                            myViewHolder.avatarTextLeft.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarLeft.setVisibility(View.INVISIBLE);
                        } else if (alignment.equalsIgnoreCase("left")) {
                            myViewHolder.avatarTextLeft.setText(String.valueOf(currentMessage.getName().charAt(0)));
                            myViewHolder.avatarTextLeft.setVisibility(View.VISIBLE);
                            myViewHolder.avatarTextRight.setVisibility(View.INVISIBLE);
                            myViewHolder.avatarRight.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            // Sets bubble side and background; the drawable is mutated so the colour set below
            // affects only this row.
            if (alignment.equalsIgnoreCase("right")) {
                myViewHolder.tvName.setGravity(Gravity.RIGHT);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.view.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                myViewHolder.view.setLayoutParams(layoutParams);

                GradientDrawable backgroundColor = (GradientDrawable) ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.border_chat_right).mutate();
                myViewHolder.view.setBackground(backgroundColor);
            } else if (alignment.equalsIgnoreCase("left")) {
                myViewHolder.tvName.setGravity(Gravity.LEFT);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.view.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                myViewHolder.view.setLayoutParams(layoutParams);

                GradientDrawable backgroundColor = (GradientDrawable) ContextCompat.getDrawable(YarnApplication.getContext(), R.drawable.border_chat_left).mutate();
                myViewHolder.view.setBackground(backgroundColor);
            }

            myViewHolder.tvSystemMessage.setVisibility(View.GONE);
            // Full-screen video rows replace the bubble with a replay button: blue label, replay
            // icon, and the message as tag so MyViewHolder.onClick can reopen the video.
            if (currentMessage.getFullscreen()) {
                myViewHolder.view.setVisibility(View.GONE);
                myViewHolder.avatarLeft.setVisibility(View.GONE);
                myViewHolder.tvSystemMessage.setVisibility(View.VISIBLE);
                myViewHolder.tvSystemMessage.setBackgroundColor(ContextCompat.getColor(YarnApplication.getContext(), R.color.lightish_blue));
                myViewHolder.tvSystemMessage.setText(YarnApplication.getContext().getString(R.string.yarn_episode_replay_fullscreen_video_button));
                myViewHolder.tvSystemMessage.setTextColor(ContextCompat.getColor(YarnApplication.getContext(), R.color.white));
                myViewHolder.tvSystemMessage.setTag(currentMessage);
                myViewHolder.tvSystemMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.replay, 0);
            }

            // Text-only messages and messages with a body get the speaker's bubble colour; pure
            // media messages get a plain black or white bubble matching the theme.
            if ((TextUtils.isEmpty(currentMessage.getImage()) && TextUtils.isEmpty(currentMessage.getVideo())) || !TextUtils.isEmpty(currentMessage.getBody())) {
                String c = Utility.getValidColorFormat(person.getBubbleColor(), isDarkUI);
                int colour = Color.parseColor(c);
                ((GradientDrawable) myViewHolder.view.getBackground()).setColor(colour);
            } else {
                if (isDarkUI)
                    ((GradientDrawable) myViewHolder.view.getBackground()).setColor(Color.parseColor("#000000"));
                else
                    ((GradientDrawable) myViewHolder.view.getBackground()).setColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // Narrator-style row: bubble, left avatar and name are hidden, and a non-empty body is
            // shown in the system-message view with the theme colour, no background and no icon.
            myViewHolder.view.setVisibility(View.GONE);
            myViewHolder.avatarLeft.setVisibility(View.GONE);
            myViewHolder.tvName.setVisibility(View.GONE);
            myViewHolder.tvName.setText("");
            if (!TextUtils.isEmpty(currentMessage.getBody())) {
                if(storyInfo != null && storyInfo.getTheme() != null) {
                    int messageColor = Color.parseColor(Utility.getValidColorFormat(storyInfo.getTheme().getSystemMessageColor()));
                    myViewHolder.tvSystemMessage.setTextColor(messageColor);
                }

                myViewHolder.tvSystemMessage.setBackground(null);
                myViewHolder.tvSystemMessage.setText(currentMessage.getBody());
                myViewHolder.tvSystemMessage.setVisibility(View.VISIBLE);
                myViewHolder.tvSystemMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
            } else {
                myViewHolder.tvSystemMessage.setVisibility(View.GONE);
            }
            // The hidden bubble is still recoloured to the theme background, which needs its
            // current background to be a GradientDrawable.
            if (isDarkUI)
                ((GradientDrawable) myViewHolder.view.getBackground()).setColor(Color.parseColor("#000000"));
            else
                ((GradientDrawable) myViewHolder.view.getBackground()).setColor(Color.parseColor("#FFFFFF"));
        }
    }

    // Holds one chat row's views and an inline player whose event handlers are registered once at
    // creation. Clicks on the system-message view are handled here; every other registered click
    // goes to onItemClickListener with this holder.
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private EmojiAppCompatTextView tvMessage;
        private View view;
        private ImageView avatarLeft;
        private TextView avatarTextLeft;
        private ImageView avatarRight;
        private TextView avatarTextRight;
        private FrameLayout avatarHolderLeft;
        private FrameLayout avatarHolderRight;
        private View containerChat;
        private View containerImage;
        private ImageView ivChat;
        private View containerVideo;
        /**
         * Inline player of this row; final because its event listeners are wired once in the
         * constructor and stay with it through recycling.
         */
        final BrightcoveVideoView brightcoveVideoView;
        private ImageView playit;
        private FrameLayout videoFrame;
        private FrameLayout imageFrame;
        private ProgressBar progressBarImage;
        private LinearLayout videoRetryLayout;
        private LinearLayout videoProgressLayout;
        private TextView tvTapToView;
        private TextView tvTapToWatch;
        private TextView tvSystemMessage;
        private LottieAnimationView avLoadingIndicatorView;

        MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvName.setOnClickListener(this);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvMessage.setOnClickListener(this);
            view = itemView.findViewById(R.id.container_message);
            view.setOnClickListener(this);
            avatarLeft = itemView.findViewById(R.id.avatar_left);
            avatarRight = itemView.findViewById(R.id.avatar_right);
            avatarTextLeft = itemView.findViewById(R.id.avatar_text_left);
            avatarTextRight = itemView.findViewById(R.id.avatar_text_right);
            avatarHolderLeft = itemView.findViewById(R.id.avatar_holder_left);
            avatarHolderRight = itemView.findViewById(R.id.avatar_holder_right);
            containerChat = itemView.findViewById(R.id.container_chat);
            containerChat.setOnClickListener(this);
            containerImage = itemView.findViewById(R.id.container_image);
            ivChat = itemView.findViewById(R.id.iv_chat);
            ivChat.setOnClickListener(this);
            imageFrame = itemView.findViewById(R.id.image_frame);
            containerVideo = itemView.findViewById(R.id.container_video);
            videoFrame = itemView.findViewById(R.id.video_frame);
            brightcoveVideoView = itemView.findViewById(R.id.player);
            playit = itemView.findViewById(R.id.playit);
            tvTapToWatch = itemView.findViewById(R.id.tv_tap_to_watch);
            avLoadingIndicatorView = itemView.findViewById(R.id.tv_loading_indicator);
            tvTapToView = itemView.findViewById(R.id.tv_tap_to_view);
            tvSystemMessage = itemView.findViewById(R.id.tv_system_message);
            tvSystemMessage.setOnClickListener(this);
            videoRetryLayout = itemView.findViewById(R.id.linear_layout_video_retry);
            videoProgressLayout = itemView.findViewById(R.id.linear_layout_video_progress);
            progressBarImage = itemView.findViewById(R.id.progressbar_image);
            tvTapToView.setOnClickListener(this);
            tvTapToWatch.setOnClickListener(this);

            // Event names are Brightcove event-type strings; each is forwarded to a private
            // handler of this holder.
            brightcoveVideoView.finishInitialization();
            EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();
            eventEmitter.on("readyToPlay", event -> { onReadyToPlay(event); });
            eventEmitter.on("bufferingStarted", event -> {
                onBufferingStarted(event);
            });

            eventEmitter.on("didPlay", event -> {
                onDidPlay(event);
            });

            eventEmitter.on("bufferingCompleted", event -> {
                onBufferingCompleted(event);
            });

            eventEmitter.on("play", event -> {
                onPlay(event);
            });
            eventEmitter.on("pause", event -> {
                onPause(event);
            });
            eventEmitter.on("completed", event -> {
                onCompleted(event);
            });
            eventEmitter.on("error", event -> {
                onError(event);
            });
            // Taps on the video container toggle playback through onVideoContainerClicked.
            containerVideo.setOnClickListener(v ->
                    onVideoContainerClicked(v));
        }

        /**
         * After buffering the play icon returns unless playback is running.
         */
        private void onBufferingCompleted(Event event) {
            videoProgressLayout.setVisibility(View.GONE);
            if (!brightcoveVideoView.isPlaying()) {
                playit.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Playing hides both the buffering progress and the play icon.
         */
        private void onPlay(Event event) {
            videoProgressLayout.setVisibility(View.GONE);
            playit.setVisibility(View.GONE);
            Log.i("TAG", "video play");
        }

        /**
         * Shows the play icon when stopped and reports the pause for the inline player.
         */
        private void onPause(Event event) {
            videoProgressLayout.setVisibility(View.GONE);
            if (!brightcoveVideoView.isPlaying()) {
                playit.setVisibility(View.VISIBLE);
            }
            Log.i("TAG", "video paused");
            if (mVideoCallbacks != null) {
                mVideoCallbacks.onVideoPaused(false);
            }
        }

        /**
         * When finished and stopped, the whole list is rebound before the play icon shows again;
         * completion is reported for the inline player.
         */
        private void onCompleted(Event event) {
            videoProgressLayout.setVisibility(View.GONE);
            if (!brightcoveVideoView.isPlaying()) {
                notifyDataSetChanged();
                playit.setVisibility(View.VISIBLE);
            }
            Log.i("TAG", "video completed");
            if (mVideoCallbacks != null) {
                mVideoCallbacks.onVideoCompleted(false);
            }
        }

        /**
         * Errors swap the player for the retry layout and are reported as an inline stall.
         */
        private void onError(Event event) {
            videoProgressLayout.setVisibility(View.GONE);
            playit.setVisibility(View.GONE);
            videoRetryLayout.setVisibility(View.VISIBLE);
            brightcoveVideoView.setVisibility(View.GONE);
            Log.i("TAG", "video error");
            if (mVideoCallbacks != null) {
                mVideoCallbacks.onVideoStalled(false);
            }
        }

        /**
         * Acts only when the row, whose position was tagged in bindChatView, has media access.
         * Toggles playback by emitting pause or play on the player's own emitter, shows the retry
         * layout instead of the play icon while offline, and reports the change.
         */
        private void onVideoContainerClicked(View v) {
            if (brightcoveVideoView != null && hasMediaAccess((int)containerVideo.getTag(R.string.key_position))) {
                if (brightcoveVideoView.isPlaying()) {
                    brightcoveVideoView.getEventEmitter().emit("pause");
                    if (Utility.isNetworkAvailable()) {
                        playit.setVisibility(View.VISIBLE);
                    } else {
                        playit.setVisibility(View.GONE);
                        videoRetryLayout.setVisibility(View.VISIBLE);
                    }
                    if (mVideoCallbacks != null) {
                        mVideoCallbacks.onVideoPaused(false);
                    }
                } else {
                    brightcoveVideoView.getEventEmitter().emit("play");
                    playit.setVisibility(View.GONE);
                    if (Utility.isNetworkAvailable())
                        videoRetryLayout.setVisibility(View.GONE);
                    else
                        videoRetryLayout.setVisibility(View.VISIBLE);
                    videoProgressLayout.setVisibility(View.GONE);
                    if (mVideoCallbacks != null) {
                        mVideoCallbacks.onVideoPlayed(false);
                    }
                }
            }
        }

        /**
         * The untagged value set in loadBCVideo is the load start time; the download time is
         * reported once per video id, and playback is then stopped so the inline video waits for a
         * tap.
         */
        private void onReadyToPlay(Event event) {
            long startTime = (long)brightcoveVideoView.getTag();
            String videoId = (String) brightcoveVideoView.getTag(R.string.key_video_id);
            if (!videoEventsList.contains(videoId)) {
                mVideoCallbacks.onVideoDownload(false, (int) (System.currentTimeMillis() - startTime));
            }
            if (mVideoCallbacks != null && videoEventsList != null) {
                if (!TextUtils.isEmpty(videoId)) {
                    if (!videoEventsList.contains(videoId)) {
                        videoEventsList.add(videoId);
                    }
                }
            }
            brightcoveVideoView.stopPlayback();
        }

        /**
         * Shows buffering progress in place of the play icon.
         */
        private void onBufferingStarted(Event event) {
            videoProgressLayout.setVisibility(View.VISIBLE);
            playit.setVisibility(View.GONE);
        }

        private void onDidPlay(Event event) {
            playit.setVisibility(View.GONE);
        }

        /**
         * A replay tap opens the full-screen dialog for the tagged message with isClicked true, or
         * shows a network-error snackbar when offline; a system-message view without a tag does
         * nothing. Every other click goes to the item listener.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_system_message) {
                if (v.getTag() != null) {
                    if(Utility.isNetworkAvailable()) {
                        showFullScreenVideoDialog((Messages) v.getTag(), (int) v.getTag(R.string.key_position), true);
                    }
                    else {
                        Snackbar.make(v, mContext.getResources().getString(R.string.yarn_episode_network_error), Snackbar.LENGTH_SHORT).show();
                    }
                }
                return;
            }

            if (onItemClickListener != null)
                onItemClickListener.onItemClick(MyViewHolder.this, v);
        }
    }

    /**
     * Footer ViewHolder showing the footer text or next episode recommendations
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView footerText;
        RecyclerView recommendationsRecycler;
        RelativeLayout containerRecommendations;

        /**
         * Only the footer text is clickable; the recommendations list handles its own clicks
         * through its adapter.
         */
        FooterViewHolder(View itemView) {
            super(itemView);
            containerRecommendations = itemView.findViewById(R.id.container_recommendations);
            footerText = itemView.findViewById(R.id.txtFooter);
            footerText.setOnClickListener(this);
            recommendationsRecycler = itemView.findViewById(R.id.recyclerview_recommendations);
        }

        /**
         * Footer text clicks reach the item listener with the footer holder.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(FooterViewHolder.this, v);
        }
    }

    // Receives clicks from chat rows and the footer together with the holder, from which the
    // listener can read the adapter position.
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View v);
    }

    // Host hooks for video and paywall events. isFSVideo is true when reported by the full-screen
    // dialog player and false when reported by an inline row player; isAd is true only for the
    // ad-wall purchase button.
    public interface VideoCallbacks {
        void onVideoDownload(boolean isFSVideo, int duration);
        void onVideoOpened(boolean isFSVideo);
        void onVideoPlayed(boolean isFSVideo);
        void onVideoPaused(boolean isFSVideo);
        void onVideoCompleted(boolean isFSVideo);
        void onVideoSkipped(boolean isFSVideo);
        void onVideoClosed(boolean isFSVideo);
        void onSubwallShown(boolean isFSVideo);
        void onAdWallShown(boolean isFSVideo);
        void onVideoStalled(boolean isFSVideo);
        void onFullScreenPurchase(SkuDetails sku, boolean isAd);
        void onShowPopupFullScreen();
        void onFullScreenShowAdClicked(int position);
    }
}
