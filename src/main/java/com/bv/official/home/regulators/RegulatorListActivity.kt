/*
 * Builds the regulator list screen as a view pager with one RegulatorListFragment per tab. Each
 * tab's key is passed to the fragment and its title comes from string resources. initDataExt fills
 * the map, adds the fragments in map order, and then refreshes the pager once.
 */
package com.bv.official.home.regulators

import com.bv.official.business.global.activity.recycler.ViewPagerActivity
import com.bv.official.home.R
import com.galvenia.common.utils.BLResUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "HOME_REGULATORS_LIST_ACTIVITY", type = 0)
class RegulatorListActivity : ViewPagerActivity() {

    /**
     * A LinkedHashMap keeps insertion order, so tabs appear in the order the keys are put below. A
     * repeated key would replace the earlier title rather than add a tab.
     */
    private lateinit var tabTitles: LinkedHashMap<String, String>
    override fun onTitle(): String {
        return BLResUtils.getString(R.string.home_regulate)
    }

    override fun initDataExt() {
        tabTitles = LinkedHashMap()
        tabTitles[""] = BLResUtils.getString(R.string.regulator_list_tab_all)
        tabTitles["AS"] = BLResUtils.getString(R.string.regulator_list_tab_asia)
        tabTitles["OA"] = BLResUtils.getString(R.string.regulator_list_tab_oa)
        tabTitles["EU"] = BLResUtils.getString(R.string.regulator_list_tab_eu)
        tabTitles["SA"] = BLResUtils.getString(R.string.regulator_list_tab_sa)
        tabTitles["NA"] = BLResUtils.getString(R.string.regulator_list_tab_na)
        tabTitles["AF"] = BLResUtils.getString(R.string.regulator_list_tab_af)

        // Each entry becomes one fragment in insertion order, which gives seven tabs for the seven
        // keys above.
        for ((key, title) in tabTitles) {
            addFragment(title, RegulatorListFragment.newInstance(key))
        }
        // Called once, after every fragment has been added, instead of once per tab.
        refreshViewPager()
    }

    override fun initListener() {

    }
}
