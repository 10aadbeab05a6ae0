/*
 * Binds a list of ComboCategoryItem objects to RecyclerView rows that show a category name and
 * image. Each bound row carries its item as the view tag. The click listener is installed once per
 * ViewHolder and reads that tag, so a recycled row opens ComboItemListActivity with the name of
 * whatever item it now shows, passed as the "CategoryName" extra.
 */
package com.norbelor.combopro.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelor.combopro.Activity.ComboItemListActivity;
import com.norbelor.combopro.Objects.ComboCategoryItem;
import com.norbelor.combopro.R;

import java.util.List;

public class ComboCategoryAdapter extends RecyclerView.Adapter<ComboCategoryAdapter.ViewHolder> {

    private Context context;
    private List<ComboCategoryItem> comboCategoryItems;

    /**
     * The list is held by reference, so after changing it the caller must use the RecyclerView
     * notify methods for rows to update.
     */
    public ComboCategoryAdapter(Context context, List<ComboCategoryItem> comboCategoryItems) {
        this.context = context;
        this.comboCategoryItems = comboCategoryItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_category, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Setting the tag on every bind keeps the click target in step with the displayed item
        // after the holder is recycled.
        holder.itemView.setTag(comboCategoryItems.get(position));

        ComboCategoryItem item = comboCategoryItems.get(position);
        holder.categoryName.setText(item.getCategoryName());
        holder.categoryImage.setImageResource(item.getCategoryImage());
    }


    @Override
    public int getItemCount() {
        return comboCategoryItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryImage;
        public TextView categoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.os_texts);
            categoryImage = (ImageView) itemView.findViewById(R.id.os_images);

            // One listener per holder; it finds its item through the tag rather than a captured
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ComboCategoryItem item = (ComboCategoryItem) view.getTag();
                    final Intent intent;
                    intent = new Intent(context, ComboItemListActivity.class);
                    intent.putExtra("CategoryName", item.getCategoryName());
                    context.startActivity(intent);
                }
            });
        }
    }
}
