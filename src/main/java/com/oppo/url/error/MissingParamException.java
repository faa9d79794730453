package com.oppo.url.error;

import com.elnorel.spycatsquad.XorCodec;

public final class MissingParamException extends Exception {
    public MissingParamException() {
		super(XorCodec.decode("",""));
    }

    public MissingParamException(String param) {
        super(XorCodec.decode("","")+param);
    }
}
