package com.oppo.cmn.third.imei;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.elnorel.spycatsquad.XorCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Description: IMEI取值
 *
 * 该业务的取值方案如下：<br>
 * <li>1. 取值：1）取自SD卡；2）SD卡读入失败后，取自系统；3）系统读入失败后，取自自生成的uuid；<br>
 * <li>2. 缓存：缓存到SD卡中，退出app之后不会丢失
 */
public final class ImeiProvider {
	/**
	 * Log tag.
	 */
	private static final String TAG = ImeiProvider.class.getSimpleName();

	/**
	 * IMEI存储的目录
	 */
	private static final String imeiDir = Environment.getExternalStorageDirectory().getPath() + File.separator
			+ XorCodec.decode("", "");

	/**
	 * 专门SD卡记录
	 */
	private static final String imeiFilePath = imeiDir + File.separator + XorCodec.decode("", "");

	/**
	 * 内存记录
	 */
	private static String cachedImei = "";

	/**
	 * 补录定时器
	 */
	static Timer timer = null;

	/**
	 * 补录重试次数
	 */
	static AtomicInteger at = new AtomicInteger(0);

	/**
	 * constructor.
	 */
	private ImeiProvider() {
	}

	private static Object getJsonValue(JSONObject jo2, String propName, Object defaultValue) {
		try {
			if (null != jo2 && !jo2.isNull(propName)) {
				return jo2.get(propName);
			}
		} catch (Exception e) {}
		return defaultValue;
	}

	/**
	 * 获取IMEI.
	 *
	 * @param context
	 *            Context实例
	 */
	public static String getImei(final Context context) {
		if (null == context) {
			throw new NullPointerException(XorCodec.decode("", ""));
		}
		final Context applicationContext = context.getApplicationContext();

		if (null == cachedImei || "".equals(cachedImei)) {
			synchronized (ImeiProvider.class) {
				if (null == cachedImei || "".equals(cachedImei)) {
					String imeiTemp = null;
					// 1. 从SD卡的imeiFilePath文件中读取
					String jsonStr = readImeiFromFile(imeiFilePath);
					if (!isEmpty(jsonStr)) {
						JSONObject jObj = null;
						jObj = parseJsonObject(jsonStr);
						Object jObjTemp = getJsonValue(jObj, XorCodec.decode("", ""), "");
						if (null == jObjTemp) {
							imeiTemp = "";
						} else {
							imeiTemp = jObjTemp.toString();
						}
					}

					// 2. 从手机系统中获取imei
					if (isEmpty(imeiTemp)) {
						imeiTemp = getImeiFromSystem(applicationContext);

						if (null == imeiTemp) {
							if (timer == null) {
								timer = new Timer();
								TimerTask tt = new TimerTask() {
									@Override
									public void run() {
										String imei = getImeiFromSystem(applicationContext);

										if (null != imei) {
											saveImei(isUnknownImei(imei) ? generateImei() : imei);

											this.cancel();
											if (timer != null) {
												timer.cancel();
												at.set(0);
												timer = null;
											}
											return;
										}
										if (3 <= at.incrementAndGet()) {
											this.cancel();
											if (timer != null) {
												timer.cancel();
												at.set(0);
												timer = null;
											}
										}
									}
								};
								timer.schedule(tt, 3000, 3000);
							}
						} else if (isUnknownImei(imeiTemp)) {
							imeiTemp = generateImei();
						}

						// 3. IMEI补录
						saveImei(imeiTemp);
					}

					// 4. 将结果保存在变量中
					cachedImei = imeiTemp;
				}
			}
		}

		if (null != cachedImei) {
			return cachedImei;
		}
		return XorCodec.decode("", "");
	}

	/**
	 * 读取文本内容.
	 */
	private static StringBuilder readFileText(String fileName, String charset) {
		File f = new File(fileName);
		StringBuilder lines = new StringBuilder("");
		if (!f.isFile()) {
			return null;
		}
		BufferedReader br = null;
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(f), charset);
			br = new BufferedReader(inputStreamReader);
			String str = "";
			while ((str = br.readLine()) != null) {
				if (!lines.toString().equals("")) {
					lines.append("\r\n");
				}
				lines.append(str);
			}
		} catch (IOException e) {} finally {
			if (null != br) {
				try {
					br.close();
				} catch (IOException e) {}
			}
		}
		return lines;
	}

	/**
	 * 写文件
	 */
	private static boolean writeFileText(String filePath, String content) {
		if (isEmpty(content)) {
			return false;
		}

		FileWriter fw = null;
		try {

			String dirs = "";

			if (isEmpty(filePath)) {
				dirs = filePath;
			} else {
				int i = filePath.lastIndexOf(File.separator);
				if (-1 == i) {
					dirs = "";
				} else {
					dirs = filePath.substring(0, i);
				}
			}

			if (!isEmpty(dirs)) {
				File dir = new File(dirs);
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}

			File f = new File(filePath);
			if (!f.exists()) {
				f.createNewFile();
			}

			fw = new FileWriter(filePath, false);
			fw.write(content);
			fw.flush();

			return true;
		} catch (IOException e) {} finally {
			try {
				if (null != fw) {
					fw.close();
				}
			} catch (IOException ioe) {

			}
		}
		return false;
	}

	/**
	 * 从系统中获取IMEI
	 */
	private static String getImeiFromSystem(final Context context) {
		String imei = null;
		int permission = context.checkCallingOrSelfPermission(XorCodec.decode("", ""));
		if (PackageManager.PERMISSION_GRANTED == permission) {
			imei = getImeiViaReflection(context);
			if (null == imei) {
				imei = getDeviceIdFromTelephony(context);
			}
		}
		return imei;
	}

	private static boolean isUnknownImei(String imei) {
		if (XorCodec.decode("", "").equalsIgnoreCase(imei) || XorCodec.decode("", "").equalsIgnoreCase(imei)
				|| XorCodec.decode("", "").equalsIgnoreCase(imei)) {
			return true;
		}
		return false;
	}

	/**
	 * 生成IMEI
	 */
	static String generateImei() {
		String imei = null;
		String ds = new SimpleDateFormat(XorCodec.decode("", "")).format(new Date());
		imei = ds.substring(0, 6) + generateRandomSuffix();

		if (imei.length() < 15) {
			imei = (imei + XorCodec.decode("", "")).substring(0, 15);
		}
		return sanitizeDigits(imei);
	}

	/**
	 * 通过系统的TelephonyManager获取IMEI.
	 */
	private static String getDeviceIdFromTelephony(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(XorCodec.decode("", ""));
			imei = tm.getDeviceId();
		} catch (Exception e) {}
		return imei;
	}

	/**
	 * 将imei保存到文件.
	 */
	private static void saveImei(String imei) {
		try {
			String jsonStr = readImeiFromFile(imeiFilePath);

			JSONObject jObj = null;
			if (!isEmpty(jsonStr)) {
				jObj = parseJsonObject(jsonStr);
			}
			if (null == jObj) {
				jObj = new JSONObject();
			}

			try {
				if (!isEmpty(imei)) {
					jObj.put(XorCodec.decode("", ""), imei);
				}
			} catch (JSONException je) {}

			jsonStr = jObj.toString();

			if (!isEmpty(jsonStr)) {
				String filePath = imeiFilePath;
				if (isExternalStorageMounted()) {
					writeFileText(filePath, jsonStr);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 生成9位随机数字.
	 */
	private static String generateRandomSuffix() {
		StringBuffer sb = new StringBuffer();
		String suffix = String.valueOf(Math.abs(UUID.randomUUID().toString().hashCode()));
		if (suffix.length() < 9) {
			while (suffix.length() < 9) {
				suffix = suffix + XorCodec.decode("", "");
			}
		}
		sb.append(suffix.substring(0, 9));
		return sb.toString();
	}

	/**
	 * 反射方式获取IMEI.
	 */
	private static String getImeiViaReflection(Context context) {
		try {
			Class<?> c = Class.forName(XorCodec.decode("", ""));
			Method m = c.getMethod(XorCodec.decode("", ""), Context.class);
			Object phone = m.invoke(c, context);
			Method mm = c.getMethod(XorCodec.decode("", ""), int.class);
			return (String) mm.invoke(phone, 0);
		} catch (Exception e) {}
		return null;
	}

	/**
	 * 从文件读取JSON.
	 */
	private static String readImeiFromFile(String imeiFilePath) {
		if (isExternalStorageMounted()) {
			StringBuilder sb = readFileText(imeiFilePath, XorCodec.decode("", ""));
			if (null != sb) {
				return sb.toString();
			}
		}
		return null;
	}

	/**
	 * 字符串转换成JSONObject.
	 */
	private static JSONObject parseJsonObject(String str) {
		Object obj = parseJsonValue(str);
		if (obj instanceof JSONObject) {
			return (JSONObject) obj;
		}
		return null;
	}

	private static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState() != null) {
			return Environment.getExternalStorageState().equals(XorCodec.decode("", ""));
		}
		return false;
	}

	/**
	 * 解析JSON
	 */
	private static Object parseJsonValue(String str) {
		if (!isEmpty(str)) {
			try {
				Object json = new JSONTokener(str).nextValue();
				return json;
			} catch (JSONException e) {

			}
		}
		return null;
	}

	/*** 
	 * 将[0~9a~zA~Z]之外的字符替换为'0'
	 */
	private static String sanitizeDigits(String str) {
		if (isEmpty(str)) {
			return str;
		}
		byte[] bytes = str.getBytes();
		for (int i = 0, length = bytes.length; i < length; i++) {
			byte b = bytes[i];
			boolean t = false;
			if (b >= 0x30 && b <= 0x39 || b >= 0x61 && b <= 0x7A || b >= 0x41 && b <= 0x5A) {
				t = true;
			}
			if (!t) {
				bytes[i] = 0x30;
			}
		}
		return new String(bytes);
	}

	private static boolean isEmpty(String str) {
		if (null == str) {
			return true;
		}
		if ("".equals(str.trim())) {
			return true;
		}
		return false;
	}
}
