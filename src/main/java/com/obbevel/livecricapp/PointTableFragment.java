/*
 * Shows a list of series point tables loaded from a URL kept in the app settings, and opens a
 * detail screen for the row the user taps. onActivityCreated reads the setting and passes it to
 * the application's data_load with a callback. The callback hands the loaded object to
 * dataCollection only while the fragment is attached and both the result flag and apps.isRunning
 * are true. dataCollection turns each point table entry into a map of seriesId, seriesName and
 * url, which showChannelData binds to the list. A null object shows a message instead of a list.
 */
package com.obbevel.livecricapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.pointTableSource;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class PointTableFragment extends Fragment {
    public MyApplication apps;
    Context con;
    private LinearLayout add_lay;
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crick_pointtable_source, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new Dialog(getActivity());
        // Permits every operation on the calling thread, so StrictMode does not flag network or
        // disk work done on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        con = getActivity();
        add_lay = (LinearLayout) getActivity().findViewById(R.id.layout_adview);
        apps = (MyApplication) getActivity().getApplication();

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        // Must run after con and apps are assigned above, since loadUrl and its callback use both.
        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "pointTableUrl"));
    }

    private void loadUrl(final String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {
            @Override
            public void run() {
                // The callback can arrive after the fragment has left its activity, when
                // getActivity() in showChannelData would return null.
                if (!isAdded()) return;
                boolean val = getValue();
                myjsonObject data = getObjdata();
                print.message("val" + val);
                if (val && apps.isRunning(con)) {
                    dataCollection(data);

                }
            }
        });
    }

    public void dataCollection(myjsonObject ob) {
        ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
        if (ob != null) {

            ArrayList<pointTableSource> data = new ArrayList<>(ob.getpointsTable());

            for (pointTableSource vv : data) {
                HashMap<String, String> dd = new HashMap<String, String>();
                // Concatenating with "" stores a null getter result as the text "null" rather than
                // a null value.
                dd.put("seriesId", vv.getseriesId() + "");
                dd.put("seriesName", vv.getseriesName() + "");
                dd.put("url", vv.geturl() + "");
                mylist.add(dd);
            }

            showChannelData(mylist);
        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");

        }
    }

    private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {
        ListView lv = (ListView) getActivity().findViewById(R.id.pointTableList);
        final imageAdapter imageadapter = new imageAdapter(con, arrayList, 11);
        lv.setAdapter(imageadapter);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent go = new Intent(getActivity(), PointTableDetails.class);
                // The adapter was given this same list, so position maps straight to the tapped
                // row's map.
                go.putExtra("url_", arrayList.get(position).get("url"));
                startActivity(go);
            }
        });
    }

}
