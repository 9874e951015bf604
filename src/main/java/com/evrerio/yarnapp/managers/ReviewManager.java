/*
 * Runs an in-app rating flow in a dialog and routes the user by star rating. A rating above 3
 * closes the rating dialog and opens a second dialog that offers to open this app's Play Store
 * page. A rating of 3 or lower swaps in a feedback form, and its text goes to
 * Review2SlackIntentService before a thanks panel appears. showRatingDialog is the only public
 * entry point, and it stores the dialog in ratingDialog, which the Okay and Cancel handlers later
 * dismiss. The isShown flag lets the store prompt open at most once per ReviewManager instance.
 */
package com.evrerio.yarnapp.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.utils.AnimateView;
import com.evrerio.yarnapp.utils.Review2SlackIntentService;
import com.evrerio.yarnapp.utils.Utility;

public class ReviewManager {

    /**
     * Replaced on every showRatingDialog call, so the dismiss handlers close whichever rating
     * dialog was created last; null until the first call.
     */
    private Dialog ratingDialog = null;
    /**
     * Never reset, so after one rating above 3 has opened the review dialog, later high ratings
     * from this instance do nothing.
     */
    private boolean isShown = false;

    private void dismissRatingDialog(View view) {
        ratingDialog.dismiss();
    }

    /**
     * Empty text does nothing here, and the TextWatcher also keeps Send disabled while the field
     * is empty. Otherwise the text is sent, the keyboard is hidden using the tapped view's window
     * token, and the feedback panel is replaced by the thanks panel.
     */
    private void submitFeedback(EditText edtFeedback, Context context, View containerRating, View containerFeedback, View containerThanks, View v) {
        if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
            review2Slack(context, edtFeedback.getText().toString());

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            AnimateView.scale(containerRating, context);

            containerFeedback.setVisibility(View.GONE);
            containerThanks.setVisibility(View.VISIBLE);
        }
    }

    private void cancelRatingDialog(View view) {
        ratingDialog.dismiss();
    }

    /**
     * The dialog is dismissed even when the store launch fails, because launchAppInPlayStore
     * catches the exception itself.
     */
    private void rateOnPlayStore(Context context, Dialog dialog, View view) {
        launchAppInPlayStore(context);
        dialog.dismiss();
    }

    /**
     * The package name comes from the application context, so the market URI names this app
     * whatever context is passed in.
     */
    private void launchAppInPlayStore(Context context) {
        final String appPackageName = YarnApplication.getContext().getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The feedback travels to the intent service under the extra key "text"; blank feedback starts
     * no service.
     */
    private void review2Slack(Context context, String feedback) {
        Log.i("TAG", "Review2Slack");
        if (!TextUtils.isEmpty(feedback)) {
            Intent intentService = new Intent(YarnApplication.getContext(), Review2SlackIntentService.class);
            intentService.putExtra("text", feedback);
            context.startService(intentService);
        }
    }

    /**
     * Not cancellable by back or outside touch, so only the Review or Not now buttons close it.
     */
    private void showReviewDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_review);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvFlattered = dialog.findViewById(R.id.tv_flattered);
        String flattered = context.getString(R.string.yarn_rating_dialog_title_flattered) + " " + Utility.getEmojiByUnicode(0x1F60D);
        tvFlattered.setText(flattered);

        TextView tvReview = dialog.findViewById(R.id.tv_review);
        tvReview.setOnClickListener(v -> rateOnPlayStore(context, dialog, v));

        TextView tvNotNow = dialog.findViewById(R.id.tv_not_now);
        tvNotNow.setOnClickListener(v -> dialog.dismiss());

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a new dialog on each call and overwrites ratingDialog. The rating listener and
     * submitFeedback move between the rating, feedback and thanks panels by toggling their
     * visibility.
     */
    public void showRatingDialog(Context context) {
        ratingDialog = new Dialog(context);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ratingDialog.setContentView(R.layout.dialog_rating);

        ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        View containerRating = ratingDialog.findViewById(R.id.container);
        View containerRatingDialog = ratingDialog.findViewById(R.id.container_rating);
        View containerThanks = ratingDialog.findViewById(R.id.container_thanks);

        containerRatingDialog.setVisibility(View.VISIBLE);

        TextView tvEmail = ratingDialog.findViewById(R.id.tv_email_us);
        tvEmail.setText(String.format(context.getString(R.string.yarn_rating_dialog_title_email_us), context.getString(R.string.yarn_feedback_address)));

        TextView tvOkay = ratingDialog.findViewById(R.id.tv_okay);
        tvOkay.setOnClickListener(this::dismissRatingDialog);

        View containerFeedback = ratingDialog.findViewById(R.id.container_feedback);

        TextView tvDoBetter = ratingDialog.findViewById(R.id.tv_do_better);
        String doBetter = Utility.getEmojiByUnicode(0x1F622) + "  " + context.getString(R.string.yarn_rating_dialog_title_do_better);
        tvDoBetter.setText(doBetter);

        EditText edtFeedback = ratingDialog.findViewById(R.id.edt_feedback);

        TextView tvSend = ratingDialog.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(v -> submitFeedback(edtFeedback, context, containerRating, containerFeedback, containerThanks, v));

        TextView tvCancel = ratingDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::cancelRatingDialog);

        edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps Send enabled only while the field holds text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SimpleRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The rating is a float, so 3.5 or 4 takes the store path, while 3.0 or below
                // takes the feedback path.
                if (rating > 3) {
                    if (!isShown) {
                        isShown = true;
                        containerRatingDialog.setVisibility(View.GONE);
                        // The rating dialog is closed before the review dialog opens, so the two
                        // are not shown together.
                        ratingDialog.dismiss();
                        showReviewDialog(context);
                    }
                } else {
                    // Runs on every low rating change, so each change refocuses the field, shows
                    // the keyboard and plays the scale animation again.
                    edtFeedback.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(edtFeedback, 0);
                    }

                    AnimateView.scale(containerRating, context);

                    containerRatingDialog.setVisibility(View.GONE);
                    containerFeedback.setVisibility(View.VISIBLE);
                }
            }
        });

        ratingDialog.getWindow().setGravity(Gravity.CENTER);
        // Back and outside taps are ignored; the dialog closes only through Okay, Cancel or the
        // high-rating path.
        ratingDialog.setCancelable(false);
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.show();
    }
}
