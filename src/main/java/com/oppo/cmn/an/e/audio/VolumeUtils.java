package com.oppo.cmn.an.e.audio;

import android.content.Context;
import android.media.AudioManager;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;

/**
 * 音量相关工类
 * 
 */
public final class VolumeUtils {

    /**
     * AudioManager
     */
    private static AudioManager audioManager = null;

    /**
     * 获取媒体当前音量
     * 
     * @param pContext
     * @return int
     */
    public static int getMusicVolume(Context pContext) {
    	int ret = 0;
    	try {
			if (null == audioManager && null != pContext) {
			    audioManager = (AudioManager) pContext.getApplicationContext().getSystemService(XorCodec.decode("", ""));
			}
			ret = null == audioManager ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
			LogTool.debug(XorCodec.decode("", ""), "", e);
		}
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + ret);
        return ret;
    }

}
