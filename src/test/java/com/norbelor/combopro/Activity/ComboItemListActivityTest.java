/*
 * Robolectric tests of the category grid screen. Each test opens ComboItemListActivity with a
 * CategoryName extra and checks its title, item count, span layout, row contents and the intent a
 * row tap starts. Glide is torn down after every test so an image load from one test cannot reach
 * the next.
 */
package com.norbelor.combopro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norbelor.combopro.Adapter.ComboItemAdapter;
import com.norbelor.combopro.Objects.ComboItem;
import com.norbelor.combopro.R;
import com.norbelor.combopro.Utils.RoundCornerImageView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ComboItemListActivityTest {

    /**
     * setup() runs create, start and resume, so the returned controller holds a visible activity
     * whose grid is already laid out.
     */
    private static ActivityController<ComboItemListActivity> open(String category) {
        Intent intent = new Intent().putExtra("CategoryName", category);
        return Robolectric.buildActivity(ComboItemListActivity.class, intent).setup();
    }

    private static RecyclerView grid(ComboItemListActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void gridShowsTheCategory() {
        ComboItemListActivity activity = open("Nutrition").get();
        assertEquals("Nutrition", activity.getSupportActionBar().getTitle());
        RecyclerView grid = grid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        // The span lookup gives 2 spans (full width) at positions 0, 3 and 6 and 1 span elsewhere,
        // so every third item fills a row and the two after it share the next one.
        int[] spans = {2, 1, 1, 2, 1, 1, 2};
        for (int i = 0; i < spans.length; i++) {
            assertEquals(spans[i], layout.getSpanSizeLookup().getSpanSize(i));
        }
        // Tapping Up must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        // An unknown category leaves the grid with no adapter at all, not an empty one.
        assertNull(grid(open("Unknown").get()).getAdapter());
    }

    @Test
    public void itemWithoutRatingShowsNoStars() throws Exception {
        ComboItemListActivity activity = open("Nutrition").get();
        RecyclerView grid = grid(activity);
        // Swaps in an adapter over one item that has only ID and Title, to see how a row treats a
        // missing rating.
        grid.setAdapter(new ComboItemAdapter(ComboItem.getComboItemList(new JSONArray("[{\"ID\":\"9\",\"Title\":\"Unrated\"}]")), activity));
        // Measuring and laying out by hand makes child 0 exist for the new adapter before it is
        // read.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        View row = grid.getChildAt(0);
        assertEquals("Unrated", ((TextView) row.findViewById(R.id.text_recipe_title)).getText().toString());
        // The absent rating shows as 0 stars.
        assertEquals(0f, ((AppCompatRatingBar) row.findViewById(R.id.rating)).getRating(), 0f);
    }

    @Test
    public void gridKeepsItsCategoryWhenRecreated() {
        // recreate() destroys the activity and rebuilds it from the same intent; the title and the
        // item count must survive.
        ComboItemListActivity activity = open("Tourism").recreate().get();
        assertEquals("Tourism", activity.getSupportActionBar().getTitle());
        assertEquals(3, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void videoRowsShowTheirItemAndOpenTheVideo() {
        ComboItemListActivity activity = open("Nutrition").get();
        View row = grid(activity).getChildAt(0);
        assertEquals("Nutrition 1", ((TextView) row.findViewById(R.id.text_recipe_title)).getText().toString());
        assertEquals(4.5f, ((AppCompatRatingBar) row.findViewById(R.id.rating)).getRating(), 0f);

        RoundCornerImageView image = row.findViewById(R.id.image_Recipe);
        // The thumbnail loads asynchronously. The loop idles the main looper until the image holds
        // a drawable other than the ic_no_found placeholder, and gives up after 10 seconds so the
        // asserts below report the failure.
        long end = System.currentTimeMillis() + 10000;
        Drawable thumbnail;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            thumbnail = image.getDrawable();
        } while ((thumbnail == null || shadowOf(thumbnail).getCreatedFromResId() == R.drawable.ic_no_found)
                && System.currentTimeMillis() < end);
        assertNotNull(thumbnail);
        assertNotEquals(R.drawable.ic_no_found, shadowOf(thumbnail).getCreatedFromResId());

        // Tapping the whole row and tapping just its image must each start ComboVideoActivity with
        // the item's id, video URL, title and thumbnail. Each tap's intent is taken off the queue
        // before the next tap.
        for (View tapped : new View[] {row, image}) {
            tapped.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ComboVideoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("4", intent.getStringExtra("Id"));
            assertEquals("http://localhost/videos/4", intent.getStringExtra("VideoUrl"));
            assertEquals("Nutrition 1", intent.getStringExtra("VideoTitle"));
            assertEquals("file:///android_asset/thumb_red.png", intent.getStringExtra("Thumbnail"));
        }
    }
}
