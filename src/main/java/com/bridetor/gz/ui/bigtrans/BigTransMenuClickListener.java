/*
 * Opens a transfer screen for the tapped menu row: position 0 starts ActivityInnerTransfer and
 * every other position starts ActivityOuterTransfer, each with a bundle holding ISTRANS set to 1.
 */
package com.bridetor.gz.ui.bigtrans;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.gz.ui.ActivityInnerTransfer;
import com.bridetor.gz.ui.ActivityOuterTransfer;

final class BigTransMenuClickListener implements AdapterView.OnItemClickListener
{
    /**
     * The menu activity supplies both the context (its own context field) and the start helper.
     */
    final ActivityBigTransMenu menu;
    BigTransMenuClickListener(ActivityBigTransMenu menu) 
    {
        super();
        this.menu = menu;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("ISTRANS", 1);
        if (position == 0)
        {
            menu.startActivityWithBundle(menu.context, ActivityInnerTransfer.class, bundle);
        }else
        {
            menu.startActivityWithBundle(menu.context, ActivityOuterTransfer.class, bundle);    
        }
    }
}
