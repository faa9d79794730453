package com.oppo.cmn.module.ui.dialog.params;

/**
 * 功能描述:  CustomDialog初始化参数
 */
public final class CustomDialogInitParams {
    /** 主题, 0表示默认 */
    public final int themeId;
    /** 能否取消 */
    public final boolean cancelable;
    /** 点击外部能否取消 */
    public final boolean canceledOnTouchOutside;

    /**
     * Values are copied when the params are built, so later builder changes do not affect params
     * already built.
     */
    private CustomDialogInitParams(final Builder builder) {
        this.themeId = builder.themeId;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public static final class Builder {
        /**
         * Unless set: theme 0, and both cancel options true.
         */
        private int themeId = 0;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public final Builder setThemeId(final int themeId) {
            this.themeId = themeId;
            return this;
        }

        public final Builder setCancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Builder setCanceledOnTouchOutside(final boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public final CustomDialogInitParams build() {
            return new CustomDialogInitParams(this);
        }
    }
}
