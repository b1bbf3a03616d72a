/*
 * Turns a list of DorneFen errors into an Exception whose message is "Error: " followed by each
 * error's value and a space. The two overloads do the same work for the wspnrcancel and
 * wstravelbuild ArrayOfError types.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.utilities;

import com.dornefen.wspnrcancel.ArrayOfError;

/**
 * Utility to create an exception out of the errors produced by a DorneFen
 * response.
 */
public class ExceptionUtility
{
    public static Exception createException(ArrayOfError errors)
    {
        String msg = null;

        // A null list, a null inner list or an empty list all fall back to the placeholder text.
        if ((errors != null) && (errors.getError() != null) && (errors.getError().size() > 0))
        {
            msg = "";
            
            for (com.dornefen.wspnrcancel.Error e : errors.getError())
            {
                 msg += e.getValue() + " ";
            }
        }
        else
        {
            msg = "(No details provided)";
        }

        // With values A and B the message is "Error: A B " with a trailing space; the Exception is
        // returned, not thrown.
        String desc = String.format("%s: %s", "Error", msg);

        Exception e = new Exception(desc);

        return e;
    }
    
    public static Exception createException(com.dornefen.wstravelbuild.ArrayOfError errors)
    {
        String msg = null;

        if ((errors != null) && (errors.getError() != null) && (errors.getError().size() > 0))
        {
            msg = "";
            
            for (com.dornefen.wstravelbuild.Error e : errors.getError())
            {
                 msg += e.getValue() + " ";
            }
        }
        else
        {
            msg = "(No details provided)";
        }

        String desc = String.format("%s: %s", "Error", msg);

        Exception e = new Exception(desc);

        return e;
    }
}
