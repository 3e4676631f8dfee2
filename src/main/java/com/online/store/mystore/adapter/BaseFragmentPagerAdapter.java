/*
 * Supplies a fragment pager with pages from the BaseFragment list given at construction: getCount
 * reports the list's size and getItem returns the entry at that position.
 */
package com.online.store.mystore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.online.store.mystore.base.BaseFragment;

import java.util.ArrayList;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages; the list is held by reference, so later changes to its
        // size show up here.
        return fragments == null ? 0 : fragments.size();
    }
}
