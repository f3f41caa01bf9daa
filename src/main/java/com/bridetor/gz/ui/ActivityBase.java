/*
 * Base activity for the app's screens. onCreate loads config.xml into the application's
 * sessionCache when it is still null, and records screen size and a density factor in ScreenUtil.
 * onResume hides the keyboard, makes this activity ActivityLogo.currentActivity, clears
 * AppUtils.dialogShowing and resets the session when no token is held. Subclasses call
 * super.onCreate before their own setup, then use the helpers here: starting activities with
 * request code 10, showing the custom keyboard dialog with its scroll padding, and initSession,
 * which sends a ConfigRequest through TaskRunner to configCallback.
 */
package com.bridetor.gz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mirira.KeyboardView;
import com.mirira.LPTextField;
import com.mirira.ScreenUtil;
import com.bridetor.gz.R;
import com.bridetor.gz.config.ConfigParser;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;

/**
 * 基类页面 Activity
 *
 */
public class ActivityBase extends Activity {
    /**
     * Replaced by a new dialog on each showKeyboardDialog call.
     */
    public Dialog keyDialog;
    Context context;
    /**
     * Only initSession sets it, to 28; showKeyboardDialog scrolls to screenHeight * 100, so 2800
     * pixels after initSession and 0 before it.
     */
    int screenHeight;
    ScrollView scrollView;
    /**
     * True after onCreate; the first showKeyboardDialog that finds the lin layout clears it, so
     * the spacer view is added once per activity.
     */
    public boolean firstLayout;
    public static boolean sessionExpired = false;
    public MyApplication app;
    protected int pageFlags;
    public InputMethodManager inputMethodManager;// 键盘管理器
    public static String sessionTag = "";

    AccountCallback configCallback = new SearchResultHandler(this);
    AccountCallback callBackTransfer = new TransferSearchResultHandler(
            this);

    /**
     * Any exception, such as getCurrentFocus returning null when no view has focus, is swallowed,
     * so onResume can call this at any time.
     */
    public final void hideKeyboard() {
        try {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public void scrollToEnd() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // Posting defers the scroll until the pending layout pass on the UI thread is done; 3000
        // pixels is a fixed offset, not the measured content height.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                // 保证在UI线程执行
                scrollView.scrollTo(0, 3000);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();
        AppUtils.logDebug("myApplication.configInfo"
                + app.sessionCache);

        // The config lives on the application object, so it is parsed once per process and later
        // activities reuse it.
        if (app.sessionCache == null) {
            // 初始化配置文件
            loadConfig();
        }
        // 获取屏幕的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenUtil.screenWidth = dm.widthPixels;
        ScreenUtil.screenHeight = dm.heightPixels;
        // Scales against a 320x480 baseline and takes the smaller ratio: a 720x1280 screen gives
        // min(2.25, 2.67) = 2.25.
        ScreenUtil.setDensity(Math.min(dm.widthPixels / 320f,
                dm.heightPixels / 480f));
        firstLayout = true;
        inited = true;
        // Static flag shared by all screens; a subclass that needs another value, such as
        // ActivityChangePassword, must set it after calling super.onCreate.
        KeyboardView.fullWidth = true;
    }

    public final void loadConfig() {
        String configXML = AppUtils.readAssetText(this, "config.xml");
        app = (MyApplication) getApplication();
        app.sessionCache = (ConfigParser.parse(configXML));
        AppUtils.logDebug("setConfig");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.logDebug("onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.logDebug("onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppUtils.logDebug("onRestart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
        // Must be set before the session check below, which tests the type of currentActivity.
        ActivityLogo.currentActivity = this;

        AppUtils.logDebug("ActivityLogo.currentActivity "
                + ActivityLogo.currentActivity);
        // Clears the flag that ActivityChangePassword sets to block repeated OK presses, so
        // returning to a screen lets it accept OK again.
        AppUtils.dialogShowing = false;
        AppUtils.logDebug("onResume");
        app = (MyApplication) getApplication();
        AppUtils.logDebug("MyApplication.SESSIONIDonResume"
                + app.getToken());
        // The session is reset only when there is no token and the resumed screen is not
        // ActivityLogo. The login screen is also exempt while the app is neither active nor
        // offline.
        boolean sessionChecking = (app.getToken() == null)
                && !(ActivityLogo.currentActivity instanceof ActivityLogo);
        // 会话标识为空且当前的Activity不是ActivityLogo时重置会话，
        // 登录界面在未激活且非离线状态下除外

        if (ActivityLogo.currentActivity instanceof ActivityLogin) {
            if (!app.isActive() && !app.isOffline()) {
                sessionChecking = false;
            }
        }

        if (sessionChecking) {
            AppUtils.resetSession();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils.logDebug("onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        AppUtils.logDebug("onStop");
    }

    /**
     * 初始化会话
     *
     * @param currentContext 当前的上下文activity
     */
    public final void initSession(Context currentContext) {
        context = currentContext;
        // showKeyboardDialog uses this value as its scroll multiplier.
        screenHeight = 28;
        AppUtils.showProgress(currentContext);
        // The flag is the string "true"; the outcome arrives asynchronously on configCallback.
        ConfigRequest request = new ConfigRequest();
        request.flag = "true";
        TaskRunner.getInstance()
                .execute(request, configCallback);
    }

    /**
     * 启动Activity,并带有Bundle参数
     *
     * @param srcActivity 源Activity，即启动其他Activity的当前Activity
     * @param destAcitvity 目标Activity，即所要要启动的Activity
     * @param bundle
     */
    public final void startActivityWithBundle(Context srcActivity,
                                              Class destAcitvity, Bundle bundle) {

        Intent i = new Intent();

        if (bundle != null) {
            i.putExtras(bundle);
        }
        i.setClass(srcActivity, destAcitvity);
        // Every launch uses request code 10, so a caller's onActivityResult cannot tell targets
        // apart by it.
        ActivityBase.this.startActivityForResult(i, 10);
    }

    /**
     * 启动键盘
     *
     * @param mEdit 受控输入框
     */
    public final void showKeyboardDialog(final LPTextField mEdit) {
        KeyboardView keyboardView = new KeyboardView(this, mEdit);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(keyboardView);
        keyDialog = new Dialog(this, R.style.popupAnimation);
        keyDialog.setContentView(layout);
        keyDialog.setCanceledOnTouchOutside(true);
        keyboardView.dialog = keyDialog;
        Window win = keyDialog.getWindow();
        win.setWindowAnimations(R.style.popupAnimation);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        win.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        win.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // A dialog created just above is not yet showing, so this branch runs on every call.
        if (!keyDialog.isShowing()) {
            LinearLayout lin = (LinearLayout) findViewById(R.id.lin);
            // Once per activity, adds a 300-pixel blank view at the bottom of the lin layout so
            // the content has room to scroll above the keyboard, then scrolls through the post
            // below.
            if (lin != null && firstLayout) {
                TextView view = new TextView(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, 300));
                lin.addView(view);
                firstLayout = false;
                scrollView = (ScrollView) findViewById(R.id.scroll);
                if (scrollView != null) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 保证在UI线程执行
                            scrollView.scrollTo(0, screenHeight * 100);
                        }
                    });
                }
                // Focus moves to the spacer, away from the edited field.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.requestFocusFromTouch();
                view.requestFocus();
            }
            keyDialog.show();
            // Dismissing the keyboard, including by a touch outside it, clears focus from the
            // edited field.
            keyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mEdit.clearFocus();
                }
            });
        }
    }

    /**
     * Set true at the end of onCreate.
     */
    public boolean inited;
}
