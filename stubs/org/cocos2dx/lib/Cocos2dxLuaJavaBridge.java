// Stand-in for the cocos2d-x Lua bridge and the Lua game behind it: prints and keeps each call.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    public static final List<String> calls = new ArrayList<String>();

    /**
     * Always returns 0 and runs no Lua, unlike the engine's native bridge, which calls into Lua.
     */
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        calls.add(luaFunctionName + "(" + value + ")");
        System.out.println("Lua: " + luaFunctionName + "(\"" + value + "\")");
        return 0;
    }
}
