package com.oppo.mobad.biz.tasks.engine;

import com.oppo.mobad.biz.tasks.entity.DownloadRequestMap;
import com.oppo.mobad.biz.tasks.entity.DownloadResponseMap;

/**
 * 素材下载引擎
 */
public interface MaterialEngine {
    /**
     * Downloads the materials named in requestMap and returns the results as a response map.
     */
    DownloadResponseMap fetchMaterials(DownloadRequestMap requestMap);
}
