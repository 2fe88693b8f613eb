/*
 * On a click, asks AdManager for the click URL of the shown ad's key and hands the result to an
 * AdClickHandler.
 */
package app.ad.click

import android.content.Context
import android.view.View
import app.adv.core.AdManager
import com.fenvetix.advsdk.bean.AdShowData

class AdShowClickListener(val adShowData: AdShowData, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        AdManager.getInstance().getClickUrl(adShowData.key, AdClickHandler(context))
    }

}
