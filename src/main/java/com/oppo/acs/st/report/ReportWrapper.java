package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

public class ReportWrapper {

    public final int code;

    public final String message;

    public final Report report;

    private ReportWrapper(ReportWrapperBuilder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.report = builder.report;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
        sb.append(code);
        sb.append(XorCodec.decode("", ""));
        sb.append(message).append('\'');
        sb.append(XorCodec.decode("", ""));
        sb.append(report);
        sb.append('}');
        return sb.toString();
    }

    public static class ReportWrapperBuilder{

        public int code;

        public String message;

        public Report report;

        public ReportWrapperBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public ReportWrapperBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ReportWrapperBuilder setReport(Report report) {
            this.report = report;
            return this;
        }

        public ReportWrapper build(){
            return new ReportWrapper(this);
        }
    }
}
