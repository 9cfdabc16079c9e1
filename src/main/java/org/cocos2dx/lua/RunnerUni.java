/*
 * Static facade that chooses one SDKDelegate from the SIM operator and forwards payment and
 * lifecycle calls to it. getProvidersName must run before init, because init reads the netType
 * value it stores. Until init assigns a delegate, every forwarding method does nothing.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RunnerUni {

    static SDKDelegate delegate = null;
    static int netType;

    public static int getProvidersName(Context c) {
        // Defaults to 1, which is kept when the lookup throws or no operator string is found.
        int type = 1;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) c
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // Falls back to getSubscriberId when the SIM operator is empty. Prefix matching works
            // on both strings because an IMSI begins with the same country and network code
            // digits.
            String operator =  telephonyManager.getSimOperator();
            System.out.println("operator："+ operator);
            if (operator == null||operator.equals("")) {
                operator = telephonyManager.getSubscriberId();
            }
            if (operator == null|| operator.equals("")) {
                System.out.println("未检测到sim卡信息!");
            }

            // A null operator skips matching and keeps 1. An empty string reaches the final else
            // and also yields 1.
            if (operator != null) {
                if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007") || operator.startsWith("46020")) {
                    type = 1;// 移动
                } else if (operator.startsWith("46001") || operator.startsWith("46006")) {
                    type = 2;// 联通
                } else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
                    type = 3;// 电信
                } else {
                    type = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored for init, which selects the delegate from it.
        netType = type;
        System.out.println("getProvidersName, 网络运营商："+ netType);
        return type;
    }

    public static void pay(String code) {
        // Each forwarder checks for null because init may assign no delegate.
        if(delegate != null) {
            delegate.pay(code);
        }
    }

    public static void query(String code) {
        if(delegate != null) {
            delegate.query(code);
        }
    }

    public static void init(Context context) {
        System.out.println("init, 网络运营商："+ netType);
        // Values map 1 to RunnerCMCC, 2 to RunnerMM, 3 to RunnerEGame and 4 to RunnerCU. Any other
        // value assigns nothing.
        if(netType == 1) {
            delegate = new RunnerCMCC();
        }else if (netType == 2){
            delegate = new RunnerMM();
        } else if (netType == 4){
            delegate = new RunnerCU();
        } else if (netType == 3) {
            delegate = new RunnerEGame();
        }
        // The delegate's own init runs once here, right after selection.
        if(delegate != null) {
            delegate.init();
        }
    }

    public static void moreGame() {
        if(delegate != null) {
            delegate.moreGame();
        }
    }

    public static void exitGameJava() {
        if(delegate != null) {
            delegate.exitGameJava();
        }
    }

    public static void onPause() {
        if(delegate != null) {
            delegate.onPause();
        }
    }

    public static void onResume() {
        if(delegate != null) {
            delegate.onResume();
        }
    }
}
