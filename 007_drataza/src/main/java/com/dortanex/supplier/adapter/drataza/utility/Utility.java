package com.dortanex.supplier.adapter.drataza.utility;

import java.lang.reflect.Field;

/**
 * Helpers of the Booking Tool proxy.
 */
public class Utility {

	/**
	 * True when the object is null or none of its own declared fields holds a value, as when a
	 * reply of another shape (an error body) was read into it.
	 */
	public static boolean isNull(Object object) throws IllegalAccessException {
		if (object == null)
			return true;
		// Inherited fields are not checked.
		for (Field field : object.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			// Primitive fields come back boxed and never null, so any primitive field makes this
			// false.
			if (field.get(object) != null)
				return false;
		}
		return true;
	}
}
