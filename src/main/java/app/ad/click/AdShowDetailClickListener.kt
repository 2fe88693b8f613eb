/*
 * On a click, asks AdManager for the click URL of this ad's key, passing an AdClickReporter built
 * on the held context as the callback.
 */
package app.ad.click

import android.content.Context
import android.view.View
import app.adv.core.AdManager
import com.fenvetix.advsdk.bean.AdShowData

class AdShowDetailClickListener(val adShowData: AdShowData, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        AdManager.getInstance().getClickUrl(adShowData.key, AdClickReporter(context))
    }

}
