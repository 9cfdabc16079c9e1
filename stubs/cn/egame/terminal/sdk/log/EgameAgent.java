// Stand-in for China Telecom's EGame statistics: counts and prints the pauses and resumes it hears.
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {

    public static int pauses;
    public static int resumes;

    public static void onPause(Context context) {
        pauses++;
        System.out.println("EgameAgent.onPause");
    }

    public static void onResume(Context context) {
        resumes++;
        System.out.println("EgameAgent.onResume");
    }
}
