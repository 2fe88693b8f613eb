/*
 * Shows Permission entries in a RecyclerView with a single view type. On each bind it sets the
 * title, recomputes the entry's allowed flag through checkPermission, and stores the entry on the
 * item view under R.id.tag. The holder's switch click reads that tag back and starts
 * PermissionDetailActivity with the entry as the "permission" extra. putExtra accepts the entry,
 * so Permission must be Serializable or Parcelable.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetix.platform.bean.Permission;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.more.PermissionDetailActivity;

import java.util.List;

public class PermissionManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType always returns this value, so onCreateViewHolder always takes its inflate
     * branch.
     */
    private int viewType = 0;
    private List<Permission> list;


    public PermissionManageAdapter(List<Permission> list) {
        this.list = list;
    }

    class ManageViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        TextView titleView;
        TextView switchView;
        View lineView;
        Context context;
        public ManageViewHolder(View view){
            super(view);
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.tv_title);
            switchView = (TextView) view.findViewById(R.id.tv_switch);
            lineView = view.findViewById(R.id.v_line);
            context = view.getContext();
            //前往开启设置
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The tag is read at click time, so it names whichever entry was bound to this
                   // holder most recently.
                   final Permission per = (Permission) itemView.getTag(R.id.tag);
                   context.startActivity(new Intent(context,PermissionDetailActivity.class).putExtra("permission",per));
                }
            });
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(this.viewType == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_per_manage,parent,false);
            return new ManageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       int viewTypes = getItemViewType(position);
        if(viewTypes == viewType) {
            ManageViewHolder mHolder = (ManageViewHolder) holder;
            mHolder.titleView.setText(list.get(position).getDescribe());
            // This changes the list item itself, so its allowed flag is refreshed every time the
            // row is bound, for example after returning from settings.
            list.get(position).setAllow(checkPermission(mHolder.context,list.get(position)));
            mHolder.itemView.setTag(R.id.tag,list.get(position));
        }

    }

    /**
     * An entry with the notification title is judged by whether app notifications are enabled. Any
     * other entry needs a non-empty permission-name list, and a null or empty list gives false.
     */
    private boolean checkPermission(Context context, Permission list) {
        if(list.getTitle().equals("通知权限")){
            if(!NotificationManagerCompat.from(context).areNotificationsEnabled()){
                return false;
            }else{
                return true;
            }
        }else{
            if(list.getPermissionName()==null||list.getPermissionName().size()==0){
               return false;
            }else{
                // Below API 23 listed permissions are granted at install, so this reports allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A single denied name makes the result false. With two names and the second
                    // denied, the loop returns false on the second pass.
                    for(int i=0;i<list.getPermissionName().size();i++){
                        if(ActivityCompat.checkSelfPermission(context,(String) list.getPermissionName().get(i))!= PackageManager.PERMISSION_GRANTED) {
                            return false;
                        }
                    }
                    return true;
                }else{
                    return true;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list==null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
