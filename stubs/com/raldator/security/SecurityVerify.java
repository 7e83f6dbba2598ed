package com.raldator.security;

/**
 * Stand-in for the maker's package-security check, which can't be had here: it always refuses.
 */
public class SecurityVerify {
    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
