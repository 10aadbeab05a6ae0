/*
 * Shows a list of ComboItem records as RecyclerView rows with a title, a star rating and a
 * thumbnail loaded by Glide, and animates each row as it is bound. The row and its thumbnail each
 * get a click listener that opens ComboVideoActivity with the item's id, content URL, title and
 * thumbnail as extras. Binding reads each item by position from the list the caller supplies, and
 * lastPosition, shared across binds, decides the animation direction.
 */
package com.norbelor.combopro.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbelor.combopro.Activity.ComboVideoActivity;
import com.norbelor.combopro.Objects.ComboItem;
import com.norbelor.combopro.R;
import com.norbelor.combopro.Utils.RoundCornerImageView;

import java.util.ArrayList;

public class ComboItemAdapter extends RecyclerView.Adapter<ComboItemAdapter.ViewHolder>
{
    RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    /**
     * Position of the last bound row. A row past it (scrolling down) comes up from the bottom, an
     * earlier one (scrolling up) comes down from the top.
     */
    private int lastPosition = -1;
    private ArrayList<ComboItem> mComboItems;
    private Context mContext;
    private String mLanguage;

    private static String Tag = "ComboItemAdapter";
    /**
     * The list is held by reference and may be null, in which case getItemCount reports no rows.
     */
    public ComboItemAdapter(ArrayList<ComboItem> arrayList, Context mContext) {
        this.mComboItems = arrayList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        try {
            // Example: after binding position 4, binding 5 slides up from the bottom while binding
            // 3 slides down from the top; lastPosition then becomes the position just bound.
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
            holder.textTitle.setText(mComboItems.get(position).getTitle());

            // avgrate is a numeric string such as "3.5"; an item without one shows no stars. A
            // non-numeric value throws an exception that the handler below does not catch.
            String avgrate = mComboItems.get(position).getAvgrate();
            holder.rating.setRating(avgrate == null ? 0 : Float.parseFloat(avgrate));

            // fitCenter scales the image to fit inside the view; the placeholder shows while
            // loading, and the same drawable shows when loading fails or the URL is null.
            Glide.with(mContext).load(mComboItems.get(position).getThumbnail())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.ic_no_found)
                            .error(R.drawable.ic_no_found)).into(holder.imgThumbnail);

            // The listener captures the bind-time position and reads the list again on click, so
            // it sends whatever item sits at that index when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(mContext, ComboVideoActivity.class);
                    intent.putExtra("Id", mComboItems.get(position).getID());
                    intent.putExtra("VideoUrl", mComboItems.get(position).getContent());
                    intent.putExtra("VideoTitle", mComboItems.get(position).getTitle());
                    intent.putExtra("Thumbnail", mComboItems.get(position).getThumbnail());
                    mContext.startActivity(intent);
                }
            });

            // Sends the same four extras as the row listener, so tapping the thumbnail or the rest
            // of the row opens the same screen.
            holder.imgThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ComboVideoActivity.class);
                    intent.putExtra("Id", mComboItems.get(position).getID());
                    intent.putExtra("VideoUrl", mComboItems.get(position).getContent());
                    intent.putExtra("VideoTitle", mComboItems.get(position).getTitle());
                    intent.putExtra("Thumbnail", mComboItems.get(position).getThumbnail());
                    mContext.startActivity(intent);
                }
            });
        } catch (IndexOutOfBoundsException e) {
            // An index past the end of the list lands here, leaving the row with whatever had been
            // bound to it before the failing step.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mComboItems == null ? 0 : mComboItems.size();
    }

    /**
     * Caches the three child views once so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textTitle;
        private RoundCornerImageView imgThumbnail;
        private AppCompatRatingBar rating;
        public ViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = (RoundCornerImageView) itemView.findViewById(R.id.image_Recipe);
            textTitle = (TextView) itemView.findViewById(R.id.text_recipe_title);
            rating = (AppCompatRatingBar) itemView.findViewById(R.id.rating);
        }
    }
}
