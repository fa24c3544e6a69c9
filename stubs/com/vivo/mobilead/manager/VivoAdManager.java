// Stand-in for vivo's ad SDK: init answers success, after it returns.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    public static VivoAdManager getInstance() {
        return new VivoAdManager();
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        application.getMainExecutor().execute(callback::suceess);
    }
}
