package com.nearme.instant.router;

import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.request.BaseRequest;

import java.util.Map;

public final class Instant {

    /**
     * 请求构造器
     */
    public static abstract class Builder {
        public abstract Builder setRequestUrl(String url);

        public abstract Builder setCallback(Callback callback);

        public abstract Builder setFrom(String from);

        /**
         * Makes the request from the url, callback and source set before.
         */
        public abstract BaseRequest build();
    }

    /**
     * 来源信息构造器，结果为字符串
     */
    public static abstract class FromBuilder {
        public abstract FromBuilder set(String key, String value);

        public abstract FromBuilder setScene(String scene);

        public abstract FromBuilder setTraceId(String traceId);

        /**
         * The built source string is the kind of value Builder.setFrom takes.
         */
        public abstract String build();
    }

    /**
     * 统计数据提供者
     */
    public interface IStatisticsProvider {
        void onStat(Map params);
    }
}
