/*
 * Shows the user's favorite brokers as a paged, refreshable list. The presenter is asked to
 * refresh when it is created, on every resume and on pull-to-refresh, and load-more calls
 * v2pLoadMore. It answers through p2vShowList, where the refresh flag chooses between replacing
 * and appending rows, and through p2vLoadFinish. Tapping a row opens that broker's details.
 */
package com.bv.official.mine.favorites

import android.view.View
import androidx.core.view.doOnPreDraw
import com.bv.official.business.api.bean.mine.MineFavoritesLIstBeanItem
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.navigation.NavHelper
import com.bv.official.mine.databinding.MineActivityFavoritesBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 收藏
 */
@SimpleRouterClassRegister(key = "MINE_FAVORITES_ACTIVITY", type = 0)
class FavoritesActivity : BaseMvpActivity<FavoritesContract.View, FavoritesPresenter>(),
	FavoritesContract.View {

	/**
	 * Assigned in createContentView; any access before that throws, as for every lateinit
	 * property.
	 */
	lateinit var binding: MineActivityFavoritesBinding

	private lateinit var favoritesListBinder: FavoritesListBinder

	override fun createPresenter(): FavoritesPresenter = FavoritesPresenter()

	override fun createContentView(): View {
		binding = MineActivityFavoritesBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun initData() {

	}

	override fun initView() {
		//联动处理
		binding.toolbar.doOnPreDraw {
			statusController.setTopOffset(binding.toolbar.height)
		}

		favoritesListBinder = FavoritesListBinder()
		binding.bdlContent.adapter.addItemBinder(
			MineFavoritesLIstBeanItem::class.java,
			favoritesListBinder,
			null
		)
		binding.bdlContent.binding.refreshLayout.setOnRefreshListener {
			// Load-more availability is reset from the container's canLoadMore flag before the
			// presenter reloads.
			binding.bdlContent.binding.refreshLayout.setEnableLoadMore(binding.bdlContent.canLoadMore)
			presenter.v2pRefresh()
		}
		binding.bdlContent.binding.refreshLayout.setOnLoadMoreListener { presenter.v2pLoadMore() }
		favoritesListBinder.setOnItemChildClickListener(
			object : BaseItemBindingBinder.OnItemChildClickListener {
				override fun onItemChildClick(
					view: View,
					dataBean: Any?,
					position: Int,
					isLongClick: Boolean
				) {
					// This cast holds because the binder is registered only for
					// MineFavoritesLIstBeanItem rows.
					val item = dataBean as MineFavoritesLIstBeanItem
					NavHelper.jumpBrokerDetailsActivity(item.brokerId, item.brokerName)
				}
			})
	}

	override fun onPresenterCreated() {
		presenter.v2pRefresh()
	}

	override fun p2vLoadFinish() {
		binding.bdlContent.finishAll()
	}

	/**
	 * With refresh true the whole list is replaced; otherwise the new page is appended. Either way
	 * the normal view is shown, even when dataList is empty.
	 */
	override fun p2vShowList(refresh: Boolean, dataList: MutableList<MineFavoritesLIstBeanItem>) {
		if (refresh) {
			binding.bdlContent.setList(dataList as List<Any>)
		} else {
			binding.bdlContent.addData(dataList)
		}
		statusController.showNormalView()
	}

	override fun onResume() {
		super.onResume()
		// This runs in addition to the refresh in onPresenterCreated, so the list reloads every
		// time the activity returns to the foreground.
		presenter.v2pRefresh()
	}
}
