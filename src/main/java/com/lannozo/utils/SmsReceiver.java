/*
 * Turns SMS Retriever broadcasts into calls on one OTPReceiveListener: a successful retrieval
 * extracts the code from the message text and passes it on, a time-out is reported, and every
 * other status is dropped. The listener must be set before the broadcast arrives, since a receiver
 * without one ignores everything.
 */
package com.lannozo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the validation code (the first run of 4 to 8
 * digits in the message) to its listener, or reports the retriever's time-out.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * finishOTPListener belongs to the contract, but this receiver never calls it.
     */
    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void finishOTPListener();
    }

    private static final Pattern CODE = Pattern.compile("\\d{4,8}");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check also drops any other broadcast the receiver may be registered for.
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            // A message without a code reaches the listener as "" rather than null.
            otpListener.onOTPReceived(extractCode(message));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpListener.onOTPTimeOut();
        }
    }

    /** The first run of 4 to 8 digits in the message, or "" when there is none. */
    static String extractCode(String message) {
        if (message == null) {
            return "";
        }
        Matcher matcher = CODE.matcher(message);
        // find takes the first match and \d{4,8} is greedy: "Call 12 or 4321" gives "4321", and a
        // nine-digit run "123456789" gives "12345678".
        return matcher.find() ? matcher.group() : "";
    }
}
