package com.oppo.cmn.third.report;

import android.content.Context;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.RequestParams;
import com.oppo.url.record.StatusRecord;
import com.oppo.cmn.third.StringUtils;
import com.oppo.launch.router.IntentRouter;

import java.util.HashMap;

public final class StatsReporter {

	/**
	 * 路由可处理时，组装参数并交给路由
	 * 
	 * @param uniqueId
	 *            不可为空
	 * @return 已交给路由返回 true，否则返回 false
	 */
	public static boolean reportEvent(Context context, String uniqueId,
			String eventId, String packageName, String className) {
		boolean ret = false;
		try {
			if (context != null && !StringUtils.isBlank(uniqueId)) {
				if (IntentRouter.canHandle(context, XorCodec.decode("", ""), XorCodec.decode("", ""))) {
					HashMap<String, Object> stubs = new HashMap<String, Object>();
					
					RequestParams.create(stubs)
							.setHost(XorCodec.decode("", ""))
							.setPath(XorCodec.decode("", ""))
							.setAction(XorCodec.decode("", ""));
					
					StatusRecord record = StatusRecord.newStatusRecord(stubs);
					
					record.put(XorCodec.decode("", ""), Boolean.TRUE);
					
					String posId = XorCodec.decode("", "");
					record.put(XorCodec.decode("", ""), posId);
					record.put(XorCodec.decode("", ""), uniqueId);
					String rInfo = XorCodec.decode("", "");
					record.put(XorCodec.decode("", ""), rInfo);
					record.put(XorCodec.decode("", ""), eventId);
					
					if (!TextUtils.isEmpty(className)) {
						record.put(XorCodec.decode("", ""), className);
					}
					if (!TextUtils.isEmpty(packageName)) {
						record.put(XorCodec.decode("", ""), packageName);
					}
					IntentRouter.launch(context, stubs);
					ret = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
