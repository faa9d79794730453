package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.proto.VideoTrackEvent;

import java.util.List;

/**
 * 视频埋点信息封装类
 */
public final class MaterialExtra extends BaseEntity {

    /**
     * 事件类型：1-开始播放,2-播放到25%，3-播放到50%，4-播放到75%，5-播放完成,6-点击，7-关闭按钮点击
     */
    private int eventType;

    /**
     * 视频监控链
     */
    private List<String> trackUrls;
    
    /**
     * 空构造函数
     */
    public MaterialExtra(){
    }

     /**
     * 通过视频埋点事件实例化
     * @param event VideoTrackEvent
     */
    public MaterialExtra(VideoTrackEvent event) {
        if (null != event) {
            int videoTrackType = 0;
            if (null != event.videoTrackType) {
                switch (event.videoTrackType) {
                    case VIDEO_START:
                        videoTrackType = 1;
                        break;
                    case VIDEO_PROCESS_25_PERCENT:
                        videoTrackType = 2;
                        break;
                    case VIDEO_PROCESS_50_PERCENT:
                        videoTrackType = 3;
                        break;
                    case VIDEO_PROCESS_75_PERCENT:
                        videoTrackType = 4;
                        break;
                    case VIDEO_COMPLETE:
                        videoTrackType = 5;
                        break;
                    case VIDEO_CLICK:
                        videoTrackType = 6;
                        break;
                    case VIDEO_CLOSE:
                        videoTrackType = 7;
                        break;
                    default:
                        break;

                }
            }
            eventType = videoTrackType;
            if (null != event.trackUrls && event.trackUrls.size() > 0) {
                trackUrls = event.trackUrls;
            }
        }
    }

    public int getEventType() {
        return eventType;
    }

    public List<String> getTrackUrls() {
        return trackUrls;
    }

    @Override
    public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(XorCodec.decode("MQEAAx0wBxIIQX0RDQoSNwoBGh9TQxMaBQUZMAwDDhc=", "ghdfrdusk*8"));
		sb.append(eventType);
		sb.append(XorCodec.decode("S0gQFBMHHiYZRkta", "ghdfrdusk*8"));
		sb.append(trackUrls);
		sb.append('}');
		return sb.toString();
    }

}
