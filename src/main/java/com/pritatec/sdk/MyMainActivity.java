/*
 * Runs the Unity game activity and forwards its lifecycle, Back-key and activity-result events to
 * the middleClass singleton, passing onCallBack along with the lifecycle and Back calls. onCreate
 * calls init on that singleton before any later event can be forwarded. It then lays overlays over
 * the Unity content through addContentView: a bottom-right image that hides itself after a delay
 * and, for some package names only, a bottom-left button that opens a contact dialog.
 */
package com.pritatec.sdk;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;

import jp.torsano.SkateSpace.R;

public class MyMainActivity extends UnityPlayerActivity {

    /**
     * Handed to middleClass on resume, pause, destroy and Back; both overrides have empty bodies,
     * so calls into them change nothing in this activity.
     */
    MiddleOnCallBack onCallBack=new MiddleOnCallBack() {
        @Override
        public void FiveOnSet(String type, boolean finish) {

        }
        @Override
        public void ExitGame(boolean onoff) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d("==========onCreate", "onCreate...");
        // A window feature can only be requested before content is added, so this call goes ahead
        // of the parent's onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        middleClass.getInstance().init(this,this,true,false);

        Log.d("====000==", "onCreate...");
        // With the shown APPLICATION_ID, com.pritatec.csjsyxtwo.mi, the name ends with mi, so no
        // button is added.
        if (!this.getPackageName().endsWith("mi")) {//不是小米服务
            Log.d("====000==", "onCreate...11111");
            addBtn();
        }

        // Each overlay is added on top of what is already on screen, so the image sits above the
        // optional button and the Unity view.
        addAgeView(this);
    }

    public void addAgeView(final Activity activity) {
        final ImageView imageView =new ImageView(activity);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageView.setImageResource(R.drawable.age);
        param.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        param.bottomMargin = 20;
        param.rightMargin = 20;
        // These sizes and margins are raw pixels, not density-independent units, so the 140 by 140
        // image covers a different share of the screen on each display density.
        param.height = 140;
        param.width = 140;
        activity.addContentView(imageView,param);
        // A Handler built with no arguments binds to the calling thread's looper, the main thread
        // here, so the hide runs on the UI thread 7500 ms after onCreate. GONE also removes the
        // view from layout.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                imageView.setVisibility(View.GONE);
            }
        }, 7500);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this,onCallBack);

    }
    @Override
    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this,onCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("==========退出", "keyCode:" + keyCode);
        // The event still reaches super.onKeyDown below, so the default Back handling runs after
        // otherExit too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            middleClass.getInstance().otherExit(onCallBack);
        }
        return super.onKeyDown(keyCode,event);
    }

    public void addBtn()
    {
        Button btn = new Button(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        param.gravity = Gravity.BOTTOM|Gravity.LEFT;
        param.leftMargin = 20;
        param.bottomMargin = 20;
        param.height = 80;
        param.width = 80;
        this.addContentView(btn,param);
        // Tapping the button shows the contact dialog.
        btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("====000==", "onCreate...3333");
                setDialog();
            }
        });
    }

    void setDialog(){
        // Because it is not cancelable, Back and outside taps leave it open. The OK button has a
        // null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)//创建对话框
                .setTitle("客服联系")
                .setCancelable(false)
                .setPositiveButton("OK",null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n"
                            +" 客服邮箱：service@contact.example\n"
                            +" 办公时间：08:00-19:00 (全年)"
                )

                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        middleClass.getInstance().onActivityResult(requestCode,resultCode,data);
    }
}
