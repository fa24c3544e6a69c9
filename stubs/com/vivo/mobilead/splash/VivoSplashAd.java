// Stand-in for vivo's ad SDK: a placeholder splash ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final Handler handler;
    private final TextView adView;

    /**
     * Params are ignored here, so timeout, title and orientation have no effect.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        handler = new Handler(activity.getMainLooper());
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.BLUE);
        adView.setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAd() {
        if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
            handler.post(() -> listener.onNoAD(new AdError("no network")));
            return;
        }
        handler.post(() -> {
            activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            // This stub always dismisses after a fixed 5000 ms, whatever the params.
            handler.postDelayed(() -> {
                close();
                listener.onADDismissed();
            }, 5000);
        });
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
