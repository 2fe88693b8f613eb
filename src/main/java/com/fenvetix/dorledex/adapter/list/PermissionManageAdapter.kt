/*
 * Lists Permission entries as rows that show each one's describe text. onCreateViewHolder inflates
 * item_per_manage and casts the binding to ItemPerManageBinding for the holder. onBindViewHolder
 * reads the permission at the position and gives the row a PermissionClickListener built from that
 * permission and the row's context.
 */
package com.fenvetix.dorledex.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ad.click.PermissionClickListener
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.Permission
import com.fenvetix.dorledex.databinding.ItemPerManageBinding

class PermissionManageAdapter(list: List<Permission>) :
    RecyclerView.Adapter<PermissionManageAdapter.PermissionViewHolder>() {

    var permissions: List<Permission> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_per_manage, parent, false)
        return PermissionViewHolder(binding as ItemPerManageBinding)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val binding = holder.binding
        // The context comes from the row's root view, which was inflated with the parent's
        // context.
        val context = binding.root.context
        val permission = permissions[position]
        binding.textView.text = permission.describe
        binding.linearLayout.setOnClickListener(PermissionClickListener(context, permission))
    }

    override fun getItemCount(): Int = permissions.size

    class PermissionViewHolder(viewBinding: ItemPerManageBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemPerManageBinding = viewBinding
    }

}
