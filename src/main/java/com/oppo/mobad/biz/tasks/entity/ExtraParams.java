package com.oppo.mobad.biz.tasks.entity;

import com.oppo.mobad.biz.proto.InstantIds;

/**
 * 快应用参数
 */
public final class ExtraParams extends BaseEntity {
    private String instantId;
    private String instantVersion;

    public ExtraParams(InstantIds instantIds) {
        // With null instantIds, both fields stay null and toString prints null.
        if (null == instantIds) {
            return;
        }
        // A null id or version becomes an empty string, so the getters never return null once
        // instantIds was given.
        instantId = null == instantIds.instantId ? "" : instantIds.instantId;
        instantVersion = null == instantIds.instantVersion ? "" : instantIds.instantVersion;
    }

    public final String getInstantId() {
        return instantId;
    }

    public final String getInstantVersion() {
        return instantVersion;
    }

    @Override
    public final String toString() {
        return "ExtraParams{instantId='" + instantId + '\'' +
                ", instantVersion='" + instantVersion + '\'' +
                '}';
    }
}
