/*
 * The calls each carrier runner, such as RunnerCMCC, must answer.
 */
package org.cocos2dx.lua;

public interface SDKDelegate {

    void init();

    void pay(String itemId);

    void query(String code);

    void moreGame();

    void exitGameJava();

    void onPause();

    void onResume();
}
