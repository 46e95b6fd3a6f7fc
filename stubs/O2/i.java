// Stand-in for the Mobile Ads SDK's LoadAdError (unserved SDK): every load fails with code 3, no fill.
package O2;

public class i {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public i(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static i noFill() {
        return new i(ERROR_CODE_NO_FILL, "No fill.");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
