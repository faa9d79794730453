package com.oppo.cmn.third.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;

public class AppLauncher {

	public static final boolean openUriInApp(final Context context, String uri) {
		boolean result = false;
		try {
			Intent localIntent = new Intent();
			localIntent.setAction(XorCodec.decode("", ""));
			localIntent.setData(Uri.parse(uri));
			String sbPackage;
			
			if (!isPackageInstalled(context, XorCodec.decode("", ""))) {
				sbPackage = XorCodec.decode("", "");
			} else {
				sbPackage = XorCodec.decode("", "");
			}
			
			localIntent.setClassName(sbPackage, XorCodec.decode("", ""));
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(localIntent);
			result = true;
		} catch (Exception localException) {
		}
		return result;
	}

	/**
	 * 检查指定包名的应用程序是否安装
	 * 
	 * @param context
	 *            Context指针
	 * @param packageName
	 *            要检测的应用程序包名
	 * @return true 表示应用程序已安装，否则未安装。
	 */
	private static final boolean isPackageInstalled(Context context,
			String packageName) {
		if (!TextUtils.isEmpty(packageName) && null != context) {
			PackageManager pm = context.getPackageManager();
			try {
				ApplicationInfo activityInfo = pm.getApplicationInfo(packageName,
						0);
				if (null != activityInfo)
					return true;
			} catch (Exception e) {
			}
		}

		return false;
	}

	private static final String emptyText = "";
}
