package com.oppo.mobad.api.params;

import android.view.View;

/**
 * All fields are public. A built instance has null texts and view, both flags false, and a 30000
 * ms timeout.
 */
public class SplashAdParams {
    public String title;
    public String desc;
    public View bottomArea;
    public boolean isUseSurfaceView;
    public boolean showPreLoadPage;
    /** Request timeout in ms. */
    public long fetchTimeout = 30000L;

    @Override
    public String toString() {
        return "SplashAdParams{title=" + title + ", desc=" + desc + ", bottomArea=" + bottomArea
                + ", isUseSurfaceView=" + isUseSurfaceView + ", showPreLoadPage=" + showPreLoadPage
                + ", fetchTimeout=" + fetchTimeout + '}';
    }

    public static class Builder {
        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
