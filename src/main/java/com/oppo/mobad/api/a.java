package com.oppo.mobad.api;

import com.oppo.mobad.api.params.d;
import com.oppo.mobad.api.params.e;
import com.oppo.mobad.api.params.f;

import java.util.concurrent.ExecutorService;

/**
 * Init settings the host may supply; a null part leaves the library's own.
 */
public interface a {
    /** Log sink. */
    f a();

    /** Debug mode. */
    boolean b();

    /** HTTP executor. */
    d c();

    /** HTTPS executor. */
    e d();

    /** Net thread pool. */
    ExecutorService e();

    /** I/O thread pool. */
    ExecutorService f();

    /** Business thread pool. */
    ExecutorService g();

    /** Downloader. */
    com.oppo.mobad.api.params.a h();

    /** Whether the log is also written to a file. */
    boolean i();
}
