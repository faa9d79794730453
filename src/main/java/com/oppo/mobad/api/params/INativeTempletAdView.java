package com.oppo.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    /**
     * The view the host adds to its layout to show this ad.
     */
    View getAdView();

    void render();

    void destroy();
}
