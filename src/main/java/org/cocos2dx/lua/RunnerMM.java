/*
 * Purchase delegate that sends every item through MiCommplatform.miUniPay unless
 * AppActivity._useThirdPay is 0. It shares the pending item with its listener through
 * AppActivity.thirdPayItemId and AppActivity.isPaying. payNormal and the remaining interface
 * methods have empty bodies.
 */
package org.cocos2dx.lua;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class RunnerMM implements SDKDelegate{
	private static IAPListener mListener;

	@Override
	public void init() {
		
	}

	@Override
	public void pay(String itemId) {

		System.out.println("eGamePay called, itemId = " + itemId);
		final String itemIdFinal = itemId;

		// Work is posted to the UI thread, so pay returns immediately.
		AppActivity.sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any nonzero mode routes every item to payThird, with no per-item filter.
				if (AppActivity._useThirdPay == 0) {
					payNormal(itemIdFinal);
				} else {
					payThird(itemIdFinal);
				}
			}
		});

	}

    private void payThird(String itemIdFinal) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        // For example, "D_20" becomes the product code "D_20cmcc".
        String miItemId = itemIdFinal + "cmcc";
        // The listener reads this static field back, so overlapping purchases overwrite each
        // other's item.
        AppActivity.thirdPayItemId = itemIdFinal;
        miBuyInfo.setProductCode(miItemId);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(AppActivity.sActivity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // Only code 0 clears isPaying and reports success. Other codes change nothing.
                switch (code) {
                    case 0:
                        AppActivity.isPaying = false;
                        AppActivity.runNativeEGamePaySucceed(AppActivity.thirdPayItemId);
                        AppActivity.thirdPayItemId = "";
                        break;
                }
            }
        });
        // Set after miUniPay returns. The listener resets it on success.
        AppActivity.isPaying = true;
    }

    private void payNormal(String itemIdFinal) {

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
