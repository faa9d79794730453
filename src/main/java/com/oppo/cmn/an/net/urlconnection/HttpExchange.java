package com.oppo.cmn.an.net.urlconnection;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.text.StringUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP request: connects, reads the response and closes the streams.
 *
 */
public final class HttpExchange extends HttpConnectionBase {

  private OutputStream outputStream = null;
  private InputStream inputStream = null;

  /**
   * HttpConnection constructor
   *
   * @param ctx
   *          Application contexts
   * @param req
   *          request object
   */
  public HttpExchange(Context ctx, NetRequest req) {
    super(ctx, req);
  }

  /**
   * Collects the first value of each response header
   */
  private Map<String, String> collectResponseHeaders() {
    Map<String, String> headerFields = null;
    Map<String, List<String>> entrySet = connection.getHeaderFields();
    if (null != entrySet && entrySet.size() > 0) { // 可能返回null
      for (Map.Entry<String, List<String>> entry : entrySet.entrySet()) {
        if (null != entry) {
          String headerField = entry.getKey(); // Cache-Control String

          List<String> hvs = entry.getValue(); // [no-cache]
          if (null != hvs && hvs.size() > 0) { // 可能没有值
            if (null == headerFields) {
              headerFields = new HashMap<String, String>();
            }

            LogTool.log(XorCodec.decode("", ""),
                (new StringBuilder()).append(XorCodec.decode("", "")).append(headerField != null ? headerField : XorCodec.decode("", "")).append(XorCodec.decode("", ""))
                    .append(hvs.get(0) != null ? hvs.get(0) : XorCodec.decode("", "")).toString());

            headerFields.put(headerField, hvs.get(0));
          }
        }
      }
    }

    return headerFields;
  }

  /**
   * Connects, sends the request body and reads the response.
   *
   * @return the response, or null on failure
   */
  public final NetResponse openConnection() {
    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));

    // Only proceed if the connection was created
    if (null != this.connection) {
      int code;
      String msg;
      HttpURLConnection con = this.connection;
      NetResponse response = null;
      long length = -1;

      try {
        LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
        con.connect();
        LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (XorCodec.decode("", "").equals(request.method)) {
          if ((null != request.data) && (request.data.length > 0)) {
            outputStream = con.getOutputStream();
            outputStream.write(request.data);
            outputStream.flush();
          }
        }

        code = con.getResponseCode();
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(code).toString());

        // Response status
        msg = con.getResponseMessage();
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(msg != null ? msg : XorCodec.decode("", "")).toString());
        // Obtain the original stream
        inputStream = code >= HttpURLConnection.HTTP_BAD_REQUEST ? con.getErrorStream() : con.getInputStream();

        // Response header
        String contentLength = con.getHeaderField(XorCodec.decode("", ""));
        if (!StringUtils.isEmpty(contentLength)) {
          length = Long.parseLong(contentLength);
        }

        response = new NetResponse.Builder().setCode(code).setErrMsg(msg).setContentLength(length).setHeaderMap(collectResponseHeaders()).setInputStream(inputStream).build();
      } catch (Exception e) {
        LogTool.log(XorCodec.decode("", ""), "", e);
      }

      return response;
    }

    return null;
  }

  /**
   * Close all streams on the connection
   */
  public final void close() {
    try {
      if (null != outputStream) {
        outputStream.close();
      }

      if (null != inputStream) {
        inputStream.close();
      }

      if (null != this.connection) {
        this.connection.disconnect();
      }
    } catch (Exception e) {
      LogTool.log(XorCodec.decode("", ""), "", e);
    }

  }
}
