/*
 * Builds a full-screen web page screen in code: a top bar with a back button, a WebView area, an
 * error panel with a retry button, and a thin progress strip, all stacked in one RelativeLayout
 * that getView returns. The constructor creates the views and then calls configureWebView, which
 * sets up the WebView settings, its chrome and page clients, the JavaScript interfaces and the
 * back button. The page client and the key handler share the loadFailed flag and the visibility of
 * the error panel, so they decide together whether the page or the error panel shows and what BACK
 * does. Closing goes through the controller from the init parameters, and rebuild swaps in a fresh
 * WebView at the same place in the layout.
 */
package com.oppo.cmn.module.ui.webview.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.base.reflect.ReflectHelper;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.cmn.module.ui.utils.ViewUtils;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.api.WebViewController;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Web page UI with an action bar, an error view and a progress bar
 */
public final class WebViewWidget implements com.oppo.cmn.module.ui.webview.core.WebViewController {
    /**
     * Context for every created view, the WebView storage directories, the SSL dialog and the
     * external intents.
     */
    Activity activity;
    /**
     * Root of the tree returned by getView. The bar has id 1, and every other child is placed
     * below it with RelativeLayout.BELOW 1.
     */
    private RelativeLayout rootLayout = null;
    /**
     * Holds only the WebView. buildWebLayout replaces it, and the page client switches its
     * visibility opposite to errorLayout.
     */
    RelativeLayout webContainer = null;
    private WebView webView = null;
    /**
     * Shown only after onReceivedError. While it is visible, the BACK key closes the screen
     * instead of walking back through history.
     */
    RelativeLayout errorLayout = null;
    private TextView backButton = null;
    ProgressBar progressBar = null;
    /**
     * Set true by onReceivedError and reset by onPageStarted. onPageFinished reads it so that a
     * failed load keeps the error panel showing.
     */
    boolean loadFailed = false;
    private WebViewWidget2 callback = null;
    /**
     * Target of requestClose. When it is null, closing does nothing.
     */
    private WebViewController controller = null;
    /**
     * Last URL that loadUrl actually passed to the WebView. The retry button reloads it.
     */
    private String currentUrl = null;
    /**
     * Maps a JavaScript name to the object exposed under it. configureWebView registers the
     * entries.
     */
    private Map<String, Object> jsInterfaces = null;

    /**
     * Order matters here: the views are added as bar, web container, error panel, progress bar, so
     * later children draw above earlier ones, and configureWebView runs last because its listeners
     * use all of these fields.
     */
    public WebViewWidget(Activity act, WebViewWidget2 callback, WebViewInitParams initParams) {
        activity = act;
        this.callback = callback;
        jsInterfaces = initParams.jsInterfaces;
        controller = initParams.controller;

        rootLayout = new RelativeLayout(activity);
        {
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            rootLayout.setFitsSystemWindows(true);
        }
        LinearLayout barLayout = new LinearLayout(activity);
        {
            // Id 1 is the anchor that the web container, error panel and progress bar refer to
            // through RelativeLayout.BELOW.
            barLayout.setId(1);
            ViewGroup.LayoutParams barLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayInfo.dipToPx(activity, 43.33f));
            barLayout.setLayoutParams(barLayoutLP);
            ViewUtils.setBackground(barLayout, AssetLoader.loadDrawable(activity,
                    XorCodec.decode("", "")));
        }
        backButton = new TextView(activity);
        {
            Drawable dr = AssetLoader.loadDrawable(activity,
                    XorCodec.decode("", ""));
            // setCompoundDrawables draws with the bounds already set on the drawable, so the icon
            // is sized here to 26 by 24 dip, converted to pixels.
            dr.setBounds(0, 0, DisplayInfo.dipToPx(activity, 26.0f), DisplayInfo.dipToPx(activity, 24.f));
            backButton.setCompoundDrawables(dr, null, null, null);
            backButton.setGravity(Gravity.CENTER);
            backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            backButton.setTextColor(Color.parseColor(XorCodec.decode("", "")));
            backButton.setCompoundDrawablePadding(DisplayInfo.dipToPx(activity, 2.0f));
            backButton.setText(XorCodec.decode("", ""));
        }
        barLayout.addView(backButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayInfo.dipToPx(activity, 43.33f)));
        rootLayout.addView(barLayout);

        // Runs before the error panel and progress bar are added, so the web container sits under
        // both. On this first call webContainer is null, the index is -1, and the container is
        // appended.
        buildWebLayout();

        errorLayout = new RelativeLayout(activity);
        {
            // Stays hidden until onReceivedError makes it visible.
            errorLayout.setVisibility(View.GONE);
            errorLayout.setGravity(Gravity.CENTER);

            ImageView imgV = new ImageView(activity);
            // Ids 2 and 3 chain the image, the message and the retry button vertically through
            // RelativeLayout.BELOW.
            imgV.setId(2);
            imgV.setImageDrawable(AssetLoader.loadDrawable(activity,
                    XorCodec.decode("", "")));
            RelativeLayout.LayoutParams imgVLP = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 39.33f),
                    DisplayInfo.dipToPx(activity, 40.0f));
            imgVLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            errorLayout.addView(imgV, imgVLP);

            TextView textView = new TextView(activity);
            textView.setId(3);
            textView.setText(XorCodec.decode("", ""));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
            RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            textViewLP.addRule(RelativeLayout.BELOW, 2);
            textViewLP.topMargin = DisplayInfo.dipToPx(activity, 15.0f);
            errorLayout.addView(textView, textViewLP);

            ActionButton bTextView = new ActionButton(activity,
                    XorCodec.decode("", ""),
                    XorCodec.decode("", ""));
            {
                bTextView.setGravity(Gravity.CENTER);
                bTextView.setText(XorCodec.decode("", ""));
                bTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                bTextView.setTextColor(Color.parseColor(XorCodec.decode("", "")));

                RelativeLayout.LayoutParams bTVLP = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(
                        activity, 52.67f), DisplayInfo.dipToPx(activity, 23.33f));
                bTVLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                bTVLP.addRule(RelativeLayout.BELOW, 3);
                bTVLP.topMargin = DisplayInfo.dipToPx(activity, 37.67f);
                bTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no URL has been loaded yet, loadUrl returns early on the empty value
                        // and the error panel stays as it is.
                        loadUrl(currentUrl);
                    }
                });
                errorLayout.addView(bTextView, bTVLP);
            }
            RelativeLayout.LayoutParams errorLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            errorLayoutLP.addRule(RelativeLayout.BELOW, 1);
            rootLayout.addView(errorLayout, errorLayoutLP);
        }
        progressBar = new ProgressBar(activity);
        {
            // Uses reflection to write Boolean.FALSE into a field of the progress bar's runtime
            // class, named by the string from XorCodec.decode. This is done before switching the
            // bar to determinate mode.
            ReflectHelper ac = new ReflectHelper(progressBar.getClass());
            Field field = ac.getField(XorCodec.decode("", ""));
            ac.setField(field, progressBar, Boolean.FALSE);
            progressBar.setIndeterminate(false);

            ColorDrawable fg = new ColorDrawable(Color.parseColor(XorCodec.decode("", "")));
            // ProgressBar sets the drawable level from progress over max. With the default max of
            // 100, progress 50 gives level 5000, so the clip shows the left half of the colour.
            ClipDrawable clip = new ClipDrawable(fg, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            progressBar.setProgressDrawable(clip);
            progressBar.setBackgroundColor(Color.parseColor(XorCodec.decode("", "")));

            RelativeLayout.LayoutParams progressBarLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DisplayInfo.dipToPx(activity, 1.33f));
            progressBarLP.addRule(RelativeLayout.BELOW, 1);
            rootLayout.addView(progressBar, progressBarLP);
        }
        configureWebView();
	}

    /**
     * Build web view layout
     */
    private void buildWebLayout() {
        // Finds the old container so that the new one takes the same child index, and so the same
        // drawing order beneath the error panel and progress bar. An index of -1 makes addView
        // append.
        int index = (webContainer != null) ? rootLayout.indexOfChild(webContainer) : -1;
        if (index >= 0) {
            rootLayout.removeViewAt(index);
        }
        webContainer = new RelativeLayout(activity);
        {
            // A new WebView is created on every call. The previous one is only detached along with
            // its container, not destroyed here.
            webView = new WebView(activity);
            webContainer.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        RelativeLayout.LayoutParams layoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutLP.addRule(RelativeLayout.BELOW, 1);
        rootLayout.addView(webContainer, index, layoutLP);
    }

    /**
     * Configure web view
     */
    private void configureWebView() {
        // Configure back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // The on-screen back button always asks the controller to close. It does not go
                // back in page history the way the hardware BACK key in handleKeyEvent does.
                requestClose();
            }
        });

        // Configure web view
        {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            {
                // getDir with mode 0 (private) returns an app-private directory, creating it if
                // needed. Its path becomes the WebView database location.
                String cacheDirPath = activity.getApplicationContext()
                        .getDir(XorCodec.decode("", ""), 0).getPath();
                settings.setDatabasePath(cacheDirPath);
            }
            {
                String cacheDirPath = activity.getApplicationContext()
                        .getDir(XorCodec.decode("", ""), 0).getPath();
                settings.setAppCacheEnabled(true);
                settings.setAppCachePath(cacheDirPath);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // 8 * 1024 * 1024 gives a limit of 8,388,608 bytes for the application cache.
                settings.setAppCacheMaxSize(8 * 1024 * 1024);
            }
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            // Third-party cookie acceptance and mixed-content mode are only called from API 21 on,
            // so older devices skip both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Writes each console message to the debug log with its line number and source id.
                // The super call then decides the return value.
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + consoleMessage.lineNumber()
                        + XorCodec.decode("", "")
                        + consoleMessage.sourceId()
                        + XorCodec.decode("", "")
                        + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + url);
                // Grants twice the estimated size, so an estimate of 1,000,000 bytes yields a
                // quota of 2,000,000.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + newProgress);
                // The bar is updated on every change and hidden once progress reaches 100. Nothing
                // in this class makes it visible again.
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                // Same doubling rule as the database quota, applied to the space the app cache
                // needs.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + title);
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + ((url == null) ? XorCodec.decode("", "") : url));
                // onReceivedError can arrive before onPageFinished for the same load. Without this
                // check a failed page would replace the error panel with the broken content.
                if (!loadFailed) {
                    webContainer.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + ((url == null) ? XorCodec.decode("", "") : url));
                // Reset for each new navigation, so a successful retry lets onPageFinished show
                // the page again.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogTool.warn(XorCodec.decode("", ""),
                        XorCodec.decode("", "") + errorCode
                                + XorCodec.decode("", "")
                                + ((description == null) ? XorCodec.decode("", "") : description)
                                + XorCodec.decode("", "")
                                + ((failingUrl == null) ? XorCodec.decode("", "") : failingUrl));
                // Recording the failure and hiding the page makes the BACK key close the screen
                // rather than go back in history.
                loadFailed = true;
                webContainer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogTool.warn(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + ((error != null) ? error.toString() : XorCodec.decode("", "")));
                // With no handler there is nothing to answer, so the method only logs.
                if (handler == null) {
                    return;
                }
                // The SSL error is left to the user through a dialog. Because the dialog cannot be
                // dismissed by BACK or an outside touch, one of its two buttons must answer the
                // handler. If building or showing it throws, the exception is logged and the
                // handler gets no answer.
                try {
                    AlertDialog.Builder builder  = new AlertDialog.Builder(activity);
                    builder.setMessage(XorCodec.decode("", ""));
                    builder.setPositiveButton(XorCodec.decode("", ""), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Lets the page keep loading despite the certificate error.
                                handler.proceed();
                            }
                    });
                    builder.setNegativeButton(XorCodec.decode("", ""), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stops the load that raised the SSL error.
                                handler.cancel();
                            }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
                catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                LogTool.warn(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + ((event != null) ? event.toString() : XorCodec.decode("", "")));
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", "")
                        + ((url != null) ? url : XorCodec.decode("", "")));
                // An empty URL, or one starting with the prefix from XorCodec.decode, goes to
                // default handling and loads inside the WebView. Any other URL is handed to
                // openExternalUrl.
                if (StringUtils.isEmpty(url) || url.startsWith(XorCodec.decode("", ""))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                openExternalUrl(url);
                // Returning true stops the WebView from loading the URL itself, even when
                // openExternalUrl could not start anything.
                return true;
            }
        });
        // Each entry with a non-empty name and a non-null value becomes a JavaScript global under
        // that name. An exception ends the loop, so entries after the failing one are not
        // registered.
        if (!(jsInterfaces == null || jsInterfaces.size() <= 0)) {
            try {
                Iterator<Entry<String, Object>> ite = jsInterfaces.entrySet().iterator();
                while (ite.hasNext()) {
                    Entry<String, Object> entry = ite.next();
                    String name = entry.getKey();
                    Object value = entry.getValue();
                    if (!StringUtils.isEmpty(name) && (value != null)) {
                        LogTool.debug(XorCodec.decode("", ""),
                                XorCodec.decode("", "") + name
                                + XorCodec.decode("", "") + value);
                        webView.addJavascriptInterface(value, name);
                    }
                }
            }
            catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        // Gives the WebView focus so that the page receives key and touch input from the start.
        webView.requestFocusFromTouch();
        webView.requestFocus();
    }

    /**
     * Get container view
     */
    public final View getView() {
        return rootLayout;
    }

    /**
     * Load the given url
     */
    public final void loadUrl(String url) {
        // Ignored after destroyWebView has cleared webView, or for an empty URL. currentUrl
        // changes only when the load was actually started.
        if ((webView == null) || StringUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        currentUrl = url;
    }

    /**
     * Handles the hardware BACK key; other keys are not consumed.
     */
    @Override
    public final boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is consumed; the matching ACTION_UP returns false. With the error panel
        // shown BACK closes at once. Otherwise, after visiting pages A then B, the first BACK
        // returns to A and the next one closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Keyboard back button is pressed
            if (errorLayout.getVisibility() == View.VISIBLE) {
                requestClose();
                return true;
            }
            if ((webView != null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            requestClose();
            return true;
        }
        return false;
    }

    /**
     * Request close the current view container
     */
    public final void requestClose() {
        // Closing depends entirely on the controller from the init parameters.
        if (null != controller) {
            controller.close();
        }
    }

    /**
     * Launch the given url by browser
     */
    public final boolean openExternalUrl(String url) {
        // Stays false unless an activity is found and started. Empty URLs and exceptions leave it
        // false.
        boolean isRes = false;
        if (!StringUtils.isEmpty(url)) {
            try {
                // The action and category strings come from XorCodec.decode, and the URL becomes
                // the intent data.
                Intent gtIt = new Intent(XorCodec.decode("", ""),
                        Uri.parse(url));
                gtIt.addCategory(XorCodec.decode("", ""));
                // With no explicit component, the system chooses the handling activity through
                // intent resolution.
                gtIt.setComponent(null);
                // Needed because the intent may be started outside the activity's own task.
                gtIt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Checks first that some activity can handle the intent, so startActivity is not
                // called when nothing would receive it.
                if (PackageUtils.canResolveActivity(activity, gtIt)) {
                    activity.startActivity(gtIt);
                    isRes = true;
                }
            }
            catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        // Logs the URL, or a placeholder string when it is null, together with the outcome.
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                + ((url == null) ? XorCodec.decode("", "") : url)
                + XorCodec.decode("", "") + isRes);
        return isRes;
    }

    /**
     * Destroy the web view
     */
    public final void destroyWebView() {
        // Teardown order: detach the view, stop loading, turn off JavaScript, clear history and
        // cache (true also removes disk files), then destroy. Calling this a second time does
        // nothing because webView is then null.
        if (webView != null) {
            webView.removeAllViews();
            webContainer.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroyDrawingCache();
            webView.destroy();
            // Clearing the field makes loadUrl and handleKeyEvent skip the destroyed instance
            // through their null checks.
            webView = null;
        }
    }

    /**
     * Rebuild the web view layout and configure it again
     */
    public final void rebuild() {
        // Swaps in a new WebView at the old container's index, then applies settings, clients,
        // JavaScript interfaces and focus to it again. The back button listener is set again in
        // the same pass.
        buildWebLayout();
        configureWebView();
    }
}
