/*
 * Wraps one ResultBean in responseBody. The field uses the raw ResultBean type, so getData on it
 * returns Object and needs a cast.
 */
package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

public class ResponseBodyBean implements Serializable{


	public ResultBean responseBody;

	public ResultBean getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(ResultBean responseBody) {
		this.responseBody = responseBody;
	}
}
