package com.norbelor.combopro.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.norbelor.combopro.Adapter.ComboItemAdapter;
import com.norbelor.combopro.Objects.ComboItem;
import com.norbelor.combopro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one category's items from assets/videos.json in a two-column grid.
 */
public class ComboItemListActivity extends AppCompatActivity{

    private ArrayList<ComboItem> mComboItemList;
    private RecyclerView mRecyclerView;
    private ComboItemAdapter comboItemAdapter;
    private GridLayoutManager mLayoutManager;
    private String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_item_list);
        String name = null;
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                name= null;
            } else {
                name = extras.getString("CategoryName");
            }
        } else {
            name= savedInstanceState.getString("CategoryName");
        }
        categoryName = name;
        initialGlobal(name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CategoryName", categoryName);
    }

    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("videos.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void initialGlobal(String name){
        try {
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            JSONObject obj = new JSONObject(loadJSONFromAsset(this));
            // The category name must be a top-level key in videos.json. A missing key throws
            // JSONException, which is only printed, so no adapter is set.
            JSONArray jsonArray = obj.getJSONArray(name);
            mComboItemList= ComboItem.getComboItemList(jsonArray);
            mRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);
            mLayoutManager = new GridLayoutManager(ComboItemListActivity.this, 2);
            // every third item spans the full row
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position)
                {
                    // Positions 0, 3, 6… take both columns, so items 1 and 2 share the next row.
                    return (position%3==0) ? 2 : 1;
                }
            });
            mRecyclerView.setLayoutManager(mLayoutManager);
            loadList(mComboItemList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadList(ArrayList<ComboItem> result) {
        // A null or empty list sets no adapter and leaves the grid blank.
        if (result != null && result.size() > 0) {
            comboItemAdapter = new ComboItemAdapter(result, ComboItemListActivity.this);
            mRecyclerView.setAdapter(comboItemAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button just closes this screen instead of building a parent stack.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
