// Stand-in for the pre-loader library (com.billy.android.preloader): produces the data to preload.
package com.billy.android.preloader.interfaces;

public interface DataLoader<T> {

    T loadData();
}
