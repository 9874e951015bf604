package com.evrerio.yarnapp.payment;

/**
 * A payment as the payments server records it (the answer of POST /api/payments).
 */
public class Payment {

    /**
     * There is no setter; the field stays null unless the response sets it.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
