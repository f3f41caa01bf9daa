/*
 * Builds the main menu grid. Title/icon maps are taken from the parallel menuTitles and menuIcons
 * arrays and filtered by session flags. They are bound through a SimpleAdapter, and clicks go to
 * MainMenuItemClickListener. Depending on sessionCache.channel, it prepares and opens one of two
 * local databases and publishes it through a static field, next to the static instance, for other
 * classes. Back asks for confirmation, and destroying this activity kills the whole process.
 */
package com.bridetor.gz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.bridetor.gz.R;
import com.bridetor.gz.db.BankDbHelper;
import com.bridetor.gz.carddb.CardDbHelper;
import com.bridetor.gz.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMainMenu extends ActivityBase
{
    GridView menuGrid;
    ArrayList menuItems;
    
    public static CardDbHelper cardDb;
    
    public static BankDbHelper bankDb;
    
    /**
     * Set in onCreate, so it refers to the most recently created menu.
     */
    public static ActivityMainMenu instance;

    public Context context = this;

    Runnable refreshTask = new EmptyRunnable(this);

    /**
     * menuTitles and menuIcons are paired by index and the loop runs over menuTitles.length, so
     * both arrays must keep ten entries in the same order.
     */
    public static final String[] menuTitles = { "账户查询", "账户管理", "行内转账",
            "跨行转账", "转账查询", "手机充值", "理财业务", "助农取款", "无卡取款", "设置" };
    
    public static final int[] menuIcons = {
            R.drawable.main_menu_0, 
            R.drawable.main_menu_1,
            R.drawable.main_menu_2,
            R.drawable.main_menu_4, 
            R.drawable.main_menu_5, 
            R.drawable.main_menu_7,
            R.drawable.main_menu_9, 
            R.drawable.main_menu_10, 
            R.drawable.main_menu_8, 
            R.drawable.main_menu_8
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns RESULT_OK also closes the menu.
        if (resultCode == RESULT_OK)
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        instance = this;
        menuGrid = (GridView) findViewById(R.id.GridMenu);
        
        menuItems = new ArrayList();
        
        /** 生成菜单动态数组 */
        for (int i = 0; i < menuTitles.length; i++)
        {
            // Index 7 appears only when isHelp is true, index 6 only when isLicai is true, and
            // index 8 is always skipped. The grid therefore holds seven to nine items; with both
            // flags false it shows indices 0–5 and 9.
            if (i == 7) {
                if (!(app.sessionCache.isHelp == true)) {
                    continue;
                }
            }
            
            if (i == 6) {
                if (!(app.sessionCache.isLicai == true)) {
                    continue;
                }
            }
            
            if (i == 8) {
                // 不显示无卡取款
                continue;
            }
            
            // The keys ItemImage and ItemText must match the from array given to the SimpleAdapter
            // below.
            HashMap map = new HashMap();

            map.put("ItemImage", menuIcons[i]);

            map.put("ItemText", menuTitles[i]);
            
            menuItems.add(map);
        }

        /** 动态数组与ImageItem对应的子项 */
        SimpleAdapter adapter = new SimpleAdapter(this,
                menuItems, 
                app.sessionCache.sndMbrCd.equals("2400") ? R.layout.menu_item_jl
                        : R.layout.menu_item, 
                new String[] {
                        "ItemImage",
                        "ItemText" }, new int[] {
                        R.id.ItemImage,
                        R.id.ItemText, });
        // 添加并且显示
        menuGrid.setAdapter(adapter);
        // 添加消息处理
        menuGrid.setOnItemClickListener(new MainMenuItemClickListener(this));

        Log.w("Test", "HEIGHT_SCREEN = " + AppUtils.screenHeight);
        Log.w("Test", "WIDTH_SCREEN = " + AppUtils.screenWidth);
        // On displays under 480 pixels tall, the vertical spacing between rows is reduced to 10.
        if (AppUtils.screenHeight < 480) {
            menuGrid.setVerticalSpacing(10);
        }

        // Channel 0 opens the card database and channel 1 the bank database; any other value opens
        // neither and leaves both static fields as they were. prepare must run before
        // openRawDatabase, and an IOException from either is only printed, leaving the helper in
        // the static field.
        if (app.sessionCache.channel == 0) {
            cardDb = new CardDbHelper(this);
    
            try {
                cardDb.prepare();
                cardDb.openRawDatabase();
    
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } else if (app.sessionCache.channel == 1) {
            bankDb = new BankDbHelper(this);
            
            try {
                bankDb.prepare();
                bankDb.openRawDatabase();
                
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Killing the process also discards all static state, such as cardDb, bankDb and instance.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        // Back is consumed (the method returns true) and only shows the exit dialog; every other
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            new AlertDialog.Builder(this).setTitle("您确定退出应用程序吗？")
                    .setNegativeButton("取消", new DialogCancelListener(this))
                    .setPositiveButton("确定", new ExitMainMenuListener(this))
                    .show();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
}
