package com.norbelor.combopro;

public final class Manifest
{
    public static final class permission
    {
        /**
         * Permission name scoped to this package; the prefix must match the application package
         * exactly.
         */
        public static final String C2D_MESSAGE = "com.norbelor.combopro.permission.C2D_MESSAGE";
    }
}
