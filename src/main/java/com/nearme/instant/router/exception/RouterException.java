package com.nearme.instant.router.exception;

import com.elnorel.spycatsquad.XorCodec;

public final class RouterException extends Exception {

    public RouterException(int code, String msg) {
        super(code + XorCodec.decode("RA==", "ghdfrdusk*8") + msg);
    }
}
