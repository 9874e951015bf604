/*
 * Defines, as public string constants, the event names and parameter keys used for analytics
 * events. The event names are grouped by feature: launch, payments and the paywall, deep-link
 * paywall variants, ads, video, permissions, sessions, episodes and choices, search, audio
 * stories, obscured images and the genre picker. The later constants are keys and values for data
 * attached to those events. The class has no state or methods, and callers read the constants
 * directly, so changing a value changes the name or key that gets recorded.
 */
package com.evrerio.yarnapp.events;

public class MammothEvents {

    //Mammoth Events
    //====== launch events ========
    public static final String APPLAUNCH = "applaunch";
    public static final String DEEPLINK = "deeplink";
    public static final String CONNECTION = "connection";
    /**
     * EPISODEID and STORYID are all lower case and differ from ARG_EPISODE_ID, EPISODE_ID and
     * their story counterparts only in letter case. Java string comparison is case-sensitive, so
     * each spelling is a separate key and one cannot be swapped for another.
     */
    public static final String EPISODEID = "episodeid";
    public static final String STORYID = "storyid";


    //iap events
    public static final String SUBSCRIBE_BUTTON = "subscribeButton";
    public static final String RESULT = "result";
    /**
     * Paywall and purchase event names use a dotted lower-case scheme under the payments prefix,
     * covering the paywall opening, a plan tap, the timer, success, failure, close and purchase
     * steps.
     */
    public static final String SUBSCRIPTION_WALL_SHOWN = "payments.paywall.opened";
    public static final String SUBSCRIPTION_SUCCEEDED = "payments.paywall.subscription.succeeded";
    public static final String SUBSCRIPTION_FAILED = "payments.paywall.subscription.failed";
    public static final String SELECTED_MESSAGE_ID_TAG = "selectedMessageId";
    public static final String PRODUCT = "product";
    public static final String OPTIONS_TAG = "options";
    public static final String PREMIUM_TAG = "has_premium";
    public static final String CURRENCY_VYG = "VYG";
    public static final String BALANCE = "balance";
    public static final String PRICE_TAG = "price";
    public static final String TYPE_TAG = "type";
    public static final String TYPE_REWIND = "rewind";
    public static final String SUBSCRIPTION_TAPPED = "payments.paywall.plan.tapped";
    public static final String SUBSCRIPTION_TIMER_SHOWN = "payments.paywall.timer.shown";
    public static final String SUBSCRIPTION_WALL_CLOSED = "payments.paywall.closed";
    public static final String PAYMENT_NETWORK_DISCONNECTED_ERROR = "payments.network.disconnected";
    public static final String PAYMENTS_PURCHASE_INITIATED = "payments.purchase.initiated";
    public static final String PAYMENTS_PURCHASE_RESULT = " payments.purchase.result";
    /**
     * FALLBACK and PROVIDER start with a capital letter, unlike every other key in this group, so
     * their exact spelling must be kept.
     */
    public static final String FALLBACK = "Fallback";
    public static final String PROVIDER = "Provider";

    //deeplinks
    public static final String PAYWALL = "paywall";
    /**
     * Paywall variant names carried in deep links mix camel case and snake case, and the case is
     * part of each value, so the strings must be copied exactly.
     */
    public static final String PAYWALL_IOS = "ios";
    public static final String PAYWALL_IAP = "iap";
    public static final String PAYWALL_CALM = "calm";
    public static final String PAYWALL_CALM_COMPARISION = "calmComparison";
    public static final String PAYWALL_SUBSCRIPTION_PLUS_GEMS = "subscription_plus_gems";
    public static final String REFERRER = "referrer";
    public static final String PAYWALL_GENRE_PICKER = "genrePickerPaywall";
    public static final String TYPE_BRANCH = "branch";

    // ad events
    public static final String AD_STARTED = "Ad Started";
    /**
     * Ad and video event names use title case with spaces, which differs from the dotted payments
     * and episode names, so moving either set to one style would change the names that get
     * recorded.
     */
    public static final String AD_MISSED = "Ad Missed";
    public static final String AD_CLOSED = "Ad Closed";
    public static final String AD_TAPPED = "Ad Tapped";
    public static final String AD_LOAD_SUCCEEDED = "Ad Load Succeeded";
    public static final String AD_LOAD_FAILED = "Ad Load Failed";
    public static final String AD_WALL_SHOWN = "Ad Wall Shown";
    public static final String AD_REQUESTED = "Ad Requested";
    public static final String TIME_TO_FIRST_FRAME = "Time To First Frame";

    //video watch events
    public static final String VIDEO_OPENED = "Video Opened";
    public static final String VIDEO_STARTED = "Video Started";
    public static final String VIDEO_STALLED = "Video Stalled";
    public static final String VIDEO_PAUSED = "Video Paused";
    public static final String VIDEO_SKIPPED = "Video Skipped";
    public static final String VIDEO_COMPLETED = "Video Completed";
    public static final String VIDEO_CLOSED = "Video Closed";
    public static final String VIDEO_DOWNLOAD_SUCCESS = "Video Download Success";
    /**
     * The obscured-video tap follows the title-case video style, while its image counterpart
     * OBSCURED_IMAGE_TAPPED follows the dotted episode style.
     */
    public static final String OBSCURED_VIDEO_TAPPED = "Obscured Video Tapped";

    //permission events
    public static final String PERMISSION_NOTIFICATIONS_ACCEPTED = "permissions.notifications.accepted";

    // general events
    public static final String SESSION_TIMESPENT = "session.timeSpent";

    // episode/choice events freemium events
    // when user open episode
    public static final String EPISODE_OPENED = "episode.opened";
    // when user get a content choice
    public static final String CONTENT_CHOICE_OPENED = "content.choice.opened";
    // when user selects a choice
    public static final String CONTENT_CHOICE_SELECTED = "content.choice.selected";
    // when user reads a message
    public static final String EPISODE_MESSAGE_READ = "episode.messageRead";
    // when user completes episode
    public static final String EPISODE_COMPLETED = "episode.completed";
    // when user closes episode
    public static final String EPISODE_CLOSED = "episode.closed";
    // when user reads mid point of episode
    public static final String EPISODE_MIDPOINT_REACHED = "episode.midpoint.read";
    /**
     * The constant above named EPISODE_MIDPOINT_REACHED holds a value ending in .read, and only
     * values are recorded, never constant names, so search recorded data for the string rather
     * than the name.
     */
    public static final String FIRST_EPISODE_TAPPED = "episode.first.tapped";
    public static final String EPISODE_LIKED = "episode.liked";
    public static final String EPISODE_LIST_OPENED = "episode.list.opened";
    public static final String EPISODE_LIST_CLOSED = "episode.list.closed";
    public static final String EPISODE_REPLAYED = "episode.replayed";
    public static final String STORY_RECOMMENDATION_OPENED = "story.recommendation.opened";
    public static final String STORY_RECOMMENDATION_SHOWN = "story.recommendation.shown";
    public static final String EPISODE_SHARED = "episode.shared";

    //search events
    public static final String SEARCH_APPEARED = "search_appeared";
    /**
     * Search event names use snake case with underscores, a third naming style in this class.
     */
    public static final String SEARCH_PERFORMED = "search_performed";
    public static final String SEARCH_DISAPPEARED = "search_disappeared";

    //Audio-story events
    public static final String AUDIO_STORY_PLAYED = "content.audio.played";
    /**
     * Audio story events sit under the content.audio prefix, next to the content.choice and
     * content.genre events.
     */
    public static final String AUDIO_STORY_PAUSED = "content.audio.paused";
    public static final String AUDIO_STORY_STOPPED = "content.audio.stopped";
    public static final String AUDIO_STORY_TIMECODE = "timecode";

    //IMAGE OBSCURED
    public static final String OBSCURED_IMAGE_TAPPED = "episode.image.obscured.tapped";

    //Genre Picker
    public static final String CONTENT_GENRE_ALERT_SHOWN = "content.genre.alert.shown";
    /**
     * The genre picker events cover the alert being shown and then a genre being picked or the
     * step being skipped.
     */
    public static final String CONTENT_GENRE_SELECTED = "content.genre.selected";
    public static final String CONTENT_GENRE_SKIPPED = "content.genre.skipped";

    //KEY
    //LAUNCH
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";

    /**
     * These camel-case keys end in Id, while the keys just below end in ID, so for example
     * episodeId and episodeID are two different keys.
     */
    public static final String ARG_EPISODE_ID = "episodeId";
    public static final String ARG_STORY_ID = "storyId";

    public static final String EPISODE_ID = "episodeID";
    public static final String EPISODE_NUMBER = "episodeNumber";
    public static final String MESSAGE_ID = "messageID";
    public static final String STORY_ID = "storyID";
    public static final String CATEGORY_ID = "categoryID";

    /**
     * Keys describing an item's position: its context, the story and category sequences, and each
     * index, paired with its maximum where one exists.
     */
    public static final String CONTEXT = "context";
    public static final String STORY_SEQUENCE = "storySequence";
    public static final String CATEGORY_SEQUENCE = "categorySequence";
    public static final String STORY_INDEX = "storyIndex";
    public static final String MAX_STORY_INDEX = "maxStoryIndex";
    public static final String MESSAGE_INDEX = "messageIndex";
    public static final String CATEGORY_INDEX = "categoryIndex";
    public static final String MAX_CATEGORY_INDEX = "maxCategoryIndex";
    public static final String CATEGORY_TITLE = "categoryTitle";
    public static final String EPISODE_INDEX = "episodeIndex";
    public static final String ARG_TOTAL_SEASONS = "totalSeasons";

    public static final String FULLSCREEN = "fullscreen";

    public static final String FULLSCREEN_VIDEO = "fullscreenVideo";

    public static final String SEARCH_QUERY = "searchQuery";

    //User state
    public static final String USER_STATE = "user_state";
    //constants for event arguments
    public static final String ARG_EPISODE_POSITION = "episodePosition";
    public static final String ARG_IS_RESET = "isReset";
    public static final String ARG_CONTENT_TYPE = "contentType";
    public static final String ARG_FROM_EPISODE_LIST = "fromEpisodeList";
    public static final String ARG_FROM_NEXT_EPISODE_RECOMMENDATION = "fromNextEpisodeRecommendation";
    public static final String ARG_STORY_TITLE = "storyTitle";
    public static final String ARG_BACKGROUND_IMAGE= "backgroundImage";

    public static final String NEXT_EPISODE = "nextEpisode";

    /**
     * Object type values are written in Pascal case, like Java class names, unlike the other
     * values here.
     */
    public static final String OBJECT_TYPE_CHAT_STORY_EPISODE = "ChatStoryEpisode";
    public static final String OBJECT_TYPE_CHAT_STORY_MESSAGE = "ChatStoryMessage";

}
