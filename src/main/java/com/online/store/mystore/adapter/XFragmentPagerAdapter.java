/*
 * Same pager adapter as the BaseFragment one, but over a list of XFragment pages, returning
 * entries by position and the list size as the count.
 */
package com.online.store.mystore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.droidlover.xdroid.base.XFragment;

import java.util.ArrayList;

public class XFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<XFragment> fragments;

	public XFragmentPagerAdapter(FragmentManager fm,
			ArrayList<XFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return fragments == null ? 0 : fragments.size();
	}
}
