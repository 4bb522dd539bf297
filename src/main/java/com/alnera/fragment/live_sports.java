/*
 * Shows a list of channel entries in a single-choice ListView and forwards a tapped entry to the
 * application object's videoClasscall. onCreateView inflates the layout and caches MyApplication,
 * so setData must follow it; before that rootView is null. Each setData call builds a new
 * imageAdapter and click listener and keeps the list view in a field. A tap plays a 400 ms shrink
 * animation. When the animation finishes, the row is selected, the levelSheet flag is set to false
 * and the entry's "formate" value, position and the full list go to videoClasscall.
 */
package com.alnera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obbevel.livecricapp.MyApplication;
import com.obbevel.livecricapp.R;
import com.alnera.adapter.imageAdapter;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.skydoves.elasticviews.ElasticAnimation;
import com.skydoves.elasticviews.ElasticFinishListener;

import java.util.ArrayList;
import java.util.HashMap;

public class live_sports extends Fragment {
    View rootView;
    Context con;
    /**
     * Null until showChannelData has run once; after that it holds the list view from the inflated
     * layout.
     */
    ListView allChannel_listview;
    public MyApplication apps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crick_live_tv_fragment, container, false);
        apps = ((MyApplication) (getActivity()).getApplication());
        con = getActivity();
        return rootView;
    }

    public void setData(final ArrayList<HashMap<String, String>> arrayList){
        showChannelData(arrayList);
    }

    private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {

        allChannel_listview = (ListView)rootView.findViewById(R.id.tvList);
        final imageAdapter imageadapter = new imageAdapter(getActivity(), arrayList,2);
        // A null list throws at size() here, after the adapter has already been built over it.
        print.message("ban..size"+arrayList.size());
        allChannel_listview.setAdapter(imageadapter);
        allChannel_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        allChannel_listview.setSelected(true);
        allChannel_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new ElasticAnimation(view)
                        .setScaleX(0.90f)
                        .setScaleY(0.90f)
                        .setDuration(400)
                        .setOnFinishListener(new ElasticFinishListener() {
                            @Override
                            public void onFinished() {
                                // Runs only after the animation ends. position and arrayList come
                                // from the enclosing click, so row 2 selects index 2 and sends
                                // arrayList.get(2).get("formate").
                                imageadapter.setSelectedIndex(position);
                                // Set to false here, before the call that follows.
                                levelSheet.videomedicontroller = false;
                                apps.videoClasscall(arrayList.get(position).get("formate"), position, getContext(), arrayList);
                            }
                        })
                        .doAction();

            }


        });

    }
}
