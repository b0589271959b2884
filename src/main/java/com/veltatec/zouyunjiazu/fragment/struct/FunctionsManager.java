/*
 * Keeps a lazily created shared registry of named functions, sorted by signature into separate
 * maps keyed by each function's name. Callers register through addFunction, which returns the
 * manager so calls can chain, then call invokeFunc with the same name to run it.
 */
package com.veltatec.zouyunjiazu.fragment.struct;

import android.text.TextUtils;

import java.util.HashMap;

public class FunctionsManager {
	
	public static FunctionsManager _instance = null;
	public static FunctionsManager getInstance() {
		if(null == _instance) {
			_instance = new FunctionsManager();
		}
		return _instance;
	}
	
	public FunctionsManager() { }
	
	public HashMap<String, FunctionNoParamNoResult> mFunctionNoParamNoResult 
							= new HashMap<String, FunctionNoParamNoResult>();
	public HashMap<String, FunctionWithResultOnly> mFunctionWithResultOnly;
	public HashMap<String, FunctionWithParamAndResult> mFunctionWithParamAndResult 
							= new HashMap<String, FunctionWithParamAndResult>();
	public HashMap<String, FunctionWithParamOnly> mFunctionWithParamOnly 
										= new HashMap<String, FunctionWithParamOnly>();
	
	
	/**
	 * A second function with the same name replaces the earlier one.
	 */
	public FunctionsManager addFunction(FunctionNoParamNoResult func) {
		mFunctionNoParamNoResult.put(func.mFunctionName, func);
		return this;
	}
	
	public void invokeFunc(String key) {
		
		if(TextUtils.isEmpty(key)) {
			return;
		}
		
		if(mFunctionNoParamNoResult != null){
			FunctionNoParamNoResult func = mFunctionNoParamNoResult.get(key);
			if(null != func) {
				func.function();
			}else {
				// An unknown name only logs a stack trace; the caller gets no error.
				try {
					throw new FunctionException("Has no this function");
				} catch (FunctionException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
