/*
 * Shows a splash ad at launch and then hands off to LoadSoActivity. onCreate initializes the union
 * and ad SDKs, then builds the splash parameters and starts loading, and the listener reacts to
 * the result. A missing ad moves on at once. A dismissed ad goes through next(), which shares the
 * canJump flag with onPause and onResume so that the switch happens only while the activity is in
 * the foreground.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    private static final String TAG = "zzz";

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * True only between onResume and the next onPause, or after next() has armed it; next()
     * navigates only when it is set.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;
    /**
     * Set right after loadAd() returns and read in onADPresent to log the elapsed milliseconds.
     */
    long start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSdks();
        doInit();
    }

    protected void doInit() {
        fetchSplashAd(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    public void initSdks() {
        // initSdk方法中传入debugMode参数，正式版本调用的时候传入false
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);

        Log.e("TAG", "初始化成功: ");

        VivoAdManager.getInstance().init(getApplication(), "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
        VOpenLog.setEnableLog(true);
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");

        builder.setFetchTimeout(4000);
        builder.setAppTitle("");
        builder.setAppDesc("娱乐休闲首选游戏");
        // 设置背书信息，传入背书页面Url以及价值点文案
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);
        loadAd(this, mSplashAdListener);

    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        // Relies on builder having been filled by fetchSplashAd first; calling loadAd alone would
        // dereference a null builder.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }


    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告："+error.getErrorMsg() );
            if (vivoSplashAd != null) {
                // 关闭splash ad
                vivoSplashAd.close();
            }
            // Unlike dismissal, this path ignores canJump and leaves at once.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功" );
            Log.e("adkakdkad", "" + (System.currentTimeMillis() - start));

        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }

    };

    /**
     * If the ad is dismissed while paused, canJump is false, so this only arms the flag and the
     * jump is deferred to onResume.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(this, LoadSoActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag keeps a dismissal that happens in the background from starting the
        // next activity.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, after a background dismissal has set the flag, returning calls next() with
        // canJump true, which navigates.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key-down events, so the default handling never runs on the
        // splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
