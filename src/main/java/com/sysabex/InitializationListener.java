/*
 * Generic callback that receives the initialised SDK object as T.
 */
package com.sysabex;

public interface InitializationListener<T> {
    void onInit(T sdk);
}
