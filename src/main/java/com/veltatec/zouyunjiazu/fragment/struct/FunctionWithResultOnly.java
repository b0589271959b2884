/*
 * Named function that takes no argument and produces a Result.
 */
package com.veltatec.zouyunjiazu.fragment.struct;

public abstract class FunctionWithResultOnly<Result>  extends Function {

	public FunctionWithResultOnly(String name) {
		super(name);
	}
	
	public abstract Result function();
}
