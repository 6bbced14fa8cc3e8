/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.norsara.child.edu.eng.kids.bdyprts;

public final class Manifest
{
	public static final class permission {
        public static final String C2D_MESSAGE = "com.norsara.child.edu.eng.kids.bdyprts.permission.C2D_MESSAGE";
    }
}
