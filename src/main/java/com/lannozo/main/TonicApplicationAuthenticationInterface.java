/*
 * Declares a package-private callback type whose single method takes no arguments and returns
 * nothing.
 */
package com.lannozo.main;

interface TonicApplicationAuthenticationInterface {
    public void finishedAuthenticating();
}
