/*
 * Supplies the five fragments behind MoreActivity's ViewPager, in the order its tab indices and
 * menu titles assume.
 */
package com.obrerix.ui.more

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obrerix.ui.blanklist.BlanklistFragment
import com.obrerix.ui.error.ErrorFragment
import com.obrerix.ui.help.HelpFragment
import com.obrerix.ui.settings.SettingsFragment
import com.obrerix.ui.share.ShareFragment

/**
 * With this behavior only the page on screen reaches the resumed state; retained off-screen pages
 * stop at started.
 */
class MorePagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built once per adapter, and getItem returns these same instances.
     */
    private val fragments: List<Fragment> = listOf(
            SettingsFragment(),
            BlanklistFragment(),
            ShareFragment(),
            HelpFragment(),
            ErrorFragment()
    )

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Valid positions are 0 to 4; any other index throws from the list lookup.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
