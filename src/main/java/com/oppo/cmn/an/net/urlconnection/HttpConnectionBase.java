package com.oppo.cmn.an.net.urlconnection;

import android.content.Context;
import android.os.Build;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.e.network.NetworkUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.text.StringUtils;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 连接的基类，用作连接的配置以及请求头的设置
 *
 */
public abstract class HttpConnectionBase {
  protected Context context = null;
  protected NetRequest request = null;

  protected HttpURLConnection connection = null;

  public HttpConnectionBase(Context ctx, NetRequest req) {
    context = ctx;
    request = req;
    connection = createConnection();
    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
  }

  private HttpURLConnection createConnection() {
    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
      System.setProperty(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }
    URL url = null;
    HttpURLConnection con = null;
    URLConnection uc = null;
    if (!StringUtils.isEmpty(request.url)) {
      try {
        url = new URL(request.url);
        // 移动网络下使用系统代理
        if (NetworkUtils.isMobileConnected(context)) {
          if (!StringUtils.isEmpty(android.net.Proxy.getDefaultHost())) {
            String proxyHost = android.net.Proxy.getDefaultHost();
            int proxyPort = android.net.Proxy.getDefaultPort();
            // ip代理
            SocketAddress sa = new InetSocketAddress(proxyHost, proxyPort);
            Proxy proxy = new Proxy(Proxy.Type.HTTP, sa);
            uc = url.openConnection(proxy);
          } else {
            uc = url.openConnection();
          }
        } else {
          uc = url.openConnection();
        }

        con = (HttpURLConnection) uc;

        // 配置ssl连接
        if (con instanceof HttpsURLConnection) {
          // https
          try {
            // 判断是否设置ssl
            if (request.sslSocketFactory != null) {
              ((HttpsURLConnection) con).setSSLSocketFactory(request.sslSocketFactory);
            }

            if (request.hostnameVerifier != null) {
              ((HttpsURLConnection) con).setHostnameVerifier(request.hostnameVerifier);
            }
          } catch (Exception ex) {
            // 设置失败采用默认的连接方式
            LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), ex);
          }
        }

        if (null != con) {
          con.setConnectTimeout(request.connectTimeout);
          con.setReadTimeout(request.readTimeout);
          con.setDoInput(true);

          if (XorCodec.decode("", "").equals(request.method)) {
            con.setUseCaches(true);
          } else if (XorCodec.decode("", "").equals(request.method)) {
            con.setDoOutput(true);
          }

          con.setRequestMethod(request.method);
        }

        // 设置请求头
        setRequestHeaders(con);
      } catch (Exception e) {
        LogTool.log(XorCodec.decode("", ""), "", e);
      }
    }

    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
    return con;
  }

  private void setRequestHeaders(HttpURLConnection con) {
    if (null != con) {
      if (null != request.headerMap && request.headerMap.size() > 0) {
        for (Map.Entry<String, String> headers : request.headerMap.entrySet()) {
          if (null != headers) {
            String headerField = headers.getKey();
            String headerValue = headers.getValue();
            LogTool.log(XorCodec.decode("", ""), (new StringBuilder())
                .append(XorCodec.decode("", "")).append(headerField != null ? headerField : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append
                (headerValue != null ? headerValue : XorCodec.decode("", "")).toString());
            con.setRequestProperty(headerField, headerValue);
          }
        }
      }
    }
  }
}
