package com.oppo.cmn.an.log;

/**
 * Settings for LogTool.init: debug switch, tag prefix, an optional sink and the print-to-file switch.
 */
public final class LogInitParams {
    public final boolean debug;
    public final String baseTag;
    public final ILog iLog;
    public final boolean printFile;

    private LogInitParams(Builder builder) {
        debug = builder.debug;
        baseTag = builder.baseTag;
        iLog = builder.iLog;
        printFile = builder.printFile;
    }

    public static final class Builder {
        /**
         * debug defaults to false, so default settings drop debug and info lines.
         */
        private boolean debug;
        /**
         * "" leaves the tag prefix empty when unset. LogTool also treats a null set here as empty.
         */
        private String baseTag = "";
        private ILog iLog;
        private boolean printFile;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBaseTag(String baseTag) {
            this.baseTag = baseTag;
            return this;
        }

        public Builder setILog(ILog iLog) {
            this.iLog = iLog;
            return this;
        }

        public Builder setPrintFile(boolean printFile) {
            this.printFile = printFile;
            return this;
        }

        public LogInitParams build() {
            return new LogInitParams(this);
        }
    }
}
