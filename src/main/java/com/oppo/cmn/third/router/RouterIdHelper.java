package com.oppo.cmn.third.router;

import android.content.Context;

import com.nearme.instant.router.provider.AppInfoHelper;

public final class RouterIdHelper {
	/**
	 * context 为空或出错时返回空字符串
	 */
	public static String getIdString(Context context) {
		String ret = "";
		try {
			if (context != null) {
				ret = AppInfoHelper.getRouterVersion(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * context 为空或出错时返回 false
	 */
	public static boolean isRouterEnabled(Context context) {
		boolean ret = false;
		try {
			if (context != null) {
				ret = AppInfoHelper.isHostInstalled(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
