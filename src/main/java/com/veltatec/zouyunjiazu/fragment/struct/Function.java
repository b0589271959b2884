/*
 * Abstract base holding a name that FunctionsManager uses as its map key.
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public abstract class Function {
	
	public String mFunctionName;
	
	public Function(String name) {
		mFunctionName = name;
	}
	
}
