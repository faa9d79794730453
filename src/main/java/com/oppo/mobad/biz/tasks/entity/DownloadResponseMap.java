package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.module.download.DownloadResponse;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadResponseMap extends BaseEntity {
	private ConcurrentHashMap<String, DownloadResponse> responses;

	public DownloadResponseMap() {
		responses = new ConcurrentHashMap<String, DownloadResponse>();
	}

	public final ConcurrentHashMap<String, DownloadResponse> getResponses() {
		return responses;
	}

	public final void putResponse(String key, DownloadResponse value) {
		responses.put(key, value);
	}

	@Override
	public final String toString() {
		return XorCodec.decode("", "") + responses +
        		'}';
	}
}
