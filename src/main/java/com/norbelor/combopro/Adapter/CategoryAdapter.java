/*
 * Fills a list of category rows from two parallel arrays, one of names and one of drawable
 * resource ids. Each row shows the name and image at its position. Tapping a row opens
 * ComboItemListActivity with that name in the "CategoryName" extra.
 */
package com.norbelor.combopro.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelor.combopro.Activity.ComboItemListActivity;
import com.norbelor.combopro.Activity.MainActivity;
import com.norbelor.combopro.R;

public class CategoryAdapter extends BaseAdapter {
    String[] result;
    Context context;
    int[] imageId;
    private LayoutInflater inflater=null;

    /**
     * categoryNames sets the row count. categoryImages must have at least as many entries, or
     * getView throws for the later rows.
     */
    public CategoryAdapter(MainActivity mainActivity, String[] categoryNames, int[] categoryImages) {
        result=categoryNames;
        context=mainActivity;
        imageId=categoryImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.length;
    }

    /**
     * Returns the position itself, boxed, rather than a data object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView categoryName;
        ImageView categoryImage;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row with no parent and a fresh Holder; convertView is not
        // used.
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.item_combo_category_list, null);
        holder.categoryName =(TextView) rowView.findViewById(R.id.os_texts);
        holder.categoryImage=(ImageView) rowView.findViewById(R.id.os_images);
        holder.categoryName.setText(result[position]);
        holder.categoryImage.setImageResource(imageId[position]);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent;
                intent = new Intent(context, ComboItemListActivity.class);
                // position is captured when the row is built, so the tap sends the name shown on
                // that row.
                intent.putExtra("CategoryName", result[position]);
                context.startActivity(intent);
            }
        });
        return rowView;
    }

}
