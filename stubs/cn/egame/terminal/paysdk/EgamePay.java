// Stand-in for China Telecom's EGame pay SDK: prints what it is asked and answers unpaid after
// the pay call has returned. Only code among the tests sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class EgamePay {

    public static boolean paid;
    public static Map<String, String> lastParams;

    public static void init(Activity activity) {
        System.out.println("EgamePay.init");
    }

    /**
     * Never calls payCancel, which the EGame SDK calls when the user cancels; a failure is always
     * -1.
     */
    public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
        final boolean answer = paid;
        lastParams = params;
        System.out.println("EgamePay.pay " + params + " -> " + (answer ? "paid" : "unpaid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer) {
                    listener.paySuccess(params);
                } else {
                    listener.payFailed(params, -1);
                }
            }
        });
    }
}
