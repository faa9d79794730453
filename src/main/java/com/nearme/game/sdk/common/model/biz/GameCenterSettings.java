package com.nearme.game.sdk.common.model.biz;

import java.io.Serializable;

public class GameCenterSettings implements Serializable {
    /**
     * Changing this value makes previously serialized settings fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String appId;
    public boolean isDebugModel;
    public boolean isSingleGame;
}
