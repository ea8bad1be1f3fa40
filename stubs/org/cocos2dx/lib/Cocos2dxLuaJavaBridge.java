// Stand-in for the Cocos2d-x engine's Java-to-Lua bridge: the game's Lua scripts are not in this
// project, so a call is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String functionName, String value) {
        Log.d("Cocos2dxLuaJavaBridge", functionName + "(" + value + ")");
    }
}
