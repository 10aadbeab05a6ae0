/*
 * Robolectric tests of the home screen and of CategoryAdapter. Each row must show the name and
 * image at its own position in NAMES and IMAGES. A tap must start ComboItemListActivity with that
 * name as the CategoryName extra.
 */
package com.norbelor.combopro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.combopro.Adapter.CategoryAdapter;
import com.norbelor.combopro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * NAMES and IMAGES are parallel arrays, where index i of each describes row i, so they must
     * keep the same length and order.
     */
    private static final String[] NAMES = {"Tourism", "Nutrition", "Art of living", "Colors science", "Nasayeh set Hoda"};
    private static final int[] IMAGES = {R.drawable.tourism, R.drawable.nutrition1, R.drawable.art_of_living1,
            R.drawable.color_science2, R.drawable.life_style};

    private static void assertRow(View row, int position) {
        assertEquals(NAMES[position], ((TextView) row.findViewById(R.id.os_texts)).getText().toString());
        ImageView image = row.findViewById(R.id.os_images);
        // Compares the resource id the drawable was created from, which Robolectric's shadow
        // records.
        assertEquals(IMAGES[position], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static void assertOpens(MainActivity main, String category) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ComboItemListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getStringExtra("CategoryName"));
    }

    @Test
    public void homeListsTheFiveCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getSupportActionBar());
        // While categories are shown, the empty_recipes view stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.empty_recipes).getVisibility());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        // Only rows that are actually laid out are checked, and there may be fewer of them than
        // the five the adapter reports.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertRow(list.getChildAt(i), i);
        }
        // Row 2 is the third name, Art of living.
        list.getChildAt(2).performClick();
        assertOpens(main, "Art of living");
    }

    @Test
    public void categoryAdapterRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryAdapter adapter = new CategoryAdapter(main, NAMES, IMAGES);
        assertEquals(NAMES.length, adapter.getCount());
        // Passing no recycled view makes getView inflate a fresh row; position 3 is Colors
        // science.
        View row = adapter.getView(3, null, new LinearLayout(main));
        assertRow(row, 3);
        row.performClick();
        assertOpens(main, "Colors science");
    }
}
