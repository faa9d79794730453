package com.oppo.mobad.interapi.params;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.api.params.INativeTempletAdView;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdSize;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.widget.nativead.AdClickListener;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.nativead.NativeAdContainer;
import com.oppo.mobad.interapi.ad.NativeTempletAdLoader;

public final class NativeTempletAdViewImpl implements INativeTempletAdView, AdClickListener {

	private Context context;
	private NativeTempletAdLoader adInstance;
	private NativeAdContainer renderView;
	private AdItemData adItem;
	/** 过期时间 */
	private long expireTime;
	
	/** 广告创建时间 */
	private long createTime = SystemClock.elapsedRealtime();
	/** 广告展示状态 */
	private boolean shown = false;
	/** 广告点击状态 */
	private boolean clicked = false;
	
	/**
	 * 构造方法
	 * @param context 外部传入的上下文
	 * @param adInstance 广告调用实例
	 * @param adItem 广告数据
	 * @param expireTime 渲染最大有效时间
	 */
	public NativeTempletAdViewImpl(Context context, NativeTempletAdLoader adInstance, NativeAdSize size, AdItemData adItem, long expireTime) {
		this.context = context;
		this.adInstance = adInstance;
		this.adItem = adItem;
		this.expireTime = expireTime;
		renderView = new NativeAdContainer(this.context, size!= null ? new AdParams(size.widthInDp, size.heightInDp) : new AdParams(0, 0), this);
	}

	/**
	 * 获取自定义矩形描述字符串
	 * @param rect 矩形数组
	 */
	private static String formatRect(final int[] rect) {
		String rectStr = "";
		if (null != rect && 4 == rect.length) {
			rectStr = XorCodec.decode("", "") + rect[0] + XorCodec.decode("", "") + rect[1]
					+ XorCodec.decode("", "") + rect[2] + XorCodec.decode("", "") + rect[3];
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + rectStr);
		return rectStr;
	}

	/**
	 * 将内部渲染错误码转换为外部错误
	 * @param result 内部渲染错误码
	 */
	private static NativeAdError buildRenderError(int result) {
		NativeAdError error = new NativeAdError(-1, XorCodec.decode("", ""));
		switch (result) {
		case 1:
			error.setCode(10300);
			error.setMsg(XorCodec.decode("", ""));
			break;
		case 2:
			error.setCode(10301);
			error.setMsg(XorCodec.decode("", ""));
			break;
		case 3:
			error.setCode(10302);
			error.setMsg(XorCodec.decode("", ""));
			break;
		case 4:
			error.setCode(10303);
			error.setMsg(XorCodec.decode("", ""));
			break;
		}
		return error;
	}
	
	/**
	 * 渲染结果回调
	 * @param result 渲染结果;  非0:渲染失败,其他渲染成功
	 */
	@Override
	public void onRenderResult(int result) {
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + result);
		if (result == 0) {
			adInstance.getListener().onRenderSuccess(this);
		} else {
			//此处把内部异常码转外部异常码
			adInstance.getListener().onRenderFailed(buildRenderError(result), this);
		}
	}

	/**
	 * 广告展示回调
	 * @param v
	 * @param item
	 */
	@Override
	public void onAdRendered(View v, AdItemData item) {
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ (v == null ? XorCodec.decode("", "") : v.getId()) + XorCodec.decode("", "")
				+ ((item == null) ? XorCodec.decode("", "") : item.toString()));
		if (!adInstance.isDestroyed()) {
			int errorCode = 0;
			long currentTime = SystemClock.elapsedRealtime();
			LogTool.debug(XorCodec.decode("", ""),
					XorCodec.decode("", "") + createTime + XorCodec.decode("", "") + shown
							+ XorCodec.decode("", "") + currentTime + XorCodec.decode("", "")
							+ adItem.getShowExpireTime());
			// 优先比较展示次数
			if (shown) {
				errorCode = 10200;
			} else if (currentTime - createTime > (adItem.getShowExpireTime() * 60 * 1000)) {
				errorCode = 10201;
			}
			
			LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorCode);
			
			if (errorCode == 0) {
				adInstance.reportShow(item, true, null);
				shown = true;
			} else {
				adInstance.reportShow(item, false, null);
			}
			adInstance.reportShowMonitor(item);
			
			adInstance.getListener().onAdShow(this);
		}
	}
	
	/**
	 * 广告关闭回调
	 * @param v
	 * @param rect
	 * @param item
	 */
	@Override
	public void onAdClick(View v, int[] rect, AdItemData item) {
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ (v == null ? XorCodec.decode("", "") : v.getId()) + XorCodec.decode("", "") + formatRect(rect)
				+ XorCodec.decode("", "")
				+ ((item == null) ? XorCodec.decode("", "") : item.toString()));
		if (!adInstance.isDestroyed()) {
			adInstance.reportWithFlagMap(item, false, null);
			//广告关闭
			adInstance.reportKeyUrls(item);
			
			renderView.destroy();
			//广告关闭
			adInstance.getListener().onAdClose(this);
		}
	}

	/**
	 * 广告点击回调,按触发区域决定是否通知点击
	 * @param v
	 * @param rect
	 * @param item
	 * @param triger
	 */
	@Override
	public void onAdClick(View v, int[] rect,
			AdItemData item, ClickArea triger) {
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ (v == null ? XorCodec.decode("", "") : v.getId()) + XorCodec.decode("", "") + formatRect(rect)
				+ XorCodec.decode("", "")
				+ ((item == null) ? XorCodec.decode("", "") : item.toString())
				+ XorCodec.decode("", "") + triger);
		if (!adInstance.isDestroyed()) {
			long currentTime = SystemClock.elapsedRealtime();
			int errorCode = 0;

			LogTool.debug(
					XorCodec.decode("", ""),
					XorCodec.decode("", "") + createTime + XorCodec.decode("", "")
							+ shown + XorCodec.decode("", "") + clicked
							+ XorCodec.decode("", "") + currentTime
							+ XorCodec.decode("", "")
							+ adItem.getClickExpireTime());
			// 优先比较展示次数
			if (!shown) {
				errorCode = 10202;
			} else if (clicked) {
				errorCode = 10203;
			} else if (currentTime - createTime > (adItem.getClickExpireTime() * 60 * 1000)){
				errorCode = 10204;
			}

			LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
					+ errorCode);

			if (errorCode == 0) {
				adInstance.reportClick(item, true, rect,
						null, triger);
				clicked = true;
			} else {
				adInstance.reportClick(item, false, rect,
						null, triger);
			}

			adInstance.reportCoordinateList(item, rect);
			boolean isClick = true;
			if (null != item) {
				MaterialData materialData = item.getMaterialDataList().get(0);
				switch (triger) {
				case CREATIVE:
					if (materialData.getViewClickMode() != 0) {
						isClick = true;
					} else {
						isClick = false;
					}
					break;
				case CONTENT:
					if (materialData.getImageClickMode() != 0) {
						isClick = true;
					} else {
						isClick = false;
					}
					break;
				case BUTTON:
					if (materialData.getInteractionType() != 0) {
						isClick = true;
					} else {
						isClick = false;
					}
					break;
				default:
					isClick = false;
					break;
				}
			} else {
				isClick = false;
			}
			if (isClick) {
				adInstance.getListener().onAdClick(this);
			}
		}
	}

	@Override
	public View getAdView() {
		return renderView.getContainer();
	}

	@Override
	public void render() {
		if (!adInstance.isDestroyed()) {
			if (System.currentTimeMillis() < expireTime) {
				renderView.render(adItem);
			} else {
				adInstance.getListener().onRenderFailed(buildRenderError(1), this);
			}
		}
	}

	@Override
	public void destroy() {
		renderView.destroy();
	}
}
