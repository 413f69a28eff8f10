package f2;

import android.app.Activity;

import u6.b_2;
import v5.c1_2;
import v5.y0_2;

/**
 * Stand-in for the consent SDK's consent request task (no consent service here): consent needs no
 * form here, so every request is answered with success, and ads may be requested from then on.
 */
public final class q_2 implements Runnable {

    private final c1_2 service;
    private final y0_2.OnConsentInfoUpdateSuccessListener successListener;

    public q_2(c1_2 service, Activity activity, b_2 parameters,
            y0_2.OnConsentInfoUpdateSuccessListener successListener,
            y0_2.OnConsentInfoUpdateFailureListener failureListener) {
        this.service = service;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        y0_2 consentInformation = service.consentInformation;
        synchronized (consentInformation.c) {
            consentInformation.answered = true;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
