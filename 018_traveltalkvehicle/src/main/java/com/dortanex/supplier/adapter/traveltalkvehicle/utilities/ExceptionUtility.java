/*
 * Turns a supplier error list from either the booking or the cancellation service into a plain
 * Exception whose message joins every error value.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.utilities;

import com.dornefen.wstravelbuild.ArrayOfError;

public class ExceptionUtility {

	public static Exception createException(ArrayOfError errors){
		String msg=null;
		if (errors==null || errors.getError()==null || errors.getError().size()<=0)
		{
			msg="(No details provided)";
		}
		else
		{
			msg="";
			for(com.dornefen.wstravelbuild.Error e:errors.getError()){
				// Each value is followed by a space, so errors X and Y give the message "Error: X
				// Y " with a trailing space.
				msg+=e.getValue()+" ";
			}
		}
		String desc=String.format("%s: %s","Error",msg);
		Exception e=new Exception(desc);
		return e;

	}
	
	public static Exception createException(com.dornefen.wspnrcancel.ArrayOfError errors){
		String msg=null;
		if (errors==null || errors.getError()==null || errors.getError().size()<=0)
		{
			msg="(No details provided)";
		}
		else
		{
			msg="";
			for(com.dornefen.wspnrcancel.Error e:errors.getError()){
				msg+=e.getValue()+" ";
			}
		}
		String desc=String.format("%s: %s","Error",msg);
		Exception e=new Exception(desc);
		return e;

	}
}
