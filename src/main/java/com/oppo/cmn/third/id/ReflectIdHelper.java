package com.oppo.cmn.third.id;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;

import java.lang.reflect.Method;

public final class ReflectIdHelper {
	private static Class<?> helperClass;
	private static Object helperInstance;
	private static Method oaidMethod;
	private static Method vaidMethod;
	private static Method aaidMethod;
	private static Method idMethod;
	static {
		try {
			helperClass = Class
					.forName(XorCodec.decode("", ""));
			helperInstance = helperClass.newInstance();
			idMethod = helperClass.getMethod(XorCodec.decode("", ""), Context.class);
			oaidMethod = helperClass.getMethod(XorCodec.decode("", ""), Context.class);
			vaidMethod = helperClass.getMethod(XorCodec.decode("", ""), Context.class);
			aaidMethod = helperClass.getMethod(XorCodec.decode("", ""), Context.class);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getOaid(Context context) {
		return invokeStringMethod(context, oaidMethod);
	}

	public static String getVaid(Context context) {
		return invokeStringMethod(context, vaidMethod);
	}
	
	private static String invokeStringMethod(Context context, Method method) {
		Object retObj;
		if (helperInstance != null && method != null && helperInstance != null) {
			try {
				retObj = method.invoke(helperInstance,context);
				if (retObj != null) {
					return (String) retObj;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
