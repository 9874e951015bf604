/*
 * Runs on the IntentService worker thread. Each intent carrying a text extra becomes one
 * synchronous JSON POST to the webhook URL held in ApiConstants, with the text as the payload's
 * only field. Intents without the extra are dropped, and the outcome is only logged, never
 * reported back to the sender.
 */
package com.evrerio.yarnapp.utils;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evrerio.yarnapp.constants.ApiConstants;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the user's feedback (extra "text") to the reviews Slack webhook as {"text": ...}.
 */
public class Review2SlackIntentService extends IntentService {

    private static final String TAG = Review2SlackIntentService.class.getSimpleName();
    /**
     * Declares the request body as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public Review2SlackIntentService() {
        super("Review2SlackIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String text = intent.getStringExtra("text");
        if (text == null) {
            return;
        }
        JsonObject payload = new JsonObject();
        // Gson escapes quotes and newlines in the text when the object is turned into a string.
        payload.addProperty("text", text);

        Request request = new Request.Builder()
                .url(ApiConstants.REVIEWS2SLACK)
                .post(RequestBody.create(JSON, payload.toString()))
                .build();
        // try-with-resources closes the response. Network errors and any other exception are
        // logged and the intent ends there, with no retry.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Log.i(TAG, "review posted: " + response.code());
        } catch (Exception exception) {
            Log.e(TAG, "review not posted", exception);
        }
    }
}
