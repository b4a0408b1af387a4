/*
 * Robolectric tests that drive SplashActivity and MyMainActivity through their lifecycles and
 * check what the user sees and what reaches middleClass. Timing checks take an uptime before
 * setup() and then move the main looper's clock forward with idleUntil, so each delay is measured
 * from creation. Calls that reach middleClass are read back from its log tag through sdkCalls. The
 * static pkg is read by OtherSplash and OtherMain, so a test sets it before building one of them
 * to choose the package name the activity code sees.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.torsano.SkateSpace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Shared by all tests and never reset, so a test that builds OtherSplash or OtherMain must
     * assign it first.
     */
    static String pkg;

    /**
     * Lets one app run the package-dependent branches: the activity code sees pkg as its package
     * name.
     */
    public static class OtherSplash extends SplashActivity {
        @Override
        public String getPackageName() {
            return pkg;
        }
    }

    public static class OtherMain extends MyMainActivity {
        @Override
        public String getPackageName() {
            return pkg;
        }
    }

    /** What the channel SDK stand-in logged, one entry a call. */
    static List<String> sdkCalls() {
        // Entries come back in logging order, which lifecycleKeysAndResultsReachTheSdk compares
        // exactly.
        return ShadowLog.getLogsForTag("middleClass").stream().map(item -> item.msg).toList();
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Runs the main looper until the given uptime; setup() itself already lets a few ms pass. */
    static void idleUntil(long uptime) {
        // idleMainLooper takes a duration, so the target is turned into a delta: with created+3000
        // and 5 ms already gone, it idles 2995 ms.
        ShadowLooper.idleMainLooper(uptime - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Pins the boundary: nothing started 1 ms early, the start exactly at 3000 ms, and the splash
     * finishing. peek leaves the intent in place and get consumes it.
     */
    static Intent handsOverAfterThreeSeconds(Activity splash, long created) {
        idleUntil(created + 2999);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleUntil(created + 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    /**
     * Flattens the layout params so one list compare checks them; the last entry sums the left and
     * right margins, so 20 on either side passes.
     */
    static List<Integer> placement(View view) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
        return List.of(p.width, p.height, p.gravity, p.bottomMargin, p.leftMargin + p.rightMargin);
    }

    /** Starts the app from its launcher entry, as the README's start command. */
    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent, so the test follows whatever
        // activity the launcher entry names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();

        // The flags are compared as one exact OR, so an extra or a missing flag fails.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                splash.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(R.drawable.sp, shadowOf(content(splash).getChildAt(0).getBackground()).getCreatedFromResId());
        Intent next = handsOverAfterThreeSeconds(splash, created);
        // The main screen is built from the intent the splash handed over, and init must be logged
        // for that instance.
        Activity main = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        assertTrue(sdkCalls().contains("init " + main));

        ActivityController<? extends Activity> left = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup();
        left.get().onBackPressed(); // Back during the splash: nothing opens later
        // Back and destroy both happen before the 3 s pass, so this part fails if either of them
        // leaves the delayed start pending.
        left.pause().stop().destroy();
        idleUntil(SystemClock.uptimeMillis() + 3000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void packageSuffixPicksTheSplashLayout() {
        // Parallel to layouts: each index pairs a package name with its expected splash layout.
        String[] names = {"com.example.huawei", "com.adriver.zyhbmn.nearme.gamecenter",
                "com.adriver.zspymnq.nearme.gamecenter", "com.fengze.hcrkp.nearme.gamecenter"};
        int[] layouts = {R.layout.activity_splash2, R.layout.activity_splash_oppo,
                R.layout.activity_splash_oppo2, R.layout.activity_splash_oppo3};
        for (int i = 0; i < names.length; i++) {
            pkg = names[i];
            long created = SystemClock.uptimeMillis();
            Activity splash = Robolectric.buildActivity(OtherSplash.class).setup().get();
            View expected = LayoutInflater.from(splash).inflate(layouts[i], null);
            // The colour of the inflated expected layout is compared with what the splash shows,
            // and the failure message is the package name.
            assertEquals(pkg, ((ColorDrawable) expected.getBackground()).getColor(),
                    ((ColorDrawable) content(splash).getChildAt(0).getBackground()).getColor());
            // Each loop takes its own created time, so the hand-over is checked for every package.
            handsOverAfterThreeSeconds(splash, created);
        }
    }

    @Test
    public void mainScreenHostsPlayerAndShowsAgeImageForSevenAndAHalfSeconds() {
        long created = SystemClock.uptimeMillis();
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(sdkCalls().contains("init " + main));
        // With the app's own package name there is no contact button, so the age image is child 1.
        assertEquals(2, content(main).getChildCount()); // player and age image, no contact button

        ImageView age = (ImageView) content(main).getChildAt(1);
        assertEquals(R.drawable.age, shadowOf(age.getDrawable()).getCreatedFromResId());
        // 140×140 at the bottom right with 20 px margins.
        assertEquals(List.of(140, 140, Gravity.BOTTOM | Gravity.RIGHT, 20, 20), placement(age));
        idleUntil(created + 7499);
        assertEquals(View.VISIBLE, age.getVisibility());
        // The image must disappear exactly 7500 ms after creation.
        idleUntil(created + 7500);
        assertEquals(View.GONE, age.getVisibility());
    }

    @Test
    public void contactButtonOpensDialogThatOnlyOkCloses() {
        // This package name gets the contact button, which then sits at child 1.
        pkg = "com.example.game";
        Activity main = Robolectric.buildActivity(OtherMain.class).setup().get();
        View button = content(main).getChildAt(1);
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(List.of(80, 80, Gravity.BOTTOM | Gravity.LEFT, 20, 20), placement(button));

        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服联系", shadowOf(dialog).getTitle());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains("service@contact.example") && message.contains("08:00-19:00"));
        // Back and a touch at (-50, -50), outside the dialog, must both leave it open.
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog closes through a message posted to the main looper after the button click, so
        // the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lifecycleKeysAndResultsReachTheSdk() {
        ActivityController<MyMainActivity> app = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity main = app.get();
        // RESULT_OK is -1, which is why the expected entry reads "onActivityResult 7 -1".
        main.onActivityResult(7, Activity.RESULT_OK, null);
        // Volume up must produce no SDK entry; the back press must lead to exactly one otherExit
        // and finish the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        app.pause().stop().destroy();
        // An exact order: init and onResume from setup(), then the result, the exit, and onPause
        // and onDestroy from the controller. stop() logs nothing. Every callback entry names
        // main.onCallBack, so the same callback object must be passed each time.
        assertEquals(List.of("init " + main, "onResume " + main.onCallBack, "onActivityResult 7 -1",
                "otherExit " + main.onCallBack, "onPause " + main.onCallBack,
                "onDestroy " + main.onCallBack), sdkCalls());
    }
}
