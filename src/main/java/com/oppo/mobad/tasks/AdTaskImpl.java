package com.oppo.mobad.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.threadpool.ThreadPoolTool;
import com.oppo.mobad.listener.FetchAdListener;
import com.oppo.mobad.biz.tasks.engine.TaskEngine;
import com.oppo.mobad.biz.tasks.engine.impl.TaskEngineImpl;
import com.oppo.mobad.biz.tasks.entity.AdEntity;
import com.oppo.mobad.biz.tasks.entity.AdRequest;
import com.oppo.mobad.biz.tasks.entity.AdResponseEntity;
import com.oppo.mobad.biz.tasks.entity.ExtraParams;
import com.oppo.mobad.biz.tasks.entity.MaterialEntity;
import com.oppo.mobad.biz.tasks.entity.MaterialExtra;
import com.oppo.mobad.biz.tasks.entity.MaterialFileEntity;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.tasks.model.DownloadItem;
import com.oppo.mobad.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class AdTaskImpl implements AdLoader {

	private Context context;
	private TaskEngine engine;
	private AdPreloader preloader;
	
	public AdTaskImpl(Context context) {
		this.context = context;
		this.engine = new TaskEngineImpl(context);
		this.preloader = new AdFetcher(context);
	}
	
	@Override
	public final void loadAd(final String posId, final AdRequest fetchAdRequest
			, final FetchAdListener iFetchAdTaskListener, final long fetchTimeout
			, final boolean needDownloadMaterial, final Object...objects) {
		ThreadPoolTool.execute(new Runnable() {

			@Override
			public void run() {
		        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")+fetchTimeout+XorCodec.decode("", "")+needDownloadMaterial);
		        AdData adData = null;
		        try {
					FutureTask<AdData> task = new FutureTask<AdData>(new Callable<AdData>() {

						@Override
						public AdData call() throws Exception {
							return fetchAdData(posId, fetchAdRequest, needDownloadMaterial);
						}
						
					});
					ThreadPoolTool.executeTask(task);
					adData = task.get(fetchTimeout, TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
				} finally {
					if (iFetchAdTaskListener != null) {
						if (adData != null) {
							iFetchAdTaskListener.onFetchResult(adData.getCode(), adData.getMsg(), adData, objects);
						} else {
							iFetchAdTaskListener.onFetchResult(-1, XorCodec.decode("", ""), null, objects);
						}
					}
				}
			}
			
		});
	}

    /**
     * 获取广告数据
     */
    private AdData fetchAdData(final String posId, final AdRequest fetchAdRequest, final boolean isDownload) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        AdData adData = null;
        if (fetchAdRequest != null) {
            try {
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + fetchAdRequest.toString());
                // 获取广告数据
    			AdResponseEntity responseEntity = engine.fetchAd(posId, fetchAdRequest);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (responseEntity != null ? responseEntity.toString() : XorCodec.decode("", "")));
                AdUtils.handleAdResponse(context, responseEntity);
                if (isDownload) {
                    adData = buildAdData(responseEntity);
                } else {
                    boolean isLimit = 4 == fetchAdRequest.getPosType();
                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + isLimit);
                    adData = buildAdDataWithLimit(responseEntity, isLimit);
                }

            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        return adData;
    }

    private AdData buildAdData(AdResponseEntity entity) {
        AdData data = null;
        try {
            if (entity != null) {
                if (entity.getCode() == 0) {
                    List<AdEntity> adList = entity.getAdList();
                    if (adList != null && adList.size() > 0) {
                        data = new AdData(entity.getCode(), entity.getMsg());
                        data.setExpTime(entity.getExpTime());
                        List<AdItemData> itemList = new ArrayList<AdItemData>();
                        Set<DownloadItem> downloadItems = new HashSet<DownloadItem>();
                        boolean hasValidAd = false;
                        for (int i = 0; i < adList.size() && !hasValidAd; i++) {
                            AdEntity adEntity = adList.get(i);
                            if (adEntity != null) {
                                List<MaterialEntity> meList = adEntity.getMaterials();
                                MaterialFileEntity mf = adEntity.getLogo();
                                if (mf != null && !StringUtils.isEmpty(mf.getUrl())) {
                                    if(!AdUtils.checkFileDigest(AdUtils.getFilePath(this.context, mf.getUrl()), mf.getMd5())){
                                        DownloadItem downloadItem = new DownloadItem();
                                        downloadItem.setUrl(mf.getUrl());
                                        downloadItem.setMd5(mf.getMd5());
                                        downloadItem.setSavePath(AdUtils.getFilePath(this.context, mf.getUrl()));
                                        downloadItems.add(downloadItem);
                                    } else {
                                        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + mf.toString() + XorCodec.decode("", ""));
                                    }
                                }
                                if (meList != null && meList.size() > 0) {
                                    for (int j = 0; j < meList.size(); j++) {
                                        MaterialEntity me = meList.get(j);
                                        if (me != null) {
                                            if (!isMaterialUsable(me)) {
                                                continue;
                                            }
                                            AdItemData itemData = buildAdItem(entity.getRespId(), entity.getAdSource(), adEntity, false, entity.getInstantIds(), entity.getExpTime());
                                            if (itemData != null) {
                                                itemList.add(itemData);
                                            }
                                            List<MaterialFileEntity> imgList = me.getImgFiles();
                                            if (imgList != null && imgList.size() > 0) {
                                                for (MaterialFileEntity imgMF : imgList) {
                                                    if (imgMF != null && !StringUtils.isEmpty(imgMF.getUrl())) {
                                                        if(!AdUtils.checkFileDigest(AdUtils.getFilePath(this.context, imgMF.getUrl()), imgMF.getMd5())){
                                                            DownloadItem downloadItem = new DownloadItem();
                                                            downloadItem.setUrl(imgMF.getUrl());
                                                            downloadItem.setMd5(imgMF.getMd5());
                                                            downloadItem.setSavePath(AdUtils.getFilePath(this.context, imgMF.getUrl()));
                                                            downloadItems.add(downloadItem);
                                                        } else {
                                                            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + imgMF.toString() + XorCodec.decode("", ""));
                                                        }
                                                    }
                                                }
                                            }
                                            List<MaterialFileEntity> iconList = me.getIconFiles();
                                            if (iconList != null && iconList.size() > 0) {
                                                for (MaterialFileEntity iconMF : iconList) {
                                                    if (iconMF != null && !StringUtils.isEmpty(iconMF.getUrl())) {
                                                        if(!AdUtils.checkFileDigest(AdUtils.getFilePath(this.context, iconMF.getUrl()), iconMF.getMd5())){
                                                            DownloadItem downloadItem = new DownloadItem();
                                                            downloadItem.setUrl(iconMF.getUrl());
                                                            downloadItem.setMd5(iconMF.getMd5());
                                                            downloadItem.setSavePath(AdUtils.getFilePath(this.context, iconMF.getUrl()));
                                                            downloadItems.add(downloadItem);
                                                        } else {
                                                            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + iconMF.toString() + XorCodec.decode("", ""));
                                                        }
                                                    }
                                                }
                                            }
                                            hasValidAd = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        boolean checkDownload = true;
                        if (downloadItems.size() > 0) {
                            checkDownload = preloader.download(downloadItems);
                        }
                        if (checkDownload) {
                            if (itemList.size() > 0) {
                                data.setAdItems(itemList);
                                data.setCode(10000);
                                data.setMsg(XorCodec.decode("", ""));
                            } else {
                                data = new AdData(10004, XorCodec.decode("", ""));
                            }
                        }
                    } else {
                        data = new AdData(10002, XorCodec.decode("", ""));
                    }
                } else {
                    data = new AdData(entity.getCode(), entity.getMsg());
                }
            } else {
                data = new AdData(10001, XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return data;
    }

    private AdData buildAdDataWithLimit(AdResponseEntity entity, boolean isLimit) {
        AdData data = null;
        try {
            if (entity != null) {
                if (entity.getCode() == 0) {
                    List<AdEntity> adList = entity.getAdList();
                    if (adList != null && adList.size() > 0) {
                        int jump = 1;
                        if (adList.get(0).getLimitNum() > 0) {
                            jump = adList.get(0).getLimitNum();
                        }
                        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + jump);
                        data = new AdData(entity.getCode(), entity.getMsg());
                        data.setExpTime(entity.getExpTime());
                        List<AdItemData> itemList = new ArrayList<AdItemData>();
                        for (int i = 0; i < adList.size(); i++) {
                            AdEntity adEntity = adList.get(i);
                            if (adEntity != null) {
                                List<MaterialEntity> meList = adEntity.getMaterials();
                                if (meList != null && meList.size() > 0) {
                                    for (int j = 0; j < meList.size(); j++) {
                                        MaterialEntity me = meList.get(j);
                                        if (me != null) {
                                            if (!isMaterialUsable(me)) {
                                                continue;
                                            }
                                            AdItemData itemData = buildAdItem(entity.getRespId(), entity.getAdSource(), adEntity, true, entity.getInstantIds(), entity.getExpTime());
                                            if (itemData != null) {
                                                itemList.add(itemData);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (itemList.size() > 0) {
                            if (isLimit && itemList.size() > jump) {
                                itemList = itemList.subList(0, jump);
                            }
                            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + itemList.size());
                            data.setAdItems(itemList);
                            data.setCode(10000);
                            data.setMsg(XorCodec.decode("", ""));
                        } else {
                            data = new AdData(10004, XorCodec.decode("", ""));
                        }
                    } else {
                        data = new AdData(10002, XorCodec.decode("", ""));
                    }
                } else {
                    data = new AdData(entity.getCode(), entity.getMsg());
                }
            } else {
                data = new AdData(10001, XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return data;
    }

	private AdItemData buildAdItem(String reqId, String adSource, AdEntity adEntity, boolean isForce, ExtraParams extraParams, long expTime) {
		AdItemData data = null;
		if (!StringUtils.isEmpty(adSource) && adEntity != null && adEntity.getMaterials() != null && adEntity.getMaterials().size() > 0) {
			try {
				List<MaterialData> materialList = null;
				for (MaterialEntity materialEntity : adEntity.getMaterials()) {
					MaterialData materialData = null;
					if (materialEntity != null) {
			            materialData = buildMaterial(materialEntity, isForce);
					}
					if (materialData != null) {
						if (materialList == null) {
							materialList = new ArrayList<MaterialData>();
						}
						materialList.add(materialData);
					}
				}
				if (materialList != null && materialList.size() > 0) {
					data = new AdItemData();
					data.setMaterials(materialList);
					data.setAdSource(adSource);
					data.setAdId(adEntity.getAdId());
					data.setPlanId(adEntity.getPlanId());
					data.setPosId(adEntity.getPosId());
		            MaterialFileData icon = buildMaterialFile(adEntity.getLogo(), isForce);
		            if (icon != null) {
		                data.setIconFile(icon);
		            }
		            data.setShowAdLogo(adEntity.isShowAdLogo());
		            data.setCloseBnStyle(adEntity.getCloseBnStyle());
		            data.setShowSkipBn(adEntity.isShowSkipBn());
		            data.setCountdown(adEntity.getCountdown());
		            data.setRefreshTime(adEntity.getRefreshTime());
		            data.setShowInterval(adEntity.getShowInterval());
		            data.setClickInterval(adEntity.getClickInterval());
		            data.setPlayMode(adEntity.getPlayMode());
		            data.setRewardScene(adEntity.getRewardScene());
		            data.setRespId(reqId);
		            if (extraParams != null) {
		            	data.setInstantId(extraParams.getInstantId());
		            	data.setInstantVersion(extraParams.getInstantVersion());
		            }
		            data.setExpTime(expTime);
		            data.setRequestInterval(adEntity.getReqInterval());
		            data.setLogoText(adEntity.getLogoText());
		            data.setExtInfo(adEntity.getExt());
				}
			} catch (Exception e) {
				LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
			}
		}
		return data;
	}

    private MaterialData buildMaterial(MaterialEntity entity, boolean isForce) {
        MaterialData data = null;
        if (entity != null) {
            data = new MaterialData();
            List<MaterialFileEntity> iconList = entity.getIconFiles();
            if (iconList != null && iconList.size() > 0) {
                List<MaterialFileData> iconFiles = new ArrayList<MaterialFileData>();
                for (MaterialFileEntity iconFile : iconList) {
                    MaterialFileData file = buildMaterialFile(iconFile, isForce);
                    if (file != null) {
                        iconFiles.add(file);
                    }
                }
                data.setIconFiles(iconFiles);
            }
            data.setGbClick(entity.getGbClick());
            data.setAppPackage(entity.getAppPackage());
            data.setApkSize(entity.getApkSize());
            data.setTargetUrl(entity.getTargetUrl());
            data.setExtraUrl(entity.getExtraUrl());
            data.setDlChannel(entity.getDlChannel());
            data.setMaterialId(entity.getMaterialId());
            data.setCreativeType(entity.getCreativeType());
            data.setActionType(entity.getActionType());
            List<MaterialFileEntity> imgList = entity.getImgFiles();
            if (imgList != null && imgList.size() > 0) {
                List<MaterialFileData> imgFiles = new ArrayList<MaterialFileData>();
                for (MaterialFileEntity imgFile : imgList) {
                    MaterialFileData file = buildMaterialFile(imgFile, isForce);
                    if (file != null) {
                        imgFiles.add(file);
                    }
                }
                data.setImgFiles(imgFiles);
            }
            data.setTitle(entity.getTitle());
            data.setDesc(entity.getDesc());
            data.setExpStartUrls(entity.getExpStartUrls());
            data.setExpEndUrls(entity.getExpEndUrls());
            data.setClickUrls(entity.getClickUrls());
            data.setTraceId(entity.getTraceId());
            data.setTransparent(entity.getTransparent());
            data.setCurrentIndex(entity.getCurrentIndex());
            data.setForceJsInit(entity.getForceJsInit());
            data.setVideoDuration(entity.getVideoDuration());
            data.setShowOffBnTime(entity.getShowOffBnTime());
            data.setLandingPageUrl(entity.getLandingPageUrl());
            Map<Integer, MaterialExtra> map = entity.getVideoTrackEvents();
            MaterialExtra materialEntity = getMaterialEntity(1, map);
            if(materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0){
            	data.setVideoStartPlayUrls(materialEntity.getTrackUrls());
            }
            materialEntity = getMaterialEntity(2, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoPlayOneFourthUrls(materialEntity.getTrackUrls());
			}
			materialEntity = getMaterialEntity(3, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoPlayMiddleUrls(materialEntity.getTrackUrls());
			}
			materialEntity = getMaterialEntity(4, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoPlayThreeFourthUrls(materialEntity.getTrackUrls());
			}
			materialEntity = getMaterialEntity(5, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoPlayEndUrls(materialEntity.getTrackUrls());
			}
			materialEntity = getMaterialEntity(6, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoClickUrls(materialEntity.getTrackUrls());
			}
			materialEntity = getMaterialEntity(7, map);
			if (materialEntity != null && materialEntity.getTrackUrls() != null && materialEntity.getTrackUrls().size() > 0) {
				data.setVideoCloseUrls(materialEntity.getTrackUrls());
			}
			data.setInstallCompleteAction(entity.getInstallCompleteAction());
			data.setSurfingType(entity.getSurfingType());
            data.setGbClickToast(entity.getGbClickToast());
            List<MaterialFileEntity> videoList = entity.getVideoFiles();
            if (videoList != null && videoList.size() > 0) {
                List<MaterialFileData> videoFiles = new ArrayList<MaterialFileData>();
                for (MaterialFileEntity videoFile : videoList) {
                    MaterialFileData file = buildMaterialFile(videoFile, true);
                    if (file != null) {
                        videoFiles.add(file);
                    }
                }
                data.setVideoFiles(videoFiles);
            }
            data.setTipBarType(entity.getTipBarType());
            data.setRewardLimitTime(entity.getRewardLimitTime());
            data.setInstalledAction(entity.getInstalledAction());
            data.setExtraActionType(entity.getExtraActionType());
            data.setVideoActionType(entity.getVideoActionType());
        }
    	return data;
    }
	
	private static MaterialExtra getMaterialEntity(int videoPlayEnd,
			Map<Integer, MaterialExtra> map) {
		MaterialExtra materialEntity = null;
		if (map != null && map.size() > 0 && map.containsKey(videoPlayEnd)) {
			materialEntity = map.get(videoPlayEnd);
		}
		LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")+videoPlayEnd+XorCodec.decode("", "")+((materialEntity != null)?(Object)materialEntity:(Object)XorCodec.decode("", "")));
		return materialEntity;
	}

	private MaterialFileData buildMaterialFile(MaterialFileEntity entity, boolean isForce) {
        MaterialFileData data = null;
        if (entity != null) {
            data = new MaterialFileData();
            data.setUrl(isForce?entity.getUrl():AdUtils.getFilePath(this.context, entity.getUrl()));
            data.setMd5(entity.getMd5());
        }
        return data;
    }

    /**
     * 判断物料是否合法
     */
    private boolean isMaterialUsable(MaterialEntity materialEntity) {
        boolean isUsable = true;
        if (materialEntity != null) {
            int actionType = materialEntity.getActionType();
            switch (actionType) {
                case 2:
                case 3:
                    boolean isInstalled = PackageUtils.isPackageInstalled(this.context, materialEntity.getAppPackage());
                    if (isInstalled && materialEntity.getRemoveRepeatAd()) {
                        isUsable = false;
                        LogTool.info(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    }
                    break;

                case 5:
                    isUsable = canHandleUri(this.context, materialEntity.getTargetUrl());
                    break;

                case 4:
                    isUsable = PackageUtils.isPackageInstalled(this.context, materialEntity.getAppPackage());
                    break;

                default:
                    break;
            }
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (materialEntity != null ? materialEntity.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + isUsable);
        return isUsable;
    }

    /**
     * 判断是否有应用可以处理该 URI
     */
    private static boolean canHandleUri(Context context, String uri) {
        boolean canHandle = false;
        try {
            if (context != null && !StringUtils.isEmpty(uri)) {
                Intent intent = new Intent(XorCodec.decode("", ""), Uri.parse(uri));
                intent.addCategory(XorCodec.decode("", ""));
                intent.setComponent(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                canHandle = PackageUtils.canResolveActivity(context, intent);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }

        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (uri != null ? uri : XorCodec.decode("", "")) + XorCodec.decode("", "") + canHandle);
        return canHandle;
    }
}
