/*
 * Named function mapping a Param to a Result; subclasses supply the body through function(param).
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public abstract class FunctionWithParamAndResult<Param, Result>  extends Function {

	public FunctionWithParamAndResult(String name) {
		super(name);
	}
	
	public abstract Result function(Param param);
}
