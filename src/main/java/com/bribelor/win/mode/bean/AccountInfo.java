/*
 * Holds the token type, access token and refresh token of an account; no method assigns them, so
 * they stay null unless set by reflection.
 */
package com.bribelor.win.mode.bean;

public class AccountInfo {

    private String token_type;
    private String access_token;
    private String refresh_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
