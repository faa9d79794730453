package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

import java.util.List;

public class ModuleInfo {

    public final String name;

    public final int versionCode;

    public final int flags;

    public final String path;

    public final String hash;

    public final List<String> tags;

    public final int priority;

    public final int state;

    public final int retryCount;

    public final int timeout;

    public final long timestamp;

    public final String url;

    public final List<String> urls;

    private ModuleInfo(ModuleInfoBuilder builder) {
        this.name = builder.name;
        this.versionCode = builder.versionCode;
        this.flags = builder.flags;
        this.path = builder.path;
        this.hash = builder.hash;
        this.tags = builder.tags;
        this.priority = builder.priority;
        this.state = builder.state;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.timestamp = builder.timestamp;
        this.url = builder.url;
        this.urls = builder.urls;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
        sb.append(name).append('\'');
        sb.append(XorCodec.decode("", ""));
        sb.append(versionCode);
        sb.append(XorCodec.decode("", ""));
        sb.append(flags);
        sb.append(XorCodec.decode("", ""));
        sb.append(path).append('\'');
        sb.append(XorCodec.decode("", ""));
        sb.append(hash).append('\'');
        sb.append(XorCodec.decode("", ""));
        sb.append(tags);
        sb.append(XorCodec.decode("", ""));
        sb.append(priority);
        sb.append(XorCodec.decode("", ""));
        sb.append(state);
        sb.append(XorCodec.decode("", ""));
        sb.append(retryCount);
        sb.append(XorCodec.decode("", ""));
        sb.append(timeout);
        sb.append(XorCodec.decode("", ""));
        sb.append(timestamp);
        sb.append(XorCodec.decode("", ""));
        sb.append(url).append('\'');
        sb.append(XorCodec.decode("", ""));
        sb.append(urls);
        sb.append('}');
        return sb.toString();
    }

    public static class ModuleInfoBuilder{

        public String name;

        public int versionCode;

        public int flags;

        public String path;

        public String hash;

        public List<String> tags;

        public int priority;

        public int state;

        public int retryCount;

        public int timeout;

        public long timestamp;

        public String url;

        public List<String> urls;

        public ModuleInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ModuleInfoBuilder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public ModuleInfoBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public ModuleInfoBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public ModuleInfoBuilder setHash(String hash) {
            this.hash = hash;
            return this;
        }

        public ModuleInfoBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public ModuleInfoBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ModuleInfoBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public ModuleInfoBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public ModuleInfoBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public ModuleInfoBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ModuleInfoBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ModuleInfoBuilder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        public ModuleInfo build(){
            return new ModuleInfo(this);
        }
    }
}
