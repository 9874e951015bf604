/*
 * Declares how a payment outcome is reported: a Payment on success, or a MammothError carrying a
 * message and an integer code on failure.
 */
package com.evrerio.yarnapp.payment;

public interface PaymentCallbacks<T> {

    void paymentSuccess(Payment payment);

    void paymentFailure(MammothError mammothError);

    class MammothError {
        public String message;
        public int code;

        /**
         * Leaves code at 0, the int default, as the no-argument constructor also does.
         */
        public MammothError(String message) {
            this.message = message;
        }

        public MammothError(String message, int code) {
            this.message = message;
            this.code = code;
        }

        public MammothError() {

        }
    }
}
