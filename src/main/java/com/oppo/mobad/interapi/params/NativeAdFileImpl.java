package com.oppo.mobad.interapi.params;

import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

/**
 * 描述 : 广告文件信息实现类
 */
public final class NativeAdFileImpl implements INativeAdFile {
	private final String url;
	private final String md5;

	/**
	 * url and md5 are read once. data must not be null, and later changes to it are not seen here.
	 */
	public NativeAdFileImpl(MaterialFileData data) {
		this.url = data.getUrl();
		this.md5 = data.getMd5();
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getMd5() {
		return md5;
	}

	@Override
	public String toString() {
		return "NativeAdFileImpl{url=" + url + ", md5=" + md5 + '}';
	}
}
