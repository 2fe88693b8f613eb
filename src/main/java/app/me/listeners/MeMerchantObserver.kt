/*
 * Posts the account name and mobile number from each merchant info update to the fragment's view
 * model, using masked placeholders for missing values.
 */
package app.me.listeners

import androidx.lifecycle.Observer

import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.enums.MerchantStatus
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragment

class MeMerchantObserver(private val fragment: MeFragment) : Observer<Any?> {

    /**
     * A null value, or one that is not a MerchantInfoBean, throws on the cast.
     */
    override fun onChanged(t: Any?) {
        (t as MerchantInfoBean).let {
            // Status NONE always shows "用户". Otherwise accountName is shown, or "***" when it is
            // null, because ?: applies only to the else branch.
            fragment.viewModelLazy.accountNameLiveData.postValue(
                if (MerchantStatus.NONE == it.getMerchantStatusTypeEnum()) "用户" else it.accountName
                    ?: "***"
            )
            fragment.viewModelLazy.mobileLiveData.postValue(it.userMobile ?: "***********")
        }
    }

}
