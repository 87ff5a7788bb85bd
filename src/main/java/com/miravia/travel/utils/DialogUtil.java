/*
 * Shows the app's dialogs and pop-ups: a sex chooser, a date picker, a bottom share panel and a
 * two-button confirm dialog. Each reports the user's choice through the callback passed in. The
 * sex chooser keeps its dialog in the static alertDialog field so its row listeners can dismiss
 * it. The share panel wraps its PopupWindow in CustomCallback so that ShareAdapter can close the
 * panel when sharing starts.
 */
package com.miravia.travel.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.miravia.travel.R;
import com.miravia.travel.adapter.ShareAdapter;
import com.miravia.travel.callback.IDialogCallback;
import com.miravia.travel.callback.SexCallback;
import com.miravia.travel.callback.ShareCallback;
import com.miravia.travel.http.callback.IDatePickerCallback;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.Calendar;

public class DialogUtil {
	/**
	 * Holds the most recently shown sex dialog. The click listeners read this field when clicked,
	 * so showing a second dialog changes which dialog they dismiss.
	 */
	static AlertDialog alertDialog = null;

	public static void showMenuDialog(final Activity mContext, int sex, final SexCallback sexCallback) { // 自定义一个弹出框

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Transparent); // 用于选择性别的弹出框
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex, null);
		RelativeLayout relativeMan = (RelativeLayout) view.findViewById(R.id.rl_man);
		RelativeLayout relativeGirl = (RelativeLayout) view.findViewById(R.id.rl_girl);
		AppCompatRadioButton radioMan = (AppCompatRadioButton) view.findViewById(R.id.radio_man);
		AppCompatRadioButton radioGirl = (AppCompatRadioButton) view.findViewById(R.id.radio_girl);

		// A sex of 2 preselects the girl radio and 1 the man radio; any other value leaves both
		// radios in their layout's default state.
		if (sex == 2) {
			radioGirl.setChecked(true);
			radioMan.setChecked(false);
		} else if (sex == 1) {
			radioGirl.setChecked(false);
			radioMan.setChecked(true);
		}

		relativeMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping a row reports the code as a string ("1" man, "2" girl) before closing
				// the dialog.
				sexCallback.selectSex("1");
				alertDialog.dismiss();
			}
		});
		relativeGirl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sexCallback.selectSex("2");
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		// The field is assigned here, before show, so it is already set by the time any row can be
		// tapped.
		alertDialog = builder.create();
		// Cancelable, so the back key closes the dialog without calling sexCallback.
		alertDialog.setCancelable(true);
		alertDialog.show();
    }

	public static void MonthDayPicker(Context context, long time, final IDatePickerCallback pickerCallback) {
		final Calendar cal = Calendar.getInstance();
		// A time of 0 means "no preset" and opens the picker on the current date.
		if (time != 0) {
			cal.setTimeInMillis(time);
		} else {
			cal.setTimeInMillis(System.currentTimeMillis());
		}

		int year = cal.get(Calendar.YEAR);
		// Kept zero-based, because DatePickerDialog also takes and returns zero-based months.
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);


		// 选择日期后把结果回调给调用方
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The three-argument set keeps the hour, minute and second already in cal, so the
				// callback gets the picked date with the earlier time of day. The same Calendar
				// object is passed each time.
				cal.set(year, monthOfYear, dayOfMonth);
				pickerCallback.pickDate(cal);
			}
		}, year, month, day);
		datePickerDialog.show();
	}

	public static void sharePanel(Activity context, View parent, String title, String text, String targetUrl, String cover) {
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_panel_share, null);
		RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.recycler_social);
		AppCompatTextView mTextCancel = (AppCompatTextView) layout.findViewById(R.id.text_cancel);
		LinearLayout mLinearParent = (LinearLayout) layout.findViewById(R.id.linear_pop);


		// The panel is full width and as tall as its content. Focusable, together with the
		// background set below, lets the window take touches and key events while open.
		final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);

		ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.halfTransparent));
		popupWindow.setBackgroundDrawable(dw);
		// Anchored to the bottom centre of the parent's window with no offset.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// On ACTION_DOWN, a touch above the top of mLinearParent (the translucent area
					// over the sheet) closes the panel. Returning true consumes every touch on the
					// layout.
					int height = mLinearParent.getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (y < height) {
							popupWindow.dismiss();
						}
					}
					return true;
				}
			});
		mTextCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
		// Share targets are laid out three per row, with 8-pixel spacing values passed to
		// SpacesItemDecoration.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mRecyclerView.addItemDecoration(new SpacesItemDecoration(8, 0, 8, 0));
		// CustomCallback gives the adapter a way to close this popup once a share begins.
		mRecyclerView.setAdapter(new ShareAdapter(context, new CustomCallback(popupWindow), title, text, targetUrl, cover));
		mRecyclerView.scheduleLayoutAnimation();
	}

	public static void showAlertDialog(Activity context, int title, int message, final IDialogCallback callback) {
		// title and message are string resource ids, resolved here through the Activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(context.getString(title)).setMessage(context.getString(message))
				.setPositiveButton(R.string.tips_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.submit();
					}
				}).setNegativeButton(R.string.tips_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				});
		final AlertDialog alertDialog = builder.create();
		// Not cancelable, so the user must press OK (submit) or Cancel (cancel); the back key does
		// nothing.
		alertDialog.setCancelable(false);
		alertDialog.show();
		// 沿用当前Activity的decorView的系统UI可见性
		alertDialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
		//设置alertdialog 为可获取焦点
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	/**
	 * Holds the share panel's PopupWindow and dismisses it when ShareAdapter reports that sharing
	 * has started.
	 */
	static class CustomCallback implements ShareCallback {
		private PopupWindow popupWindow;

		public CustomCallback(PopupWindow popupWindow) {
			this.popupWindow = popupWindow;
		}

		@Override
		public void shareStart() {
			popupWindow.dismiss();
		}
	}
}
