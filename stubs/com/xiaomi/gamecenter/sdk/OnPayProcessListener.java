// Stand-in for Xiaomi's game SDK: hears a pay's result, 0 for paid.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
