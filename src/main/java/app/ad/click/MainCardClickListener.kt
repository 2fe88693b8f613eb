/*
 * Handles a card click using adapter.indices, the display order of card positions. A card in the
 * last slot opens its URL; any other card is moved to the last slot.
 */
package app.ad.click

import android.view.View
import com.fenvetix.dorledex.adapter.list.MainCardAdapter
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class MainCardClickListener(private val adapter: MainCardAdapter, private val position: Int, val holder: MainCardAdapter.MainCardViewHolder) : View.OnClickListener {


    override fun onClick(v: View) {
        var index = -1

        // Scans every slot for this card's position; e.g. indices [2,0,1] with position 0 gives
        // index 1.
        adapter.indices.forEachIndexed { index1, value ->
            if (value == position) {
                index = index1
            }
        }
        if (index == adapter.itemCount - 1) {
            ActiveNativeUtils.getInstance().openUrl(holder.binding.cardView.context, adapter.cards[position].url)
        } else {
            // 将点击的卡片移到末尾
            adapter.notifyItemMoved(index, adapter.itemCount - 1)
            // Moves the slot's value to the end so indices matches the moved item; in the example,
            // [2,0,1] becomes [2,1,0].
            val temp = adapter.indices[index]
            adapter.indices.removeAt(index)
            adapter.indices.add(temp)
        }

    }
}
