package com.didi.sdk.business.core.smartcall;

/**
 * What became of a security call, as reported to the server.
 */
public final class CallStatus {
    private CallStatus() {
    }

    public enum Status {
        NO_PERMISSION(4);

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
