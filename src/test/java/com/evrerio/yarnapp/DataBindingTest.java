package com.evrerio.yarnapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrerio.yarnapp.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void searchScreenShowsTheViewsItsBindingMapped() throws Exception {
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent(), 0);
        YarnHost.navController(activity).navigate(R.id.searchScreenFragment);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment search = YarnHost.currentFragment(activity);
        // the fragment sets its list up through the binding's field: that field is the inflated view
        RecyclerView list = search.requireView().findViewById(R.id.searchRecyclerView);
        assertNotNull(list.getAdapter());
        assertNotNull(list.getLayoutManager());
    }
}
