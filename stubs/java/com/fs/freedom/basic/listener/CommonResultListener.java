// Stand-in for the fs.freedom result listener.
package com.fs.freedom.basic.listener;

public interface CommonResultListener<T> {
    void onSuccess(T resultData);

    void onError(String message);
}
