/*
 * An adapter for privacy dialog rows that always reports zero items, so RecyclerView creates and
 * binds no rows from it. onCreateViewHolder would inflate item_privacy_dialog into a
 * PrivacyViewHolder, and onBindViewHolder expects that row's root view to be a TextView.
 */
package com.fenvetix.dorledex.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.dorledex.R

class PrivacyDialogNewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = (holder as PrivacyViewHolder).itemView as TextView
        // There is no item text to bind; the adapter reports no items.
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_privacy_dialog, parent, false)
        return PrivacyViewHolder(view)
    }

    class PrivacyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
