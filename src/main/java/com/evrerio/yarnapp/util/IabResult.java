package com.evrerio.yarnapp.util;

/**
 * The outcome of an in-app billing operation: a billing response code (0 is OK) and a message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A blank message becomes "response 3". Any other message gets the code appended, e.g.
        // "Setup successful. (response: 0)".
        mMessage = message == null || message.trim().length() == 0
                ? "response " + response : message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage;
    }
}
