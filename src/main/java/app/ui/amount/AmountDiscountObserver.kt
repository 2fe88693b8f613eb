/*
 * LiveData observer that decides from a DirectionalBean whether AmountInputActivity shows its
 * discount section. It looks up the page content for the MENU_AMOUNT_DISCOUNT page and group, then
 * posts VISIBLE or GONE to the view model's processVisibility. It also stores the first menu
 * entry, or null, on the activity's generalBean.
 */
package app.ui.amount

import android.view.View

import androidx.lifecycle.Observer

import com.fenvetix.dorledex.bean.directional.Content
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.enums.direction.MenuType
import com.fenvetix.dorledex.ui.amount.AmountInputActivity

class AmountDiscountObserver: Observer<Any> {

    val activity: AmountInputActivity

    constructor(activity: AmountInputActivity) {
        this.activity = activity
    }
    override fun onChanged(directionalBean: Any?) {
        // A null input stays null, but a non-null value of any other type makes this cast throw
        // ClassCastException.
        val directionalBean: DirectionalBean? = directionalBean as DirectionalBean?
        val content: Content? = directionalBean?.getPageContent(
            MenuType.MENU_AMOUNT_DISCOUNT.page,
            MenuType.MENU_AMOUNT_DISCOUNT.group
        )
        val menuList: List<GeneralBean>? = content?.listGeneral
        if (menuList == null||menuList.isEmpty()) {
            activity.viewModel.processVisibility.postValue(View.GONE)
            activity.generalBean = null
        } else {
            activity.viewModel.processVisibility.postValue(View.VISIBLE)
            //满减活动设置数据
            activity.generalBean = menuList[0]
        }
    }
}
