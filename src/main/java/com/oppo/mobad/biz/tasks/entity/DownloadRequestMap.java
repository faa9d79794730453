package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.module.download.DownloadRequest;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadRequestMap extends BaseEntity {
	private ConcurrentHashMap<String, DownloadRequest> requests;

	public final ConcurrentHashMap<String, DownloadRequest> getRequests() {
		return requests;
	}

	public final void setRequests(ConcurrentHashMap<String, DownloadRequest> requests) {
		this.requests = requests;
	}

	@Override
	public final String toString() {
		return XorCodec.decode("", "") + requests +
        		'}';
	}
}
