/*
 * Routes purchase requests to one of two payment SDKs and reports the result back through
 * AppActivity's static callbacks. pay switches to the UI thread and then picks a path from
 * AppActivity._useThirdPay. payNormal maps the item id to an EgamePay tool alias. payThird builds
 * a MiBuyInfo and calls miUniPay, sharing the pending item with its listener through the static
 * AppActivity.thirdPayItemId and AppActivity.isPaying fields. The EgameAgent pause and resume
 * calls feed the play-time statistics.
 */
package org.cocos2dx.lua;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RunnerEGame implements SDKDelegate{

    @Override
    public void init() {
        // egame初始化
        EgamePay.init(AppActivity.sActivity);
    }

    @Override
    public void pay(String itemId) {
        // Copied into a final local so the anonymous Runnable is allowed to capture it.
        final String itemIdFinal = itemId;
        // The SDK calls run later on the UI thread, so pay returns before any purchase starts.
        AppActivity.sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mode 0 sends every item to EgamePay and mode 1 sends only D_20, D_50 and D_100
                // to miUniPay. Any other value sends everything to miUniPay. For example, mode 1
                // with "D_150" goes to payNormal and becomes TOOL25.
                if (AppActivity._useThirdPay == 0) {
                    payNormal(itemIdFinal);
                } else if (AppActivity._useThirdPay == 1){
                    if (itemIdFinal.equals("D_20") || itemIdFinal.equals("D_50") || itemIdFinal.equals("D_100")) {
                        payThird(itemIdFinal);
                    } else {
                        payNormal(itemIdFinal);
                    }
                } else {
                    payThird(itemIdFinal);
                }
            }
        });
    }

    private void payThird(String itemIdFinal) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A fresh random UUID gives each purchase its own order id.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        // The product code is the item id with a fixed suffix, so "D_50" becomes "D_50egame".
        String miItemId = itemIdFinal + "egame";
        // Stored statically because the listener reads it back when it finishes. A second payThird
        // before the first completes overwrites it.
        AppActivity.thirdPayItemId = itemIdFinal;
        miBuyInfo.setProductCode(miItemId);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(AppActivity.sActivity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // Only code 0 is acted on. For any other code nothing is reported, and isPaying
                // and thirdPayItemId keep their values.
                switch (code) {
                    case 0:
                        AppActivity.isPaying = false;
                        AppActivity.runNativeEGamePaySucceed(AppActivity.thirdPayItemId);
                        // Cleared after the success callback so a later read sees no pending item.
                        AppActivity.thirdPayItemId = "";
                        break;
                }
            }
        });
        AppActivity.isPaying = true;
    }

    private void payNormal(String itemIdFinal) {
        // toolsAlias:  计费点
        // itemName: 道具名称
        HashMap<String, String> payParams = new HashMap<String, String>();
        // Each known item id maps to exactly one tool alias. An unknown id is logged and returns
        // before EgamePay is called, so neither the success nor the failure callback fires.
        if (itemIdFinal.equals("NPGift")) {
            payParams.put("toolsAlias", "TOOL19");
        }else if (itemIdFinal.equals("FCGift")){
            payParams.put("toolsAlias", "TOOL20");
        }else if (itemIdFinal.equals("VIPGift")) {
            payParams.put("toolsAlias", "TOOL21");
        }else if (itemIdFinal.equals("D_20")) {
            payParams.put("toolsAlias", "TOOL22");
        } else if (itemIdFinal.equals("D_50")) {
            payParams.put("toolsAlias", "TOOL23");
        } else if (itemIdFinal.equals("D_100")) {
            payParams.put("toolsAlias", "TOOL24");
        } else if (itemIdFinal.equals("D_150")) {
            payParams.put("toolsAlias", "TOOL25");
        } else if (itemIdFinal.equals("D_200")) {
            payParams.put("toolsAlias", "TOOL26");
        } else if (itemIdFinal.equals("D_300")) {
            payParams.put("toolsAlias", "TOOL27");
        } else {
            System.err.println("未知的ItemId : " + itemIdFinal);
            return;
        }
        // The original item id travels in the params under itemName so paySuccess can report it
        // from the returned map.
        payParams.put("itemName", itemIdFinal);


        EgamePay.pay(AppActivity.sActivity, payParams, new EgamePayListener() {

            @Override
            public void paySuccess(Map params) {

                System.out.println("道具 ： " + params.get("toolsAlias") + "， 支付成功");
                // Reports the item id read back from the callback's map, not the captured local.
                AppActivity.runNativeEGamePaySucceed(params.get("itemName").toString());

            }

            @Override
            public void payFailed(Map params, int errorInt) {
                System.out.println("道具 : " + params.get("toolsAlias") + " ,支付失败：错误代码："
                        + errorInt);
                // Failure passes no item id or error code to the native side. The code is only
                // printed.
                AppActivity.runNativeEGamePayFailed();

            }

            @Override
            public void payCancel(Map params) {
                // A cancel is reported exactly like a failure.
                AppActivity.runNativeEGamePayFailed();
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
        // 统计代码， 计算游戏时长
        EgameAgent.onPause(AppActivity.sActivity);
    }

    @Override
    public void onResume() {
        // 统计代码， 计算游戏时长
        EgameAgent.onResume(AppActivity.sActivity);
    }
}
