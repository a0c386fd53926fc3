/*
 * Holds the package-qualified name of a custom permission as a string constant.
 */
package com.lorveria.psychrometricairpropertycalculator;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.lorveria.psychrometricairpropertycalculator.permission.C2D_MESSAGE";
    }
}
