// Stand-in for vivo's game SDK (sign-in, payment).
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debugMode) {}
}
