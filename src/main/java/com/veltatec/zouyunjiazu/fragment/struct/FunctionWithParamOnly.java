/*
 * Named function consuming a Param without returning anything; subclasses implement
 * function(param).
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public abstract class FunctionWithParamOnly<Param>  extends Function {

	public FunctionWithParamOnly(String name) {
		super(name);
	}
	
	public abstract void function(Param param);
}
