/*
 * Sets up the app process at start: it prepares TLS and emoji fonts, starts the Mammoth, Adjust
 * and Branch SDKs, and then either fetches an identity (when the stored first-run flag is set) or
 * goes straight to tracking setup. callIdentity posts the identity request, and its callback
 * stores the returned configs in preferences, identifies the user, calls initTracking and notifies
 * an optional IdentityFetchedListener. initTracking registers the callbacks that log app-open and
 * time-spent events. The static appInForeground and userEnteredTime fields are shared by the
 * resume handler, which opens a session, and the trim-memory handler, which closes it.
 */
package com.evrerio.yarnapp.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.events.Event;
import com.evrerio.mammothsdk.models.CalmPaywallWithGemOptions;
import com.evrerio.mammothsdk.models.ComparisonPayWallOptions;
import com.evrerio.mammothsdk.models.ComparisonPayWallVariables;
import com.evrerio.mammothsdk.models.IdentityEntity;
import com.evrerio.mammothsdk.models.SimpleGenreEntity;
import com.evrerio.mammothsdk.utility.PreferencesManager;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.network.RetrofitManager;
import com.evrerio.yarnapp.utils.ApplicationObserver;
import com.evrerio.yarnapp.utils.CustomInAppMessageManagerListener;
import com.evrerio.yarnapp.utils.PreferenceManager;

import io.branch.referral.Branch;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YarnApplication extends MultiDexApplication {

	/**
	 * Becomes true on the first activity resume while false, and false again when the UI is
	 * hidden, so the open-session logic in onActivityResumed runs once per trip to the foreground.
	 */
	public static boolean appInForeground = false;
	/**
	 * Kept as one instance so that initTracking registers the same object on every path through
	 * onCreate.
	 */
	private final YarnApplication.MyActivityLifecycleCallbacks mCallbacks = new YarnApplication.MyActivityLifecycleCallbacks();
	/**
	 * Assigned in the constructor, so getContext returns this application as soon as it is
	 * constructed, before onCreate runs.
	 */
	private static Application context;
	/**
	 * Filled only when the first-run identity response carries a local id for this app; otherwise
	 * it stays null and is passed as null to the listener.
	 */
	String localId;
	private PreferenceManager preferenceManager;
	/**
	 * Wall-clock milliseconds at which the app last came to the foreground; the trim-memory
	 * handler subtracts it to get session length.
	 */
	public static long userEnteredTime;
	/**
	 * Story id parsed from an Adjust deferred deep link, or 0 when the link held none.
	 */
	private int adjustDeferredDeepLinkStory = 0;
	/**
	 * Optional; it is called only if it was set before the identity callback arrives.
	 */
	private IdentityFetchedListener identityFetchedListener;
	/**
	 * Used as the ID of the channel created in createNotificationChannel.
	 */
	public static final String AUDIO_STORY_CHANNEL_ID = "audioStoryChannel";
	public static final String AUDIO_STORY_CHANNEL_NAME = "musicServiceChannel";


	// ------------ --Constructor-- ------------

	public YarnApplication() {
		context = this;
	}

	// ------------ --Life Cycle Methods-- ------------

	@Override
	public void onCreate() {
		super.onCreate();
		// Updates the security provider through Play Services, then builds a TLSv1.2 context with
		// default key managers, trust managers and randomness; any failure is only printed and
		// startup goes on.
		try {
			ProviderInstaller.installIfNeeded(getApplicationContext());
			SSLContext sslContext;
			sslContext = SSLContext.getInstance("TLSv1.2");
			sslContext.init(null, null, null);
			sslContext.createSSLEngine();
		} catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
				| NoSuchAlgorithmException | KeyManagementException e) {
			e.printStackTrace();
		}
		// Mammoth.init runs before initAdjust because initAdjust reads Mammoth's local id for the
		// session parameter.
		initEmojiSDK();
		preferenceManager = new PreferenceManager(this);
		Mammoth.init(this);
		initAdjust();
		initBranch();
		// The flag is read before setFirstRun is called, so it reflects the state before this
		// launch.
		boolean firstRun = preferenceManager.getFirstRun();
		preferenceManager.setFirstRun();

		// A stored install date of 0 means none was saved: on that launch the date is recorded and
		// the first-run simple-genre step is enabled; on every later launch the blocking call is
		// marked done.
		if (preferenceManager.getAppInstallDate() == 0) {
			preferenceManager.setFirstRunSimpleGenre(true);
			preferenceManager.setAppInstallDate(System.currentTimeMillis());
		}else {
			preferenceManager.setBlockingCallDone(true);
		}

		// Either path ends in exactly one initTracking call: directly here, or from the identity
		// callback on response or failure.
		if (firstRun) {
			callIdentity();
		} else {
			initTracking();
		}
		ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(getApplicationContext()));
		createNotificationChannel();

	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;

			NotificationChannel channel = new NotificationChannel(AUDIO_STORY_CHANNEL_ID, AUDIO_STORY_CHANNEL_NAME, importance);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Only onTrimMemory does anything; it is registered in initTracking.
	 */
	private class ComponentCallback implements ComponentCallbacks2 {

		@Override
		public void onConfigurationChanged(Configuration configuration) {

		}

		@Override
		public void onLowMemory() {
		}

		@Override
		public void onTrimMemory(int level) {
			// TRIM_MEMORY_UI_HIDDEN means all of the app's UI is hidden. Example: entered at
			// 1,000,000 ms and hidden at 1,125,500 ms gives 125 seconds, because integer division
			// drops the remainder.
			if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
				appInForeground = false;
				int timeSpent = (int) ((System.currentTimeMillis() - userEnteredTime) / 1000);
				Event event = new Event();
				event.setName("Application Time Spent");
				event.setValue(timeSpent);
				event.setTime(System.currentTimeMillis());
				MammothEventsLogger.getInstance().logEvent(event);

			}
		}
	}

	/**
	 * Copies identity configs into preferences and does nothing when the entity or its configs are
	 * null. The SKU list and simple-genre list are stored only when non-empty, so earlier values
	 * survive empty lists, while the string and option fields are stored as returned, null
	 * included.
	 */
	private void setConfigs(IdentityEntity identityEntity) {
		if (identityEntity != null && identityEntity.getConfigs() != null) {
			int adStartDays = identityEntity.getConfigs().getAdStartDayEntity();
			preferenceManager.setAdStartDays(adStartDays);
			List<String> subSkuList = identityEntity.getConfigs().getSubSkusEntity();
			if (subSkuList != null && subSkuList.size() > 0) {
				Log.i("plrk", "server list  " + subSkuList.toString());
				if (preferenceManager != null) {
					preferenceManager.setSkuList(subSkuList);
					Log.i("plrk", "pref list  " + preferenceManager.getSkuList());
				}
			}
			ArrayList<SimpleGenreEntity> simpleGenreEntityList = identityEntity.getConfigs().getSimpleGenreEntity();
			if (simpleGenreEntityList != null && simpleGenreEntityList.size() > 0 ) {
				preferenceManager.setSimpleGenreEntityList(simpleGenreEntityList);
			}

			setSubWallValidFrom(identityEntity.getConfigs().getSubWallValidFromEntity());



			String minimalPaywallProductSKU = identityEntity.getConfigs().getMinimalPaywallProductSKUEntity();
			Log.i("TAG","minimalPaywallProductSKU "+minimalPaywallProductSKU);
			preferenceManager.setMinimalPaywallProductSKU(minimalPaywallProductSKU);

			String popupPaywallVariant = identityEntity.getConfigs().getPaywallVariant();
			preferenceManager.setPaywallVariantType(popupPaywallVariant);
			Log.i("TAG","popupPaywallVariant "+popupPaywallVariant);

			// The comparison paywall value is a JSON string, parsed with Gson into an object that
			// holds two option entries, each stored separately.
			String comparisonPaywallVariables = identityEntity.getConfigs().getComparisonPaywallVariables();
			if (comparisonPaywallVariables != null){
				JsonParser jsonParser = new JsonParser();
				JsonElement jsonTree = jsonParser.parse(comparisonPaywallVariables);
				Gson gson=new Gson();
				ComparisonPayWallVariables comparisonPayWallVariables = gson.fromJson(jsonTree,ComparisonPayWallVariables.class);
				ComparisonPayWallOptions option1 = comparisonPayWallVariables.getOption1();
				ComparisonPayWallOptions option2 = comparisonPayWallVariables.getOption2();

				Log.d("config",""+option1);
				Log.d("config",""+option2);


				preferenceManager.setComparisonPayWallOptionsOne(option1);
				preferenceManager.setComparisonPayWallOptionsTwo(option2);


			}
			// The popup paywall flag is true only for the variant "nativePopup", with case
			// ignored; a null or empty variant gives false.
			if(!TextUtils.isEmpty(popupPaywallVariant) && popupPaywallVariant.equalsIgnoreCase("nativePopup")){
				preferenceManager.setShowPopUpPayWallConfig(true);
			}else{
				preferenceManager.setShowPopUpPayWallConfig(false);
			}
			
			String appLaunchPaywallType = identityEntity.getConfigs().getFirstAppLaunchPaywall();
			preferenceManager.setAppLaunchPaywallType(appLaunchPaywallType);
			
			String iapPaywallType = identityEntity.getConfigs().getIapPaywallType();
			preferenceManager.setIapPaywallType(iapPaywallType);
			
			CalmPaywallWithGemOptions calmPaywallWithGemOptions = identityEntity.getConfigs().getCalmPaywallWithGemOptions();
			preferenceManager.setCalmPaywallWithGemOptions(calmPaywallWithGemOptions);

		}
	}

	/**
	 * Turns the fake subscription wall on only when days is positive and the time since install is
	 * within that many days. Example: days 3 and installed 2 days ago gives 172,800,000 ms, which
	 * is at most 259,200,000 ms, so it is on; at day 4 it is off.
	 */
	private void setSubWallValidFrom(int days) {
		if (days > 0) {
			if (System.currentTimeMillis() - preferenceManager.getAppInstallDate()
					<= TimeUnit.DAYS.toMillis(days)) {
				preferenceManager.setFakeSubWallOn(true);
			} else {
				preferenceManager.setFakeSubWallOn(false);
			}

		} else {
			preferenceManager.setFakeSubWallOn(false);
		}
	}

	/**
	 * Forwards activity resume and pause to Adjust for session tracking; it is registered once in
	 * initAdjust.
	 */
	private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
			Adjust.onResume();
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Adjust.onPause();
		}

		@Override
		public void onActivityStopped(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	}

	// ------------ --Private Methods-- ------------

	private void initAdjust() {
		String appToken = "ADJUST_APP_TOKEN";
		String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
		AdjustConfig config = new AdjustConfig(this, appToken, environment);
		config.setLogLevel(LogLevel.ERROR);
		// Returning true lets Adjust open the deferred link, and returning false drops it.
		config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {

			@Override
			public boolean launchReceivedDeeplink(Uri uri) {
				// return true to let Adjust open the link, false to skip it
				String uri_ = uri.toString();
				String story = StringUtils.substringBetween(uri_, "yarn://story/", "?");
				adjustDeferredDeepLinkStory = NumberUtils.toInt(story, 0);
				if (adjustDeferredDeepLinkStory > 0) {
					setAdjustDeferred(adjustDeferredDeepLinkStory);
					return true;
				} else {
					setAdjustDeferred(0);
					return false;
				}
			}
		});
		Adjust.onCreate(config);
		// Attaches Mammoth's local id to every Adjust session as "userId".
		Adjust.addSessionCallbackParameter("userId", Mammoth.getScimoLocalId());
		registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
	}

	private void initBranch() {
		Branch.getAutoInstance(this);
	}

	/**
	 * Requests the emoji font from the Google Play Services font provider, checked against the
	 * bundled certificate array; a failure is only logged, so text falls back to system emoji
	 * rendering.
	 */
	private void initEmojiSDK() {
		final FontRequest fontRequest = new FontRequest(
				"com.google.android.gms.fonts",
				"com.google.android.gms",
				"Noto Color Emoji Compat",
				R.array.com_google_android_gms_fonts_certs);
		EmojiCompat.Config config = new FontRequestEmojiCompatConfig(this, fontRequest)
				.setReplaceAll(true) // replace emojis even if they are valid ones
				.registerInitCallback(new EmojiCompat.InitCallback() {
					@Override
					public void onFailed(@Nullable Throwable throwable) {
						super.onFailed(throwable);
						Log.e("plrk", "plrk onFailed", throwable);
					}

					@Override
					public void onInitialized() {
						super.onInitialized();
					}
				});
		EmojiCompat.init(config);
	}

	private void sendApplicationInstalledEvent() {
		MammothEventsLogger.getInstance().logEvent("Application Installed");
	}

	private void sendIdentityCallFailedEvent() {
		MammothEventsLogger.getInstance().logEvent("identify.call.fail");
	}

	public int getAdjustDeferred() {
		return adjustDeferredDeepLinkStory;
	}

	public void setAdjustDeferred(int adjustDeferred) {
		this.adjustDeferredDeepLinkStory = adjustDeferred;
	}

	/**
	 * Mostly logs lifecycle steps. Resume opens a foreground session, and every stop flushes the
	 * queued Mammoth events.
	 */
	public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			Log.i(activity.getClass().getSimpleName(), "onCreate(Bundle)");
		}

		@Override
		public void onActivityStarted(Activity activity) {
			Log.i(activity.getClass().getSimpleName(), "onStart()");
		}

		@Override
		public void onActivityResumed(Activity activity) {
			// The gate means moving between activities does not log a new open; only a resume
			// after onTrimMemory cleared the flag does.
			if (!appInForeground) {

				Log.d("app_open", "Application Opened called");
				appInForeground = true;
				Context context = getContext();

				PreferenceManager preferenceManager = new PreferenceManager(context);
				// Uses the Mammoth SDK's own first-run flag, which is separate from the app's
				// PreferenceManager, so identify is skipped on the very first foreground entry and
				// runs on later ones.
				boolean firstRun = PreferencesManager.INSTANCE.getFirstRun();
				PreferencesManager.INSTANCE.setFirstRun();
				if (!firstRun) {
					identify();
				}

				// Sets the start time read later by ComponentCallback to compute seconds spent.
				userEnteredTime = System.currentTimeMillis();

				MammothEventsLogger.getInstance().logEvent("Application Opened");

			}
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Log.i(activity.getClass().getSimpleName(), "onPause()");
		}

		@Override
		public void onActivityStopped(Activity activity) {
			// Sends events on each activity stop, so queued events go out even if the process is
			// later killed in the background.
			MammothEventsLogger.getInstance().sendMammothEvents();
			Log.i(activity.getClass().getSimpleName(), "onStop()");
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			Log.i(activity.getClass().getSimpleName(), "onSaveInstanceState(Bundle)");
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			Log.i(activity.getClass().getSimpleName(), "onDestroy()");
		}
	}
	/**
	 * Refreshes configs only: a null body reaches setConfigs, which ignores it, and a failure is
	 * just logged, with no tracking or listener calls.
	 */
	public void identify(){
		RetrofitManager.getInstance()
				.getApiServices("https://identity.service.example")
				.identify().enqueue(new Callback<IdentityEntity>() {
			@Override
			public void onResponse(Call<IdentityEntity> call, Response<IdentityEntity> response) {
				IdentityEntity identityEntity = response.body();
				setConfigs(identityEntity);
			}
			@Override
			public void onFailure(Call<IdentityEntity> call, Throwable t) {
				Log.e("identify",String.valueOf(t.getLocalizedMessage()));
			}
		});
	}
	/**
	 * First-run identity fetch. Every outcome calls initTracking and logs the install event, and a
	 * null body or a network failure also logs the identify-failure event.
	 */
	private void callIdentity() {


		RetrofitManager.getInstance()
				.getApiServices("https://identity.service.example")
				.identify().enqueue(new Callback<IdentityEntity>() {
			@Override
			public void onResponse(Call<IdentityEntity> call, Response<IdentityEntity> response) {
				IdentityEntity identityEntity = response.body();
				if (identityEntity != null) {
					if (identityEntity.getApps() != null && identityEntity.getApps().getYarn() != null) {
						if (identityEntity.getApps().getYarn().getOriginalLocalId() != null) {
							localId = identityEntity.getApps().getYarn().getOriginalLocalId();
							if (!TextUtils.isEmpty(localId)) {
								Mammoth.identify(localId);
							}
							Log.i("TAG", "identity local id  " + localId);

							// The full identity response is saved for the Mammoth SDK only when it
							// carries a non-empty genre list.
							if ((identityEntity.getConfigs()!=null)&&(identityEntity.getConfigs().getGenreEntity()!=null)&&(identityEntity.getConfigs().getGenreEntity().size() > 0)){
								PreferencesManager.INSTANCE.setIdentityResponse(identityEntity);
							}
						}
					}
					setConfigs(identityEntity);
					// On first install, saves the first simple genre entry and, when there are at
					// least two, the second, each as name, story id and episode id; a third or
					// later entry is ignored.
					if (preferenceManager.getFirstRunSimpleGenre()) {

						// store the first two simple genres on the first run
						if(identityEntity.getConfigs() != null) {
							if(identityEntity.getConfigs().getSimpleGenreEntity() != null) {
								if (!identityEntity.getConfigs().getSimpleGenreEntity().isEmpty()) {
									String genre = identityEntity.getConfigs().getSimpleGenreEntity().get(0).getGenre();
									preferenceManager.setFirstSimpleGenreName(genre);
									int storyId = Integer.valueOf(identityEntity.getConfigs().getSimpleGenreEntity().get(0).getStoryId());
									preferenceManager.setFirstSimpleGenreStoryId(storyId);
									int episodeId = Integer.valueOf(identityEntity.getConfigs().getSimpleGenreEntity().get(0).getEpisodeId());
									preferenceManager.setFirstSimpleGenreEpisodeId(episodeId);

									if (identityEntity.getConfigs().getSimpleGenreEntity().size() > 1) {
									String genre2 = identityEntity.getConfigs().getSimpleGenreEntity().get(1).getGenre();
									preferenceManager.setSecondSimpleGenreName(genre2);
									int storyId2 = Integer.valueOf(identityEntity.getConfigs().getSimpleGenreEntity().get(1).getStoryId());
									preferenceManager.setSecondSimpleGenreStoryId(storyId2);
									int episodeId2 = Integer.valueOf(identityEntity.getConfigs().getSimpleGenreEntity().get(1).getEpisodeId());
									preferenceManager.setSecondSimpleGenreEpisodeId(episodeId2);
									}

									Log.v("plrk", "plrk psg " + preferenceManager.getFirstSimpleGenreName());
								}
							}
						}
					}
					initTracking();
					sendApplicationInstalledEvent();
				} else {
					initTracking();
					sendApplicationInstalledEvent();
					sendIdentityCallFailedEvent();
				}
				// Runs after the response path whether or not a local id was found, so the
				// listener may receive null.
				if (identityFetchedListener != null) {
					identityFetchedListener.onLocalIdFetched(localId);
				}
			}

			@Override
			public void onFailure(Call<IdentityEntity> call, Throwable t) {
				initTracking();
				sendApplicationInstalledEvent();
				sendIdentityCallFailedEvent();
				if (identityFetchedListener != null) {
					identityFetchedListener.onLocalIdFetched(null);
				}
			}
		});
	}

	/**
	 * Registers the foreground tracker, the trim-memory handler, Mammoth's and Appboy's lifecycle
	 * listeners, and the custom in-app message listener, then sets the Appboy user to Mammoth's
	 * local id. Each registration adds a new callback, which is why onCreate reaches this method
	 * once.
	 */
	void initTracking() {

		registerActivityLifecycleCallbacks(mCallbacks);
		registerComponentCallbacks(new ComponentCallback());
		Mammoth.registerActivityLifecycleCallbacks();
		//Initialized Appboy For Activity LifeCycle Tracking
		registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
		AppboyInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(new CustomInAppMessageManagerListener(this));
		Appboy.getInstance(this).changeUser(Mammoth.getScimoLocalId());
	}
	/**
	 * Must be set before the first-run identity callback fires, or that result is not delivered.
	 */
	public void setIdentityFetchedListener(IdentityFetchedListener identityFetchedListener) {
		this.identityFetchedListener = identityFetchedListener;
	}

	// ------------ --Property Methods-- ------------

	public static Application getContext() {
		// Returns the instance saved by the constructor, or null if no instance has been
		// constructed yet.
		return context;
	}

	/**
	 * Called once after the first-run identity request, with the local id or null on failure.
	 */
	public interface IdentityFetchedListener {
		public void onLocalIdFetched(String localId);
	}
}
