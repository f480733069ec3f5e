/*
 * Holds the custom permission names as string constants: two for database read and write under a
 * provider prefix, and two for sending and cloud messages under a permission prefix.
 */
package com.telvinor.android;

public final class Manifest {
  public static final class permission {
    public static final String A4S_READ_DATABASE = "de.lieferheld.android.provider.A4S_READ_DATABASE";

    public static final String A4S_SEND = "de.lieferheld.android.permission.A4S_SEND";

    public static final String A4S_WRITE_DATABASE = "de.lieferheld.android.provider.A4S_WRITE_DATABASE";

    public static final String C2D_MESSAGE = "de.lieferheld.android.permission.C2D_MESSAGE";
  }
}
