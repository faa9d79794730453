package com.oppo.cmn.an.net;

/**
 * Executor for HTTPS requests (protocol 1).
 */
public interface NetDispatcher extends NetExecutor {
}
