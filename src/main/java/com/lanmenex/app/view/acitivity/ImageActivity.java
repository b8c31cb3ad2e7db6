/*
 * A full-screen image viewer built in code. A bare ViewPager's PagerAdapter creates one ImageView
 * per URL in the list extra, and destroyItem removes it again when the pager lets the page go. The
 * list extra must be present, because getCount reads its size.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanmenex.app.R;

import java.util.List;

/**
 * 查看大图: pages through the images of the "list" extra; a tap closes it.
 */
public class ImageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> list = getIntent().getStringArrayListExtra("list");
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because instantiateItem returns the view itself, so an
                // identity test is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                // Glide is tied to the activity, so loads follow its lifecycle. icon_noshow is
                // shown when a load fails.
                Glide.with(ImageActivity.this).load(list.get(position)).error(R.mipmap.icon_noshow).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The adapter has to add the page to the container itself before returning it, and
                // destroyItem undoes exactly this.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
