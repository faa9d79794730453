package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

import java.util.List;

public class ConfigInfo {

    public final int sampleRate;

    public final int limit;

    public final List<String> whitelist;

    public final List<String> blacklist;

    public final List<String> keys;

    public final long expireTime;

    public final int maxSize;

    public final int minSize;

    public final int level;

    private ConfigInfo(ConfigInfoBuilder builder) {
        this.sampleRate = builder.sampleRate;
        this.limit = builder.limit;
        this.whitelist = builder.whitelist;
        this.blacklist = builder.blacklist;
        this.keys = builder.keys;
        this.expireTime = builder.expireTime;
        this.maxSize = builder.maxSize;
        this.minSize = builder.minSize;
        this.level = builder.level;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
        sb.append(sampleRate);
        sb.append(XorCodec.decode("", ""));
        sb.append(limit);
        sb.append(XorCodec.decode("", ""));
        sb.append(whitelist);
        sb.append(XorCodec.decode("", ""));
        sb.append(blacklist);
        sb.append(XorCodec.decode("", ""));
        sb.append(keys);
        sb.append(XorCodec.decode("", ""));
        sb.append(expireTime);
        sb.append(XorCodec.decode("", ""));
        sb.append(maxSize);
        sb.append(XorCodec.decode("", ""));
        sb.append(minSize);
        sb.append(XorCodec.decode("", ""));
        sb.append(level);
        sb.append('}');
        return sb.toString();
    }

    public static class ConfigInfoBuilder{

        public int sampleRate;

        public int limit;

        public List<String> whitelist;

        public List<String> blacklist;

        public List<String> keys;

        public long expireTime;

        public int maxSize;

        public int minSize;

        public int level;

        public ConfigInfoBuilder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public ConfigInfoBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ConfigInfoBuilder setWhitelist(List<String> whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        public ConfigInfoBuilder setBlacklist(List<String> blacklist) {
            this.blacklist = blacklist;
            return this;
        }

        public ConfigInfoBuilder setKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        public ConfigInfoBuilder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public ConfigInfoBuilder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ConfigInfoBuilder setMinSize(int minSize) {
            this.minSize = minSize;
            return this;
        }

        public ConfigInfoBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public ConfigInfo build(){
            return new ConfigInfo(this);
        }
    }
}
