package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class AccountRecord extends BaseRecord {
    private String keyType = XorCodec.decode("FA4I", "ghdfrdusk*8");
    private String keyLabel = XorCodec.decode("FAAN", "ghdfrdusk*8");
    private String keyValue = XorCodec.decode("FA4W", "ghdfrdusk*8");
    private String keyHint = XorCodec.decode("FA4N", "ghdfrdusk*8");

    private AccountRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static AccountRecord newAccountRecord(final Map<String, Object> inner) {return new AccountRecord(inner);}

    private static final String keyEmail = XorCodec.decode("DB8=", "ghdfrdusk*8");

    public final String getEmail() {
        try {
            return (String) get(keyEmail);
        } catch (MissingParamException ignored) {
        }
        return "";
    }

    public final String getPhone() {
        try {
            return (String) get(XorCodec.decode("FwMD", "ghdfrdusk*8"));
        } catch (MissingParamException ignored) {
        }
        return "";
    }

    private static final String keyIsActive = XorCodec.decode("Bgw=", "ghdfrdusk*8");

    public final boolean isActive() {
        try {
            return getBoolean(keyIsActive);
        } catch (MissingParamException ignored) {
        }
        return false;
    }
}
