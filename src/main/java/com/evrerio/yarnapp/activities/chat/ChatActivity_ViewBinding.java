/*
 * Wires ChatActivity's view fields and click handlers to the views under a source view, and later
 * undoes that wiring. The constructor looks up each view by resource id and casts it to the
 * field's type. For nine of those views it also installs a debouncing click listener that calls a
 * ChatActivity method. Each of those nine views is also kept in a field here, because unbind needs
 * them to remove the listeners after it has cleared the activity's fields. unbind may be called
 * only once, and only after the constructor has finished.
 */
package com.evrerio.yarnapp.activities.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrerio.yarnapp.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ChatActivity target;

  /**
   * The views that carry click listeners are held only so unbind can detach those listeners; the
   * matching target fields are cleared separately.
   */
  private View headerEpisodeInformationView;

  private View closeIconView;

  private View subscribeTextView;

  private View speedUpTimeView;

  private View privacyPolicyView;

  private View subscriptionInfoView;

  private View planWeeklyPriceView;

  private View planMonthlyPriceView;

  private View planYearlyPriceView;

  /**
   * Every lookup is required: if an id is missing from the layout or the view has an unexpected
   * class, ButterKnife throws at bind time, and the quoted description names the field or method
   * involved.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", RelativeLayout.class);
    target.tvNextStory = Utils.findRequiredViewAsType(source, R.id.tv_next_story, "field 'tvNextStory'", TextView.class);
    target.tvNextEpisodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_next_episode_desc, "field 'tvNextEpisodeDesc'", TextView.class);
    // containerNextEpisode is bound as a plain View, so no cast is done; the same holds for
    // containerTimer, containerSubscriptions and headerDivider.
    target.containerNextEpisode = Utils.findRequiredView(source, R.id.container_next_episode, "field 'containerNextEpisode'");
    target.progressBarEpisode = Utils.findRequiredViewAsType(source, R.id.progressBarEpisode, "field 'progressBarEpisode'", ProgressBar.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerProgress = Utils.findRequiredViewAsType(source, R.id.header_progress, "field 'headerProgress'", TextView.class);
    // One view serves both a field and a click handler, so it is found once, cast for the field,
    // stored for unbind and then given its listener; the same pattern repeats for each clickable
    // view below.
    View view = Utils.findRequiredView(source, R.id.header_episode_information, "field 'headerEpisodeInformation' and method 'onHeaderClicked'");
    target.headerEpisodeInformation = Utils.castView(view, R.id.header_episode_information, "field 'headerEpisodeInformation'", RelativeLayout.class);
    headerEpisodeInformationView = view;
    // DebouncingOnClickListener ignores clicks that follow within the same frame, so a rapid
    // double tap reaches onHeaderClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onCloseClicked'");
    target.closeIcon = Utils.castView(view, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.containerTimer = Utils.findRequiredView(source, R.id.container_timer, "field 'containerTimer'");
    // The view is stored in tvSubscribe, but clicking it calls onAlreadyMemberClicked.
    view = Utils.findRequiredView(source, R.id.subscribe_text, "field 'tvSubscribe' and method 'onAlreadyMemberClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.subscribe_text, "field 'tvSubscribe'", TextView.class);
    subscribeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlreadyMemberClicked();
      }
    });
    target.tvTapAnywhere = Utils.findRequiredViewAsType(source, R.id.tv_tap_anywhere, "field 'tvTapAnywhere'", TextView.class);
    target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_speed_up_time, "field 'tvSpeedUpTime' and method 'onSpeedUpTimerClicked'");
    target.tvSpeedUpTime = Utils.castView(view, R.id.tv_speed_up_time, "field 'tvSpeedUpTime'", TextView.class);
    speedUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeedUpTimerClicked();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.containerSubscriptions = Utils.findRequiredView(source, R.id.container_subscription, "field 'containerSubscriptions'");
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subs_info, "field 'tvSubscriptionInfo' and method 'onClickSubscriptionInfo'");
    target.tvSubscriptionInfo = Utils.castView(view, R.id.tv_subs_info, "field 'tvSubscriptionInfo'", TextView.class);
    subscriptionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubscriptionInfo();
      }
    });
    // Plan ids do not follow the field order: tv_plan2_price goes to the weekly price,
    // tv_plan1_price to monthly and tv_plan3_price to yearly. Unlike the other handlers, each plan
    // handler receives the clicked view v.
    view = Utils.findRequiredView(source, R.id.tv_plan2_price, "field 'tvPlanWeeklyPrice' and method 'onClickPlan2Clicked'");
    target.tvPlanWeeklyPrice = Utils.castView(view, R.id.tv_plan2_price, "field 'tvPlanWeeklyPrice'", TextView.class);
    planWeeklyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlan2Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan1_price, "field 'tvPlanMonthlyPrice' and method 'onClickPlan1Clicked'");
    target.tvPlanMonthlyPrice = Utils.castView(view, R.id.tv_plan1_price, "field 'tvPlanMonthlyPrice'", TextView.class);
    planMonthlyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlan1Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan3_price, "field 'tvPlanYearlyPrice' and method 'onClickPlan3Clicked'");
    target.tvPlanYearlyPrice = Utils.castView(view, R.id.tv_plan3_price, "field 'tvPlanYearlyPrice'", TextView.class);
    planYearlyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlan3Clicked(v);
      }
    });
    // The titles use the same numbering as the prices above, so the plan1, plan2 and plan3 titles
    // go to monthly, weekly and yearly.
    target.tvPlanMonthly = Utils.findRequiredViewAsType(source, R.id.tv_plan1_title, "field 'tvPlanMonthly'", TextView.class);
    target.tvPlanWeekly = Utils.findRequiredViewAsType(source, R.id.tv_plan2_title, "field 'tvPlanWeekly'", TextView.class);
    target.tvPlanYearly = Utils.findRequiredViewAsType(source, R.id.tv_plan3_title, "field 'tvPlanYearly'", TextView.class);
    target.tvSubscriptionHeader = Utils.findRequiredViewAsType(source, R.id.tv_get_unlimited, "field 'tvSubscriptionHeader'", TextView.class);
    target.headerDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second call finds null
    // and throws instead of clearing again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view hierarchy; any of these
    // fields read after unbind returns null.
    target.storyImage = null;
    target.tvNextStory = null;
    target.tvNextEpisodeDesc = null;
    target.containerNextEpisode = null;
    target.progressBarEpisode = null;
    target.headerTitle = null;
    target.headerProgress = null;
    target.headerEpisodeInformation = null;
    target.closeIcon = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.containerTimer = null;
    target.tvSubscribe = null;
    target.tvTapAnywhere = null;
    target.containerBottom = null;
    target.tvSpeedUpTime = null;
    target.tvTimer = null;
    target.containerSubscriptions = null;
    target.tvPrivacyPolicy = null;
    target.tvSubscriptionInfo = null;
    target.tvPlanWeeklyPrice = null;
    target.tvPlanMonthlyPrice = null;
    target.tvPlanYearlyPrice = null;
    target.tvPlanMonthly = null;
    target.tvPlanWeekly = null;
    target.tvPlanYearly = null;
    target.tvSubscriptionHeader = null;
    target.headerDivider = null;

    // Each anonymous listener holds the activity through the captured target, so each listener is
    // removed before its view reference is dropped; this is why the nine views were kept in
    // fields.
    headerEpisodeInformationView.setOnClickListener(null);
    headerEpisodeInformationView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    subscribeTextView.setOnClickListener(null);
    subscribeTextView = null;
    speedUpTimeView.setOnClickListener(null);
    speedUpTimeView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    subscriptionInfoView.setOnClickListener(null);
    subscriptionInfoView = null;
    planWeeklyPriceView.setOnClickListener(null);
    planWeeklyPriceView = null;
    planMonthlyPriceView.setOnClickListener(null);
    planMonthlyPriceView = null;
    planYearlyPriceView.setOnClickListener(null);
    planYearlyPriceView = null;
  }
}
