package com.oppo.cmn.third.stats;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.acs.st.STManager;
import com.oppo.cmn.third.StringUtils;

import java.util.Map;

/**
 * <p>
 * 统计上报SDK的方法封装类。
 */
public final class StatsReporter {

	/**
	 * 统计上报SDK的同步锁
	 */
	private static final byte[] LOCK = new byte[0];

	/**
	 * <p>
	 * 统计上报SDK的实例对象
	 */
	private static STManager sStatsManager = null;

	/**
	 * 上报事件
	 * 
	 * @param context
	 *            调用者的Context
	 * @param eventId
	 *            上报事件标识
	 * @param data
	 *            上报数据内容
	 * @return SDK返回的结果，参数无效或出错时为空字符串
	 */
	public static String reportEvent(Context context, String eventId, Map<String, String> data) {
		String result = "";
		if (null != context && null != data && data.size() > 0) {
			try {
				result = getStatsManager().onEvent(context, eventId, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 上报事件
	 * 
	 * @param context
	 *            调用者的Context
	 * @param data
	 *            上报数据内容
	 * @return SDK返回的结果，参数无效或出错时为空字符串
	 */
	public static String reportEvent(Context context, Map<String, String> data) {
		String result = "";
		if (null != context && null != data && data.size() > 0) {
			try {
				result = getStatsManager().onEvent(context, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * <p>
	 * 开启调试打印日志功能
	 */
	public static void enableDebugLog2() {
		try {
			getStatsManager().enableDebugLog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化统计上报SDK。未知的appId使用默认的appId。
	 * 
	 * @param context
	 *            调用者的Context
	 * @param appId
	 *            应用的ID
	 */
	public static void init2(Context context, String appId) {
		if (null != context) {
			try {
				if (StringUtils.isBlank(appId)
						|| !XorCodec.decode("", "").equalsIgnoreCase(appId)
						&& !XorCodec.decode("", "").equalsIgnoreCase(appId)
						&& !XorCodec.decode("", "").equalsIgnoreCase(appId)) {
					appId = XorCodec.decode("", "");
				}
				getStatsManager().init(context, appId, XorCodec.decode("", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * <p>
	 * 获取SDK的实例对象，如果为空则做同步初始化后返回SDK实例。
	 */
	private static STManager getStatsManager() {
		if (null == sStatsManager) {
			synchronized (LOCK) {
				if (null == sStatsManager) {
					sStatsManager = STManager.getInstance();
				}
			}
		}
		return sStatsManager;
	}
}
