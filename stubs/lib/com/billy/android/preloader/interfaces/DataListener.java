// Stand-in for the pre-loader library (com.billy.android.preloader): receives preloaded data on the main thread.
package com.billy.android.preloader.interfaces;

public interface DataListener<T> {

    void onDataArrived(T data);
}
