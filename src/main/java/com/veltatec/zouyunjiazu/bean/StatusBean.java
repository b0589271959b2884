package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

/**
 * Status of a server answer: statusCode "000000" is success; otherwise statusMessage says why.
 */
public class StatusBean implements Serializable {
    public String statusCode;
    public String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
