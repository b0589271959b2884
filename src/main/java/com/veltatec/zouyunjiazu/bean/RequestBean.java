/*
 * Generic wrapper that carries one value of type T in requestBody, null until set.
 */
package com.veltatec.zouyunjiazu.bean;

public class RequestBean<T> {

	public T requestBody;


	public T getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(T requestBody) {
		this.requestBody = requestBody;
	}
}
