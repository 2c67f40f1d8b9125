// Stand-in for LFilePicker (com.leon:lfilepickerlibrary) Constant: the result extra.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String RESULT_INFO = "paths";
}
