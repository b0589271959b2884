/*
 * Checked exception with a message, raised when a function name has no registration.
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public class FunctionException  extends Exception {
	
	public FunctionException(String msg){
		super(msg);
	}

}
