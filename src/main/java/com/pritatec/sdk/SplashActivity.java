/*
 * Shows a splash screen chosen by the app's package name and hides the system bars. After three
 * seconds it starts MyMainActivity and finishes itself. The handler field ties the delayed start
 * posted in onCreate to onDestroy, which clears it so the main activity is not launched once the
 * splash is gone.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import jp.torsano.SkateSpace.R;

public class SplashActivity extends Activity {
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        // Branches are tried in order, and the first suffix match wins. The last three compare
        // whole package names, so each matches only that exact name or a longer one ending in it.
        if(this.getPackageName().endsWith("huawei")) {
            setContentView(R.layout.activity_splash2);
        }else if(this.getPackageName().endsWith("com.adriver.zyhbmn.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo);
        }else if(this.getPackageName().endsWith("com.adriver.zspymnq.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo2);
        }else if(this.getPackageName().endsWith("com.fengze.hcrkp.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo3);
        }else{
            // For any other package, a full-screen view shows the default splash drawable.
            final FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout.setBackgroundResource(R.drawable.sp);
            addContentView(frameLayout, params);
        }
        // 3 * 1000 = 3000 ms, so the hand-off fires three seconds after onCreate unless onDestroy
        // removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 3 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early (Back) cancels the pending hand-off.
        handler.removeCallbacksAndMessages(null);
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(SplashActivity.this,
                MyMainActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back in MyMainActivity does not return
        // here.
        finish();
    }
    public void hideNavigationBar(){
        int flag =0;
        // KITKAT and later use immersive sticky mode, where a swipe shows the bars briefly before
        // they hide again. Older versions use low profile, which dims the bars instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE  |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN   |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
                    View.SYSTEM_UI_FLAG_FULLSCREEN    |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }else{
            flag = View.SYSTEM_UI_FLAG_LOW_PROFILE  |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE  |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN   |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  |
                    View.SYSTEM_UI_FLAG_FULLSCREEN   ;
        }
        // Set on the decor view, the flags apply to the whole window. On older versions, without
        // the sticky flag, a touch brings the hidden bars back.
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }
}
