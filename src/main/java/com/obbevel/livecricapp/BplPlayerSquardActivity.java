/*
 * Shows one team's player squad in a list. onCreate sets up the window, toolbar and banner ad,
 * then reads the "team" and "id" extras and builds the request address from the stored
 * "bplPlayerUrl" setting plus the id. loadUrl hands that address to MyApplication.data_load with a
 * callback, and the callback passes the parsed squad to dataCollection. dataCollection flattens
 * each player into a map, and showChannelData shows those maps in the ListView. Nothing is fetched
 * when the intent carries no extras.
 */
package com.obbevel.livecricapp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.PlayerSqard_bpl;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BplPlayerSquardActivity extends AppCompatActivity {
	public MyApplication apps;
	Context con;
	private TextView toolbar_title;
	private LinearLayout add_lay;

	AdControllerPanel_test adControllerPanel_test;
	
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Comes before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// From Lollipop on, the status bar takes the app's green colour; older versions get a
		// fullscreen window instead.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
		Window window = BplPlayerSquardActivity.this.getWindow();
			window.setStatusBarColor(ContextCompat.getColor(BplPlayerSquardActivity.this,R.color.appColorgreen));
	}else{

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.crick_bpl_playersquard);
	
		
		// permitAll turns off every StrictMode thread check, so disk or network work on this
		// thread is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		con = BplPlayerSquardActivity.this;
		add_lay = (LinearLayout) findViewById(R.id.layout_adview);
		new BannerAdManager(BplPlayerSquardActivity.this, add_lay);

		apps = (MyApplication) getApplication();
		toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		adControllerPanel_test =new AdControllerPanel_test(BplPlayerSquardActivity.this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		
		NetInfo.isOnline(con);
		
		Bundle _bundleExtra = getIntent().getExtras();
		if (getIntent().getExtras() != null) {
		
					    String team = (String) _bundleExtra.get("team");
						// A "team" extra of "A" gives the title "A -> Player Sqard"; a missing key
						// gives "null -> Player Sqard".
						toolbar_title.setText(team + " -> Player Sqard");
						// Clears the action bar's own title so that only toolbar_title shows one.
						getSupportActionBar().setTitle(null);
						String id = (String) _bundleExtra.get("id");
						
						String path = PMSharedPrefUtil.getSetting(
								con.getApplicationContext(),
								"bplPlayerUrl");
						// The id is appended to the stored prefix as is, so a prefix ending in
						// "team=" with an id of "5" requests that prefix followed by "5".
						loadUrl(path + id);

					
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}




	/**
	 * The code 7 and the callback go to data_load. Inside run, the success flag and the squad
	 * object are read from the callback itself. The list is built only when the flag is true and
	 * isRunning reports true for this context.
	 */
	private void loadUrl( String url ) {
		apps.data_load(con, url, 7, new PromptRunnable() {
			public void run() {

				boolean val = getValue();
				myjsonObjectBplPlayerSquard objdata = getObjdataBplPlayer();
						
				print.message("val" + val);

				if (val == true) {
					if (apps.isRunning(con)) {

						dataCollection(objdata);
					}
				}
			};
		});
	}

	
	/**
	 * Each player becomes a map with the keys "ID" and "playername", which are the keys the
	 * adapter receives. The "" + prefix turns a null id or name into the text "null". A null
	 * object shows the no-data alert instead.
	 */
	public void dataCollection(myjsonObjectBplPlayerSquard objData) {
		ArrayList<HashMap<String, String>> myitemlist = new ArrayList<HashMap<String, String>>();
		if (objData != null) {
			List<PlayerSqard_bpl> listPlayerSqardBpl = objData.getTeamsList();
			for (PlayerSqard_bpl sqard : listPlayerSqardBpl) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ID", "" + sqard.getid());
				map.put("playername", "" + sqard.getf_name());
				myitemlist.add(map);
			}
			showChannelData(myitemlist);
		} else {
			AlertMessage.showMessage(con, con.getString(R.string.app_name),
					"No data available ....");
		}
	}

	/**
	 * Replaces the list's adapter on every call, so only the latest squad is shown. Single choice
	 * mode lets at most one row be checked.
	 */
	private void showChannelData(ArrayList<HashMap<String, String>> myitemlist) {
		ListView allChannel_listview = (ListView) findViewById(R.id.bplPlayerList);
		imageAdapter _adapter_channel = new imageAdapter(con, myitemlist,13);//13 bpl Player Square
		allChannel_listview.setAdapter(_adapter_channel);
		allChannel_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		allChannel_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			
			}

		});

	}

}
