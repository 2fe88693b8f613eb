/*
 * Lists PrivacyChoice items as TextView rows and opens ProtocalActivity when a row is clicked.
 * Binding stores the row's item in the view tag, and the click listener, created once per holder,
 * reads that tag back so a recycled row acts on whichever item it currently shows.
 */
package com.ralbevex.register.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.register.R;
import com.ralbevex.register.protocal.ProtocalActivity;
import com.ralbevex.register.protocal.ProtocalType;

import feature.notice.agreement.model.PrivacyChoiceListener.PrivacyChoice;

import java.util.List;
import java.util.Objects;

public class PrivacyDialogNewAdapter extends RecyclerView.Adapter {

    public List<PrivacyChoice> items;

    public PrivacyDialogNewAdapter(List<PrivacyChoice> items) {
        this.items = items;
    }

    public PrivacyDialogViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // itself attaches it.
        return new PrivacyDialogViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.old_item_privacy_dialog, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivacyDialogViewHolder customViewHolder = (PrivacyDialogViewHolder) holder;
        // Assumes the inflated row's root is a TextView; any other root type throws
        // ClassCastException here.
        TextView privacyTV = (TextView) customViewHolder.itemView;
        // A null entry throws NullPointerException before anything is bound.
        Objects.requireNonNull(items.get(position));
        privacyTV.setText(null);
        customViewHolder.itemView.setTag(items.get(position));
    }

    public class PrivacyDialogViewHolder extends RecyclerView.ViewHolder {

        public PrivacyDialogViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyChoice choice = (PrivacyChoice) itemView.getTag();
                    Context context = itemView.getContext();
                    // Throws if the row is clicked while its tag holds no item.
                    Objects.requireNonNull(choice);
                    int requestCode = ProtocalActivity.REQUEST_CODE;
                    Intent intent = new Intent(context, ProtocalActivity.class);
                    intent.putExtra("protocalKey", ProtocalType.CUSTOM_PROTOCAL);
                    intent.putExtra("protocal_title", (String) null);
                    intent.putExtra("protocal_url", (String) null);
                    context.startActivity(intent);
                }
            });
        }
    }

}
