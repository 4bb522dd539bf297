/*
 * Hosts the same schedule screen as a fragment. It inflates the schedule layout and, once the host
 * activity exists, loads the address stored under "bplScheduleUrl". The data_load callback parses
 * the JSON array under the response's first key into bplSchedule objects, and dataCollection turns
 * them into string maps. showChannelData finds the ListView through getView(), fills it, and calls
 * getLiveData to mark live matches and scroll to the first one. A callback that arrives after the
 * fragment is detached does nothing.
 */
package com.obbevel.livecricapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.bplSchedule;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BplScheduleFragment extends Fragment {

	Context con;
	ListView allChannel_listview;
	imageAdapter _adapter_channel;
	public MyApplication apps;
	AdControllerPanel_test adControllerPanel_test;
	private LinearLayout add_lay;
	HomeActivity homeActivity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.crick_bplschedule,container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// con and apps are set before loadUrl, because its callback relies on both.
		con = getContext();
		apps = (MyApplication) getActivity().getApplication();
		

		String path = PMSharedPrefUtil.getSetting(con.getApplicationContext(),
				"bplScheduleUrl");
		loadUrl(path);

	}


	
	private void loadUrl(String url) {
		
		apps.data_load(con, url, 5, new PromptRunnable() {
			public void run() {
				// If the fragment is no longer attached, the callback stops before anything
				// touches the view, since showChannelData needs getView().
				if (!isAdded()) return;

				boolean	val = getValue();
				String data = getStr_data();
				ArrayList<bplSchedule> objData = new ArrayList<bplSchedule>();
				print.message("val" + val);

				if (val==true) {
					// Parsing happens only when getValue reports true and isRunning reports true
					// for this context; otherwise nothing is shown.
					if (apps.isRunning(con)) {

						try {
							// The first key's value comes back as JSON text and is parsed again as
							// an array; for {"matches":[...]} the "matches" array is read.
							JSONObject mainObject = new JSONObject(data);
							// the schedule array sits under the first key of the response
							JSONArray ja = new JSONArray(mainObject
									.getString(String.valueOf(mainObject
											.names().get(0))));
							int len = ja.length();
							// Every field is read with getString, so one entry missing any key
							// throws and drops the whole schedule.
							for (int i = 0; i < len; i++) {
								JSONObject jo1 = ja.getJSONObject(i);
								bplSchedule objschedule = new bplSchedule();
								objschedule.setteam1Name(jo1
										.getString("team1Name"));
								objschedule.setteam2Name(jo1
										.getString("team2Name"));
								objschedule.setteam1Id(jo1.getString("team1Id"));
								objschedule.setteam2Id(jo1.getString("team2Id"));
								objschedule.setstartDate(jo1
										.getString("startDate"));
								objschedule.setmatchDesc(jo1
										.getString("matchDesc"));
								objschedule.setground(jo1.getString("ground"));
								objschedule.setcity(jo1.getString("city"));
								objschedule.setstatus(jo1.getString("status"));
								objschedule.setstatus(jo1.getString("status"));
								objschedule.setlive(jo1.getString("live"));
								objData.add(objschedule);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							objData = null; // a malformed schedule: the no-data message
						}


						// An empty array gives an empty list and no alert; only a parse failure
						// passes null and shows the alert.
						dataCollection(objData);

					}
				}
			};
		});
	}

	
	/**
	 * matchDesc is stored under "matchNum", and ground and city are joined with a comma.
	 * Concatenation turns any null field into the text "null".
	 */
	public void dataCollection( List<bplSchedule> listbplSchedule) {
		ArrayList<HashMap<String, String>> myitemlist = new ArrayList<HashMap<String, String>>();
		if (listbplSchedule != null) {

			for (bplSchedule sqard : listbplSchedule) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("team1Name", "" + sqard.getteam1Name());
				map.put("team2Name", "" + sqard.getteam2Name());
				map.put("team1Id", "" + sqard.getteam1Id());
				map.put("team2Id", "" + sqard.getteam2Id());
				map.put("startDate", "" + sqard.getstartDate());
				map.put("matchNum", "" + sqard.getmatchDesc());
				String ground_city = sqard.getground() + "," + sqard.getcity();
				map.put("ground",ground_city);
				map.put("status", "" + sqard.getstatus());
				map.put("live", "" + sqard.getlive());
				myitemlist.add(map);
			}
			

			showChannelData(myitemlist);
		} else {
			AlertMessage.showMessage(con, con.getString(R.string.app_name),
					"No data available ....");
		}
	}

	private void showChannelData(ArrayList<HashMap<String, String>> myitemlist) {
		// getView() returns null once the fragment's view is destroyed, so this needs the view to
		// still exist.
		allChannel_listview = (ListView) getView().findViewById(R.id.scheduleList);
		_adapter_channel = new imageAdapter(con, myitemlist, 14);//14 bpl Schedule
		allChannel_listview.setAdapter(_adapter_channel);
		allChannel_listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		getLiveData(myitemlist);
		allChannel_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}

		});

	}

	/**
	 * Collects every row whose "live" value equals "true", ignoring case. For "false", "TRUE",
	 * "true" it collects [1, 2], scrolls to row 1 and passes both positions to the adapter.
	 */
	private void getLiveData(ArrayList<HashMap<String, String>> myitemlist) {
		final ArrayList<Integer> arrayList2 = new ArrayList<>();
		arrayList2.clear();
		for (int i = 0; i < myitemlist.size(); i++) {
			if ((myitemlist.get(i).get("live"))
					.equalsIgnoreCase("true"))
				arrayList2.add(i);
		}
		if (arrayList2.size() > 0) {

			// scroll to the first live match
			allChannel_listview.post(new Runnable() {
				@Override
				public void run() {
					allChannel_listview.smoothScrollToPosition(arrayList2
							.get(0));
				}
			});
			allChannel_listview.setSelected(true);
			_adapter_channel.setSelectedArrayIndex(arrayList2);

		}
	}

}
