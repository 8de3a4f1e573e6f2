/*
 * Sends each paid ad event to AdClickLogger as one line holding the kind, the value in micros and
 * the currency code; for example, kind 12 with 1500 micros in USD gives "paid event 12: 1500 USD".
 */
package app.listeners;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.core.utils.AdClickLogger;

/** Logs a paid event that has no screen to report to; kind 12 is the resume app-open ad. */
public final class PaidEventListener implements OnPaidEventListener {
    public final int kind;

    public PaidEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdClickLogger.log("paid event " + kind + ": " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }
}
