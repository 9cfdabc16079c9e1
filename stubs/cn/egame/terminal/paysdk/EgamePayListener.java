// Stand-in for China Telecom's EGame pay SDK: the listener that hears a pay's result.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

    void paySuccess(Map params);

    void payFailed(Map params, int errorInt);

    void payCancel(Map params);
}
