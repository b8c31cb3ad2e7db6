/*
 * Two flags gate one call per view through checkFirstVisible. onViewCreated sets the first, the
 * visibility hint is read from the Fragment, and onDestroyView clears both.
 */
package com.lanmenex.app.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment that calls onFragmentFirstVisible once per view, the first time that view exists while
 * it is visible to the user: a pager that destroys an offscreen page's view gets the new view filled
 * again. The visibility hint (set by FragmentPagerAdapter) may arrive before or after the view is
 * created.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean viewCreated;
    private boolean firstVisibleDone;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the check, so a hint that arrived before the view existed can fire now.
        viewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint leaves firstVisibleDone set, so paging away and back while the view lives
        // calls nothing again.
        checkFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Both are cleared so the next view starts over.
        firstVisibleDone = false;
    }

    private void checkFirstVisible() {
        if (viewCreated && getUserVisibleHint() && !firstVisibleDone) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    protected abstract void onFragmentFirstVisible();
}
