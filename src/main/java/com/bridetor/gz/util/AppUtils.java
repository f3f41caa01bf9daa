/*
 * Static helpers shared across screens: dialogs and progress display, date and amount formatting,
 * input checks, session reset and device queries. Shared state lives in static fields, so one
 * progress dialog and one alert builder serve the whole app. showProgress or
 * showProgressNotCancelable stores the dialog that dismissProgress later cancels. Dialog buttons
 * pass their FinishCallback to listener classes that run it on click, and postErrorDialog hands
 * its prompt to messageSender's handler instead of building a dialog itself. Date helpers take
 * Calendar's zero-based months and add one only when turning them into text.
 */
package com.bridetor.gz.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetor.gz.model.AppStatus;
import com.bridetor.gz.model.RequestState;
import com.bridetor.gz.crypto.CertificateLoader;
import com.bridetor.gz.task.LoginStatus;
import com.bridetor.gz.task.ServerClient;
import com.bridetor.gz.task.SessionKeyHolder;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.ui.ActivityLogin;
import com.bridetor.gz.ui.ActivityLogo;
import com.bridetor.gz.ui.phonetrans.CodeImageFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.Character.UnicodeBlock;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Commonly used utility functions.
 */
public final class AppUtils {

	/**
	 * Stays 0 until assigned elsewhere; limitWidth and encodeBitmap both scale from it.
	 */
	public static int screenWidth;

	/**
	 * Parallel to durationCodes: the label at index i goes with the code at the same index, so
	 * both arrays must keep the same order and length.
	 */
	public static final String[] durationLabels = { "三个月", "半年", "一年",
			"二年", "三年", "五年" };

	public static final String[] durationCodes = { "M3", "M6", "Y1", "Y2",
			"Y3", "Y5" };

	/**
	 * Parallel to authTypeCodes in the same way, so the first label pairs with code "2" and the
	 * second with "1".
	 */
	public static final String[] authTypeLabels = { "动态令牌", "短信验证码" };

	public static final String[] authTypeCodes = { "2", "1" };

	public static String currentNickName;

	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static boolean dialogShowing = false;
	/** 余额需要刷新 */
	public static boolean balanceNeedsRefresh;
	public static AlertDialog.Builder alertBuilder;
	/**
	 * The single progress dialog in use; each show call overwrites it, and dismissProgress cancels
	 * it and clears the field.
	 */
	static ProgressDialog progressDialog;

	public static int screenHeight;
	public static Context appContext;

	/**
	 * 用于进度条取消事件
	 */
	static DialogInterface.OnCancelListener cancelListener = new ProgressCancelListener();

	/**
	 * 进度条dismiss时触发
	 */
	static DialogInterface.OnDismissListener dismissListener = new ProgressDismissListener();
	/**
	 * 请求消息的处理回调
	 */
	public static HandlerCallback handlerCallback = new RequestCallback();
	/**
	 * Built from handlerCallback during static initialisation, so handlerCallback has to be
	 * initialised first, which the declaration order here ensures.
	 */
	public static MessageSender messageSender = new MessageSender(handlerCallback);

	/**
	 * Epoch milliseconds of the last click isDoubleClick accepted; starts at 0.
	 */
	private static long lastClickTime;

	public static TextWatcher textWatcher = new InputTextWatcher();

	/**
	 * cancel() is used rather than dismiss(), so cancelListener runs as well as dismissListener;
	 * nulling the field makes a second call do nothing.
	 */
	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	/**
	 * 词语显示在弹出框中
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            词语
	 */

	public static void showConfirmDialog(Context context, String message,
			final FinishCallback action) {
		dialogShowing = false;
		alertBuilder = new AlertDialog.Builder(context);
		// Not cancelable, so the dialog can only be left through 确定, whose listener receives the
		// action.
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("确定",
						new ConfirmClickListener(action)).show();
	}
	
	public static void showProgress(Context context) {
		ServerClient.requestCanceled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("请稍候");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		// Cancelable, so the back key closes it and fires cancelListener;
		// showProgressNotCancelable is the variant that blocks this.
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setOnDismissListener(dismissListener);
		progressDialog.show();
	}

	public static final void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showConfirmDialogWithTitle(String title, Context context,
			String message, FinishCallback action) {
		dialogShowing = false;
		alertBuilder = new AlertDialog.Builder(context);
		// Cancelable, and the title comes from the caller instead of 提示.
		alertBuilder.setTitle(title).setMessage(message).setCancelable(true)
				.setPositiveButton("确定", new TitledConfirmClickListener(action)).show();

	}

	/**
	 * 通过Handler在主线程弹出提示框
	 * 
	 * @param context
	 *            上下文
	 * @param prompt
	 */
	public static void postErrorDialog(Context context, String prompt) {
		dialogShowing = false;
		// The message sent below carries only what=1, so the prompt and Context are left in these
		// static fields and must be set before sendMessage.
		RequestState.prompt = prompt;
		appContext = context;
		Message message = new Message();
		message.what = 1;
		messageSender.handler.sendMessage(message);
	}

	/**
	 * 检查是否连续或重复数字
	 * 
	 * @param source
	 *            源文本
	 * @return true为重复或连续
	 */
	public static boolean isSequentialDigits(String source) {
		char[] array = source.toCharArray();
		int[] digits = new int[array.length];
		for (int i = 0; i < digits.length; i++) {
			try {
				// A digit parses to its value; any other character throws and falls back to its
				// char code, so letters still take part in the difference check, e.g. 'a' becomes
				// 97.
				digits[i] = Integer.parseInt(String.valueOf(array[i]));
			} catch (Exception e) {
				digits[i] = array[i];
			}
		}
		// Counts how many neighbouring pairs in a row share one difference. sign starts at 10000,
		// which no two digits can differ by, so for digits the first pair only records its
		// difference. Five equal differences, i.e. six characters such as "123456", "654321" or
		// "111111", return true; "12345" returns false.
		int digitCount = 1;
		int sign = 10000;
		for (int i = 0; i < digits.length; i++) {
			// Skips the last index, which has no following character; strings shorter than six
			// characters always return false.
			if (i + 1 != digits.length) {
				int subtraction = digits[i] - digits[i + 1];
				if (sign == subtraction) {
					digitCount++;
					if (digitCount < 5) {
						continue;
					}
					return true;
				}
				sign = subtraction;
				digitCount = 1;
			}
		}
		return false;
	}

	/**
	 * 为输入框设置焦点监听
	 */
	public static void attachFocusListener(final TextView input) {
		input.setOnFocusChangeListener(new EditTextFocusListener(input));
	}

	public static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 保留前6位和后4位,中间用*替换
	 */
	public static final String maskAccountNumber(String input) {
		// Input needs at least 10 characters: with exactly 10 nothing is masked, and with fewer
		// the replace start 6 exceeds its end and StringBuffer throws. "6222001234567890" gets 6
		// stars and becomes "622200******7890".
		StringBuffer sb = new StringBuffer(input);
		String stars = "";
		for (int i = 0; i < sb.length() - 10; i++) {
			stars = stars + "*";
		}
		sb.replace(6, sb.length() - 4, stars);
		return sb.toString();
	}

	/**
	 * 对ListView的高度进行修正，解决ListView显示不全的现象
	 */
	public static void fixListViewHeight(ListView listview) {

		ListAdapter listAdapter = listview.getAdapter();

		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;

		int adapterCount = listAdapter.getCount();

		for (int size = 0; size < adapterCount; size++) {

			// Each row is inflated with no recycled view and measured with measure(0, 0), i.e.
			// UNSPECIFIED both ways, so it reports its natural height.
			View listItem = listAdapter.getView(size, null, listview);

			listItem.measure(0, 0);

			totalHeight += listItem.getMeasuredHeight();
		}
		// 获取ListView的属性，再根据属性设置ListView的高度
		ViewGroup.LayoutParams param = listview.getLayoutParams();
		// Adds one divider between each pair of rows: 3 rows of 50 px with a 2 px divider give 150
		// + 2 * 2 = 154 px.
		param.height = totalHeight
				+ (listview.getDividerHeight() * (listAdapter.getCount() - 1));

		listview.setLayoutParams(param);
	}

	/**
	 * 限制左边控字的长度
	 */
	public static void limitWidth(TextView theView) {
		// A quarter of screenWidth, which has to be assigned before this runs.
		theView.setMaxWidth(screenWidth / 4);
	}

	/**
	 * 判断是否为中文
	 */
	public static boolean isChineseChar(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		// Besides CJK ideographs this also accepts general punctuation, CJK punctuation and
		// full-width forms, so '，' and '“' count while ASCII 'a' or ',' do not.
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}
		return false;
	}

	/**
	 * 测试日志用的
	 * 
	 * @param content
	 *            显示内容
	 */
	public static final void logDebug(String content) {
		// Logging is skipped only when AppStatus.serverEnv is 2; every other value logs under tag
		// Test.
		if (AppStatus.serverEnv != 2) {
			LogUtil.debug("Test", content);
		}
	}

	/**
	 * 生成当前日期六个月前的时间
	 * 
	 * @param year
	 *            年
	 * @param month
	 *            月
	 * @param day
	 *            日
	 * @return
	 */
	public static int[] computeSixMonthsBefore(int year, int month, int day) {
		// Months are zero-based as in Calendar.MONTH (0 is January, 1 is February). Going back six
		// from months 0 to 5 crosses into the previous year: month 2 of 2023 gives month 8 of
		// 2022.
		int[] beforeDate = new int[3];
		int[] months = new int[2];
		month = month - 6;
		if (month < 0) {
			months[0] = year - 1;
			months[1] = month + 12;
		} else {
			months[0] = year;
			months[1] = month;
		}
		// Gregorian rule: a year is common unless divisible by 4, and a century is common unless
		// divisible by 400, so 1900 is common and 2000 is leap.
		boolean isCommonYear = false;
		boolean isLeapYear = false;
		// 判断是否为闰年过程
		if (months[0] % 4 != 0
				|| (months[0] % 100 == 0 && months[0] % 400 != 0)) {
			isCommonYear = true;
		}
		if (!isCommonYear) {
			isLeapYear = true;
		}
		// A day that does not exist rolls to the 1st of the next month: February with day 29 or
		// more in a common year or 30 or more in a leap year, and months 3, 5, 8, 10 with day 31.
		// Example: 2023, month 7, day 31 lands on February 2023 and returns {2023, 2, 1}.
		if ((months[1] == 1 && isCommonYear && day >= 29)
				|| (months[1] == 1 && isLeapYear && day >= 30)) {
			beforeDate[1] = months[1] + 1;
			beforeDate[2] = 1;
		} else if ((months[1] == 3 || months[1] == 5 || months[1] == 8 || months[1] == 10)
				&& day == 31) {
			beforeDate[1] = months[1] + 1;
			beforeDate[2] = 1;
		} else {
			beforeDate[1] = months[1];
			beforeDate[2] = day;
		}
		beforeDate[0] = months[0];
		return beforeDate;
	}

	/**
	 * 生成最近的三个月或一个月
	 * 
	 * @param monthsBack
	 *            1 为一个月前，3为三个月之前的时间
	 * @return
	 */
	public static int[] computeRecentMonthDate(int day, int monthsBack) {
		int[] beforeDate = new int[3];
		// Only monthsBack 1 or 3 fill this; any other value leaves {0, 0}, so the result is {0, 0,
		// day}. Year and month come from today, and the day argument then gets the same
		// end-of-month rollover as computeSixMonthsBefore.
		int[] months = new int[2];
		// 一个月前
		if (monthsBack == 1) {
			int year = Calendar.getInstance().get(Calendar.YEAR);
			// In January getCurrentMonth() is 0, so this becomes -1 and wraps to December (11) of
			// last year.
			int month = getCurrentMonth() - 1;
			if (month < 0) {
				months = new int[] { year - 1, 11 };
			} else {
				months = new int[] { year, month };
			}
		}// 三个月前
		else if (monthsBack == 3) {
			int year = Calendar.getInstance().get(Calendar.YEAR);
			// From January to March this goes negative and wraps: in February (1) it gives -2 + 12
			// = 10, November of last year.
			int month = getCurrentMonth() - 3;
			if (month < 0) {
				months = new int[] { year - 1, month + 12 };
			} else {
				months = new int[] { year, month };
			}
		}
		boolean isCommonYear = false;
		boolean isLeapYear = false;
		// 判断是否为闰年过程
		if (months[0] % 4 != 0
				|| (months[0] % 100 == 0 && months[0] % 400 != 0)) {
			isCommonYear = true;
		}
		if (!isCommonYear) {
			isLeapYear = true;
		}
		//判断2月闰年和平年的情况
		if ((months[1] == 1 && isCommonYear && day >= 29)
				|| (months[1] == 1 && isLeapYear && day >= 30)) {
			beforeDate[1] = months[1] + 1;
			beforeDate[2] = 1;
		} //对只有30天的月份处理31号(比如现在是7月31号,那么就减成6月31号,但是6月只有30号，日期不正确)
			else if ((months[1] == 3 || months[1] == 5 || months[1] == 8 || months[1] == 10)
				&& day == 31) {
			beforeDate[1] = months[1] + 1;
			beforeDate[2] = 1;
		} else {
			beforeDate[1] = months[1];
			beforeDate[2] = day;
		}
		beforeDate[0] = months[0];
		return beforeDate;
	}

	public static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long timespace = currentTime - lastClickTime;
		// A click within 800 ms of the last accepted one counts as a double click and does not
		// move lastClickTime, so rapid taps stay blocked until 800 ms after the first. A zero or
		// negative gap is taken as a new click.
		if (0 < timespace && timespace < 800) {
			return true;
		} else {
			lastClickTime = currentTime;
			return false;
		}
	}

	/**
	 * 清空session数据
	 */
	public static void resetSession() {
		// ActivityLogo.currentActivity must be non-null: it supplies the Application whose session
		// flags are cleared.
		logDebug("ActivityLogo.currentActivity=>>>>    "
				+ ActivityLogo.currentActivity);
		((MyApplication) ActivityLogo.currentActivity.getApplication())
				.clearSession();
		// The login screen stays open; any other current screen returns result code 11 to its
		// caller and finishes.
		if (!(ActivityLogo.currentActivity instanceof ActivityLogin)) {
			ActivityLogo.currentActivity.setResult(11);
			ActivityLogo.currentActivity.finish();
		}
		SessionKeyHolder.key = null;
		LoginStatus.loggedIn = false;
        TaskRunner.mode = 0;
		logDebug("ActivityLogin.instance"
				+ ActivityLogin.foregroundInstance);
		if (ActivityLogin.foregroundInstance != null) {
			ActivityLogin.foregroundInstance.initLoginView();
		}
	}

	/**
	 * 调用电话拨号
	 * @param call 电话号码
	 * @param activity 当前activity
	 */
	public static final void callPhone(String call, Activity activity)
	{
		// ACTION_CALL places the call directly rather than opening the dialer, which Android
		// allows only with the CALL_PHONE permission.
		String url = "tel:" + call;
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri
				.parse(url)));
	}
	
	/**
	 * 进度条显示
	 * 
	 * @param context
	 *            上下文
	 */

	public static void showProgressNotCancelable(Context context) {
		ServerClient.requestCanceled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("请稍候");
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		// Unlike showProgress, neither the back key nor an outside touch closes it; only
		// dismissProgress ends it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setOnDismissListener(dismissListener);
		progressDialog.show();
	}

	/**
	 * 可以取消的提示框,只有“确定”
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            显示语句
	 * @param action
	 *            action 点击按钮后响应事件
	 */

	public static void showConfirmDialogCancelable(Context context,
			String message, final FinishCallback action) {
		dialogShowing = false;
		// Cancelable, so the back key can close the dialog without the 确定 listener, and so without
		// the action, being run.
		alertBuilder = new AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("确定",
						new CancelableConfirmClickListener(action)).show();
	}

	public static boolean isEmpty(String input) {
		// Only null and "" count as empty; whitespace such as " " does not.
		if (input == null || "".equals(input)) {
			return true;
		} else {
			return false;
		}
	}

	public static String generateRandomDigits() {
		StringBuffer sb = new StringBuffer(15);
		for (int i = 0; i < 15; i++) {
			// >>> 1 clears the sign bit, so the remainder is always 0 to 9.
			sb.append((new Random().nextInt() >>> 1) % 10);
		}
		return sb.toString();
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		tm.getLine1Number();
		tm.getSimSerialNumber();
		tm.getSubscriberId();
		return deviceId;
	}

	public static String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		tm.getLine1Number();
		tm.getSimSerialNumber();
		return tm.getSubscriberId();
	}

	public static void showErrorDialog(Context context, String message,
			String errorContent) {
		// Not cancelable: the dialog closes only through its 返回 button.
		alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(message)
				.setMessage(errorContent).setCancelable(false)
				.setNegativeButton("返回", new BackClickListener()).show();
	}

	/**
	 * 弹出错误信息
	 * 
	 * @param context
	 *            上下文参数
	 * @param status
	 *            信息状态
	 * @param message
	 *            提示信息
	 * @param errorContent
	 *            弹框中文字
	 */

	public static void showErrorOrRelogin(Context context, String status,
			String message, String errorContent) {
		dialogShowing = false;
		alertBuilder = new AlertDialog.Builder(context);
		// status must be non-null. "401" swaps errorContent for a fixed re-login message and a
		// 重新登录 button; every other status shows errorContent with 返回.
		if (status.equals("401")) {
			 alertBuilder
			 .setTitle(message)
			 .setMessage("尊敬的用户，由于您长时间未操作，需要重新登录！")
			 .setCancelable(true)
			 .setPositiveButton("重新登录",
			 new ReloginClickListener()).show();
		} else {
			 alertBuilder
			 .setTitle(message)
			 .setMessage(errorContent)
			 .setCancelable(true)
			 .setNegativeButton("返回",
			 new ErrorBackClickListener()).show();
		}
	}

	/**
	 * 显示提示窗,只有“确定
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            显示语句
	 */

	public static void showOkDialog(Context context, String message) {
		dialogShowing = false;
		alertBuilder = new AlertDialog.Builder(context);
		// The only button is a negative one labelled 确定, handled by OkClickListener; no caller
		// action is involved.
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(true)
				.setNegativeButton("确定",
						new OkClickListener()).show();
	}

	/**
	 * 显示提示窗,提示窗有“确定”和“取消”
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            显示文字
	 * @param action
	 *            action 点击按钮后响应事件
	 */
	public static void showOkCancelDialog(Context context, String message,
			final FinishCallback action) {
		alertBuilder = new AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("确定 ",
						new OkCancelConfirmListener(action))
				.setNegativeButton("取消",
						new CancelClickListener()).show();
	}

	public static String getSdkVersion() {
		// Build.VERSION.SDK is the API level as a string, e.g. "19".
		String sdkVersion = Build.VERSION.SDK;
		logDebug("SDK Levle = " + sdkVersion);
		return sdkVersion;
	}

	/**
	 * 判断是否含有连续6个相同的字符
	 * 
	 * @param source
	 * @return
	 */
	public static boolean hasRepeatingChars(String source) {
		// Strings shorter than six characters cannot hold a run of six and return false early.
		if (AppUtils.isEmpty(source) || source.length() < 6) {
			return false;
		}
		// A character followed by five copies of itself: "aaaaaa" and "x111111" match, "aaaaa"
		// does not. '.' does not match line terminators, so a run of newlines is not found.
		Pattern pat = Pattern.compile("(.)(\\1){5}");
		Matcher mat = pat.matcher(source);
		return mat.find();
	}

	/**
	 * 将时间减去7天
	 * 
	 * @param time
	 *            ： 时间，例如 05-25-2011
	 * @return 七天前的日期
	 */
	public static Date minusSevenDays(String time) throws ParseException {
		// Month first, the layout formatDashedDate produces; any other layout throws
		// ParseException.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
		Date date = dateFormat.parse(time);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar is lenient by default, so a negative day of year rolls back into the previous
		// year: 01-03-2011 becomes 27 December 2010.
		cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 7);
		return cal.getTime();
	}

	/**
	 * 获当前月份
	 * 
	 * @return
	 */
	public static int getCurrentMonth() {
		// Zero-based, so January is 0 and December 11; callers add 1 for display.
		return Calendar.getInstance(Locale.CHINESE).get(Calendar.MONTH);

	}

	/**
	 * 获得当前年份
	 * 
	 * @return 当前年份
	 */
	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 将一位或两位的数字转换为带前置0的两位字符串
	 * 
	 * @param input
	 *            源数字
	 * @return 两位字符串
	 */
	public static final String padTwoDigits(int input) {
		// 5 gives "05", 12 gives "12".
		return input > 9 ? String.valueOf(input) : "0".concat(String
				.valueOf(input));
	}

	/**
	 * 将年、月、日转换为MM-dd-yyyy
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static final String formatDashedDate(int year, int month, int day) {
		// month is zero-based and gets 1 added: (2011, 4, 25) gives "05-25-2011", the layout
		// minusSevenDays parses.
		StringBuffer sb = new StringBuffer(padTwoDigits(month + 1)).append("-")
				.append(padTwoDigits(day)).append("-").append(
						String.valueOf(year));
		return sb.toString();
	}

	public static final String formatDateTime(String yyyyMMddHHmmss) {
		// Input needs at least 12 characters: "20110525143000" becomes "2011-05-25 14:30:00", and
		// everything after the 12th character is kept as the seconds.
		return new StringBuffer(yyyyMMddHHmmss.substring(0, 4)).append("-")
				.append(yyyyMMddHHmmss.substring(4, 6)).append("-").append(
						yyyyMMddHHmmss.substring(6, 8)).append(" ").append(
						yyyyMMddHHmmss.substring(8, 10)).append(":").append(
						yyyyMMddHHmmss.substring(10, 12)).append(":")
				.append(yyyyMMddHHmmss.substring(12)).toString();
	}

	/**
	 * 格式化金额字符串,补前导0,长度不足3时右补0
	 */
	public static String padDecimal(String input) {
		// Input must be non-empty. A leading dot gets a 0 in front, and text still under three
		// characters gets a trailing 0: ".5" becomes "0.5" and "1." becomes "1.0".
		if (input.charAt(0) == '.') {
			input = 0 + input;
		}
		if (input.length() < 3) {
			input = input + "0";
		}
		return input;
	}

	/**
	 * yyyymmdd 为 yyyy-mm-dd格式
	 */
	public static final String toDashedDate(String input) {
		// Dashed input passes through unchanged; otherwise "20110525" becomes "2011-05-25", with
		// everything after the 6th character taken as the day.
		if (input.indexOf('-') == -1) {
			return new StringBuilder(input.substring(0, 4)).append("-").append(
					input.substring(4, 6)).append("-").append(
					input.substring(6)).toString();
		}
		return input;
	}

	public static final String toDateTimeText(String yyyyMMddHHmmss) {
		// Same result as formatDateTime, built with StringBuilder instead of StringBuffer.
		return new StringBuilder(yyyyMMddHHmmss.substring(0, 4)).append("-")
				.append(yyyyMMddHHmmss.substring(4, 6)).append("-").append(
						yyyyMMddHHmmss.substring(6, 8)).append(" ").append(
						yyyyMMddHHmmss.substring(8, 10)).append(":").append(
						yyyyMMddHHmmss.substring(10, 12)).append(":").append(
						yyyyMMddHHmmss.substring(12)).toString();
	}

	public static final boolean isAfter(Date first, Date second) {
		return first.getTime() > second.getTime();
	}

	/**
	 * 将yyyy,m,d 转换为yyyyMMdd
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static final String toCompactDate(int year, int month, int day) {
		// month is zero-based: (2011, 4, 5) gives "20110505".
		StringBuffer sb = new StringBuffer(String.valueOf(year)).append(
				padTwoDigits(month + 1)).append(padTwoDigits(day));
		return sb.toString();
	}

	/**
	 * 金额格式化为千分位并保留两位小数
	 * 
	 * @param amount
	 *            原金额字符串
	 * @return 格式化后的金额
	 */
	public static final String formatAmount(String amount) {
		String result = null;
		try {
			// Null, empty or unparseable text returns null. The #,###.00 pattern prints no integer
			// digit below 1, so input starting with 0 gets one back: "0.5" gives "0" + ".50" =
			// "0.50", and "1234567.8" gives "1,234,567.80". DecimalFormat rounds half-even by
			// default.
			if (!isEmpty(amount)) {
				BigDecimal decimal = new BigDecimal(amount);
				DecimalFormat dfmt = new DecimalFormat("#,###.00");
				if (amount.equals("0.00")) {
					return "0.00";
				} else if (amount.substring(0, 1).equals("0")) {
					result = "0" + dfmt.format(decimal);
					return result;
				}
				result = dfmt.format(decimal);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static final String sha1Hex(String data) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] bytes = md.digest(data.getBytes());
		char[] chars = new char[2 * bytes.length];
		// Each byte becomes two upper-case hex digits, high nibble first, so the 20-byte SHA-1
		// digest yields 40 characters; data.getBytes() uses the platform default charset.
		for (int i = 0; i < bytes.length; ++i) {
			chars[2 * i] = hexDigits[(bytes[i] & 0xF0) >>> 4];
			chars[2 * i + 1] = hexDigits[bytes[i] & 0x0F];
		}
		return new String(chars);
	}

	public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

	public static boolean isValidDecimal(String value) {
		// Rejects null or empty text, a leading '.', and more than one '.': "12.5" passes, ".5"
		// and "1.2.3" fail.
		if (isEmpty(value)) {
			return false;
		}
		if (value.substring(0, 1).equals(".")) {
			return false;
		}
		if (value.indexOf(".") != value.lastIndexOf(".")) {
			return false;
		}
		return true;
	}

	/**
	 * 金额格式
	 * 
	 * @param input
	 *            金额
	 * @return 格式化金额
	 */
	public static final String formatAmountPlain(String input) {
		String result = null;
		// Same as formatAmount without grouping and without the try block, so unparseable text
		// throws NumberFormatException instead of giving null; "0.5" still gives "0.50".
		if (!isEmpty(input)) {
			BigDecimal decimal = new BigDecimal(input);
			DecimalFormat dfmt = new DecimalFormat("####.00");
			if (input.equals("0.00")) {
				return "0.00";
			} else if (input.substring(0, 1).equals("0")) {
				result = "0" + dfmt.format(decimal);
				return result;
			}
			result = dfmt.format(decimal);
		}
		return result;
	}

	public static Date getTodayMidnight() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		Date d = null;
		try {
			// Calendar.MONTH is zero-based, hence the +1. The text looks like "2011-5-25 00:00",
			// which the MM and dd fields still accept; a ParseException leaves the result null.
			d = df.parse(Calendar.getInstance().get(Calendar.YEAR) + "-"
					+ (getCurrentMonth() + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
					+ " 00:00");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String readAssetText(Context context, String input) {
		AssetManager assetManager = context.getAssets();
		String text = null;
		try (InputStream is = assetManager.open(input)) {
			// Reads 256-byte chunks until read returns -1 at end of stream. The whole file is then
			// decoded as UTF-8 and carriage returns are dropped, so CRLF line ends become LF. The
			// stream is closed by try-with-resources, and on IOException the result is null.
			byte[] buffer = new byte[256];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while (true) {
				int bytesRead = is.read(buffer);
				if (bytesRead <= 0) {
					break;
				}
				bos.write(buffer, 0, bytesRead);
			}
			text = new String(bos.toByteArray(), "UTF-8");
			text = text.replaceAll("\r", "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * 拼接内容并加密后生成图片,宽度为屏幕宽度的4/5
	 * 
	 * @param text
	 *            逗号分隔的源字符串
	 * @return 返回图片,失败时为null
	 */
	public static Bitmap encodeBitmap(String text, String nextScene) {
		Bitmap bmp = null;
		try {
			StringBuffer buffer = new StringBuffer();
			// text must hold at least two comma-separated parts, or parts[1] throws; that and any
			// other failure is caught and null is returned.
			String[] parts = text.split(",");
			System.out.println("chuan[0]==>>>>>>>>>" + parts[0]);
			buffer.append(parts[0]).append(",");
			// The plain text is parts[0], the application token, the encoded session key, parts[1]
			// and nextScene, joined by commas. It is encrypted with SessionKeyHolder.key, passed
			// through CertificateLoader.encode and drawn at four fifths of screenWidth;
			// ActivityLogo.currentActivity and the key must both be set.
			buffer.append(((MyApplication) ActivityLogo.currentActivity.getApplication()).getToken()).append(",");
			buffer.append(CertificateLoader.encode(SessionKeyHolder.key))
					.append(",").append(parts[1]).append(",").append(nextScene);
			// 24字节会话密钥
			bmp = CodeImageFactory.createBitmap(CertificateLoader
					.encode(ServerClient.encrypt(buffer.toString(),
							SessionKeyHolder.key)), screenWidth * 4 / 5);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

}
