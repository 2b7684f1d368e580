package android.app.smdt.util;

/**
 * Stand-in for the SMDT vendor system API's result codes (android.app.smdt.util.ErrorCode, part of
 * the vendor's system image, served by no registry).
 */
public final class ErrorCode {
    public static final int RET_API_OK = 0;
    public static final int RET_API_ERR = -1;

    private ErrorCode() {
    }
}
