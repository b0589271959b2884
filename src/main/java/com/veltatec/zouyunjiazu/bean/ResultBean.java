/*
 * Pairs a payload of type T in data with a StatusBean in status, both null until set. Java
 * serialization of a ResultBean succeeds only if the data object and the status are serializable
 * too.
 */
package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

public class ResultBean<T> implements Serializable {

	public T data;

	public StatusBean status;

	public T getData() {
		return data;
	}

	public StatusBean getStatus() {
		return status;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setStatus(StatusBean status) {
		this.status = status;
	}
}
