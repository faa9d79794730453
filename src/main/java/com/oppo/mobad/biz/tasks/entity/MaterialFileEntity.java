package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.proto.MaterialFile;

public final class MaterialFileEntity extends BaseEntity {
    private String url;
    private String md5;

    public MaterialFileEntity() {
    }

    public MaterialFileEntity(MaterialFile file) {
        if (null == file) {
            return;
        }
        url = file.url == null ? "" : file.url;
        md5 = file.md5 == null ? "" : file.md5;
    }

    public final String getUrl() {
        return url;
    }

    public final String getMd5() {
        return md5;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MaterialFileEntity) {
            MaterialFileEntity other = (MaterialFileEntity) o;
            return (this.url.equals(other.url) && md5.equals(other.md5));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return url.hashCode() * md5.hashCode();
    }

    @Override
    public final String toString() {
        return XorCodec.decode("", "") + url + '\'' +
                XorCodec.decode("", "") + md5 + '\'' +
                '}';
    }
}
