package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.MaterialFile;
import com.oppo.mobad.biz.proto.MaterialInfo;

import java.util.ArrayList;
import java.util.List;

public final class AdEntity extends BaseEntity {

	private String adId;

	private String posId;

	private String planId;

	private List<MaterialEntity> materialList;

	private boolean showAdLogo;

	private int closeBnStyle;

	private MaterialFileEntity logoFile;

	private int refreshTime;

	private long countdown;

	private String ext;

	private boolean showSkipBn;

	private int showInterval;

	private int clickInterval;

	private int limitNum;

	private int reqInterval;

	private int playMode;

	private boolean playRemindAtCellular;

	private int rewardScene;

	private String logoText;

	private boolean recordShowEvent;

	public AdEntity() {

	}

	public AdEntity(AdInfo adInfo) {
		if (adInfo != null) {
			adId = adInfo.adId != null ? adInfo.adId : "";
			posId = adInfo.posId != null ? adInfo.posId : "";
			planId = adInfo.planId != null ? adInfo.planId : "";
			ext = adInfo.ext != null ? adInfo.ext : "";
			List<MaterialInfo> materialListInfo = adInfo.materialList;
			if (materialListInfo != null && materialListInfo.size() > 0) {
				List<MaterialEntity> materialList = new ArrayList<MaterialEntity>();
				for (MaterialInfo vlaue : materialListInfo) {
					if (vlaue == null) {
						continue;
					}
					MaterialEntity materialEntity = new MaterialEntity(vlaue);
					materialList.add(materialEntity);
				}
				this.materialList = materialList;
			}
			closeBnStyle = adInfo.closeBnStyle != null ? adInfo.closeBnStyle : AdInfo.DEFAULT_CLOSEBNSTYLE;
			MaterialFile logoFileInfo = adInfo.logoFile;
			if (logoFileInfo != null) {
				MaterialFileEntity logoEntity = new MaterialFileEntity(logoFileInfo);
				logoFile = logoEntity;
			}

			showAdLogo = adInfo.showAdLogo != null ? adInfo.showAdLogo : AdInfo.DEFAULT_SHOWADLOGO;
			refreshTime = adInfo.refreshTime != null ? adInfo.refreshTime : AdInfo.DEFAULT_REFRESHTIME;
			countdown = adInfo.countdown != null ? adInfo.countdown : AdInfo.DEFAULT_COUNTDOWN;
			showSkipBn = adInfo.showSkipBn != null ? adInfo.showSkipBn : AdInfo.DEFAULT_SHOWSKIPBN;
			showInterval = adInfo.showInterval != null ? adInfo.showInterval : AdInfo.DEFAULT_SHOWINTERVAL;
			clickInterval = adInfo.clickInterval != null ? adInfo.clickInterval : AdInfo.DEFAULT_CLICKINTERVAL;
			limitNum = adInfo.limitNum != null ? adInfo.limitNum : AdInfo.DEFAULT_LIMITNUM;
			reqInterval = adInfo.reqInterval != null ? adInfo.reqInterval : AdInfo.DEFAULT_REQINTERVAL;
			AdInfo.PlayMode _playMode = adInfo.playMode != null ? adInfo.playMode : AdInfo.DEFAULT_PLAYMODE;
			// Map the proto enum to its int code; anything else stays 0
			int playMode = 0;
			if (_playMode != null) {
				switch (_playMode) {
				case PLAY_CACHE:
					playMode = 1;
					break;
				case PLAY_STREAM:
					playMode = 2;
					break;
				}
			}
			this.playMode = playMode;
			playRemindAtCellular = adInfo.playRemindAtCellular != null ? adInfo.playRemindAtCellular
					: AdInfo.DEFAULT_PLAYREMINDATCELLULAR;
			AdInfo.RewardScene _rewardScene = adInfo.rewardScene != null ? adInfo.rewardScene : AdInfo.DEFAULT_REWARDSCENE;
			int rewardScene = 0;
			if (_rewardScene != null) {
				switch (_rewardScene) {
				case LAUNCH:
					rewardScene = 3;
					break;
				case PLAY_COMPLETE:
					rewardScene = 1;
					break;
				case INSTALL_COMPLETE:
					rewardScene = 2;
					break;
				}
			}
			this.rewardScene = rewardScene;
			logoText = adInfo.logoText != null ? adInfo.logoText : "";
			recordShowEvent = adInfo.recordShowEvent != null ? adInfo.recordShowEvent : AdInfo.DEFAULT_RECORDSHOWEVENT;
		}
	}

	public final String getAdId() {
		return adId;
	}

	public final String getPosId() {
		return posId;
	}

	public final String getPlanId() {
		return planId;
	}

	public final List<MaterialEntity> getMaterials() {
		return materialList;
	}

	public final String getExt() {
		return ext;
	}

	public final boolean isShowAdLogo() {
		return showAdLogo;
	}

	public final int getCloseBnStyle() {
		return closeBnStyle;
	}

	public final MaterialFileEntity getLogo() {
		return logoFile;
	}

	public final int getRefreshTime() {
		return refreshTime;
	}

	public final long getCountdown() {
		return countdown;
	}

	public final boolean isShowSkipBn() {
		return showSkipBn;
	}

	public final int getShowInterval() {
		return showInterval;
	}

	public final int getClickInterval() {
		return clickInterval;
	}

	public final int getLimitNum() {
		return limitNum;
	}

	public final int getReqInterval() {
		return reqInterval;
	}

	public final int getPlayMode() {
		return playMode;
	}

	public final boolean isPlayRemindAtCellular() {
		return playRemindAtCellular;
	}

	public final int getRewardScene() {
		return rewardScene;
	}

	public final String getLogoText() {
		return logoText;
	}

	public final boolean isRecordShowEvent() {
		return recordShowEvent;
	}

	@Override
	public final String toString() {
		return new StringBuilder(com.elnorel.spycatsquad.XorCodec.decode("", "")).append(adId).append('\'')
				.append(XorCodec.decode("", ""))
				.append(posId).append('\'').append(XorCodec.decode("", ""))
				.append(planId).append('\'').append(XorCodec.decode("", ""))
				.append(materialList).append(XorCodec.decode("", ""))
				.append(showAdLogo).append(XorCodec.decode("", ""))
				.append(closeBnStyle).append(XorCodec.decode("", "")).append(logoFile)
				.append(XorCodec.decode("", "")).append(refreshTime)
				.append(XorCodec.decode("", "")).append(ext).append('\'')
				.append(XorCodec.decode("", "")).append(countdown)
				.append(XorCodec.decode("", "")).append(showSkipBn)
				.append(XorCodec.decode("", "")).append(showInterval)
				.append(XorCodec.decode("", ""))
				.append(clickInterval).append(XorCodec.decode("", ""))
				.append(limitNum).append(XorCodec.decode("", ""))
				.append(reqInterval).append(XorCodec.decode("", ""))
				.append(playMode).append(XorCodec.decode("", ""))
				.append(playRemindAtCellular).append(XorCodec.decode("", ""))
				.append(rewardScene).append(XorCodec.decode("", "")).append(logoText)
				.append('\'').append(XorCodec.decode("", ""))
				.append(recordShowEvent).append('}').toString();
	}

}
