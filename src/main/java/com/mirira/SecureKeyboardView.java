/*
 * Draws a three-pad soft keyboard (letters, symbols, shuffled digits) straight onto a canvas and
 * decodes touches by coordinate arithmetic against the same layout numbers. ACTION_DOWN only
 * records which cell was hit (rowNPressed, or pressedRow/pressedColumn on the digit pad), and
 * onDraw uses those fields to draw that key pressed. ACTION_UP commits the key through appendKey,
 * redraws the masked text in keyboardView.display, copies the plain buffer into targetField and
 * clears the press state. Holding delete makes onDraw call deleteOneChar on each frame, which
 * keeps requesting frames until release. All sizes are computed once in initKeyboard from
 * ScreenUtil.screenWidth and the background bitmap, so both must be usable before construction.
 */
package com.mirira;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.gz.R;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Keyboard drawn by hand onto a TextView, with letter, symbol and digit pads. Typed characters
 * collect in inputBuffer, go to targetField in clear text and to keyboardView.display masked. Digit key
 * positions are shuffled with SecureRandom at construction.
 */
final class SecureKeyboardView extends TextView {

	/**
	 * Plain typed characters. initKeyboard ends with this empty, even when targetField already
	 * held text, and deleteOneChar pulls that text in when it finds the buffer empty. Each
	 * ACTION_UP copies it into targetField.
	 */
	StringBuffer inputBuffer;
	/**
	 * Scratch references picked per key inside onDraw; they carry no meaning between frames, and
	 * row1Bitmap is also reused for the digit pad.
	 */
	private Bitmap row1Bitmap;
	private Bitmap row2Bitmap;
	private Bitmap row3Bitmap;
	private Bitmap abcKeyBitmap;
	private Bitmap abcKeyDownBitmap;
	private Bitmap shiftKeyBitmap;
	private Bitmap keyBitmap;
	private Bitmap keyDownBitmap;
	private Bitmap shiftDownBitmap;
	private Bitmap grayKeyBitmap;
	private Bitmap deleteKeyBitmap;
	private Bitmap deleteDownBitmap;
	private Bitmap whiteEnterBitmap;
	private Bitmap logoBitmap;
	private Bitmap bankLogoBitmap;
	private Bitmap backgroundBitmap;
	private Bitmap numKeyBitmap;
	private Bitmap numKeyDownBitmap;
	private Bitmap numDeleteBitmap;
	private Bitmap numDeleteDownBitmap;
	private Bitmap spaceKeyBitmap;
	/**
	 * keyboardHeight comes from the background bitmap and keyboardWidth from the screen width; the
	 * view's layout size is set from both.
	 */
	int keyboardHeight;
	int keyboardWidth;
	/**
	 * Taken from the scaled key bitmaps, so they equal the sizes computed in initKeyboard.
	 */
	int keyWidth;
	int keyHeight;
	int numKeyWidth;
	int numKeyHeight;
	/**
	 * Toggled by the shift key on ACTION_DOWN; it changes both the drawn labels and the committed
	 * characters.
	 */
	boolean upperCase;
	/**
	 * numberMode and symbolMode choose the pad; onDraw and onTouchEvent test them in different
	 * orders, and the mode switches on release always set one of them false.
	 */
	boolean numberMode;
	boolean deleteHeld;
	boolean deleteRepeating;
	boolean symbolMode;
	/**
	 * Read and then cleared by maskText; when set, the next masked text hides the last character
	 * too.
	 */
	boolean maskLastChar;
	private Paint keyPaint;
	private Paint textPaint;
	final KeyboardView keyboardView;
	/**
	 * Unscaled until initKeyboard replaces it with ScreenUtil.scale(textSize), so it must be
	 * scaled only once.
	 */
	private int textSize = 20;
	private int marginX = ScreenUtil.scale(2);
	private int marginTop = ScreenUtil.scale(4);
	private int rowGap = ScreenUtil.scale(5);
	private int keyGap = ScreenUtil.scale(4);
	
	private int sideOffset = ScreenUtil.scale(6);
	/**
	 * row2Offset is overwritten in initKeyboard with the left edge of the second letter row.
	 */
	private int row2Offset = ScreenUtil.scale(6);
	private int spaceInset = ScreenUtil.scale(1);
	private int numKeyGap = ScreenUtil.scale(4);
	/**
	 * Cell of the digit pad under the finger, or -1 for none; row 3 holds the mode, last digit and
	 * delete keys.
	 */
	private int pressedRow = -1;
	private int pressedColumn = -1;
	/**
	 * Map a key position to an index into letters, symbols or the digits 0 to 9; only digitOrder
	 * is shuffled.
	 */
	private int[] letterOrder;
	private int[] digitOrder;
	private int[] symbolOrder;
	/**
	 * Time of the last ACTION_DOWN, used by deleteOneChar to delay the repeating delete.
	 */
	private long touchDownTime;
	
	/**
	 * QWERTY order in rows of 10, 9 and 7: indices 0-9 form row 1, 10-18 row 2 and 19-25 row 3,
	 * matching the offsets used in onDraw and onTouchEvent.
	 */
	private final char[] letters = {'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', 
									'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 
									'z', 'x', 'c', 'v', 'b', 'n', 'm'};
	/**
	 * 29 entries, but symbolOrder spans only 0-27, which fill the 10, 10 and 8 keys of the symbol
	 * pad; index 28 is the space typed by the space keys.
	 */
	private final char[] symbols = {'!','@','#','$','%','^','&','*','_','-','+','=','|','(', ')', '[', ']', '{', '}',
									';', ':','?','/', '<', '>',',','.','~', ' '};
	/**
	 * Column index of the pressed key in each letter or symbol row, or -1. row4Pressed and
	 * row5Pressed are only ever reset.
	 */
	private int row1Pressed = -1;
	private int row2Pressed = -1;
	private int row3Pressed = -1;
	private int row4Pressed = -1;
	private int row5Pressed = -1;
	private EditText targetField;
	
	/**
	 * keyboardView and targetField must be assigned before initKeyboard, which reads the field's
	 * text and writes to keyboardView.display.
	 */
	public SecureKeyboardView(KeyboardView keyboardView, Context context, LPTextField lpTextField) {
		super(context);
		this.keyboardView = keyboardView;
		this.targetField = lpTextField;
		// The field's maxLength becomes keyboardView.maxLength, the length cap that appendKey enforces.
		keyboardView.maxLength = lpTextField.maxLength;
		this.setFocusable(true);
		this.requestFocus();
		initKeyboard();
	}
	/**
	 * Returns the x at which text is centred in a key of keyWidth starting at x; with keyWidth 96
	 * and a label 20 wide, x 6 gives 44.
	 */
	private int centeredX(int x, String text)
	{
		return (int)(x + (keyWidth - textPaint.measureText(text)) / 2f);
	}
	
	/**
	 * Appends source unless inputBuffer already holds keyboardView.maxLength characters. In that case the
	 * buffer comes back unchanged and maskLastChar is set, so the next masking hides every
	 * character. With KeyboardView.fullWidth, only digit-pad keys (fromNumber true) may append;
	 * letters and symbols are refused the same way.
	 */
	private StringBuffer appendKey(String source, boolean fromNumber) 
	{
		// With maxLength 6, a buffer of length 6 refuses the key. A null buffer skips the length
		// test and reaches append, so inputBuffer must already be set.
		if((inputBuffer != null && inputBuffer.length() >= keyboardView.maxLength))
		{
		  maskLastChar = true;
		}
		else
		{
			
			if (KeyboardView.fullWidth && !fromNumber) 
			{
				maskLastChar = true;
				return inputBuffer;
			}
			// StringBuffer.append returns the same buffer, so the assignment keeps the object that
			// targetField and the display are later built from.
			inputBuffer = inputBuffer.append(source);
		}
		return inputBuffer;
	}
	
	private void initKeyboard()
	{
		// Identity mapping, so letters appear in fixed QWERTY order.
		this.letterOrder = new int[26];
		int i = 0;
		for(; i < 26; i++) 
		{
			this.letterOrder[i] = i;
		}
		// 28 entries cover the drawn symbol keys; symbols[28] stays out of the rows.
		this.symbolOrder = new int[28];
		for(i = 0; i < 28; i++)
		{
			this.symbolOrder[i] = i;
		}
		int[] digits = new int[10];
		for(i = 0; i < 10; i++)
		{
			digits[i] = i;
		}
		// Since j is drawn from 0 to i-1, slot i always swaps with a lower slot, so the result is
		// a single cycle and no digit stays in its own position: digitOrder[k] never equals k.
		Random random = new SecureRandom();
		for(i = 9; i > 0; i--)
		{
			int j = random.nextInt(i);
			int temp = digits[i];
			digits[i] = digits[j];
			digits[j] = temp;
		}
		digitOrder = digits;
		//将传进来的field已有的内容以"*"显示在自己的输入框里面
		String content = targetField.getText().toString();
		if(content != null) {
			inputBuffer = new StringBuffer(content);
			keyboardView.display.setText(maskText(inputBuffer, false));
		}
		// The buffer seeded above is dropped here; typing starts from an empty buffer while the
		// display still shows the earlier stars.
		inputBuffer = new StringBuffer();
		// fullWidth opens the digit pad, and appendKey then accepts only digits.
		if (KeyboardView.fullWidth) {
			numberMode = true;
		}
		textSize = ScreenUtil.scale(textSize);
		keyPaint = new Paint();
		keyPaint.setAntiAlias(true);
		keyPaint.setTextSize(textSize);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_bg);
		logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ks_logo);
		bankLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_czbank);
		keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_one);
		keyDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_one_down);
		shiftKeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_shift_normal);
		shiftDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_shift_down);
		deleteKeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_gray_del);
		deleteDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_gray_del_down);
		grayKeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_gray_enter);
		whiteEnterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_white_enter);
		
		numKeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_num);
		numKeyDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_num_down);
		numDeleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_num_del);
		numDeleteDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_num_downdel);
		abcKeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_abc_up);
		abcKeyDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_abc_down);
		// A local that shadows the field; the field is set later from the scaled bitmap. With
		// screenWidth 1080 and numKeyGap 12, each digit key is 348 wide.
		int numKeyWidth = ScreenUtil.screenWidth /3 - numKeyGap;
		// A quarter of the background height, less margins: a background 800 high with marginTop
		// 12 gives (788)/4 - 12 = 185.
		int numKeyHeight = (backgroundBitmap.getHeight() - marginTop) / 4 - marginTop;
		numKeyBitmap = Bitmap.createScaledBitmap(numKeyBitmap, numKeyWidth, numKeyHeight, true);
		numKeyDownBitmap = Bitmap.createScaledBitmap(numKeyDownBitmap, numKeyWidth, numKeyHeight, true);
		numDeleteBitmap = Bitmap.createScaledBitmap(numDeleteBitmap, numKeyWidth, numKeyHeight, true);
		numDeleteDownBitmap = Bitmap.createScaledBitmap(numDeleteDownBitmap, numKeyWidth, numKeyHeight, true);
		abcKeyBitmap = Bitmap.createScaledBitmap(abcKeyBitmap, numKeyWidth, numKeyHeight, true);
		abcKeyDownBitmap = Bitmap.createScaledBitmap(abcKeyDownBitmap, numKeyWidth, numKeyHeight, true);
		// Ten letter keys per row: 1080/10 - 12 gives 96. Shift is 1.5 keys wide and delete and
		// the gray keys 2 keys wide.
		int width = ScreenUtil.screenWidth /10 - keyGap;
		int height = (backgroundBitmap.getHeight() - marginTop) / 4 - marginTop;
		keyBitmap = Bitmap.createScaledBitmap(keyBitmap, width, height, true);
		keyDownBitmap = Bitmap.createScaledBitmap(keyDownBitmap, width, height, true);
		shiftKeyBitmap = Bitmap.createScaledBitmap(shiftKeyBitmap, width +width/2, height, true);
		shiftDownBitmap = Bitmap.createScaledBitmap(shiftDownBitmap, width + width/2, height, true);
		deleteKeyBitmap = Bitmap.createScaledBitmap(deleteKeyBitmap, width <<1,  height, true);
		deleteDownBitmap = Bitmap.createScaledBitmap(deleteDownBitmap, width << 1, height, true);
		grayKeyBitmap = Bitmap.createScaledBitmap(grayKeyBitmap, width<<1,  height, true);
		whiteEnterBitmap = Bitmap.createScaledBitmap(whiteEnterBitmap, width << 1, height, true);
		
		// bankLogoBitmap spans six key pitches and logoBitmap four; with width 96 and keyGap 12
		// these are 648 and 432.
		bankLogoBitmap = Bitmap.createScaledBitmap(bankLogoBitmap, (keyGap +width)*6, height, true);
		logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (keyGap +width)*4, height - ScreenUtil.scale(8), true);
		// Scaled from the already scaled bankLogoBitmap: 648 - 192 - 19 = 437 wide, at digit-key
		// height, which makes it the letter pad's space key.
		spaceKeyBitmap = Bitmap.createScaledBitmap(bankLogoBitmap, 
				bankLogoBitmap.getWidth() - (width << 1) -(width <<1)/10,
				numKeyHeight, true);
		
		keyboardHeight = backgroundBitmap.getHeight();
		keyboardWidth = ScreenUtil.screenWidth;
		// onDraw and onTouchEvent use these as the key pitch base, so drawing and hit testing stay
		// aligned as long as both read the same fields.
		keyWidth = keyBitmap.getWidth();
		keyHeight = keyBitmap.getHeight();
		this.numKeyWidth = numKeyBitmap.getWidth();
		this.numKeyHeight = numKeyBitmap.getHeight();
		// Indents the second letter row by half a key, e.g. 6 + 48 = 54.
		row2Offset = marginX + keyWidth / 2;
		sideOffset = keyWidth / 3;
		spaceInset = Math.abs((keyWidth - ScreenUtil.screenWidth / 8) / 2);
		// The cast throws ClassCastException if params of another type were assigned; with none
		// set, new params of the keyboard size are made.
		LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) getLayoutParams());
		if(params == null) {
			this.setLayoutParams(new LinearLayout.LayoutParams(keyboardWidth, keyboardHeight));
		} else {
			params.height = keyboardHeight;
			params.width = ScreenUtil.screenWidth;
			this.setLayoutParams(params);
		}
	}
	/**
	 * Called from onDraw while delete is held. Each call starts the refresh thread on this view and
	 * posts another redraw, so drawing and deleting repeat until ACTION_UP or ACTION_CANCEL clears
	 * deleteRepeating and pauses the thread.
	 * Because of integer division, nothing is removed until 200 ms after ACTION_DOWN: 199 ms gives
	 * 1 and 200 ms gives 2. A short tap is handled by the delete branch in ACTION_UP instead.
	 */
	private void deleteOneChar() {
		RefreshThread.getInstance().view = this;
		RefreshThread.getInstance().start();
		postInvalidate();//发送绘制消息,定时100,触发一次删除一个字符
		long dif = (System.currentTimeMillis() - touchDownTime);
		if (dif / 100 > 1) {
			//有效的操作
			StringBuffer inputString = SecureKeyboardView.this.inputBuffer;
			// When the buffer is empty but the field has text, the trimmed field text is copied in
			// first so a hold deletes from what the field showed.
			if(inputString.length() == 0 && targetField.getText().toString().trim().length()>0)
			{
				//说明是第一次复制,已经有内容了
				inputString.append(targetField.getText().toString().trim());
			}
			if(inputString.length() > 0)
			{
				// Only targetField is updated here; keyboardView.display catches up on the next
				// ACTION_UP.
				inputString = inputString.deleteCharAt(inputString.length() -1);
				targetField.setText(inputString);
				targetField.setSelection(targetField.getText().toString().trim().length());
			}
		}
	}
	/**
	 * Returns one '*' per character of buffer. With needShowBack, the last character stays visible
	 * unless maskLastChar is set: "abc" gives "**c", or "***" when the flag is set. An empty
	 * buffer gives an empty result and null gives null. In both modes the flag is cleared before
	 * returning.
	 */
	public final StringBuffer maskText(StringBuffer buffer, boolean needShowBack)
	{
		if(buffer == null)
		{
			return null;
		}
		StringBuffer newBuffer = new StringBuffer();
		if (needShowBack == true) 
		{
			if ((buffer != null && !"".equalsIgnoreCase(buffer.toString()))) 
			{
				// length - 1 stars, so a single character shows as itself, or as one star when
				// maskLastChar is set.
				for (int i = 0; i <= buffer.length() - 2; i++)
				{
					newBuffer = newBuffer.append("*");
				}
				if(maskLastChar) {
					newBuffer = newBuffer.append("*");
				} else {
					newBuffer = newBuffer.append(buffer.charAt(buffer.length() -1));
				}
			}
		}
		else
		{
			if (buffer != null ) 
			{
				for (int i = 0; i <= buffer.length() - 1; i++)
				{
					newBuffer = newBuffer.append("*");
				}
			}
		}
		maskLastChar = false;
		
		return newBuffer;
	}
  
	/**
	 * Draws exactly one pad per frame: symbol pad first, then the digit pad, else letters, each
	 * branch returning early. A key whose index matches the recorded press uses the down bitmap.
	 */
	@Override
	public final void onDraw(Canvas canvas)
	{
		int labelY;
		textPaint.setColor(Color.BLACK);
		int textX;
		String label;
		if(this.symbolMode) 
		{
			textPaint.setTextSize(textSize);
			// Baseline sits at mid-key plus scale(5); rows below add rowGap + keyHeight per row.
			int top = marginTop + keyHeight / 2;//第一排文字的Y坐标
			labelY = top + ScreenUtil.scale(5);
			// Row 1 shows symbolOrder 0-9, row 2 10-19 and row 3 20-27 shifted one slot right by
			// (i + 1).
			for (int i = 0; i <= 9; i++) 
			{
				label = String.valueOf(symbols[this.symbolOrder[i]]);
				textX = centeredX(marginX, label) + (keyGap + keyWidth) * i;
				if (row1Pressed >=0) 
				{
					if (i == row1Pressed) 
					{
						row1Bitmap = keyDownBitmap;
					} 
					else
					{
						row1Bitmap = keyBitmap;
					}
				} 
				else 
				{
					row1Bitmap = keyBitmap;
				}
				// Key i starts at marginX + i * (keyWidth + keyGap): with 6, 96 and 12, key 3
				// starts at 330, which ACTION_DOWN maps back to column 330 / 108 = 3.
				canvas.drawBitmap(row1Bitmap, marginX + (keyWidth + keyGap) * i, marginTop, keyPaint);
				canvas.drawText(String.valueOf(this.symbols[this.symbolOrder[i]]), textX, labelY, textPaint);
			}
			
			for (int i = 0; i <= 9; i++) 
			{
				label = String.valueOf(symbols[this.symbolOrder[(i + 10)]]);
				textX = centeredX(marginX, label) + (keyGap + keyWidth) * i;
				if (row2Pressed >= 0) 
				{
					if (row2Pressed == i) 
					{
						row2Bitmap = keyDownBitmap;
					} 
					else 
					{
						row2Bitmap = keyBitmap;
					}
				} 
				else 
				{
					row2Bitmap = keyBitmap;
				}
				canvas.drawBitmap(row2Bitmap, marginX + (keyWidth + keyGap) * i, marginTop + rowGap + keyHeight, this.keyPaint);
				canvas.drawText(String.valueOf(this.symbols[this.symbolOrder[(i + 10)]]), textX, labelY + rowGap + keyHeight, this.textPaint);
			}
			//第三排
			for (int i = 0; i <= 7; i++) 
			{
				label = String.valueOf(this.symbols[this.symbolOrder[(i + 20)]]);
				textX = centeredX(marginX, label) + (keyGap + keyWidth) * (i + 1);
				if (row3Pressed >= 0) 
				{
					if (i == row3Pressed) 
					{
						row3Bitmap = keyDownBitmap;
					} 
					else 
					{
						row3Bitmap = keyBitmap;
					}
				} 
				else 
				{
					row3Bitmap = keyBitmap;
				}
				canvas.drawBitmap(row3Bitmap, marginX + (keyWidth + keyGap) * (i + 1), marginTop + rowGap * 2+ keyHeight * 2, this.keyPaint);
				canvas.drawText(String.valueOf(this.symbols[this.symbolOrder[(i + 20)]]), textX, labelY + (rowGap + keyHeight) * 2, this.textPaint);
			}
			// Bottom-left gray key; releasing on it returns to the letter pad.
			canvas.drawBitmap(grayKeyBitmap, marginX, marginTop + (rowGap + keyHeight) * 3, this.keyPaint);
			canvas.drawText("ABC",
					marginX + (grayKeyBitmap.getWidth() - this.textPaint.measureText("ABC")) / 2.0F,
					marginTop + (keyHeight + rowGap) * 3 + grayKeyBitmap.getHeight() / 2 + ScreenUtil.scale(8), this.textPaint);
			// Subtraction binds before >>, so this is (keyboardWidth - width) / 2: (1080 - 648) >>
			// 1 = 216, centring the area that also acts as the symbol pad's space key.
			canvas.drawBitmap(bankLogoBitmap, keyboardWidth - bankLogoBitmap.getWidth()>>1, marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
			canvas.drawBitmap(logoBitmap, keyboardWidth - logoBitmap.getWidth()>>1, 
					marginTop + rowGap * 3 + keyHeight * 3 + ScreenUtil.scale(4), this.keyPaint);
			textPaint.setTextSize(textSize);
			// Same right-edge delete slot as the letter pad, driven by deleteRepeating from
			// ACTION_DOWN.
			if (deleteRepeating) 
			{
				canvas.drawBitmap(deleteDownBitmap, keyboardWidth - deleteDownBitmap.getWidth() - marginX, marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
				deleteOneChar();
			} 
			else 
			{
				canvas.drawBitmap(deleteKeyBitmap, keyboardWidth - deleteKeyBitmap.getWidth() - marginX, marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
			}
			return;
		}
		//数字键盘
		if (this.numberMode)
		{
			// Digits use the scaled size plus 2; textX centres every digit using the width of "1".
			this.textPaint.setTextSize(textSize + 2);
			textX = (int)((this.numKeyWidth + this.numKeyGap - this.textPaint.measureText("1"))/2);
			// + binds before >>, so this is (numKeyHeight + numKeyGap) / 2 + 5 + scale(3) below
			// each cell top.
			labelY = (this.numKeyHeight + this.numKeyGap >> 1) + 5 + ScreenUtil.scale(3);
			// Cell (row, column) shows digitOrder[row * 3 + column], the same index ACTION_UP
			// commits.
			for (int row = 0; row < 3; row++) 
			{
				for (int column = 0; column < 3; column++) 
				{
					if (this.pressedRow == row) 
					{
						if (column == this.pressedColumn) 
						{
							row1Bitmap = this.numKeyDownBitmap;
						} 
						else 
						{
							row1Bitmap = this.numKeyBitmap;
						}
					} 
					else
					{
						row1Bitmap = this.numKeyBitmap;
					}
					canvas.drawBitmap(row1Bitmap, marginX + (this.numKeyWidth + this.numKeyGap) * column, marginTop + (this.numKeyHeight + this.numKeyGap) * row, this.keyPaint);
					canvas.drawText(String.valueOf(this.digitOrder[(row * 3 + column)]), marginX + textX + (this.numKeyWidth + this.numKeyGap) * column, marginTop + labelY + (this.numKeyHeight + this.numKeyGap) * row, this.textPaint);
				}
			}
			// In fullWidth mode this cell gets a different label and, on release, dismisses
			// keyboardView.dialog instead of switching to letters; the label is centred on the
			// width of "ABC" either way.
			row1Bitmap = ((pressedRow == 3) && (pressedColumn == 0)) ? abcKeyDownBitmap : KeyboardView.fullWidth?numKeyDownBitmap:abcKeyBitmap;
			canvas.drawBitmap(row1Bitmap, marginX, marginTop + (this.numKeyHeight + this.numKeyGap) * 3, this.keyPaint);
			canvas.drawText(KeyboardView.fullWidth?"确定":"ABC", marginX + (this.numKeyWidth - this.textPaint.measureText("ABC"))/2.0F, marginTop + (this.numKeyHeight + this.numKeyGap) * 3 + labelY, this.textPaint);
			if ((pressedRow == 3) && (pressedColumn == 1)) 
			{
				canvas.drawBitmap(numKeyDownBitmap, marginX + this.numKeyWidth + this.numKeyGap, marginTop + (this.numKeyHeight + this.numKeyGap) * 3, this.keyPaint);
			} 
			else 
			{
				canvas.drawBitmap(numKeyBitmap, marginX + this.numKeyWidth + this.numKeyGap, marginTop + (this.numKeyHeight + this.numKeyGap) * 3, this.keyPaint);
			}
			this.textPaint.setColor(Color.BLACK);
			// The bottom-middle cell shows digitOrder[9], typed by case 1 on release.
			canvas.drawText(String.valueOf(this.digitOrder[9]), marginX + textX + this.numKeyWidth + this.numKeyGap, marginTop + (this.numKeyHeight + this.numKeyGap) * 3 + labelY, this.textPaint);
			// On the digit pad the delete repeat is driven by the pressed cell rather than
			// deleteRepeating; it stops once ACTION_UP resets pressedRow.
			if ((this.pressedRow == 3) && (this.pressedColumn == 2)) 
			{
				// + binds before <<, giving 2 * (numKeyWidth + numKeyGap), the third column's left
				// edge.
				canvas.drawBitmap(KeyboardView.fullWidth?numDeleteBitmap:numDeleteDownBitmap, marginX + (this.numKeyWidth + this.numKeyGap << 1), marginTop + (this.numKeyHeight + this.numKeyGap) * 3, this.keyPaint);
				deleteOneChar();
			} 
			else 
			{
				canvas.drawBitmap(KeyboardView.fullWidth ? numDeleteDownBitmap:numDeleteBitmap, marginX + (this.numKeyWidth + this.numKeyGap << 1), marginTop + (this.numKeyHeight + this.numKeyGap) * 3, this.keyPaint);
			}
			return;
		}
		//输入字母按键盘
		this.textPaint.setTextSize(this.textSize);
		int textY = marginTop + keyHeight / 2 + ScreenUtil.scale(5);
		String input;
		// Row 1 uses letterOrder 0-9, row 2 10-18 from row2Offset, row 3 19-25 from marginX + 3/4
		// keyWidth.
		for (int i = 0; i <= 9; i++)
		{
			if (this.upperCase == false) 
			{
				input = String.valueOf(this.letters[this.letterOrder[i]]);
			} 
			else 
			{
				input = String.valueOf(this.letters[this.letterOrder[i]]).toUpperCase();
			}
			textX = centeredX(marginX, input) + (keyGap + keyWidth) * i;
			if (this.row1Pressed >= 0)
			{
				if (i == row1Pressed)
				{
					row1Bitmap = keyDownBitmap;
				} 
				else 
				{
					row1Bitmap = keyBitmap;
				}
			} 
			else 
			{
				row1Bitmap = keyBitmap;
			}
			canvas.drawBitmap(row1Bitmap, marginX + (keyWidth + keyGap) * i, marginTop, this.keyPaint);
			if (this.upperCase == false) 
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[i]]), textX, textY, this.textPaint);
			} 
			else 
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[i]]).toUpperCase(), textX, textY, this.textPaint);
			}
		}
		//第二排
		for (int i = 0; i <= 8; i++)
		{
			String key = null;
			if (this.upperCase == false)
			{
				key = String.valueOf(this.letters[this.letterOrder[(i + 10)]]);
			} 
			else
			{
				key = String.valueOf(this.letters[this.letterOrder[(i + 10)]]).toUpperCase();
			}
			textX = centeredX(row2Offset, key) + (keyGap + keyWidth) * i;
			if (row2Pressed >= 0) 
			{
				if (row2Pressed == i)
				{
					row2Bitmap = keyDownBitmap;
				}
				else
				{
					row2Bitmap = keyBitmap;
				}
			} 
			else
			{
				row2Bitmap = keyBitmap;
			}
			canvas.drawBitmap(row2Bitmap, row2Offset + (keyWidth + keyGap) * i, marginTop + rowGap + keyHeight, this.keyPaint);
			if (this.upperCase == false)
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[(i + 10)]]), textX, textY + rowGap + keyHeight, this.textPaint);
			} 
			else 
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[(i + 10)]]).toUpperCase(), textX, textY + rowGap + keyHeight, this.textPaint);
			}
		}
		//第三排
		for (int i = 0; i <= 6; i++) 
		{
			String s = null;
			if (this.upperCase == false) {
				s = String.valueOf(this.letters[this.letterOrder[(i + 19)]]);
			} else {
				s = String.valueOf(this.letters[this.letterOrder[(i + 19)]]).toUpperCase();
			}
			// Row 3 starts at marginX + keyWidth - keyWidth / 4: 6 + 96 - 24 = 78.
			textX = centeredX(marginX + keyWidth - keyWidth/4, s) + (keyGap + keyWidth) * i;
			if (this.row3Pressed >= 0) 
			{
				if (i == row3Pressed)
				{
					row3Bitmap = keyDownBitmap;
				} 
				else
				{
					row3Bitmap = keyBitmap;
				}
			} 
			else 
			{
				row3Bitmap = keyBitmap;
			}
			canvas.drawBitmap(row3Bitmap, marginX + keyWidth - keyWidth/4 + (keyWidth + keyGap) * i, marginTop + rowGap * 2+ keyHeight * 2, this.keyPaint);
			if (this.upperCase == false) 
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[(i + 19)]]), textX, textY + (rowGap + keyHeight) * 2, this.textPaint);
			} 
			else 
			{
				canvas.drawText(String.valueOf(this.letters[this.letterOrder[(i + 19)]]).toUpperCase(), textX, textY + (rowGap + keyHeight) * 2, this.textPaint);
			}
		}
		// Shift occupies the eighth slot of row 3, after the seven letters, and shows the down
		// image while upperCase is set.
		if(this.upperCase == false)
		{
			canvas.drawBitmap(shiftKeyBitmap, marginX + keyWidth - keyWidth/4 + (keyWidth + keyGap) * 7, marginTop + rowGap * 2 + keyHeight * 2, this.keyPaint);
		} 
		else
		{
			canvas.drawBitmap(shiftDownBitmap, marginX + keyWidth - keyWidth/4 + (keyWidth + keyGap) * 7, marginTop + rowGap * 2 + keyHeight * 2, this.keyPaint);
		}
		//第四排
		canvas.drawBitmap(this.grayKeyBitmap, marginX, marginTop + (rowGap + keyHeight) * 3, this.keyPaint);
		canvas.drawText("123",
				marginX + (grayKeyBitmap.getWidth() - this.textPaint.measureText("123")) / 2.0F,
				marginTop + (keyHeight + rowGap) * 3 + grayKeyBitmap.getHeight() / 2 + ScreenUtil.scale(8), this.textPaint);
		canvas.drawBitmap(this.grayKeyBitmap, marginX + grayKeyBitmap.getWidth() + grayKeyBitmap.getWidth()/10, marginTop + (rowGap + keyHeight) * 3, this.keyPaint);
		canvas.drawText("@#",
				marginX + grayKeyBitmap.getWidth() + grayKeyBitmap.getWidth()/10 + (grayKeyBitmap.getWidth() - this.textPaint.measureText("@#")) / 2.0F,
				marginTop + (keyHeight + rowGap) * 3 + grayKeyBitmap.getHeight() / 2 + ScreenUtil.scale(8), this.textPaint);
		//空格键
		canvas.drawBitmap(spaceKeyBitmap, marginX + grayKeyBitmap.getWidth() *2 + grayKeyBitmap.getWidth()/5, 
				marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
		canvas.drawBitmap(logoBitmap, marginX + grayKeyBitmap.getWidth() *2 + grayKeyBitmap.getWidth()/5, 
				marginTop + rowGap * 3 + keyHeight * 3  + ScreenUtil.scale(4), this.keyPaint);
		textPaint.setTextSize(textSize);
		// Each frame drawn while held calls deleteOneChar, which posts the next frame, so the
		// repeat lasts until release clears the flag.
		if(deleteRepeating)
		{
			canvas.drawBitmap(deleteDownBitmap, keyboardWidth - deleteDownBitmap.getWidth() - marginX, marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
			deleteOneChar();
		} 
		else
		{
			canvas.drawBitmap(deleteKeyBitmap, keyboardWidth - deleteKeyBitmap.getWidth() - marginX, marginTop + rowGap * 3 + keyHeight * 3, this.keyPaint);
		}
	}
	@Override
	public final boolean onTouchEvent(MotionEvent event) 
	{
		boolean result = true;
		// Truncated to whole pixels before being divided by key pitches.
		int touchX = (int)event.getX();
		int touchY = (int)event.getY();
		int offsetY; 
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Keys are only recorded here and committed on ACTION_UP; this time starts the delete
			// delay.
			touchDownTime = (System.currentTimeMillis());
			if (this.numberMode)
			{
				// offsetY 400 with numKeyHeight 185 and numKeyGap 12 gives row 400 / 197 = 2. A
				// touch at the very bottom edge gives row 4, which ACTION_UP ignores.
				offsetY = touchY - this.marginTop;
				if ((offsetY >= 0) && (offsetY <= (this.numKeyHeight + this.numKeyGap) * 4))
				{
					this.pressedRow = (offsetY / (this.numKeyHeight + this.numKeyGap));
					this.pressedColumn = (touchX / (this.numKeyWidth + this.numKeyGap));
				}
			} 
			else if (this.symbolMode)
			{
				// Touches in the gaps between rows match no branch, so no key is recorded.
				if ((touchY > this.marginTop) && (touchY <= marginTop + keyHeight))
				{
					if ((touchX > marginX) && (touchX < keyboardWidth))
					{
						// Column is touchX / pitch with no margin subtracted, matching how onDraw
						// places keys from marginX.
						this.row1Pressed = (touchX / (keyWidth + keyGap));
						String origKey = String.valueOf(this.symbols[this.symbolOrder[this.row1Pressed]]);
					}
				} 
				else if ((touchY > marginTop + keyHeight + this.rowGap) && (touchY < marginTop + keyHeight + this.rowGap + keyHeight))
				{
					if ((touchX > marginX) && (touchX < keyboardWidth))
					{
						this.row2Pressed = (touchX / (this.keyWidth + this.keyGap));
						String origKey = String.valueOf(this.symbols[this.symbolOrder[(this.row2Pressed + 10)]]);
					}
				} else if ((touchY > this.marginTop + keyHeight + this.rowGap + keyHeight + this.rowGap) && (touchY < this.marginTop + keyHeight + this.rowGap + keyHeight + this.rowGap + keyHeight))
				{
					if ((touchX > marginX + (this.keyWidth + this.keyGap)) && (touchX < marginX + this.keyWidth * 9 + this.keyGap * 8))
					{
						// Measured from the second key slot: touchX 400 gives (400 - 114) / 108 =
						// 2, so symbolOrder[22].
						this.row3Pressed = ((touchX - (marginX + this.keyWidth + this.keyGap)) / (this.keyWidth + this.keyGap));
						String origKey = String.valueOf(this.symbols[this.symbolOrder[(this.row3Pressed + 20)]]);
					}
				}
				else if ((touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap) && (touchY < marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight))
				{
				    // The hit area is a gray key's width at the right edge, the same width as the
				    // delete bitmap.
				    if ((touchX > keyboardWidth - marginX - grayKeyBitmap.getWidth()) && (touchX < keyboardWidth - marginX))
					{
				    	deleteRepeating = true;
				    	deleteHeld = true;
					} 
				}
			} 
			else
			{
				if ((touchY > marginTop) && (touchY <=marginTop + keyHeight))
				{
					if ((touchX > marginX) && (touchX < keyboardWidth))
					{
						this.row1Pressed = (touchX / (this.keyWidth + this.keyGap));
						String origKey = this.upperCase ? 
								String.valueOf(this.letters[this.letterOrder[this.row1Pressed]]).toUpperCase() : String.valueOf(this.letters[this.letterOrder[this.row1Pressed]]);
					}
				} 
				else if ((touchY > marginTop + keyHeight + this.rowGap) && (touchY < marginTop + keyHeight + this.rowGap + keyHeight))
				{
					if ((touchX > row2Offset) && (touchX < keyboardWidth - row2Offset))
					{
						// Measured from row2Offset: touchX 300 gives (300 - 54) / 108 = 2, the
						// letter 'd' under identity order.
						this.row2Pressed = ((touchX - row2Offset) / (this.keyWidth + this.keyGap));
						String origKey = this.upperCase ? 
								String.valueOf(this.letters[this.letterOrder[((touchX - row2Offset) / (this.keyWidth + this.keyGap) + 10)]]).toUpperCase() : 
									String.valueOf(this.letters[this.letterOrder[((touchX - row2Offset) / (this.keyWidth + this.keyGap) + 10)]]);
					}
				} 
				else if ((touchY > marginTop + keyHeight + this.rowGap + keyHeight + this.rowGap) && (touchY < marginTop + keyHeight + this.rowGap + keyHeight + this.rowGap + keyHeight))
				{
					// Shift toggles on ACTION_DOWN and is tested before the letter keys, so its
					// area never records a letter.
					if ((touchX > marginX + keyWidth - keyWidth/4 + (keyWidth + keyGap) * 7) && 
							(touchX < marginX + keyWidth - keyWidth/4 + (keyWidth + keyGap) * 7 + shiftKeyBitmap.getWidth()))
					{
						this.upperCase = (!this.upperCase);
					} 
					else if ((touchX > marginX + keyWidth - keyWidth/4) && (touchX < marginX + keyWidth - keyWidth/4 + (this.keyWidth + this.keyGap) * 7))
					{
						// touchX 300 gives (300 - 78) / 108 = 2, so letterOrder[21], 'c'.
						this.row3Pressed = ((touchX - (marginX + this.keyWidth - keyWidth/4)) / (this.keyWidth + this.keyGap));
						String origKey = this.upperCase ? 
								String.valueOf(this.letters[this.letterOrder[(this.row3Pressed + 19)]]).toUpperCase() : String.valueOf(this.letters[this.letterOrder[(this.row3Pressed + 19)]]);
					}
				} 
				else if ((touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap) && (touchY < marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight))
				{
				    if ((touchX > keyboardWidth - marginX - grayKeyBitmap.getWidth()) && (touchX < keyboardWidth - marginX))
					{
				    	deleteRepeating = true;
				    	deleteHeld = true;
					} 
				}
			}
			// Redraws so the recorded key, or delete, shows pressed.
			invalidate();
			break;
		// Moving does not change the recorded key; the key hit at ACTION_DOWN is the one
		// committed.
		case MotionEvent.ACTION_MOVE:
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Release always ends a repeating delete, in every mode, and pauses its refresh.
			deleteRepeating = false;
			deleteHeld = false;
			RefreshThread.getInstance().paused = true;
			if (this.numberMode) 
			{
				// Release with no cell recorded only hides the last character.
				if ((this.pressedRow == -1) || (this.pressedColumn == -1)) 
				{
					maskLastChar = true;
				}
				else 
				{
					maskLastChar = false;
					
					if (this.pressedRow == 3)
					{
						switch (this.pressedColumn)
						{
						case 0: 
							if(!KeyboardView.fullWidth) {
								maskLastChar = true;
								this.numberMode = false;
							}  else {
								deleteHeld = false;
								keyboardView.dialog.dismiss();
							}
							break;
						case 1: 
							// Bottom-middle cell types digitOrder[9].
							this.inputBuffer = appendKey(String.valueOf(this.digitOrder[9]), true);
							break;
						case 2:
							deleteRepeating = false;
							maskLastChar = true;
							if((inputBuffer != null && inputBuffer.length() > 0) && 
									(keyboardView.display.getText() != null && keyboardView.display.getText().toString().trim().length()>0))
							{
								try
								{
									// Deletes the character before the display's cursor, which the
									// release handling places at the end. A cursor at 0 throws
									// StringIndexOutOfBoundsException, which is caught and leaves
									// the buffer unchanged.
									int poi = keyboardView.display.getSelectionEnd();
									inputBuffer = inputBuffer.deleteCharAt(poi -1);
								} catch(Exception e) {
									
								}
							}
							break;
						}
					} else 
					{
						// Row 1, column 2 gives index 5, so digitOrder[5] is typed.
						int index = this.pressedRow * 3 + this.pressedColumn;
						if(index < this.digitOrder.length) {
							this.inputBuffer = appendKey(String.valueOf(this.digitOrder[index]), true);
						}
					}
				}
				// Clearing the cell makes the next frame draw every key up and stops the digit
				// pad's delete repeat.
				this.pressedRow = -1;
				this.pressedColumn = -1;
			} else if (this.symbolMode)
			{
				if (this.row1Pressed != -1)
				{
					this.inputBuffer = appendKey(String.valueOf(this.symbols[this.symbolOrder[this.row1Pressed]]), false);
				} else if (this.row2Pressed != -1)
				{
					this.inputBuffer = appendKey(String.valueOf(this.symbols[this.symbolOrder[(this.row2Pressed + 10)]]), false);
				}
				else if (this.row3Pressed != -1)
				{
					this.inputBuffer = appendKey(String.valueOf(this.symbols[this.symbolOrder[(this.row3Pressed + 20)]]), false);
				}
				else if ((touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap) 
						&& (touchY < marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight))
				{
					maskLastChar = true;
					if ((touchX > marginX) && (touchX < marginX + grayKeyBitmap.getWidth()))
					{
						this.numberMode = false;
						this.symbolMode = false;
					} 
					else if ((touchX > keyboardWidth - bankLogoBitmap.getWidth()>>1) 
							&& (touchX < (keyboardWidth - bankLogoBitmap.getWidth()>>1 ) + bankLogoBitmap.getWidth()))
					{
						this.inputBuffer = appendKey(String.valueOf(this.symbols[28]), false);
					} 
					else if ((touchX > keyboardWidth - marginX - deleteKeyBitmap.getWidth()) 
							&& (touchX < keyboardWidth - marginX))
					{
						deleteRepeating = false;
						maskLastChar = true;
						if((inputBuffer != null && inputBuffer.length() > 0) && 
								(keyboardView.display.getText() != null && keyboardView.display.getText().toString().trim().length()>0))
						{
							try
							{
								int poi = keyboardView.display.getSelectionEnd();
								inputBuffer = inputBuffer.deleteCharAt(poi -1);
							} catch(Exception e) {
								
							}
						}
						deleteHeld = false;
					}
				}
				else if (touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight)
				{
				    maskLastChar = true;
				}
			}
			else
			{
				if (this.row1Pressed != -1)
				{
					if (this.upperCase) 
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[this.row1Pressed]]).toUpperCase(), false);
					} else 
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[this.row1Pressed]]), false);
					}
				} 
				else if (this.row2Pressed != -1)
				{
					if (this.upperCase) 
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[(this.row2Pressed + 10)]]).toUpperCase(), false);
					} else
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[(this.row2Pressed + 10)]]), false);
					}
				} 
				else if (this.row3Pressed != -1)
				{
					if (this.upperCase)
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[(this.row3Pressed + 19)]]).toUpperCase(), false);
					} else 
					{
						this.inputBuffer = appendKey(String.valueOf(this.letters[this.letterOrder[(this.row3Pressed + 19)]]), false);
					}
				}
				else if ((touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap) && (touchY < marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight))
				{
					maskLastChar = true;
					// "123" opens the digit pad and "@#" the symbol pad; both clear the other mode
					// flag.
					if ((touchX > marginX) && (touchX < marginX + grayKeyBitmap.getWidth())) 
					{
						this.numberMode = true;
						this.symbolMode = false;
					}
					else if((touchX > marginX + grayKeyBitmap.getWidth() + grayKeyBitmap.getWidth()/10) 
							&& (touchX < marginX + grayKeyBitmap.getWidth()*2 + grayKeyBitmap.getWidth()/10)) 
					{
						numberMode = false;
						symbolMode = true;
					}
					else if((touchX > marginX + grayKeyBitmap.getWidth()*2 + grayKeyBitmap.getWidth()/5) 
							&& (touchX < marginX + grayKeyBitmap.getWidth() *2 + grayKeyBitmap.getWidth()/5+ spaceKeyBitmap.getWidth())) 
					{
						this.inputBuffer = appendKey(String.valueOf(this.symbols[28]), false);
					}
					else if ((touchX > keyboardWidth - marginX - deleteKeyBitmap.getWidth()) && (touchX < keyboardWidth - marginX))
					{
						deleteRepeating = false;
						maskLastChar = true;
						if((inputBuffer != null && inputBuffer.length() > 0) && 
								(keyboardView.display.getText() != null && keyboardView.display.getText().toString().trim().length()>0))
						{
							try
							{
								int poi = keyboardView.display.getSelectionEnd();
								inputBuffer = inputBuffer.deleteCharAt(poi -1);
							} catch(Exception e) {
								
							}
						}
						deleteHeld = false;
					}
				}
				else if (touchY > marginTop + keyHeight + rowGap + keyHeight + rowGap + keyHeight + rowGap + keyHeight)
				{
					maskLastChar = true;
				}
			}
			// Every release clears the row state, whatever was hit.
			this.row1Pressed = -1;
			this.row2Pressed = -1;
			this.row3Pressed = -1;
			this.row4Pressed = -1;
			this.row5Pressed = -1;
			// maskText clears maskLastChar on every call, so only this first call decides
			// whether the last character is shown. The two calls below only use the length, which
			// the flag does not change.
			keyboardView.display.setText(this.maskText(this.inputBuffer, true).toString());
			if(this.maskText(this.inputBuffer, true) != null) {
				keyboardView.display.setSelection(this.maskText(this.inputBuffer, true).length());
			}
			new InputTimeoutTimer(this).start();
			// targetField receives the plain characters; only keyboardView.display gets the masked text.
			targetField.setText(inputBuffer);
			if(inputBuffer != null) {
				targetField.setSelection(inputBuffer.length());
			}
			// Any open popup on keyboardView is closed on each release.
			if(keyboardView.popup != null && keyboardView.popup.isShowing()) {
				keyboardView.popup.dismiss();
			}
			invalidate();
			// Vibrates for 60 ms on every release, including ones that hit no key.
			keyboardView.vibrator.vibrate(60L);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture ends a repeating delete as a release does, and commits no key.
			deleteRepeating = false;
			deleteHeld = false;
			RefreshThread.getInstance().paused = true;
			invalidate();
			break;
		// Other actions return false, so the view reports them as unhandled.
		default: 
			result = false;
		}
		return result;
	}
}
