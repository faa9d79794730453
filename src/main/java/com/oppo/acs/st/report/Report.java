package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

import java.util.Map;

public class Report {

    public final ConfigInfo config;

    public final Map<String, ModuleInfo> modules;

    private Report(ReportBuilder builder) {
        this.config = builder.config;
        this.modules = builder.modules;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
        sb.append(config);
        sb.append(XorCodec.decode("", ""));
        sb.append(modules);
        sb.append('}');
        return sb.toString();
    }

    public static class ReportBuilder{

        public ConfigInfo config;

        public Map<String, ModuleInfo> modules;

        public ReportBuilder setConfig(ConfigInfo config) {
            this.config = config;
            return this;
        }

        public ReportBuilder setModules(Map<String, ModuleInfo> modules) {
            this.modules = modules;
            return this;
        }

        public Report build(){
            return new Report(this);
        }
    }

}
