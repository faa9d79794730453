package com.oppo.mobad.biz.ui.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.module.ui.toast.ToastWrapper;
import com.oppo.cmn.module.ui.window.toast.WindowToast;
import com.oppo.mobad.biz.ui.core.loader.AdLoaderBase;
import com.oppo.mobad.biz.ui.creative.toast.ToastCreative;
import com.oppo.mobad.biz.ui.creative.toast.ToastMessageCreative;
import com.oppo.mobad.biz.ui.data.ToastData;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Toast的Window实现类。 */
public final class ToastWindow extends ToastBase implements ToastApi {

	// ===============不是常量======================
	/** 当前的Toast的Key。 */
	private String currentKey;
	/** 当前是否在展示。 */
	private boolean showing = false;
	/** 待展示的Toast队列。 */
	private Queue<ToastData> pendingToasts = new ConcurrentLinkedQueue<ToastData>();

	/** 主线程Handler，处理Toast展示超时的消息。 */
	private final Handler toastHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}
			try {
				switch (msg.what) {
				// <19
				case 1:
				// >=19
				case 2:
					// 通知view 消失了
					notifyView(null, currentKey);
					break;
				default:
					break;
				}
			} catch (Exception ex) {
				
				LogTool.d(XorCodec.decode("", ""), "", ex);
			}
		}

	};

	/** 正常的Toast创意。 */
	
	private ToastCreative creativeToast = new ToastMessageCreative(context, this);
	/** 正常的Toast创意View。 */
	
	private View contentView = creativeToast.getView();;
	/** KitKat以上的Toast包装类。 */
	
	private WindowToast windowToast;

	// ===============构建函数======================
	/**
	 * Toast展示框。
	 * 
	 * @param context
	 *            上下文环境。
	 */
	public ToastWindow(Context context, AdLoaderBase sdkCoreLoader) {
		super(context, sdkCoreLoader);
		
		if (isKitKatOrLater()) {
			try {
				windowToast = new ToastWrapper(this.context);
				if (null != contentView) {
					windowToast.setView(contentView);
				}
				WindowManager.LayoutParams wl = windowToast.getLayoutParams();
				if (null != wl) {
					// 为wl赋值
					
					wl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					
					wl.width = DisplayInfo.getShortSide(this.context);
					
					wl.height = DisplayInfo.dipToPx(this.context, 90.0F);
				}
				windowToast.prepare();
			} catch (Exception ex) {
				
				LogTool.d(XorCodec.decode("", ""), "", ex);
			}
		} else {
			addToWindow();
		}
	}

	/** 非KitKat的时候，使用悬浮窗的方案。 */
	private void addToWindow() {
		try {
			
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			// 为wl赋值
			
			wl.type = WindowManager.LayoutParams.TYPE_PHONE;
			
			wl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			
			wl.width = DisplayInfo.getShortSide(context);
			
			wl.height = DisplayInfo.dipToPx(context, 90.0F);
			wl.gravity = Gravity.TOP | Gravity.CENTER;
			wl.format = PixelFormat.RGBA_8888;
			if (null != contentView) {
				contentView.setVisibility(View.GONE);
				DisplayInfo.addView(context, contentView, wl);
			}
		} catch (Exception ex) {
			
			LogTool.d(XorCodec.decode("", ""), "", ex);
		}
	}

	// ===============私有方法======================
	/** 展示下一条消息。 */
	private void showNext() {
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", "") + showing);
		try {
			if (!showing) {
				// 从队列中取出队头元素
				
				final ToastData msg = pendingToasts.poll();
				
				LogTool.d(XorCodec.decode("", ""),
						XorCodec.decode("", "")
								+ (msg != null ? msg.toString() : XorCodec.decode("", "")));
				// 设置数据
				
				if (null != msg) {
					creativeToast.update(msg.getKey(), msg.getFlag(), msg.getArgs());
					if (isKitKatOrLater()) {
						
						LogTool.d(XorCodec.decode("", ""),
								XorCodec.decode("", ""));
						try {
							windowToast.reset();
							if (toastHandler.hasMessages(2)) {
								toastHandler.removeMessages(2);
							}
							windowToast.show();
							toastHandler.sendEmptyMessageDelayed(2, 4000);
						} catch (Exception e1) {
							
							LogTool.d(XorCodec.decode("", ""), "", e1);
						}
					} else {
						// view为空时重新创建并添加到窗口
						if (null == contentView) {
							contentView = creativeToast.getView();
							addToWindow();
						}
						
						LogTool.d(XorCodec.decode("", ""),
								XorCodec.decode("", ""));
						try {
							if (toastHandler.hasMessages(1)) {
								toastHandler.removeMessages(1);
							}
							contentView.setVisibility(View.VISIBLE);
							contentView.invalidate();

							toastHandler.sendEmptyMessageDelayed(1, 3500);
						} catch (Exception e2) {
							
							LogTool.d(XorCodec.decode("", ""), "", e2);
						}
					}

					currentKey = msg.getKey();
					// show操作
					final String key = currentKey;
					final Object[] args = new Object[0];
					LogTool.d(XorCodec.decode("", ""),
							XorCodec.decode("", "")
									+ XorCodec.decode("", "")
									+ XorCodec.decode("", "")
									+ (key != null ? key : XorCodec.decode("", ""))
									+ XorCodec.decode("", "") + args);
					sdkCoreLoader.show(key, args);
					
					showing = true;
				}
			}
		} catch (Exception e) {
			
			LogTool.d(XorCodec.decode("", ""), "", e);
		}
	}

	// ===============公有方法======================
	// ********************接口修饰符为public********************
	@Override
	public final void enqueue(String key, boolean qMode, Object... args) {
		try {
			if (!StringUtils.isEmpty(key)) {
				
				LogTool.d(XorCodec.decode("", ""),
						XorCodec.decode("", "") + key
								+ XorCodec.decode("", "") + qMode
								+ XorCodec.decode("", "")
								+ (args != null ? (Object) args : (Object) XorCodec.decode("", "")));
				pendingToasts.offer(new ToastData(key, qMode, args));
				showNext();
			}
		} catch (Exception e) {
			
			LogTool.d(XorCodec.decode("", ""), "", e);
		}
	}

	@Override
	public final void hide() {
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", ""));
		try {
			if (isKitKatOrLater()) {
				if (toastHandler.hasMessages(2)) {
					toastHandler.removeMessages(2);
				}
			} else {
				if (toastHandler.hasMessages(1)) {
					toastHandler.removeMessages(1);
				}
				contentView.setVisibility(View.GONE);
				contentView.invalidate();
			}
			showing = false;
			showNext();
		} catch (Exception e) {
			
			LogTool.d(XorCodec.decode("", ""), "", e);
		}
	}

	@Override
	public final void notifyView(View view, String viewId, Object... args) {
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", "")
						+ (null == view ? (Object) XorCodec.decode("", "") : (Object) view)
						+ XorCodec.decode("", "")
						+ (null != viewId ? viewId : XorCodec.decode("", ""))
						+ XorCodec.decode("", "") + args);
		sdkCoreLoader.notifyView(viewId, args);
	}

	@Override
	public final void notifyViewWithIds(View view, int[] viewIds, String viewId, Object... args) {
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", "")
						+ (null == view ? (Object) XorCodec.decode("", "") : (Object) view)
						+ XorCodec.decode("", "")
						+ (null != viewId ? viewId : XorCodec.decode("", ""))
						+ XorCodec.decode("", "") + args);
		sdkCoreLoader.notifyViewWithIds(viewIds, viewId, args);
	}

	/**
	 * 释放资源。
	 */
	@Override
	public final void release() {
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", ""));
		try {
			if (!isKitKatOrLater()) {
				if (null != contentView) {
					DisplayInfo.removeView(context, contentView);
					contentView = null;
				}
			} else {
				if (null != windowToast) {
					windowToast.destroy();
				}
			}
			showing = false;
			
			pendingToasts.clear();
		} catch (Exception ex) {
			
			LogTool.d(XorCodec.decode("", ""), "", ex);
		}
	}

	/** Android 4.4以上判断。 */
	private static boolean isKitKatOrLater() {
		boolean supportKitKat = false;
		try {
			if (Build.VERSION.SDK_INT >= 19) {
				supportKitKat = true;
			}
		} catch (Exception ex) {
			
			LogTool.d(XorCodec.decode("", ""), "", ex);
		}
		
		LogTool.d(XorCodec.decode("", ""),
				XorCodec.decode("", "") + supportKitKat);
		return supportKitKat;
	}
}
