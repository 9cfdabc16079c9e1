/*
 * Hosts the game and links it to the pay runners. onCreate keeps the activity in sActivity and
 * starts RunnerUni, and pause and resume are passed on to RunnerUni. The two static callbacks pass
 * a pay result to the Lua globals EGamePaySucceed or EGamePayFailed on the game thread. The other
 * statics are state the runners share.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    static AppActivity sActivity;
    static int _useThirdPay = 0;
    static String thirdPayItemId = "";
    static boolean isPaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runners and the callbacks below reach the activity only through this static; called
        // before onCreate, they throw NullPointerException.
        sActivity = this;
        RunnerUni.getProvidersName(this);
        RunnerUni.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RunnerUni.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RunnerUni.onResume();
    }

    public static void runNativeEGamePaySucceed(final String itemId) {
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("EGamePaySucceed", itemId);
            }
        });
    }

    public static void runNativeEGamePayFailed() {
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("EGamePayFailed", "");
            }
        });
    }
}
