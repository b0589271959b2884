/*
 * Turns an amount in fen into a yuan string by inserting a decimal point two digits from the
 * right. It works on the text, not on numbers. Leading zeros are stripped first by removeZero, and
 * null, blank, "null" and all-zero input give "0.00".
 */
package com.veltatec.zouyunjiazu.utils;

/* * 将分为单位的转换为元   （除100） 
*/  
public class FTYUtils {  
    public static String fenToYuan(Object amount){
    	if(amount == null){
    		return "0.00";
    	}
        // 金额为分的格式
        String amountStr = amount.toString();
        StringBuilder fenBuilder = new StringBuilder();
        if(amountStr == null || amountStr.trim().length() <=0 || amountStr.equalsIgnoreCase("null")){
        	fenBuilder.append("0.00");
        	return fenBuilder.toString();
        }
        
        amountStr=removeZero(amountStr);
        if(amountStr == null || amountStr.trim().length() <=0 || amountStr.equalsIgnoreCase("null")){
        	fenBuilder.append("0.00");
        }else{
        	int start = 0;
            int len = amountStr.length();
            
            // For negatives, len counts only the digits, and the minus sign at index 0 shifts the
            // split one position right; "-5" gives "-0.05" and "-123" gives "-1.23".
            if(amountStr.indexOf("-")>=0){
            	len=len-1;
            	switch (len ) {
				case 1:
					fenBuilder.append("-0.0");
					fenBuilder.append(amountStr.substring(1));
					break;
				case 2:
					fenBuilder.append("-0.");
					fenBuilder.append(amountStr.substring(1));
					break;
				default:
					fenBuilder.append(amountStr.substring(start,start+len-1));
					fenBuilder.append(".");
					fenBuilder.append(amountStr.substring(start+len-1));
					break;
				}
            }else{
            	
				// "7" gives "0.07", "45" gives "0.45" and "12345" gives "123.45".
				switch (len) {
				case 1:
					fenBuilder.append("0.0");
					fenBuilder.append(amountStr.substring(start));
					break;
				case 2:
					fenBuilder.append("0.");
					fenBuilder.append(amountStr.substring(start));
					break;
				default:
					fenBuilder.append(amountStr.substring(start,start+len-2));
					fenBuilder.append(".");
					fenBuilder.append(amountStr.substring(start+len-2));
					break;
				}
            }
            
            
           
        }

        return fenBuilder.toString();
    }
    
    
    
    /**
     * Returns the text from the first character that is not '0', so "00120" becomes "120" and
     * "000" or blank input becomes empty.
     */
    private static String removeZero(String str){
    	String tempstr="";
    	if(str==null || str.trim().length() <=0 || str.trim().equalsIgnoreCase("null")  ){
    		return  tempstr;
    	}
    	try{
    		for (int i = 0; i < str.length(); i++) {
        		if( str.charAt(i)!='0'){
        			tempstr=str.substring(i);
        			break;
        		}
    		}
    		
    	}catch(Exception e){}
    	
    	
    	
		return tempstr;
    }  
    
}
