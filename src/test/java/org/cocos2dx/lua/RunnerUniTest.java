/*
 * Checks RunnerUni under Robolectric against EgamePay, MiCommplatform and the Lua bridge, which
 * record what they are asked. It covers which runner each SIM operator gets, what each pay sends,
 * and what reaches Lua. reset clears every static they and AppActivity share, since statics
 * outlive each test. launch sets the operator before building the activity, and pay idles the main
 * looper so posted results arrive.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class RunnerUniTest {

    @Before
    public void reset() {
        AppActivity._useThirdPay = 0;
        AppActivity.thirdPayItemId = "";
        AppActivity.isPaying = false;
        EgamePay.paid = false;
        EgamePay.lastParams = null;
        MiCommplatform.paid = false;
        MiCommplatform.lastBuyInfo = null;
        EgameAgent.pauses = 0;
        EgameAgent.resumes = 0;
        // calls is a final list, so it is cleared rather than replaced.
        Cocos2dxLuaJavaBridge.calls.clear();
    }

    private static ShadowTelephonyManager phone() {
        return shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
    }

    private static ActivityController<AppActivity> launch(String simOperator) {
        // Must come before setup, which runs onCreate and so RunnerUni's start.
        phone().setSimOperator(simOperator);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void pay(String itemId) {
        RunnerUni.pay(itemId);
        // Runs what was posted to the main looper, such as RunnerCMCC's runOnUiThread body and the
        // results EgamePay and MiCommplatform post after returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPicksTheCarriersRunner() {
        // Each launch builds a new activity and the delegate is expected to be replaced: 46000
        // gives a RunnerCMCC, 46001 exactly RunnerMM rather than a subclass, 46011 a RunnerEGame.
        launch("46000");
        assertTrue(RunnerUni.delegate instanceof RunnerCMCC);
        launch("46001");
        assertEquals(RunnerMM.class, RunnerUni.delegate.getClass());
        launch("46011");
        assertTrue(RunnerUni.delegate instanceof RunnerEGame);

        // With an empty operator, netType is expected to follow the subscriber id: one starting
        // 46003 gives 3, and a null id gives 1.
        phone().setSubscriberId("460030123456789");
        launch("");
        assertEquals(3, RunnerUni.netType);
        phone().setSubscriberId(null);
        launch("");
        assertEquals(1, RunnerUni.netType);
    }

    @Test
    public void egamePayReachesEGameAndTheGame() {
        launch("46003");
        // paid is still false here, so the first result is EGamePayFailed() and only the second
        // pay reports EGamePaySucceed(D_20).
        pay("D_20");
        assertEquals("TOOL22", EgamePay.lastParams.get("toolsAlias"));
        assertEquals("D_20", EgamePay.lastParams.get("itemName"));
        EgamePay.paid = true;
        pay("D_20");
        assertEquals(Arrays.asList("EGamePayFailed()", "EGamePaySucceed(D_20)"), Cocos2dxLuaJavaBridge.calls);

        EgamePay.lastParams = null;
        // For XYZ no EgamePay call is expected, so lastParams stays null.
        pay("XYZ");
        assertNull(EgamePay.lastParams);
    }

    @Test
    public void thirdPayGoesToXiaomi() {
        launch("46003");
        // At 1, D_50 goes to MiCommplatform with the egame suffix while NPGift still goes to
        // EgamePay; at 2, NPGift goes to MiCommplatform too.
        AppActivity._useThirdPay = 1;
        pay("D_50");
        assertEquals("D_50egame", MiCommplatform.lastBuyInfo.getProductCode());
        pay("NPGift");
        assertEquals("TOOL19", EgamePay.lastParams.get("toolsAlias"));

        AppActivity._useThirdPay = 2;
        MiCommplatform.paid = true;
        // With MiCommplatform paid, success must reach Lua, thirdPayItemId must be cleared and
        // isPaying must end false.
        pay("NPGift");
        assertEquals("NPGiftegame", MiCommplatform.lastBuyInfo.getProductCode());
        assertTrue(Cocos2dxLuaJavaBridge.calls.contains("EGamePaySucceed(NPGift)"));
        assertEquals("", AppActivity.thirdPayItemId);
        assertFalse(AppActivity.isPaying);
    }

    @Test
    public void chinaMobilePaysThroughXiaomi() {
        launch("46000");
        // MiCommplatform.paid is false, so only EGamePayFailed() reaches Lua; the product code
        // carries RunnerCMCC's cmcc suffix.
        pay("D_20");
        assertEquals("D_20cmcc", MiCommplatform.lastBuyInfo.getProductCode());
        assertEquals(Arrays.asList("EGamePayFailed()"), Cocos2dxLuaJavaBridge.calls);
    }

    @Test
    public void pauseAndResumeReachEgameAgent() {
        ActivityController<AppActivity> game = launch("46003");
        // setup already resumed once, so one pause and one more resume give 1 pause and 2 resumes.
        game.pause();
        game.resume();
        assertEquals(1, EgameAgent.pauses);
        assertEquals(2, EgameAgent.resumes);
    }
}
