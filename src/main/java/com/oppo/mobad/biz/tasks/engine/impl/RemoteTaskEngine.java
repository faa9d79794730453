package com.oppo.mobad.biz.tasks.engine.impl;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.e.network.NetworkUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.file.FileUtils;
import com.oppo.mobad.biz.tasks.config.StoragePaths;
import com.oppo.mobad.biz.tasks.engine.TaskEngine2;
import com.oppo.mobad.biz.tasks.entity.TaskDetail;
import com.oppo.mobad.biz.tasks.entity.TokenInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteTaskEngine implements TaskEngine2 {

	private Context appContext;

	public RemoteTaskEngine(final Context context) {
		this.appContext = context.getApplicationContext();
	}

	@Override
	public final TokenInfo fetch(final TaskDetail request) {
		TokenInfo result = null;

		try {
			if (NetworkUtils.isNetworkConnected(this.appContext)) {
				result = this.requestTask(request);
			}

		} catch (final Exception e) {
			LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""), "", e);
		}
		final TaskDetail entity = request;
		final TokenInfo tokenInfo = result;
		LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""),
				new StringBuilder(XorCodec.decode("", ""))
						.append(entity != null ? entity.toString() : XorCodec.decode("", ""))
						.append(XorCodec.decode("", ""))
						.append(tokenInfo != null ? tokenInfo.toString() : XorCodec.decode("", "")).toString());
		return result;
	}

	private TokenInfo requestTask(final TaskDetail request) {
		NetResponse req;
		TokenInfo result = null;

		try {

			final byte[] content = buildRequestBody(request);
			if (content != null) {

				final Map<String, String> header = new HashMap<String, String>();
				header.put(XorCodec.decode("", ""),
						XorCodec.decode("", ""));

				final NetRequest netReq = new NetRequest.Builder().setProtocol(0)
						.setHttpMethod(com.elnorel.spycatsquad.XorCodec.decode("", "")).setUrl(StoragePaths.getBackupUrl(this.appContext))
						.setData(content).setHeaderMap(header).build();
				final long connId = NetManager.createSession();

				try {

					req = NetManager.execute(appContext, connId, netReq);
					if (req != null) {
						LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""),
								new StringBuilder(XorCodec.decode("", ""))
										.append(req.toString()).toString());

						if (200 == req.code && req.inputStream != null) {

							final byte[] raw = FileUtils.readStreamBytes(req.inputStream);
							if (raw != null && raw.length > 0) {
								result = parseTaskResult(raw);
							}
						}
					}

				} catch (Exception e) {
					LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""), "", e);
				} finally {
					NetManager.release(connId);
				}
			}
		} catch (final Exception e) {
			LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""), "", e);
		}
		return result;
	}

	private static byte[] buildRequestBody(final TaskDetail task) {
		byte[] buff;
		buff = null;

		if (task != null) {

			try {
				final JSONObject json = new JSONObject();
				json.put(XorCodec.decode("", ""), task.getStatus());
				json.put(XorCodec.decode("", ""),	task.getPkgName());
				json.put(XorCodec.decode("", ""), task.getDownloadUrl());
				json.put(XorCodec.decode("", ""), task.getIconUrl());
				json.put(XorCodec.decode("", ""), task.getMd5());
				json.put(XorCodec.decode("", ""), task.getFilePath());
				json.put(XorCodec.decode("", ""), task.getDesc());
				json.put(XorCodec.decode("", ""), task.getProgress());
				json.put(XorCodec.decode("", ""), task.getSpeed());
				json.put(XorCodec.decode("", ""), task.getTotal());
				json.put(XorCodec.decode("", ""), task.getTaskName());
				json.put(XorCodec.decode("", ""), task.getTaskId());
				json.put(XorCodec.decode("", ""), task.getExtra());

				buff = json.toString().getBytes(XorCodec.decode(
						"", ""));
			} catch (final Exception e) {
				LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""), "", e);
			}
		}
		return buff;
	}

	private static TokenInfo parseTaskResult(final byte[] raw) {
		TokenInfo entity;
		entity = null;

		if (raw != null && raw.length > 0) {

			try {

				final JSONObject json = new JSONObject(new String(raw, 0,
						raw.length, XorCodec.decode("", "")));
				LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""),
						new StringBuilder(XorCodec.decode("", ""))
								.append(json.toString()).toString());

				entity = new TokenInfo();

				if (json.has(XorCodec.decode("", ""))
						&& !json.isNull(XorCodec.decode("", ""))) {
					entity.setRetryCount(json.getInt(XorCodec.decode("", "")));
				}
				if (json.has(XorCodec.decode("", ""))
						&& !json.isNull(XorCodec.decode("", ""))) {
					entity.setToken(json.getString(XorCodec.decode("", "")));
				}

			} catch (final Exception e) {
				LogTool.debug(com.elnorel.spycatsquad.XorCodec.decode("", ""), "", e);
			}
		}
		return entity;
	}

}
