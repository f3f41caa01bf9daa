/*
 * Shows a two-entry transfer menu and closes itself when a screen it started returns result code
 * 11. onCreate turns namelist into one map per entry under the key LeftItemText and binds the maps
 * to the item title view through a SimpleAdapter. Taps go to BigTransMenuClickListener, which
 * picks the next screen by list position.
 */
package com.bridetor.gz.ui.bigtrans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityBigTransMenu extends ActivityBase
{
    ListView listView;
    ArrayList items;
    SimpleAdapter adapter;
    Context context = this;
    /**
     * Order matters: the click listener sends position 0 to ActivityInnerTransfer and any other
     * position to ActivityOuterTransfer, so these entries must line up with that mapping.
     */
    String namelist[] = { "贴芯认证行内转账", "贴芯认证跨行转账" };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 11 is passed back up and this screen finishes too, so a chain of screens that all
        // do this unwinds together.
        if (resultCode == 11)
        {
            this.setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_list_menu);
        
        TextView title = (TextView) findViewById(R.id.account_title);
        title.setText("贴芯认证转账");
        
        listView = (ListView) findViewById(R.id.acctMagList);
        items = new ArrayList();
        for (int i = 0; i < namelist.length; i++)
        {
            HashMap map = new HashMap();
            map.put("LeftItemText", namelist[i] + ":");
            items.add(map);
        }

        adapter = new SimpleAdapter(this, items, R.layout.default_list_item, new String[] { "LeftItemText" },
                new int[] { R.id.item_title });
        listView.setAdapter(adapter);
        listView.invalidate();
        
        AppUtils.fixListViewHeight(listView);
        
        listView.setOnItemClickListener(new BigTransMenuClickListener(this));

    }
}
