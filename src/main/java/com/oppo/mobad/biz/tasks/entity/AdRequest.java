package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;

public final class AdRequest extends BaseEntity {

	private int apiVer;

	private String appId;

	private String pkgName;

	private String appVerName;

	private int sdkVerCode;

	private String sdkVerName;

	private String posId;

	private int posType;

	private int posHeight;

	private int posWidth;

	private String model;

	private String imei;

	private String anId;

	private String mac;

	private String osVer;

	private String romVer;

	private String anVer;

	private String ext;

	private String marketVerName;

	private int netType;

	private int operatorType;

	private int ori;

	private double latitude;

	private double longitude;

	private long gpsTimestamp;

	private int screenHeight;

	private int screenWidth;

	private float density;

	private String instantVersion;

	private String instantSdkVersion;

	private int marketVerCode;

	private boolean instantInstalled;

	private String ua;

	private String oaId;

	private int linkSpeed;

	private String vaId;

	private String brand;

	public final int getScreenWidth() {
		return screenWidth;
	}

	public final float getDensity() {
		return density;
	}

	public final String getInstantVersion() {
		return instantVersion;
	}

	public final String getInstantSdkVersion() {
		return instantSdkVersion;
	}

	public final int getMarketVerCode() {
		return marketVerCode;
	}

	public final boolean getInstantInstalled() {
		return instantInstalled;
	}

	public final String getUa() {
		return ua;
	}

	public final String getOaId() {
		return oaId;
	}

	public final int getLinkSpeed() {
		return linkSpeed;
	}

	public final String getVaId() {
		return vaId;
	}

	public final String getOsVer() {
		return osVer;
	}

	public final String getRomVer() {
		return romVer;
	}

	public final String getBrand() {
		return brand;
	}

	public final int getApiVer() {
		return apiVer;
	}

	public final void setLatitude(final double latitude) {
		this.latitude = latitude;
	}

	public final void setDensity(final float density) {
		this.density = density;
	}

	public final void setPosType(final int posType) {
		this.posType = posType;
	}

	public final void setGpsTimestamp(final long gpsTimestamp) {
		this.gpsTimestamp = gpsTimestamp;
	}

	public final void setAppId(final String appId) {
		this.appId = appId;
	}

	public final void setInstantInstalled(final boolean instantInstalled) {
		this.instantInstalled = instantInstalled;
	}

	public final void applyDefaultType() {
		this.apiVer = 110;
	}

	public final void setLongitude(final double longitude) {
		this.longitude = longitude;
	}

	public final void setPosHeight(final int posHeight) {
		this.posHeight = posHeight;
	}

	public final void setPkgName(final String pkgName) {
		this.pkgName = pkgName;
	}

	public final String getAppId() {
		return appId;
	}

	public final void setPosWidth(final int posWidth) {
		this.posWidth = posWidth;
	}

	public final void setAppVerName(final String appVerName) {
		this.appVerName = appVerName;
	}

	public final String getPkgName() {
		return pkgName;
	}

	public final void setNetType(final int netType) {
		this.netType = netType;
	}

	public final void setSdkVerName(final String sdkVerName) {
		this.sdkVerName = sdkVerName;
	}

	public final String getAppVerName() {
		return appVerName;
	}

	public final void setOperatorType(final int operatorType) {
		this.operatorType = operatorType;
	}

	public final void setPosId(final String posId) {
		this.posId = posId;
	}

	public final int getSdkVerCode() {
		return sdkVerCode;
	}

	public final void setOri(final int ori) {
		this.ori = ori;
	}

	public final void setModel(final String model) {
		this.model = model;
	}

	public final void applyDefaultRank() {
		this.sdkVerCode = 313;
	}

	public final void setScreenHeight(final int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public final void setImei(final String imei) {
		this.imei = imei;
	}

	public final String getSdkVerName() {
		return sdkVerName;
	}

	public final void setScreenWidth(final int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public final void setAnId(final String anId) {
		this.anId = anId;
	}

	public final String getPosId() {
		return posId;
	}

	public final void setMarketVerCode(final int marketVerCode) {
		this.marketVerCode = marketVerCode;
	}

	public final void setMac(final String mac) {
		this.mac = mac;
	}

	public final int getPosType() {
		return posType;
	}

	public final void setLinkSpeed(final int linkSpeed) {
		this.linkSpeed = linkSpeed;
	}

	public final void setAnVer(final String anVer) {
		this.anVer = anVer;
	}

	public final int getPosHeight() {
		return posHeight;
	}

	public final void setExt(final String ext) {
		this.ext = ext;
	}

	public final int getPosWidth() {
		return posWidth;
	}

	public final void setMarketVerName(final String marketVerName) {
		this.marketVerName = marketVerName;
	}

	public final String getModel() {
		return model;
	}

	public final void setInstantVersion(final String instantVersion) {
		this.instantVersion = instantVersion;
	}

	public final String getImei() {
		return imei;
	}

	public final void setInstantSdkVersion(final String instantSdkVersion) {
		this.instantSdkVersion = instantSdkVersion;
	}

	public final String getAnId() {
		return anId;
	}

	public final void setUa(final String ua) {
		this.ua = ua;
	}

	public final String getMac() {
		return mac;
	}

	public final void setOaId(final String oaId) {
		this.oaId = oaId;
	}

	public final String getAnVer() {
		return anVer;
	}

	public final void setVaId(final String vaId) {
		this.vaId = vaId;
	}

	public final String getExt() {
		return ext;
	}

	public final void setOsVer(final String osVer) {
		this.osVer = osVer;
	}

	public final String getMarketVerName() {
		return marketVerName;
	}

	public final void setRomVer(final String romVer) {
		this.romVer = romVer;
	}

	public final int getNetType() {
		return netType;
	}

	public final void setBrand(final String brand) {
		this.brand = brand;
	}

	public final int getOperatorType() {
		return operatorType;
	}

	public final int getOri() {
		return ori;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final long getGpsTimestamp() {
		return gpsTimestamp;
	}

	public final int getScreenHeight() {
		return screenHeight;
	}

	@Override
	public final String toString() {
		return new StringBuilder(com.elnorel.spycatsquad.XorCodec.decode("", "")).append(apiVer)
				.append(XorCodec.decode("", "")).append(appId).append('\'')
				.append(XorCodec.decode("", "")).append(pkgName).append('\'')
				.append(XorCodec.decode("", "")).append(appVerName).append('\'')
				.append(XorCodec.decode("", "")).append(sdkVerCode)
				.append(XorCodec.decode("", "")).append(sdkVerName).append('\'')
				.append(XorCodec.decode("", "")).append(posId).append('\'')
				.append(XorCodec.decode("", "")).append(posType)
				.append(XorCodec.decode("", "")).append(posHeight)
				.append(XorCodec.decode("", "")).append(posWidth)
				.append(XorCodec.decode("", "")).append(model).append('\'')
				.append(XorCodec.decode("", "")).append(imei).append('\'')
				.append(XorCodec.decode("", "")).append(anId).append('\'')
				.append(XorCodec.decode("", "")).append(mac).append('\'')
				.append(XorCodec.decode("", "")).append(osVer)
				.append('\'').append(XorCodec.decode("", ""))
				.append(romVer).append('\'').append(XorCodec.decode("", ""))
				.append(anVer).append('\'').append(XorCodec.decode("", ""))
				.append(ext).append('\'').append(XorCodec.decode("", ""))
				.append(marketVerName).append('\'').append(XorCodec.decode("", ""))
				.append(netType).append(XorCodec.decode("", ""))
				.append(operatorType).append(XorCodec.decode("", "")).append(ori).append(XorCodec.decode(
				"", "")).append(latitude).append(XorCodec.decode("", ""))
				.append(longitude).append(XorCodec.decode("", ""))
				.append(gpsTimestamp).append(XorCodec.decode("", ""))
				.append(screenHeight).append(XorCodec.decode("", "")).append(screenWidth)
				.append(XorCodec.decode("", "")).append(density).append(XorCodec.decode("", ""))
				.append(instantVersion).append('\'').append(XorCodec.decode("", ""))
				.append(instantSdkVersion).append('\'').append(XorCodec.decode("", "")).append(marketVerCode)
				.append(XorCodec.decode("", "")).append(instantInstalled)
				.append(XorCodec.decode("", "")).append(ua).append('\'')
				.append(XorCodec.decode("", "")).append(oaId).append('\'')
				.append(XorCodec.decode("", "")).append(linkSpeed).append(XorCodec.decode("", ""))
				.append(vaId).append('\'').append(XorCodec.decode("", "")).append(brand).append('}').toString();
	}
}
