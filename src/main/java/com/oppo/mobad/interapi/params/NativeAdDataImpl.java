package com.oppo.mobad.interapi.params;

import android.os.SystemClock;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.interapi.ad.NativeAd;

import java.util.ArrayList;
import java.util.List;

/** 
 * 描述 : 广告数据实现类
 */
public final class NativeAdDataImpl implements INativeAdData {

	private NativeAd adController;
	private AdItemData adItem;
	private MaterialData material;

	/** 广告对应的Icon图片信息列表 */
	private List<INativeAdFile> iconFiles = null;
	/** 广告对应的卡片图片信息列表 */
	private List<INativeAdFile> imgFiles = null;

	/** 广告创建时间 */
	private long createTime = SystemClock.elapsedRealtime();
	/** 广告展示状态 */
	private boolean shown = false;
	/** 广告点击状态 */
	private boolean clicked = false;

	/**
	 * 构造方法
	 * @param adController 封装对应此数据的广告控制类对象
	 * @param adItem 关联数据
	 */
	public NativeAdDataImpl(NativeAd adController, AdItemData adItem) {
		this.adController = adController;
		this.adItem = adItem;
		// 仅取第一条物料
		material = adItem.getMaterialDataList().get(0);
	}

	/**
	 * 获取广告展示、点击限制错误码
	 * @return 广告有效性错误码,0表示无错误
	 */
	private int getValidityCode() {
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
		return errorCode;
	};

	/**
	 * 获取广告展示、点击问题错误信息
	 * @param errorCode
	 *            广点展示、点击限制错误码
	 * @return 错误信息
	 */
	private static String getErrorMsg(int errorCode) {
		String errorMsg = "";
		switch (errorCode) {
		case 10200:
			errorMsg = XorCodec.decode("", "");
			break;
		case 10201:
			errorMsg = XorCodec.decode("", "");
			break;
		case 10202:
			errorMsg = XorCodec.decode("", "");
			break;
		case 10203:
			errorMsg = XorCodec.decode("", "");
			break;
		case 10204:
			errorMsg = XorCodec.decode("", "");
			break;
		}
		return errorMsg;
	}

	/**
	 * 获取广告创意类型
	 * @return 广告创意类型
	 */
	public int getCreativeType() {
		return material.getCreativeType();
	}

	/**
	 * 获取广告互动形式
	 * @return 广告互动形式
	 */
	public int getInteractionType() {
		return material.getInteractionType();
	}

	/**
	 * 获取广告Icon文件信息列表
	 * @return 小图列表
	 */
	public List<INativeAdFile> getIconFiles() {
		// 懒加载
		if (iconFiles == null) {
			List<MaterialData> list = adItem.getMaterialDataList();
			if (null != list && list.size() > 0) {
				for (MaterialData data:list) {
					if (null != data) {
						List<MaterialFileData> files = data.getIconFileList();
						if (null != files && files.size() > 0) {
							iconFiles = new ArrayList<INativeAdFile>();
							for (MaterialFileData itemData : files) {
								if (null != itemData) {
									INativeAdFile file = new NativeAdFileImpl(itemData);
									iconFiles.add(file);
								}
							}
						}
					}
				}
			}
		}

		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ ((null != iconFiles) ? iconFiles.size() : XorCodec.decode("", "")));
		return iconFiles;
	}

	/**
	 * 获取广告图片文件信息列表
	 * @return 卡片图片数据列表
	 */
	public List<INativeAdFile> getImgFiles() {
		// 懒加载
		if (imgFiles == null) {
			List<MaterialData> list = adItem.getMaterialDataList();
			if (null != list && list.size() > 0) {
				for (MaterialData data:list) {
					if (null != data) {
						List<MaterialFileData> files = data.getImageFileList();
						if (null != files && files.size() > 0) {
							imgFiles = new ArrayList<INativeAdFile>();
							for (MaterialFileData itemData : files) {
								if (null != itemData) {
									INativeAdFile file = new NativeAdFileImpl(itemData);
									imgFiles.add(file);
								}
							}
						}
					}
				}
			}
		}

		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ ((null != imgFiles) ? imgFiles.size() : XorCodec.decode("", "")));
		return imgFiles;
	}

	/**
	 * 获取广告Logo文件信息
	 * @return logo
	 */
	public INativeAdFile getLogoFile() {
		NativeAdFileImpl file = null;
		MaterialFileData data = adItem.getLogoFile();
		if (null != data) {
			file = new NativeAdFileImpl(data);
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ ((null != file) ? file : XorCodec.decode("", "")));
		return file;
	}

	/**
	 * 获取广告标题
	 * @return 广告标题
	 */
	public String getTitle() {
		return material.getTitle();
	};

	/**
	 * 获取广告描述
	 * @return 广告描述
	 */
	public String getDesc() {
		return material.getDesc();
	};

	/**
	 * 获取广告扩展信息
	 * @return 广告扩展信息
	 */
	public String getExtra() {
		return adItem.getExtraInfo();
	}

	/**
	 * 获取广告互动按钮
	 * @return 广告互动按钮文字
	 */
	public String getClickBnText() {
		String ret = "";
		switch (material.getInteractionType()) {
		case 1:
			ret = XorCodec.decode("", "");
			break;
		case 2:
			ret = XorCodec.decode("", "");
			break;
		case 3:
			ret = XorCodec.decode("", "");
			break;
		case 4:
			ret = XorCodec.decode("", "");
			break;
		case 5:
			ret = XorCodec.decode("", "");
			break;
		case 6:
			ret = XorCodec.decode("", "");
			break;
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + ret);
		return ret;
	};

	/**
	 * 判断广告对象是否有效
	 * @return 广告对象是否有效
	 */
	public boolean isAdValid() {
		boolean ret = getValidityCode() == 0;
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + ret);
		return ret;
	}

	/**
	 * 判断传入包名是否为物料对应的应用
	 * @return 是否为物料对应的应用
	 */
	public boolean isCurrentApp(String packageName) {
		boolean currentApp = false;
		if (!adController.isDestroyed()) {
			try {
				if (!StringUtils.isEmpty(packageName) && adItem != null
						&& material != null) {
					currentApp = packageName.equals(material.getAppPackage());
					LogTool.debug(XorCodec.decode("", ""),
							XorCodec.decode("", "") + material.getAppPackage());
				}
			} catch (Exception e) {
				LogTool.debug(XorCodec.decode("", ""), "", e);
			}
		}

		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
				+ (packageName == null ? XorCodec.decode("", "") : packageName)
				+ XorCodec.decode("", "") + currentApp);
		return currentApp;
	}

	/**
	 * 启动已安装应用
	 * @return 已安装应用是否启动
	 */
	public boolean launchApp() {
		boolean launch = false;
		if (!adController.isDestroyed()) {
			try {
				if (adItem != null && material != null) {
					launch = adController.launchApp(adItem, material);
				}
			} catch (Exception e) {
				LogTool.debug(XorCodec.decode("", ""), "", e);
			}
		}

		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + launch);
		return launch;
	}

	/**
	 * 广告点击事件,不限制物料点击区域同时不返回广告自定义参数值
	 * @param inputView
	 */
	public synchronized void onAdClick(View inputView) {
		if (!adController.isDestroyed()) {
			int errorCode = 0;
			long currentTime = SystemClock.elapsedRealtime();
			LogTool.debug(XorCodec.decode("", ""),
					XorCodec.decode("", "") + createTime + XorCodec.decode("", "") + shown
							+ XorCodec.decode("", "") + clicked + XorCodec.decode("", "")
							+ currentTime + XorCodec.decode("", "")
							+ adItem.getClickExpireTime());
			// 优先比较展示次数
			if (!shown) {
				errorCode = 10202;
			} else if (clicked) {
				errorCode = 10203;
			} else if (currentTime - createTime > (adItem.getClickExpireTime() * 60 * 1000)) {
				errorCode = 10204;
			}
			LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorCode);

			if (errorCode == 0) {
				clicked = true;
				adController.reportWithCoordinate(adItem, true, null, null);
			} else {
				adController.reportWithCoordinate(adItem, false, null, null);
				adController.getListener().onAdError(new NativeAdError(errorCode, getErrorMsg(errorCode)), this);
			}
			adController.reportCoordinateList(adItem, null);
		}
	}

	/**
	 * 广告展示事件
	 * @param inputView
	 */
	public synchronized void onAdShow(View inputView) {
		if (!adController.isDestroyed()) {
			int errorCode = getValidityCode();
			if (errorCode == 0) {
				adController.reportShow(adItem, true, null);
				shown = true;
			} else {
				adController.reportShow(adItem, false, null);
				adController.getListener().onAdError(new NativeAdError(errorCode, getErrorMsg(errorCode)), this);
			}
			adController.reportShowMonitor(adItem);
		}
	}
}
