package com.norbelor.combopro.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.norbelor.combopro.Adapter.ComboCategoryAdapter;
import com.norbelor.combopro.Objects.ComboCategoryItem;
import com.norbelor.combopro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen that lists a fixed set of categories.
 */
public class MainActivity extends AppCompatActivity {

    RelativeLayout emptyView;
    private RecyclerView mRecyclerView;
    List<ComboCategoryItem> comboCategoryItemList;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initialGlobal();
    }

    private void initialGlobal(){
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // This placeholder is shown only when the category list is empty.
        emptyView = (RelativeLayout) findViewById(R.id.empty_recipes);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        comboCategoryItemList = new ArrayList<>();
        // Categories are fixed in code and shown in this order, each with a title and a drawable.
        comboCategoryItemList.add(new ComboCategoryItem("Tourism", R.drawable.tourism));
        comboCategoryItemList.add(new ComboCategoryItem("Nutrition", R.drawable.nutrition1));
        comboCategoryItemList.add(new ComboCategoryItem("Art of living", R.drawable.art_of_living1));
        comboCategoryItemList.add(new ComboCategoryItem("Colors science", R.drawable.color_science2));
        comboCategoryItemList.add(new ComboCategoryItem("Nasayeh set Hoda", R.drawable.life_style));
        fillRecyclerView(comboCategoryItemList);
    }

    private void fillRecyclerView(List<ComboCategoryItem> result) {
        if (result != null && result.size() > 0) {
            emptyView.setVisibility(View.GONE);
            // The adapter gets the field, not the parameter; here both are the same list.
            mAdapter = new ComboCategoryAdapter(MainActivity.this, comboCategoryItemList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // With the five fixed items added above, initialGlobal never reaches this branch.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
