/*
 * Shows the splash screen. It stores the display size in static AppUtils fields that later screens
 * read, and it loads configuration. It then slides the version label into place and attaches a
 * LogoAnimationListener to that animation. goToLogin is the way out to the login screen: it
 * initialises SessionHelper, starts ActivityLogin, sets sessionExpired and finishes this activity.
 */
package com.bridetor.gz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.SessionHelper;
import com.bridetor.gz.model.listener.VersionListener;
import com.bridetor.gz.util.AppUtils;

public class ActivityLogo extends ActivityBase
{
    public Context context = this;

    VersionListener callback = new VersionCheckCallback(this);
    
    public static Activity currentActivity;
    
    public final void goToLogin()
    {
        SessionHelper.init(this);
        startActivity(new Intent(this, ActivityLogin.class));
        sessionExpired = true;
        // Finishing removes the splash screen from the back stack, so Back on the login screen
        // does not return here.
        finish();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);

        DisplayMetrics dm = new DisplayMetrics();
        // 判断屏幕参数
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These static values are read later; ActivityMainMenu uses screenHeight to tighten its
        // grid spacing on displays under 480 pixels tall.
        AppUtils.screenWidth = dm.widthPixels;
        AppUtils.screenHeight = dm.heightPixels;
        AppUtils.logDebug("Common.WIDTH_SCREEN =>>>>" + AppUtils.screenWidth);
        AppUtils.logDebug("Common.HEIGHT_SCREEN =>>>>" + AppUtils.screenHeight);

        loadConfig();
        
        try {
            TextView textView = (TextView) findViewById(R.id.version);
            // getPackageInfo declares a checked NameNotFoundException, which is why this block
            // sits inside a try.
            textView.setText("示例客户端 v"
                    + context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName );
            // X stays fixed while Y moves from 200 pixels below the laid-out position to 0 over
            // 1500 ms, slowing down as it goes; setFillAfter keeps the label at its final
            // position.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 200, 0);
            animation.setDuration(1500);// 设置动画持续时间
            animation.setFillAfter(true);
            animation.setInterpolator(new DecelerateInterpolator());
            // 给TextView设置动画效果
            textView.startAnimation(animation);

            animation.setAnimationListener(new LogoAnimationListener(this));
            
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
