// Stand-in for Xiaomi's game SDK: prints what it is asked to pay and answers unpaid after the
// pay call has returned. Only code among the tests sets paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static boolean paid;
    public static MiBuyInfo lastBuyInfo;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /**
     * Answers without any pay screen and only ever with 0 or -1, whereas Xiaomi's SDK shows its
     * own pay UI.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        final boolean answer = paid;
        lastBuyInfo = buyInfo;
        System.out.println("MiCommplatform.miUniPay " + buyInfo.getProductCode() + " -> " + (answer ? "paid" : "unpaid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(answer ? 0 : -1);
            }
        });
    }
}
