/*
 * Supplies a page count and an icon resource id for each page index.
 */
package com.lanmenex.app.ui.viewpagerindicator;

/**
 * 为viewpager提供数
 */
public interface IconPagerAdapter {

    int getCount();
    int getIconResId(int index);
}
