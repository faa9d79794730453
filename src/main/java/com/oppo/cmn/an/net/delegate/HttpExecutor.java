package com.oppo.cmn.an.net.delegate;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetExecutor;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.urlconnection.HttpExchange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of HTTP request
 *
 */
public final class HttpExecutor implements NetExecutor {
  private Map<Long, HttpExchange> exchangesById = new ConcurrentHashMap<Long, HttpExchange>();

  /**
   * Implementation of HTTP request
   *
   * @param context
   *          Application contexts
   * @param exchangeId
   *          id under which the exchange is kept until shutdown
   * @param request
   *          request object
   * @return Response object
   */
  @Override
  public final NetResponse execute(Context context, long exchangeId, NetRequest request) {
    NetResponse response = null;
    if (null != context && null != request) {
      HttpExchange hc = new HttpExchange(context, request);
      exchangesById.put(exchangeId, hc);
      response = hc.openConnection();
    }

    LogTool.log(XorCodec.decode("", ""),
        (new StringBuilder()).append(XorCodec.decode("", "")).append(exchangeId).append(XorCodec.decode("", "")).append(request != null ? request.toString() : XorCodec.decode("", "")).append(XorCodec.decode("", ""))
            .append(response != null ? response.toString() : XorCodec.decode("", "")).toString());
    return response;
  }

  @Override
  public final void shutDown(long exchangeId) {
    LogTool.log(XorCodec.decode("", ""), (new StringBuilder())
        .append(XorCodec.decode("", "")).append(exchangeId).toString());
    // close the exchange if it is still registered
    if (null != exchangesById && exchangesById.containsKey(exchangeId)) {
      HttpExchange exchange = exchangesById.get(exchangeId);
      if (null != exchange) {
        exchange.close();
      }

      exchangesById.remove(exchangeId);
    }
  }
}
