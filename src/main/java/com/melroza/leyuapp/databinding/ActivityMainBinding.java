/*
 * Holds the main screen's pager, bottom tab bar and splash container, each found once by id on the
 * root view when the binding is constructed.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.melroza.selfcontrol.R;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** Binding of layout/activity_main.xml: the views the code reads, found by id. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager vp;
    public final PageNavigationView pnvTab;
    public final FrameLayout splashContainer;

    protected ActivityMainBinding(Object component, View root) {
        // No observable fields are registered, hence the 0, so nothing in this binding updates
        // these views later.
        super(component, root, 0);
        vp = root.findViewById(R.id.vp);
        pnvTab = root.findViewById(R.id.pnv_tab);
        splashContainer = root.findViewById(R.id.splash_container);
    }
}
