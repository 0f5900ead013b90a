/*
 * Holds the HTTP status codes the networking layer uses, builds the list of codes treated as
 * errors, ties error names to codes in an enum, and defines labels for choosing which API to call.
 */
package com.welnevan.mobile.okhttpServcice.newtWorkUtils;

import java.util.ArrayList;

public class NetworkConstants {
    public static final int Response_SUCCESS = 200;
    public static final int Response_BAD_REQUEST = 400;
    public static final int Response_FORBIDDEN = 403;
    public static final int Response_NOT_FOUND = 404;
    public static final int Response_INTERNAL_SERVER_ERROR = 500;
    public static final int Response_SERVICE_UNAVAILABLE = 503;

    /**
     * Builds a new list on every call, so a caller's changes never reach other callers; it holds
     * 400, 403, 404, 500 and 503 but not 401.
     */
    public static ArrayList<Integer> getErrorResponseCodeList() {
        ArrayList<Integer> errorResponse = new ArrayList<>();
        errorResponse.add(Response_BAD_REQUEST);
        errorResponse.add(Response_FORBIDDEN);
        errorResponse.add(Response_NOT_FOUND);
        errorResponse.add(Response_INTERNAL_SERVER_ERROR);
        errorResponse.add(Response_SERVICE_UNAVAILABLE);
        return errorResponse;
    }

    /**
     * Includes 401 as UNAUTHORIZED but no 5xx codes, so it is a different set from the error list
     * above.
     */
    public enum ErrorCode {
        BAD_REQUEST(400),
        UNAUTHORIZED(401),
        FORBIDDEN(403),
        NOT_FOUND(404);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * These labels are public and not final, so any code can reassign them.
     */
    public static String Primary_Secondary_Api = "Primary & Secondary Api";
    public static String  Use_Primary = "Use Primary";
    public static String  Use_Secondary = "Use Secondary";
    public static String  Use_Staging = "Use Staging";
}
