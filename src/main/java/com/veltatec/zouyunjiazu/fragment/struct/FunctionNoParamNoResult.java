/*
 * Named action with no argument or result; the only kind FunctionsManager invokes.
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public abstract class FunctionNoParamNoResult extends Function {

	public FunctionNoParamNoResult(String name) {
		super(name);
	}
	
	public abstract void function();

}
