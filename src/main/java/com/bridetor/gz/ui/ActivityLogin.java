/*
 * Runs the app's entry screen, and onCreate picks one of three layouts from flags on app: the main
 * menu when active, the welcome screen when offline, otherwise a two-tab login form. The login
 * button handler checks the fields of the selected tab, shows progress and starts a HandshakeTask.
 * submitLogin builds a LoginRequest from the same tab, saves or clears the remembered identifier
 * and passes the request to TaskRunner with loginCallback. The main menu splits the static title
 * and icon arrays into three-column grid pages inside a ViewPager with dot indicators. Database
 * helpers opened per channel in onCreate are held in static fields and closed in onDestroy.
 */
package com.bridetor.gz.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.mirira.KeyboardView;
import com.mirira.LPTextField;
import com.bridetor.gz.R;
import com.bridetor.gz.db.BankDbHelper;
import com.bridetor.gz.model.AppStatus;
import com.bridetor.gz.core.UserInfo;
import com.bridetor.gz.core.listener.RequestListener;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.core.request.LoginRequest;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.localdb.LocalDbHelper;
import com.bridetor.gz.task.SessionKeyHolder;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.MyApplication;
import com.bridetor.gz.util.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityLogin extends ActivityBase implements View.OnClickListener,TabHost.OnTabChangeListener{
	
	/**
	 * Starts true and is copied into the matching checkbox. submitLogin reads it to choose between
	 * saving the mobile number and clearing it.
	 */
	boolean phoneRemember=true;
	boolean nickRemember=true;

	/**
	 * Alias of the activity, used where a Context is needed inside dialogs and preference calls.
	 */
	final Context context=this;
	
	EditText mobileEdit;//手机号登录手机号
	EditText passEdit;//手机号登录密码

	EditText nickEdit;//昵称登录用户名
	EditText nickPassEdit;//昵称登录密码

	int currentPage=0;
	TabHost loginTabHost;
	
	ImageView loginIcon;
	LPTextField keyboardField;
	
	String pendingText;
	
	private final int loginMode=1;
	
	
	public ActivityLogin(){
	}

	/**
	 * Returns one fixed Base64 constant on every call. It is static, so it can be read without an
	 * activity instance.
	 */
	static String getEncodedData(){
		return "MIIC0jCCAboCCQCzTZhYbKqIvjANBgkqhkiG9w0BAQUFADBqMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHTklOR1hJQTERMA8GA1UEBxMIWUlOQ0hVQU4xDjAMBgNVBAoTBVlSUkFCMQ4wDAYDVQQLEwVFQkFOSzEWMBQGA1UEAxMNRUJBTksgUk9PVCBDQTAeFw0xMTA3MjIxMzEzMjFaFw0xMzA3MjExMzEzMjFaMHAxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdOSU5HWElBMREwDwYDVQQHEwhZSU5DSFVBTjEOMAwGA1UEChMFWVJSQUIxDjAMBgNVBAsTBUVCQU5LMRwwGgYDVQQDExNlYmFuay50ZXN0LnlycmFiLmNuMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTrn+l9WqQoOEpaLKgWm+uI6JVExhRMS8vRPhJuH4wQyTE8GBzhEKoEXZqCJctk4eWC8WTXj3T8Oe7xcSJR3Sw5dwXMjTzFZ4TX95fXXKXu/yKFLRPae78K4CWI3VHRYALvT7sWctvzZJk3U/m4H0fhKOjBTLekzumnuc8WA9+sQIDAQABMA0GCSqGSIb3DQEBBQUAA4IBAQCs8ujBk4R9k58ysE8JKAlNcwQePaqQO+WpuZGRipq7l7YfDEt4dOWOjnAjQCDrQYx2NfUOiayosyX8Bw8Ho4OaWOIR5Nu3m3kmyrZPUHjJqgEnWLdSsdJvlZHqtbFkK2XGcqDSjbHPRSg7PqQNZn5QW+eodHGmefCYZjXA8NYoKEccHAB4XkawIpMEq2Ck2N2XKOT37pWnP5xtx7ugXutmwDT15ozhbD0wLFUBA6eLrMdeBfRbSNBSh5Lh59LdWHPX656jWMyWetu6PIcUa5+ouYzZExByE7i4UKAif8yFW7AYPvq8LEH7yzrLuKEV48LU3Tb2OoxzHxfrhhVmONip";
	}
	
	/** 服务器证书 (asset) */
	final String getCertificatePath(){
		return "server.cer";
	}

	/**
	 * Both listeners are built once per activity instance and keep a reference to it.
	 * loginCallback is the one handed to TaskRunner.login in submitLogin.
	 */
	RequestListener handshakeCallback=new HandshakeListener(this);
	RequestListener loginCallback=new LoginListener(this);
	/**
	 * Builds the login form: two tabs, four input fields, two remember checkboxes and the login
	 * button. It pre-fills stored identifiers and loads the notice page when that is enabled.
	 */
	public final void initLoginView(){

		KeyboardView.fullWidth=false;
		setContentView(R.layout.login1);
		// Resets both flags that onCreate tests, so this activity is treated as neither logged in
		// nor on the welcome screen.
		app.setActive(false);
		app.setOffline(false);
		UserInfo.init(this);

		
		// Screen size goes into static AppUtils fields. initMainMenu repeats this because either
		// view can be the first one built.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppUtils.screenWidth = dm.widthPixels; 
		AppUtils.screenHeight = dm.heightPixels; 
		
		UserInfo.sdkVersion=AppUtils.getSdkVersion();
		
		// Both tab indicators come from the same layout, and only the label text differs.
		RelativeLayout phoneTab = (RelativeLayout)LayoutInflater.from(ActivityLogin.this).inflate(R.layout.tab_bg, null);
		TextView phoneTabLabel=(TextView)phoneTab.findViewById(R.id.tab_label);
		phoneTabLabel.setText("手机号登录");
		
		RelativeLayout nickTab = (RelativeLayout)LayoutInflater.from(ActivityLogin.this).inflate(R.layout.tab_bg, null);
		TextView nickTabLabel=(TextView)nickTab.findViewById(R.id.tab_label);
		nickTabLabel.setText("昵称登录");
		
		loginTabHost=(TabHost)findViewById(R.id.login_tabht);
		loginTabHost.setup();
		// The tags "tab1" and "tab2" are the strings onTabChanged matches. Index 0 is the mobile
		// login and index 1 the nickname login, which onClick and submitLogin branch on.
		loginTabHost.addTab(loginTabHost.newTabSpec("tab1").setIndicator(phoneTab).setContent(R.id.tab1_login));
		loginTabHost.addTab(loginTabHost.newTabSpec("tab2").setIndicator(nickTab).setContent(R.id.tab2_login));
		loginTabHost.setCurrentTab(0);
		
		mobileEdit=(EditText)findViewById(R.id.mobileedit);
		passEdit=(EditText)findViewById(R.id.passedit);
		nickEdit=(EditText)findViewById(R.id.nickedit);
		nickPassEdit=(EditText)findViewById(R.id.nickpassedit);
		
		phoneAutoCheck=(CheckBox)findViewById(R.id.login_phone_Auto);
		nickAutoCheck=(CheckBox)findViewById(R.id.login_nick_Auto);
		phoneAutoCheck.setChecked(phoneRemember);
		nickAutoCheck.setChecked(nickRemember);
		
		loginButton=(Button)findViewById(R.id.loginokBtn);
		
		// The same shared watcher object is attached to both password fields.
		passEdit.addTextChangedListener(AppUtils.textWatcher);
		nickPassEdit.addTextChangedListener(AppUtils.textWatcher);
		
		loginButton.setOnClickListener(this);
		phoneAutoCheck.setOnCheckedChangeListener(new PhoneRememberListener(this));//是否保存
		nickAutoCheck.setOnCheckedChangeListener(new NickRememberListener(this));
		
		// The mobile number comes through PreferenceHelper. The nickname is read straight from the
		// "NICK_NAME" file under key "NICK", the same file and key that submitLogin writes. A
		// missing entry yields an empty string, which leaves the field blank.
		PreferenceHelper prefHelper = PreferenceHelper.getInstance();
		String mobileNum=prefHelper.getMobileNumber(context);
		prefHelper=PreferenceHelper.getInstance();
		SharedPreferences mySharedPreferences =context.getSharedPreferences("NICK_NAME", Activity.MODE_PRIVATE); 
		String nickname=mySharedPreferences.getString("NICK", "");
		AppUtils.logDebug("Load NickName = "+nickname);
		
		AppUtils.logDebug("nickname = "+nickname);

		if(!AppUtils.isEmpty(mobileNum)){
			mobileEdit.setText(mobileNum);
		}
		if(!AppUtils.isEmpty(nickname)){
			nickEdit.setText(nickname);
		}

		AppUtils.logDebug("tabeHost.getCurrentTab() = "+loginTabHost.getCurrentTab());

		loginTabHost.setOnTabChangedListener(this);
		
		// The notice view only appears when isOpenGg is set, and it starts hidden. serverEnv equal
		// to 2 selects the second host and any other value selects the first. The current time in
		// milliseconds is appended to the query so each load asks for a distinct URL.
		if(app.sessionCache.isOpenGg){
			noticeWebView=(WebView)findViewById(R.id.webView1);
			noticeWebView.setVisibility(View.GONE);
			noticeWebView.getSettings().setJavaScriptEnabled(true);
			loadConfig();
			if (AppStatus.serverEnv != 2) {
				noticeWebView.loadUrl("http://203.0.113.10:90/notice/7700/list.html?bnkid="+ app.sessionCache.sndMbrCd + "&t"+ (new Date().getTime()));
			} else {
				noticeWebView.loadUrl("http://203.0.113.20/notice/list.html?bnkid="+app.sessionCache.sndMbrCd + "&t" + (new Date().getTime()));
			}
			noticeWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			NoticeWebViewClient webClient = new NoticeWebViewClient(this);
			noticeWebView.setWebViewClient(webClient);
		}
		

	}
	

	/**
	 * Builds and sends the login request from whichever tab is showing. Hiding the keyboard is
	 * best effort: if nothing has focus, getCurrentFocus returns null and the resulting exception
	 * is ignored.
	 */
	final void submitLogin(){
		
		try{
			InputMethodManager imm=(InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		catch(Exception ex){}
		
		LoginRequest req=new LoginRequest();
		String userId="";
		String loginPwd="";
		
		// Mobile tab. Only this path copies the user id into MyApplication.statusCode.
		// req.password holds the output of AppUtils.sha1Hex, not the typed text.
		if(loginTabHost.getCurrentTab()==0){
			userId=mobileEdit.getText().toString();
			loginPwd=passEdit.getText().toString();
			SessionKeyHolder.loginType="mobile";
			
			req.userId=userId;
			MyApplication.statusCode=userId;
			req.password=AppUtils.sha1Hex(loginPwd);
			
			// When remember is on, the old entry is cleared and the number is written under
			// "MOBILE" in "MOBILE_NUM". commit writes synchronously before the request is sent.
			// When remember is off, the entry is only cleared.
			if(loginTabHost.getCurrentTab()==0&&phoneRemember==true){
				PreferenceHelper prefHelper = PreferenceHelper.getInstance();
				prefHelper.clear(context,"MOBILE_NUM");//清除这个xml键值对
				prefHelper=PreferenceHelper.getInstance();
				SharedPreferences mobilePrefs=context.getSharedPreferences("MOBILE_NUM", Activity.MODE_PRIVATE); 
				SharedPreferences.Editor editor=mobilePrefs.edit(); 
				editor.putString("MOBILE", userId); 
				editor.commit(); 
				AppUtils.logDebug("save MobileNum = "+userId);
			}else if(loginTabHost.getCurrentTab()==0&&phoneRemember==false){
				PreferenceHelper prefHelper = PreferenceHelper.getInstance();
				prefHelper.clear(context,"MOBILE_NUM");//清除这个xml键值对
			}
			
		}else{
			// Nickname tab. loginType becomes "name" instead of "mobile", and the password is
			// handled the same way as on the mobile tab.
			userId=nickEdit.getText().toString();
			loginPwd=nickPassEdit.getText().toString();
			SessionKeyHolder.loginType="name";
			req.userId=userId;
			req.password=AppUtils.sha1Hex(loginPwd);
			
			// When remember is on, the nickname is written under "NICK" in "NICK_NAME", the pair
			// initLoginView reads back. When it is off, the entry is removed.
			if (loginTabHost.getCurrentTab() == 1 && nickRemember== true) {
				PreferenceHelper prefHelper = PreferenceHelper.getInstance();
				prefHelper.clear(context, "NICK_NAME");// 清除这个xml键值对
				prefHelper = PreferenceHelper.getInstance();
				SharedPreferences nickPrefs = context.getSharedPreferences("NICK_NAME", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = nickPrefs.edit();
				editor.putString("NICK", userId);
				editor.commit();
				AppUtils.logDebug("save NickName = " + userId);
			} else if (loginTabHost.getCurrentTab() == 1
					&& nickRemember== false) {
				PreferenceHelper prefHelper = PreferenceHelper.getInstance();
				prefHelper.clear(context, "NICK_NAME");// 清除这个xml键值对
			}
		}
		
		
		// These fields are filled the same way for both tabs.
		req.bankId=app.sessionCache.sndMbrCd;
		req.clientCode=AppStatus.getClientCode();
		req.platform="android";
		try {
			// versionName is read from the package manager for this app's package. If the package
			// lookup fails, the trace is printed and appVersion is left unset.
			req.appVersion =String.valueOf(context.getPackageManager().getPackageInfo("com.bridetor.gz", 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}


			TaskRunner.getInstance().login(req, loginCallback);
	}
	
	/**
	 * Builds the post-login home screen, a paged grid of menu entries. It also marks the app
	 * active, so a later onCreate returns straight to this view.
	 */
	public final void initMainMenu(){
		
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppUtils.screenWidth = dm.widthPixels;
		AppUtils.screenHeight = dm.heightPixels;
		mainPages=new ArrayList();
		
		app.setActive(true);
		
		// Only state 3 moves to 4, and every other screenState value is left unchanged.
		if (screenState == 3) {
			screenState = 4;
		}
		setContentView(R.layout.main1211);

		pageViews=new ArrayList<View>();

		loginIcon = (ImageView) findViewById(R.id.login);
		loginIcon.setOnClickListener(new LoginIconClickListener(this));
		
		if(app.isExpired()){
			loginIcon.setImageResource(R.drawable.title_back);
		}
		
		menuItems=new ArrayList();
		
		// Pairs each title with the icon at the same index. The loop runs over menuTitles.length,
		// so menuIcons must be at least that long.
		for(int i=0;i<menuTitles.length;i++){
			AccountSummary item=new AccountSummary();
			item.iconId=menuIcons[i];
			item.label=menuTitles[i];
			menuItems.add(item);
		}
		
		menuCount=menuItems.size();
		
		// Both operands are cast to double before dividing, so the fraction survives the division.
		// Example: 12 items at 9 per page gives ceil(1.33) = 2 pages, while integer division would
		// give 1 and drop three items.
		pageCount=(int)Math.ceil((double)menuCount / (double)itemsPerPage); // 应该构建的每页的grid view的个数
	
		
		System.out.println("count==>>>> "+pageCount);
		
		pageViews = new ArrayList<View>();

		//主页翻页的 逻辑 
		for(int i=1;i<=pageCount;i++){
			GridView view=new GridView(this);
			ViewGroup.LayoutParams gridParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			view.setLayoutParams(gridParams);
			view.setNumColumns(3);
			view.setVerticalSpacing(30);
			view.setAdapter(new MenuGridAdapter(menuItems, this,i,itemsPerPage));
			view.setOnItemClickListener(new LoginMenuItemListener(this));
			pageViews.add(view);
		}
		
		// The header strip is sized from the screen width. For example, a width of 480 gives a
		// height of 480 / 7.6 = 63.1, truncated to 63 pixels.
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams (AppUtils.screenWidth, (int) ((AppUtils.screenWidth)/7.6));
		RelativeLayout rl=(RelativeLayout) findViewById(R.id.first);
		rl.setLayoutParams(llp);
	
		viewPager = (ViewPager) findViewById(R.id.vp);
		indicatorGroup = (LinearLayout) findViewById(R.id.viewGroup);
		viewPager.setAdapter(new LoginPagerAdapter(this));
		viewPager.setOnPageChangeListener(new MenuPageChangeListener(this));

		// 初始化指示器view
		indicatorViews = new ImageView[pageCount];
		// One dot is created per grid page, and only the first starts with the focused drawable,
		// matching the page the pager shows first.
		for (int i = 0; i < pageCount; i++) {
			indicatorView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					 LinearLayout.LayoutParams.WRAP_CONTENT,
					 LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 5, 0);
			indicatorView.setLayoutParams(params);
			indicatorViews[i] = indicatorView;
			
			if (i == 0) {
				indicatorViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicatorViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			indicatorGroup.addView(indicatorView);
		}
		
		// On screens shorter than 480 pixels, vertical spacing drops from 30 to 10 so the rows
		// fit.
		if(AppUtils.screenHeight<480){
			for (Object page : pageViews) {
				((GridView) page).setVerticalSpacing(10);
			}
		}

	}
	
	
		Runnable delayedTask = new DelayedTaskRunnable(this);
	
	ArrayList mainPages;
	ArrayList pageViews;
	List menuItems;
	GridView gridView;

	ImageView indicatorView;
	ImageView[] indicatorViews;
	ViewPager viewPager;
	LinearLayout indicatorGroup;
	int pageIndex;
	int screenState;
	
	CheckBox phoneAutoCheck;
	CheckBox nickAutoCheck;
	Button loginButton;
	ResponseCallback nickCallback=new NickCallback(this);
	/**
	 * Public and initialised to 5.
	 */
	public int countLimit=5;
	int menuCount=0;
	/**
	 * With three columns set on each grid, 9 items make up to three rows per page.
	 */
	int itemsPerPage=9;
	int pageCount=1;
	
	/**
	 * Sends a one-row parameter table holding the single serviceType pair. The progress indicator
	 * is shown before the request, and the reply goes to serviceCallback.
	 */
	public final void requestServiceType(){
		AppUtils.showProgress(this);
		String[][] params = new String[1][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS5000210";
		RequestData req = new RequestData(params);
		TaskRunner.getInstance().execute(req, serviceCallback);
	
	}
	
	ResponseCallback serviceCallback =new ServiceTypeCallback(this);
	WebView noticeWebView;
	TextView welcomeCustView;
	TextView welcomeMsgView;
	TextView welcomeTimeView;
	TextView welcomeTimesView;
	Button welcomeButton;
	/**
	 * Shows the greeting after login from static UserInfo fields. It sets the offline flag, so a
	 * later onCreate reopens this view instead of the login form.
	 */
	public final void initWelcomeView(){
		app.setOffline(true);
		setContentView(R.layout.welcome);
		welcomeCustView=(TextView)findViewById(R.id.welcome_cust);
		welcomeMsgView=(TextView)findViewById(R.id.welcome_cust_msg);
		welcomeTimeView=(TextView)findViewById(R.id.welcome_cust_time);
		welcomeTimesView=(TextView)findViewById(R.id.welcome_cust_times);
		welcomeButton=(Button)findViewById(R.id.welcome_button);
		
		String lastLogin=UserInfo.lastLoginTime;
		welcomeCustView.setText(UserInfo.customerName);
		// Last login time is formatted only when present. Otherwise the field keeps its layout
		// text.
		if(!AppUtils.isEmpty(lastLogin)){
			welcomeTimeView.setText(AppUtils.toDateTimeText(lastLogin));
		}
		welcomeTimesView.setText(UserInfo.loginTimes);
		welcomeMsgView.setText(UserInfo.welcomeMessage);
		
		String mobStatus=UserInfo.bindStatus;
		
		// A bind status of exactly "00" triggers the binding notice dialog. A null or empty status
		// skips it.
		if(!AppUtils.isEmpty(mobStatus)&&mobStatus.equals("00")){
			alertBuilder = new AlertDialog.Builder(context);
			alertBuilder.setTitle("提示")
					.setMessage("为了保障您的账户安全,您的手机银行已经与本手机绑定。如需更换手机登录,请使用【设置】菜单下的【解除手机绑定】功能或去柜台办理。")
					.setCancelable(true)
					.setPositiveButton("确认", new BindNoticeConfirmListener(this))
					.show();
		}
		
		
		welcomeButton.setOnClickListener(new WelcomeButtonListener(this));
		
	}
	
	

	/**
	 * Repeated taps are dropped first. The dialogShowing flag is then checked, and set, so only
	 * one login attempt starts at a time.
	 */
	@Override
	public void onClick(View v) {
		if (AppUtils.isDoubleClick()) {
			return;
		}
		
		switch(v.getId()){
		case R.id.loginokBtn:
	        
	        if(!AppUtils.dialogShowing){
	        	AppUtils.dialogShowing = true;
				String telNo = mobileEdit.getText().toString();
				String password = passEdit.getText().toString();
				
				String nickNm=nickEdit.getText().toString();
				String nickPwd =nickPassEdit.getText().toString();
				
				if(loginTabHost.getCurrentTab()==0){
					if(AppUtils.isEmpty(telNo)){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "请输入手机号");
						return;
					}
					
					if(AppUtils.isEmpty(password)){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "请输入密码");
						return;
					}
					
					// The mobile number must be exactly 11 characters, and passwords on either tab
					// must be 6 to 12 characters long.
					if(telNo.length()!=11){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "请输入有效手机号");
						return;
					}
					
					if(password.length()<6||password.length()>12){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "密码长度为6-12位");
						return;
					}
				}else{
					if(AppUtils.isEmpty(nickNm)){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "请输入昵称");
						return ;
					}
					
					if(AppUtils.isEmpty(nickPwd)){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "请输入密码");
						return ;
					}

					if(nickPwd.length()<6||nickPwd.length()>12){
						AppUtils.showErrorDialog(ActivityLogin.this, "提示", "密码长度为6-12位");
						return ;
					}
					
					try {
						// Nickname length is counted in GBK bytes, where a Chinese character takes
						// two. For example, 10 Chinese characters make 20 bytes and pass, while 11
						// make 22 and are rejected. If GBK is unavailable, the check is skipped.
						if(nickNm.getBytes("GBK").length>20){
							AppUtils.showErrorDialog(ActivityLogin.this, "提示", "昵称长度为1-20位字符");
							return ;
						}
						AppUtils.logDebug("nickNm.getBytes().length = "+nickNm.getBytes("GBK").length);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
				}

				try{
				AppUtils.showProgress(context);
				// The running task is kept in the static TaskRunner.task. A failure to start is
				// only logged.
				TaskRunner.task = new HandshakeTask(this).execute("");
				}catch(Exception ex){
					AppUtils.logDebug("HandShake Failed: "+ex.getMessage());
					ex.printStackTrace();
				}
	        }
			
			break;
		default:break;
			
		}
		
	
	}

	
	/**
	 * Layout priority is active, then offline, then login. After that, databases are opened by
	 * channel: channel 0 opens LocalDbHelper, while channel 1 or isSuperBank opens BankDbHelper,
	 * so both can be open together. Open errors are logged and the helper stays assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(app.isActive()){
			initMainMenu();
		}else if(app.isOffline()){
			initWelcomeView();
		}else{
			initLoginView();
		}
		System.out.println("执行了openDataBase");
		
		if (app.sessionCache.channel == 0) {
			channelZeroDb = new LocalDbHelper(this);
			try {
				channelZeroDb.openDataBase();
			} catch (Exception e) {
				AppUtils.logDebug("e=>>>>>>>>>>>>>>>>>>>>> channel=0"+ e.getMessage());
			}
		}
		
		if (app.sessionCache.channel == 1||app.sessionCache.isSuperBank) {
			channelOneDb = new BankDbHelper(this);
			try {
				channelOneDb.openRawDatabase();
			} catch (Exception e) {
				System.out.println("e=>>>>>>>>>>>>>>>>>>>>> channel=1"+ e.getMessage());
			}
		}

	}


	/**
	 * Each helper is closed only if onCreate created it. After the closes, the activity ends its
	 * own process.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (channelZeroDb != null) {
			channelZeroDb.close();
		}
		if (channelOneDb != null) {
			channelOneDb.close();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Back shows an exit confirmation and returns true, so the default back handling does not run.
	 * Every other key goes to the superclass.
	 */
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			   new AlertDialog.Builder(this)
			    .setTitle("您确定退出应用程序吗？")
			    .setNegativeButton("取消",new ExitCancelListener(this))
			    .setPositiveButton("确定",new ExitConfirmListener(this))
			    .show();
		      return true;
		} else {
		      return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Set in onResume to the activity most recently resumed.
	 */
	public static ActivityLogin foregroundInstance;
	/**
	 * Holds 12 titles, index-aligned with menuIcons. The fifth and sixth entries share the same
	 * icon.
	 */
	public static final String[] menuTitles = new String[] { 
		"账户查询","账户管理",
		"行内转账","跨行转账",
		"跨行快汇","超额转账",
		"转账查询","手机充值",
		"理财业务","助农取款",
		"设置","电影票" };
	public static final int[] menuIcons = new int[] { 
		R.drawable.main_menu_0,R.drawable.main_menu_1,R.drawable.main_menu_2
		,R.drawable.main_menu_4,R.drawable.main_menu_15,R.drawable.main_menu_15
		,R.drawable.main_menu_5,R.drawable.main_menu_7,R.drawable.main_menu_9
		,R.drawable.main_menu_10,R.drawable.main_menu_8,R.drawable.main_menu_14};
	
	/**
	 * Static and shared, and replaced each time the binding notice is shown.
	 */
	public static AlertDialog.Builder alertBuilder;
	
	protected void onResume() {
		AppUtils.logDebug("ActivityBank onResume");
		super.onResume();
		foregroundInstance=this;
	}


    /**
     * Static, so the open helpers can be reached through the class. Either one stays null when its
     * channel condition was false in onCreate.
     */
    public static LocalDbHelper channelZeroDb;
	public static BankDbHelper channelOneDb;

	/**
	 * "tab1" maps to index 0, and any other tag maps to index 1.
	 */
	@Override
	public void onTabChanged(String tabId) {
		if(tabId.equals("tab1")){
			loginTabHost.setCurrentTab(0);
		}else{
			loginTabHost.setCurrentTab(1);
		}
	}
}
