/*
 * Static helpers shared across the app: date parsing and release-date display, dp-to-pixel
 * conversion, color string normalization and a brightness test, network checks, subscription
 * state, JSON-encoded maps stored in SharedPreferences, alarm-based notifications, and analytics
 * and share helpers. Persistent state lives in preferences: getRemainingTime reads a timer start
 * stored under TIMER_DURATION, and setPnMessage writes the last message under LAST_MESSAGE.
 * loadMap and saveMap use the same "data" preferences file and the same JSON shape, so one reads
 * back what the other writes. Both schedulers send broadcasts to AlarmReceiver; the four daily
 * alarms use request codes 0 to 3 and the timer alarm uses -1, so none of them replaces another.
 */
package com.evrerio.yarnapp.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;

import com.appboy.Appboy;
import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.model.Characters;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.model.EpisodeInfo;
import com.evrerio.yarnapp.receivers.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class Utility {

    /**
     * Parses the string with the given pattern in the default locale and returns epoch
     * milliseconds; on any parse failure the stack trace is printed and 0 is returned, so 0 means
     * either the epoch or a failed parse.
     */
    public static long convertDateToTimeStamp(String date, String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());

        long timeInMilliSeconds = 0;
        try {
            Date mDate = simpleDateFormat.parse(date);
            timeInMilliSeconds = mDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMilliSeconds;
    }

    /**
     * Uses the system display metrics, not an activity's, and truncates toward zero: at density
     * 1.5, 10 dp gives 15 and 3 dp gives 4.5, cast to 4.
     */
    public static int dpToPixel(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same conversion as dpToPixel, but the fractional pixel value is kept.
     */
    public static float dpToPixelFloat(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Reads versionName for the running package; NameNotFoundException is rethrown as an unchecked
     * RuntimeException.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * A null or empty code returns ""; a code that Currency rejects returns the code itself. The
     * symbol comes from the default locale, so the same code can render differently on different
     * devices.
     */
    public static String getCurrencySymbol(String isoCode) {

        String symbol = "";

        if (TextUtils.isEmpty(isoCode)) {
            return symbol;
        }

        // Falls back to the ISO code itself when no symbol can be resolved
        symbol = isoCode;
        try {
            Currency currency = Currency.getInstance(isoCode);
            symbol = currency.getSymbol(Locale.getDefault());
        } catch (Exception ignored) {
        }

        return symbol;
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so emoji outside
     * the basic plane work; an invalid code point throws IllegalArgumentException.
     */
    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * If the timestamp minus one day falls on today, the timestamp is tomorrow. Every other day,
     * including yesterday, gets the full month name followed by the unpadded day of month.
     */
    public static String getEpisodeReleaseDate(long timeInMilliSeconds) {
        if (DateUtils.isToday(timeInMilliSeconds)) {
            return "Today";
        } else if (DateUtils.isToday(timeInMilliSeconds - DateUtils.DAY_IN_MILLIS)) {
            return "Tomorrow";
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeInMilliSeconds);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
            return monthFormat.format(cal.getTime()) + " " + cal.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Twelve-hour clock with a two-digit hour and no space before the marker, so a quarter past
     * nine at night formats as 09:15PM.
     */
    public static String getEpisodeReleaseTime(long timeInMilliSeconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mma", Locale.getDefault());
        return dateFormat.format(new Date(timeInMilliSeconds));
    }

    /**
     * Returns "" when there is no active network, "Wifi" or "Cellular" for those types, and
     * "unknown" for any other type, such as ethernet.
     */
    public static String getNetworkType() {
        String networkType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) Mammoth.INSTANCE.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return networkType;
        }
        int activeNetwork = networkInfo.getType();
        if (activeNetwork == ConnectivityManager.TYPE_WIFI) {
            networkType = "Wifi";
        } else if (activeNetwork == ConnectivityManager.TYPE_MOBILE) {
            networkType = "Cellular";
        } else {
            networkType = "unknown";
        }
        return networkType;
    }

    /**
     * Linear search; with duplicate ids the first match wins. Returns null when the episode info
     * or its character list is null or empty, or when no id matches.
     */
    private static Characters getCharacterById(int id, EpisodeInfo episodeInfo) {
        if (episodeInfo != null && episodeInfo.getCharacters() != null && episodeInfo.getCharacters().size() > 0) {
            for (Characters character : episodeInfo.getCharacters()) {
                if (id == character.getId()) {
                    return character;
                }
            }
        }
        return null;
    }

    /**
     * Each tag is "key:value". For current story 5 and new content with id 5 on episode 2, the
     * tags are current_story_id:5, new_story_id:5, episode_number:2, same_story_shown:yes, then
     * user_state:paid or free. Null content yields an empty list; the current episode must be
     * non-null.
     */
    private static ArrayList<String> getRecommendationTags(int currentStoryId, Content newContent) {
        ArrayList<String> tags = new ArrayList<>();

        if (newContent != null) {
            PreferenceManager preferenceManager = new PreferenceManager(YarnApplication.getContext());

            tags.add("current_story_id:" + currentStoryId);

            int newStoryId = newContent.getId();
            tags.add("new_story_id:" + newStoryId);

            tags.add("episode_number:" + newContent.getCurrentEpisode().getNumber());

            tags.add("same_story_shown:" + (newStoryId == currentStoryId ? "yes" : "no"));

            String userState = isSubscribedUser() ? "paid" : "free";
            tags.add("user_state:" + userState);
        }

        return tags;
    }

    /**
     * The timer ends at the stored start plus TIME_DURATION (25 minutes). With start T and now T
     * plus 10 minutes, this returns 900000 ms; once the end has passed, or when no start is stored
     * (start 0), it returns 0.
     */
    public static long getRemainingTime() {
        long diff = (System.currentTimeMillis() < (getRunningTimer() + YarnConstants.TIME_DURATION)) ? (getRunningTimer() + YarnConstants.TIME_DURATION) - System.currentTimeMillis() : 0;
        return diff;
    }

    /**
     * The start time is stored as a decimal string; a missing or empty value gives 0, and
     * non-numeric text throws NumberFormatException.
     */
    private static long getRunningTimer() {
        long timeDuration = 0;
        String timer_duration = PermanentPreferences.getValueForKey(YarnConstants.TIMER_DURATION);
        if (!TextUtils.isEmpty(timer_duration)) timeDuration = Long.parseLong(timer_duration);
        return timeDuration;

    }

    /**
     * Returns the text before the first space, e.g. "The Last Call" gives "The"; a title with a
     * leading space gives "", because split yields an empty first element.
     */
    public static String getTitle(String title) {
        String split = "";
        if (!TextUtils.isEmpty(title))
            split = title.split(" ")[0];
        return split;
    }

    /**
     * Converts color strings into the #RRGGBB or #AARRGGBB form. Six characters just get "#";
     * eight characters are read as RRGGBBAA and the alpha pair is moved to the front, so
     * "FF000080" becomes "#80FF0000". Other lengths are returned unchanged, and empty input gives
     * black.
     */
    public static String getValidColorFormat(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return "#000000";
        } else if (colorStr.length() == 6) {
            return "#" + colorStr;
        } else if (colorStr.length() == 8) {
            return "#" + colorStr.substring(6, colorStr.length()) + colorStr.substring(0, 6);
        }
        return colorStr;
    }

    /**
     * Weighted luminance 0.299R + 0.587G + 0.114B; the color counts as dark when luminance is at
     * most 127.5. Pure red (about 76) is dark, pure green (about 150) is light, and alpha is
     * ignored.
     */
    public static boolean isDarkColor(int color) {
        return !(1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5);
    }

    /**
     * True if any network reports CONNECTED, not only the active one; false when the connectivity
     * service is unavailable.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) YarnApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;

        if (mConnectivityManager != null) {
            NetworkInfo[] activeNetworks = mConnectivityManager.getAllNetworkInfo();
            if (activeNetworks != null) {
                for (NetworkInfo networkInfo : activeNetworks) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isAvailable = true;
                        break;
                    }
                }
            }
        }
        return isAvailable;
    }

    /**
     * Either flag makes the user count as subscribed: the getFakeSubWallOn preference, or the
     * permanent IS_SUBSCRIBED boolean.
     */
    public static boolean isSubscribedUser() {
        PreferenceManager preferenceManager = new PreferenceManager(YarnApplication.getContext());
        return preferenceManager.getFakeSubWallOn() || PermanentPreferences.getBooleanValueForKey(YarnApplication.getContext(), YarnConstants.IS_SUBSCRIBED);
    }

    /**
     * A missing key parses as "{}" and gives an empty map. A malformed string, or a non-string
     * value that fails the cast, is caught, and the map keeps the entries read before the error.
     */
    public static Map<String, String> loadMap(Context context, String key) {
        Map<String, String> outputMap = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            try {
                JSONObject jsonObject = new JSONObject(sharedPreferences.getString(key, new JSONObject().toString()));
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String keyStr = keysItr.next();
                    String keyValue = (String) jsonObject.get(keyStr);
                    outputMap.put(keyStr, keyValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outputMap;
    }

    /**
     * Stores the whole map as one JSON string under the key, overwriting the previous value.
     * Values should be strings, because loadMap casts each value to String.
     */
    public static void saveMap(Context context, String key, Map<String, String> inputMap) {
        SharedPreferences pSharedPref = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if (pSharedPref != null) {
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = pSharedPref.edit();
            editor.remove(key).apply();
            editor.putString(key, jsonString);
            editor.commit();
        }
    }

    /**
     * Schedule the local notifications based on a particular time in the day every 24 hours
     */
    public static void scheduleLocalNotification() {

        // Local hours of day. Each array index doubles as the PendingIntent request code, so the
        // four alarms coexist.
        int notificationHours[] = {6, 12, 18, 21};

        for (int i = 0; i < notificationHours.length; i++) {

            //Get a current time instance
            Calendar calNow = Calendar.getInstance();

            //Get a time instance for the notification time
            Calendar calSet = Calendar.getInstance();

            //Set the notification hour and minute
            calSet.set(Calendar.HOUR_OF_DAY, notificationHours[i]);
            calSet.set(Calendar.MINUTE, 0);
            calSet.set(Calendar.SECOND, 0);

            long millis = 0;
            //Check if the triggered time is greater than notification time, then trigger the next day of the notification.
            if (calSet.getTimeInMillis() > calNow.getTimeInMillis()) {
                millis = calSet.getTimeInMillis();
                Log.d("TAG", "Scheduled for today" + notificationHours[i] + ":0" + "TIME : " + calSet.getTime());
            } else {
                // At or after the slot's time today, the first trigger moves to tomorrow. At
                // 13:00, the 6 and 12 slots start tomorrow and the 18 and 21 slots start today.
                calSet.add(Calendar.DATE, 1);
                millis = calSet.getTimeInMillis();
                Log.d("TAG", "Scheduled for tomorrow" + notificationHours[i] + ":0" + "TIME : " + calSet.getTime());
            }

            //Intent to trigger the broadcast receiver which is going to generate a notification.
            Intent notificationIntent = new Intent(YarnApplication.getContext(), AlarmReceiver.class);

            //Pending Intent of the broadcast and each pending intent should be unique to trigger every notification
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(YarnApplication.getContext(), i + 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            //Alarm manager schedules the broadcast
            AlarmManager alarmManager = (AlarmManager) YarnApplication.getContext().getSystemService(Context.ALARM_SERVICE);

            // RTC does not wake the device, and an inexact daily repeat lets the system batch
            // alarms. Re-running with the same request code and FLAG_UPDATE_CURRENT replaces the
            // earlier alarm.
            alarmManager.setInexactRepeating(AlarmManager.RTC, millis, AlarmManager.INTERVAL_DAY, mPendingIntent);
        }
    }

    /**
     * Schedule a notification for a specific time in millis
     *
     * @param remainingTime time in millis
     */
    public static void scheduleNotification(long remainingTime) {

        // The isTimer extra marks this intent apart from the daily alarms, and request code -1
        // keeps it from replacing them.
        Intent notificationIntent = new Intent(YarnApplication.getContext(), AlarmReceiver.class);
        notificationIntent.putExtra("isTimer", true);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(YarnApplication.getContext(), -1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) YarnApplication.getContext().getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        // The argument is used as an absolute wall-clock time, not a delay, so callers must pass
        // the current time plus the remaining duration.
        calendar.setTimeInMillis(remainingTime);

        // RTC_WAKEUP wakes the device at the trigger time; this is a one-shot alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
    }

    /**
     * Tags the event through getRecommendationTags and hands it to the shared events logger.
     */
    public static void sendRecommendedStoryEvents(String eventName, int mCurrentStoryId, Content content) {
        Event event = new Event();
        event.setName(eventName);
        event.setTags(getRecommendationTags(mCurrentStoryId, content));
        MammothEventsLogger.getInstance().logEvent(event);
    }

    public static int getDefaultStoryId() {
        return YarnConstants.DEFAULT_SCARY_STORY_ID;
    }

    public static int getDefaultEpisodeId() {
        return YarnConstants.DEFAULT_SCARY_EPISODE_ID;
    }

    /**
     * Only ids of 0 or more are stored; a negative id leaves the previous value.
     */
    private static void setPNStoryId(int storyId) {
        if (storyId > -1) {
            PermanentPreferences.setValueForKey(YarnConstants.PN_STORY_ID, String.valueOf(storyId));
        }
    }

    /**
     * Stores "Name : body" for the message at index, or " : body" when no character matches the
     * sender. Nothing is stored when the list is null or empty, and the index must be in range.
     */
    public static void setPnMessage(int index, EpisodeInfo episodeInfo) {
        if (episodeInfo != null && episodeInfo.getMessages() != null && episodeInfo != null && episodeInfo.getMessages().size() > 0) {
            String message = episodeInfo.getMessages().get(index).getBody();
            Characters character = getCharacterById(episodeInfo.getMessages().get(index).getPersonId(), episodeInfo);
            String msg = "";
            if (character != null) msg = character.getName() + " : " + message;
            else msg = " : " + message;
            PermanentPreferences.setValueForKey(YarnConstants.LAST_MESSAGE, msg);
        }
    }

    /**
     * The share event is logged with Appboy before the chooser opens. A non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start the chooser.
     */
    public static void shareText(Context context, String text) {

        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent(YarnConstants.EVENT_EPISODE_SHARED);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, YarnApplication.getContext().getString(R.string.yarn_episode_share)));
    }

    /**
     * Same as the one-argument version, except empty input falls back to white for titles and
     * black otherwise.
     */
    public static String getValidColorFormat(String colorStr, boolean isTitle) {
        if (TextUtils.isEmpty(colorStr)) {
            return (isTitle) ? "#ffffff" : "#000000";
        } else if (colorStr.length() == 6) {
            return "#" + colorStr;
        } else if (colorStr.length() == 8) {
            return "#" + colorStr.substring(6, colorStr.length()) + colorStr.substring(0, 6);
        }
        return colorStr;
    }
}
