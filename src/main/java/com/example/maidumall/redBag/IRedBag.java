/*
 * Declares a single callback that reports whether getting a red envelope succeeded.
 */
package com.example.maidumall.redBag;

public interface IRedBag {
    void getRedBagSuccess(boolean b);
}
