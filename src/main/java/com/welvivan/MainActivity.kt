/*
 * Hosts five tab fragments in one container and switches between them with the bottom navigation
 * bar, without replacing or recreating any of them. At creation all five are added in separate
 * transactions with tags "1" to "5", and every one but home is hidden. A selection hides whatever
 * `active` points to, shows the chosen fragment, then stores it in `active`. `active` must
 * therefore always name the fragment currently visible, or the next switch hides the wrong one and
 * leaves two shown. Resume and pause are also reported to the Umeng analytics agent.
 */
package com.welvivan

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.welvivan.common.BaseActivity
import com.welvivan.tabs.home.views.HomeFragment
import com.welvivan.tabs.message.MessageFragment
import com.welvivan.tabs.my.MyFragment
import com.welvivan.tabs.search.views.SearchFragment
import com.welvivan.tabs.special.SpecialFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.umeng.analytics.MobclickAgent

class MainActivity : BaseActivity() {
    /**
     * Each tab is created once per activity instance and only hidden or shown afterwards, so its
     * views and state survive switching tabs.
     */
    private val homeFragment =HomeFragment()
    private val specialFragment =SpecialFragment()
    private val searchFragment =SearchFragment()
    private val messageFragment =MessageFragment()
    private val myFragment=MyFragment()
    // 设置默认打开首页
    var active :Fragment = homeFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Tabs that Android restored into a recreated activity are removed first, since the fields
        // above hold new copies.
        supportFragmentManager.fragments.filter { it.tag in listOf("1", "2", "3", "4", "5") }.forEach { supportFragmentManager.beginTransaction().remove(it).commit() }
        // Home is added last and the only one not hidden, which matches the initial value of
        // `active`; the tags here are the same ones the removal filter above looks for.
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main,myFragment, "5").hide(myFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main,messageFragment, "4").hide(messageFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main,searchFragment, "3").hide(searchFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main,specialFragment, "2").hide(specialFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main,homeFragment, "1").commit()

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // The bar's selection is not restored either, so it stays on home with the tab shown.
        navView.isSaveEnabled = false
        // Example: with home active, tapping search commits one transaction that hides home and
        // shows search, and `active` becomes `searchFragment`; tapping search again hides and
        // shows that same fragment, so it stays visible.
        navView.setOnNavigationItemSelectedListener(object: BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when(item.itemId){
                    R.id.navigation_home->{
                        supportFragmentManager.beginTransaction().hide(active).show(homeFragment).commit()
                        active=homeFragment
                        return true
                    }
                    R.id.navigation_special->{
                        supportFragmentManager.beginTransaction().hide(active).show(specialFragment).commit()
                        active=specialFragment
                        return  true
                    }
                    R.id.navigation_search->{
                        supportFragmentManager.beginTransaction().hide(active).show(searchFragment).commit()
                        active=searchFragment
                        return  true
                    }
                    R.id.navigation_message->{
                        supportFragmentManager.beginTransaction().hide(active).show(messageFragment).commit()
                        active=messageFragment
                        return  true
                    }
                    R.id.navigation_my->{
                        supportFragmentManager.beginTransaction().hide(active).show(myFragment).commit()
                        active=myFragment
                        return  true
                    }
                }
                // An id not in the list returns false, so the bar does not mark that item as
                // selected and `active` is unchanged.
                return false
            }

        })
        supportActionBar?.hide()
    }
    /**
     * The resume and pause calls to `MobclickAgent` come in pairs so the analytics agent can time
     * each visit to this activity.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
