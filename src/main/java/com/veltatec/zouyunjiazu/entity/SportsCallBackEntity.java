package com.veltatec.zouyunjiazu.entity;

/**
 * The server's answer {"responseBody":{"status":{"statusCode","statusMessage"},"data":...}}.
 * responseBody is kept untyped; callers read it through JSON.toJSON as a JSONObject.
 */
public class SportsCallBackEntity {

    private Object responseBody;

    public Object getResponseBody() {
        return this.responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }
}
