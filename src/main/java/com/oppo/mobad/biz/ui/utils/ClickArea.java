package com.oppo.mobad.biz.ui.utils;

/**
 * 广告点击区域
 * <p>
 * 创意按所在区域传入；开关判断（isActionEnabled、模板的点击模式）按 VIEW/IMAGE/TEXT/BUTTON 分支，
 * 点击上报按 PRIMARY/DEFAULT/SECONDARY 分支。同一作用的区域在不同创意里名字不同，别名指向同一个值。
 */
public enum ClickArea {
    PRIMARY,
    DEFAULT,
    SECONDARY,
    VIEW,
    IMAGE,
    TEXT,
    BUTTON,
    VIDEO,
    TIP_BAR,
    SCREEN,
    ROOT;

    /** 创意主体区域，同 IMAGE */
    public static final ClickArea CONTENT = IMAGE;
    public static final ClickArea AREA_B = IMAGE;
    public static final ClickArea BOTTOM_BAR = IMAGE;
    /** 模板的整体区域，同 VIEW */
    public static final ClickArea CREATIVE = VIEW;
    /** 按钮区域，同 BUTTON */
    public static final ClickArea AREA_C = BUTTON;
    public static final ClickArea AD_VIEW = BUTTON;
}
