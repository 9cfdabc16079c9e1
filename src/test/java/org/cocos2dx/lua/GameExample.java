/*
 * Plays a whole session under Robolectric. It sets the SIM operator from the sim property and
 * launches AppActivity so RunnerUni starts with that operator. It then pays each comma-separated
 * item of the pay property and finally pauses the activity.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start: Android launches AppActivity, then the Lua game pays through RunnerUni.
// mvn -B -q test -Dtest=GameExample -Dsim=46003 -DthirdPay=0 -Dpay=D_20,NPGift
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        TelephonyManager telephonyManager = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setSimOperator(System.getProperty("sim", ""));
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // Set after setup, so it applies to the pays but not to start-up.
        AppActivity._useThirdPay = Integer.parseInt(System.getProperty("thirdPay", "0"));
        // An empty pay property still yields one empty item id, because split returns a
        // one-element array for an empty string.
        for (String itemId : System.getProperty("pay", "").split(",")) {
            RunnerUni.pay(itemId);
            // Runs the work posted to the main looper, so each pay's result reaches the Lua bridge
            // before the next pay starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.pause();
    }
}
