package com.oppo.mobad.biz.tasks.engine.impl;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.file.FileUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetManager;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.e.network.NetworkUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.codec.compress.Compressor;
import com.oppo.mobad.biz.proto.AdRequest;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.AppInfo;
import com.oppo.mobad.biz.proto.DevGps;
import com.oppo.mobad.biz.proto.DevId;
import com.oppo.mobad.biz.proto.DevInfo;
import com.oppo.mobad.biz.proto.DevOs;
import com.oppo.mobad.biz.proto.DevScreen;
import com.oppo.mobad.biz.proto.DevStatus;
import com.oppo.mobad.biz.proto.InstantInfo;
import com.oppo.mobad.biz.proto.MarketInfo;
import com.oppo.mobad.biz.proto.PosInfo;
import com.oppo.mobad.biz.proto.PosSize;
import com.oppo.mobad.biz.proto.SdkInfo;
import com.oppo.mobad.biz.tasks.config.StoragePaths;
import com.oppo.mobad.biz.tasks.engine.TaskEngine;
import com.oppo.mobad.biz.tasks.entity.AdResponseEntity;
import com.oppo.mobad.biz.tasks.entity.ErrorEntity;

import java.util.HashMap;
import java.util.Map;

public final class TaskEngineImpl implements TaskEngine {
    private Context appContext;

    public TaskEngineImpl(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private AdResponseEntity sendAdRequest(com.oppo.mobad.biz.tasks.entity.AdRequest requestEntity) {
        AdResponseEntity adResponseEntity = new ErrorEntity(-1, XorCodec.decode("", ""));
        try {
            byte[] requestBytes = buildRequestBytes(requestEntity);
            if (requestBytes != null) {
                byte[] requestBody;
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                // Bodies of 1024 bytes or more are sent compressed.
                if (requestBytes.length >= 1024) {
                    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
                    requestBody = Compressor.compress(requestBytes);
                    hashMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                } else {
                    requestBody = requestBytes;
                }
                NetRequest netRequest = new NetRequest.Builder().setProtocol(1).setHttpMethod(XorCodec.decode("", "")).setUrl(StoragePaths.getServerUrl(this.appContext)).setData(requestBody).setHeaderMap(hashMap).build();
                long sessionId = NetManager.createSession();
                try {
                    NetResponse netResponse = NetManager.execute(this.appContext, sessionId, netRequest);
                    if (netResponse != null) {
                        LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(netResponse.toString()).toString());
                        if (200 == netResponse.code) {
                            boolean isCompressed = false;
                            Map<String, String> headerMap = netResponse.headerMap;
                            if (headerMap != null && headerMap.size() > 0) {
                                String headerValue = headerMap.get(XorCodec.decode("", ""));
                                isCompressed = XorCodec.decode("", "").equalsIgnoreCase(headerValue);
                            }
                            if (netResponse.inputStream != null) {
                                byte[] readStreamBytes = FileUtils.readStreamBytes(netResponse.inputStream);
                                LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(isCompressed).toString());
                                if (isCompressed) {
                                    readStreamBytes = Compressor.decompress(readStreamBytes);
                                }
                                if (readStreamBytes != null && readStreamBytes.length > 0) {
                                    try {
                                        AdResponse adResponse = AdResponse.ADAPTER.decode(readStreamBytes);
                                        if (adResponse != null) {
                                            adResponseEntity = new AdResponseEntity(adResponse);
                                        }
                                    } catch (Exception e) {
                                        LogTool.log(XorCodec.decode("", ""), "", e);
                                        adResponseEntity = new ErrorEntity(10102, XorCodec.decode("", ""));
                                    }
                                }
                            }
                        } else {
                            String message = netResponse.message != null ? netResponse.message : XorCodec.decode("", "");
                            LogTool.warn(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(netResponse.code).append(XorCodec.decode("", "")).append(message).toString());
                            adResponseEntity = new ErrorEntity(netResponse.code, message);
                        }
                    }
                } catch (Exception e3) {
                    LogTool.log(XorCodec.decode("", ""), "", e3);
                    adResponseEntity = new ErrorEntity(10101, XorCodec.decode("", ""));
                } finally {
                    NetManager.release(sessionId);
                }
            }
        } catch (Exception e22) {
            LogTool.log(XorCodec.decode("", ""), "", e22);
        }
        return adResponseEntity;
    }

    private static byte[] buildRequestBytes(com.oppo.mobad.biz.tasks.entity.AdRequest requestEntity) {
        if (requestEntity != null) {
            try {
                AppInfo appInfo = new AppInfo.Builder().appId(requestEntity.getAppId()).pkgName(requestEntity.getPkgName()).verName(requestEntity.getAppVerName()).build();
                SdkInfo sdkInfo = new SdkInfo.Builder().verCode(requestEntity.getSdkVerCode()).verName(requestEntity.getSdkVerName()).build();
                PosInfo.PosType posType;
                PosSize posSize = new PosSize.Builder().height(requestEntity.getPosHeight()).width(requestEntity.getPosWidth()).build();
                PosInfo.Builder posInfoBuilder = new PosInfo.Builder().posId(requestEntity.getPosId());
                switch (requestEntity.getPosType()) {
                    case 1:
                        posType = PosInfo.PosType.BANNER;
                        break;
                    case 2:
                        posType = PosInfo.PosType.POP_WINDOW;
                        break;
                    case 3:
                        posType = PosInfo.PosType.SPLASH_SCREEN;
                        break;
                    case 4:
                        posType = PosInfo.PosType.RAW;
                        break;
                    case 5:
                        posType = PosInfo.PosType.REWARD_VIDEO;
                        break;
                    default:
                        posType = PosInfo.PosType.UNKNOWN;
                        break;
                }
                PosInfo posInfo = posInfoBuilder.posType(posType).posSize(posSize).build();
                DevId devId = new DevId.Builder().imei(requestEntity.getImei()).anId(requestEntity.getAnId()).mac(requestEntity.getMac()).oaId(requestEntity.getOaId()).vaId(requestEntity.getVaId()).build();
                DevOs devOs = new DevOs.Builder().osVer(requestEntity.getOsVer()).anVer(requestEntity.getAnVer()).romVer(requestEntity.getRomVer()).build();
                DevScreen devScreen = new DevScreen.Builder().density(requestEntity.getDensity()).height(requestEntity.getScreenHeight()).width(requestEntity.getScreenWidth()).build();
                DevGps devGps = new DevGps.Builder().latitude(requestEntity.getLatitude()).longitude(requestEntity.getLongitude()).timestamp(requestEntity.getGpsTimestamp()).build();
                DevStatus.Builder devStatusBuilder = new DevStatus.Builder().devGps(devGps);
                DevStatus.ConnectionType connectionType;
                switch (requestEntity.getNetType()) {
                    case 2:
                        connectionType = DevStatus.ConnectionType.CELL_2G;
                        break;
                    case 3:
                        connectionType = DevStatus.ConnectionType.CELL_3G;
                        break;
                    case 4:
                        connectionType = DevStatus.ConnectionType.CELL_4G;
                        break;
                    case 5:
                        connectionType = DevStatus.ConnectionType.WIFI;
                        break;
                    default:
                        connectionType = DevStatus.ConnectionType.CONNECTION_UNKNOWN;
                        break;
                }
                DevStatus.OperatorType operatorType;
                DevStatus.Builder netType = devStatusBuilder.netType(connectionType);
                switch (requestEntity.getOperatorType()) {
                    case 1:
                        operatorType = DevStatus.OperatorType.CHINA_MOBILE;
                        break;
                    case 2:
                        operatorType = DevStatus.OperatorType.CHINA_TELECOM;
                        break;
                    case 3:
                        operatorType = DevStatus.OperatorType.CHINA_UNICOM;
                        break;
                    default:
                        operatorType = DevStatus.OperatorType.UNKNOWN_OPERATOR;
                        break;
                }
                DevStatus devStatus = netType.operator(operatorType).ori(requestEntity.getOri()).linkSpeed(requestEntity.getLinkSpeed()).build();
                DevInfo devInfo = new DevInfo.Builder().devId(devId).devOs(devOs).devScreen(devScreen).devStatus(devStatus).model(requestEntity.getModel()).ua(requestEntity.getUa()).brand(requestEntity.getBrand()).build();
                MarketInfo marketInfo = new MarketInfo.Builder().verName(requestEntity.getMarketVerName()).verCode(requestEntity.getMarketVerCode()).build();
                AdRequest adRequest = new AdRequest.Builder().apiVer(requestEntity.getApiVer()).appInfo(appInfo).sdkInfo(sdkInfo).posInfo(posInfo).devInfo(devInfo).ext(requestEntity.getExt()).marketInfo(marketInfo).instantInfo(new InstantInfo.Builder().installed(requestEntity.getInstantInstalled()).version(requestEntity.getInstantVersion()).sdkVersion(requestEntity.getInstantSdkVersion()).build()).build();
                return AdRequest.ADAPTER.encode(adRequest);
            } catch (Exception e) {
                LogTool.log(XorCodec.decode("", ""), "", e);
            }
        }
        return null;
    }

    @Override
    public final AdResponseEntity fetchAd(String posId, com.oppo.mobad.biz.tasks.entity.AdRequest requestEntity) {
        LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(System.currentTimeMillis()).toString());
        AdResponseEntity adResponseEntity = new ErrorEntity(-1, XorCodec.decode("", ""));
        if (!StringUtils.isEmpty(posId) && requestEntity != null) {
            try {
                if (NetworkUtils.isNetworkConnected(this.appContext)) {
                    adResponseEntity = sendAdRequest(requestEntity);
                    LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(adResponseEntity.toString()).toString());
                } else {
                    adResponseEntity = new ErrorEntity(10100, XorCodec.decode("", ""));
                }
            } catch (Exception e) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(System.currentTimeMillis()).toString());
        return adResponseEntity;
    }
}
