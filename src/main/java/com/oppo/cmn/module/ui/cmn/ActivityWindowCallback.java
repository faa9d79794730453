package com.oppo.cmn.module.ui.cmn;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * 功能描述:  替换Activity窗口的回调: 按键事件先交给KeyEventHandler, 未消费的及其他事件交给窗口原有的回调
 */
public final class ActivityWindowCallback implements Window.Callback {
    /** 窗口原有的回调 */
    private final Window.Callback original;
    /** 按键处理 */
    private final KeyEventHandler handler;

    public ActivityWindowCallback(Activity activity, KeyEventHandler handler) {
        // Reads the window's callback as it is now. Create this before setting it on the window:
        // if this object were captured as its own original, it would forward every event to
        // itself.
        this.original = activity.getWindow().getCallback();
        this.handler = handler;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The handler sees every key event, both down and up. Returning true keeps the event from
        // the activity.
        if (handler != null && handler.handleKeyEvent(event)) {
            return true;
        }
        // Without an original callback, events are reported as not handled.
        return original != null && original.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Shortcut keys skip the handler and go straight to the original.
        return original != null && original.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and other motion events reach the original unchanged.
        return original != null && original.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return original != null && original.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return original != null && original.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return original != null && original.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null lets the window build its default panel view.
        return original != null ? original.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // false keeps the panel menu from being shown.
        return original != null && original.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return original != null && original.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return original != null && original.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return original != null && original.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Window and lifecycle notices are forwarded only when there is an original; otherwise
        // they are dropped.
        if (original != null) {
            original.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (original != null) {
            original.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (original != null) {
            original.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (original != null) {
            original.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (original != null) {
            original.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (original != null) {
            original.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        // false reports that no search was started.
        return original != null && original.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return original != null && original.onSearchRequested(event);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null when there is no original, so no action mode starts.
        return original != null ? original.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return original != null ? original.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (original != null) {
            original.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (original != null) {
            original.onActionModeFinished(mode);
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (original != null) {
            original.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (original != null) {
            original.onPointerCaptureChanged(hasCapture);
        }
    }
}
