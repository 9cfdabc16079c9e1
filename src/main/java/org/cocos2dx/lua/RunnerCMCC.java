/*
 * Pays every item through MiCommplatform.miUniPay on the UI thread, using the item id plus "cmcc"
 * as product code, and reports the result to Lua through AppActivity's static callbacks. It keeps
 * no state of its own: the item being paid and the isPaying flag live in AppActivity statics, and
 * every other SDKDelegate method does nothing.
 */
package org.cocos2dx.lua;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

// 移动: every item is paid through Xiaomi's unified pay, with China Mobile's product codes.
public class RunnerCMCC implements SDKDelegate {

    @Override
    public void init() {

    }

    @Override
    public void pay(String itemId) {
        final String itemIdFinal = itemId;
        // The body is posted to the UI thread, so pay returns before miUniPay is called; the tests
        // idle the main looper to run it.
        AppActivity.sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiBuyInfo miBuyInfo = new MiBuyInfo();
                // A new random order id for each pay, so two pays of the same item still get
                // different ids.
                miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
                // Kept for finishPayProcess, which reads it back on success and then clears it to
                // empty; a failure leaves it as it is.
                AppActivity.thirdPayItemId = itemIdFinal;
                miBuyInfo.setProductCode(itemIdFinal + "cmcc");
                miBuyInfo.setCount(1);

                MiCommplatform.getInstance().miUniPay(AppActivity.sActivity, miBuyInfo, new OnPayProcessListener() {

                    @Override
                    public void finishPayProcess(int code) {
                        AppActivity.isPaying = false;
                        // Only 0 counts as paid; every other code reports EGamePayFailed with an
                        // empty string.
                        if (code == 0) {
                            AppActivity.runNativeEGamePaySucceed(AppActivity.thirdPayItemId);
                            AppActivity.thirdPayItemId = "";
                        } else {
                            AppActivity.runNativeEGamePayFailed();
                        }
                    }
                });
                AppActivity.isPaying = true;
            }
        });
    }

    @Override
    public void query(String code) {

    }

    @Override
    public void moreGame() {

    }

    @Override
    public void exitGameJava() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
