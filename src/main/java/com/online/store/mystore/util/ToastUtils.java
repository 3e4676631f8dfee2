package com.online.store.mystore.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.online.store.mystore.StoreApplication;

public class ToastUtils {
	
	/**
	 * The text methods share this one Toast, so a new message replaces the one showing instead of
	 * queueing behind it.
	 */
	private static Toast toast;

	/**
	 * 弹出Toast
	 */
	public static void showToast(final String text) {
		// A Toast must be created and shown on a Looper thread, so calls from any other thread are
		// posted to the main looper.
		Looper mainLooper = Looper.getMainLooper();
		Thread currentThread = Thread.currentThread();
		if (currentThread == mainLooper.getThread()) {
			showToastWithDuration(text, Toast.LENGTH_LONG);
		} else {
			Handler handler = new Handler(StoreApplication.appContext.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					showToastWithDuration(text, Toast.LENGTH_LONG);
				}
			});
		}

	}
	
	/**
	 * 时长为LENGTH_LONG
	 * */
	public static void showToastResource( final int resId) {
		Looper mainLooper = Looper.getMainLooper();
		Thread currentThread = Thread.currentThread();
		if (currentThread == mainLooper.getThread()) {
			showToastResWithDuration(resId, Toast.LENGTH_LONG);
		} else {
			Handler handler = new Handler(StoreApplication.appContext.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					showToastResWithDuration(resId, Toast.LENGTH_LONG);
				}
			});
		}
	
	}
	
	/**
	 * 通过时长显示Toast
	 * */
	public static void showToastWithDuration(String text,int duration){
		if(toast == null){
			toast = Toast.makeText(StoreApplication.appContext.getApplicationContext(), text, duration);
		}else{
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}
	
	/**
	 * 通过时长显示ResToast
	 * */
	public static void showToastResWithDuration(int resId, int duration){
		if(toast == null){
			toast = Toast.makeText(StoreApplication.appContext.getApplicationContext(), resId, duration);
		}else{
			toast.setText(resId);
			toast.setDuration(duration);
		}
		toast.show();
	}

	public static void showImageToast(int resId, String text, int duration) {
		// Unlike showToast, a call off the main thread returns without showing anything, and so
		// does null text.
		if (text == null ||  (Thread.currentThread() != Looper.getMainLooper().getThread())){
			return;
		}

		// A toast of its own for each call, so the image layout and the centre position stay off the
		// shared text toast and earlier layouts are not wrapped again.
		Toast toast = new Toast(StoreApplication.appContext.getApplicationContext());

		// 设置 Toast 位置
		toast.setGravity(Gravity.CENTER, 0, 0);

		TextView toastView = new TextView(StoreApplication.appContext.getApplicationContext());
		toastView.setText(text);
		ImageView iv = new ImageView(StoreApplication.appContext.getApplicationContext());
		iv.setImageResource(resId);
		LinearLayout linearLayout = new LinearLayout(StoreApplication.appContext.getApplicationContext());
		linearLayout.addView(iv);
		linearLayout.addView(toastView);
		toast.setView(linearLayout);
		toast.setDuration(duration);
		toast.show();
	}
	
}
