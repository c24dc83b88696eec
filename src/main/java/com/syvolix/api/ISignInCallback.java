/*
 * Receives the sign-in result: a server auth code, or an empty string when none was obtained.
 */
package com.syvolix.api;

public interface ISignInCallback
{
    void apply(String message);
}
