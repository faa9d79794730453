package com.oppo.mobad.biz.ui.utils;

/**
 * 广告点击区域
 * <p>
 * 创意按所在区域传入；开关判断（isActionEnabled、模板的点击模式）按 CREATIVE/CONTENT/TEXT/BUTTON 分支，
 * 点击上报按 PRIMARY/SECONDARY 分支，其余区域（创意传入的）走 DEFAULT。
 */
public enum ClickArea {
    PRIMARY,
    DEFAULT,
    SECONDARY,
    CREATIVE,
    CONTENT,
    TEXT,
    BUTTON,
    /**
     * VIDEO, TIP_BAR, SCREEN and ROOT are in none of the listed branches, so they take DEFAULT.
     */
    VIDEO,
    TIP_BAR,
    SCREEN,
    ROOT
}
