package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

public class StatusInfo {

    public String tag;

    public String detail;

    public int level;

    public int rank;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
        sb.append(tag);
        sb.append(XorCodec.decode("", ""));
        sb.append(detail);
        sb.append(XorCodec.decode("", ""));
        sb.append(rank);
        sb.append('}');
        return sb.toString();
    }
}
