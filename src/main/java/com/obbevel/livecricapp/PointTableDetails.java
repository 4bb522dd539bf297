/*
 * Shows one series' points table. onCreate reads the feed address passed in the "url_" extra, and
 * loadUrl fetches it through the shared MyApplication loader. The callback turns the JSON into a
 * flat list of PointTable rows, and dataCollection binds that list to a RecyclerView with sticky
 * group headers. Rows from the same JSON group share a header id and label, which is how the
 * sticky-header decoration knows where each group starts.
 */
package com.obbevel.livecricapp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.alnera.adapter.RecyclerItemClickListener;
import com.alnera.adapter.SimpleDividerItemDecoration;
import com.alnera.adapter.pointtableRecyclAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.PointTable;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableDetails extends AppCompatActivity {
	public MyApplication apps;
	Context con;
	private LinearLayout add_lay;
	AdControllerPanel_test adControllerPanel_test;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(ContextCompat.getColor(this, R.color.appColorgreen));
		} else {
			// for lower api versions.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.crick_pointtable_details);
		// Allows every kind of operation, including network and disk access, on this thread from
		// here on.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		con=this;
		add_lay=(LinearLayout)findViewById(R.id.layout_adview);
		apps = (MyApplication) getApplication();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Point Table Details");

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Handle the back button event
				onBackPressed();
			}
		});
		adControllerPanel_test=new AdControllerPanel_test(this);
		Bundle extra=getIntent().getExtras();
		// Without extras nothing is fetched and the list stays empty. If the bundle has no "url_"
		// entry, the cast yields null and loadUrl receives null.
		if (getIntent().getExtras()!=null){
			String url=(String) extra.get("url_");
			print.message("url"+url);
			loadUrl(url);
		}
		new BannerAdManager(this, add_lay);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	private void loadUrl(final String url)
	{
		// Type code 5 is passed to the loader. The callback reads the success flag through
		// getValue and the raw response text through getStr_data.
		apps.data_load(con,url,5,new PromptRunnable(){

				@Override
				public void run()
				{
					boolean val=getValue();
					String data=getStr_data();
					print.message("val"+val);
					// Rows are bound only when the load reported success and apps.isRunning(con)
					// still holds for this activity.
					if(val && apps.isRunning(con))
					{
						dataCollection(getPointTableList(data));

					}	
				}				
			});	


	}
	/**
	 * Reads the "group" object, where each key is a group name and its value is an array of team
	 * rows. Each key increments currentOrdder before its rows are read, so groups get header ids
	 * 1, 2, 3 in iteration order. For example, {"A":[t1,t2],"B":[t3]} gives t1 and t2 id 1 with
	 * label A, then t3 id 2 with label B.
	 */
	public List<PointTable> getPointTableList(String jsondata)
	{
		List<PointTable> dataList=new ArrayList<>();
		Integer currentOrdder=0;
		try
		{

			JSONObject obj=new JSONObject(jsondata);
			JSONObject obj2=obj.getJSONObject("group");
			if(obj2 !=null)
			{
				Iterator iterator = obj2.keys();
				while (iterator.hasNext())
				{
					String key = (String) iterator.next();
					currentOrdder++;
					JSONArray jArray= obj2.getJSONArray(key);
					int count=jArray.length();
					for(int i=0;i<count;i++)
					{
						JSONObject  obj1=jArray.getJSONObject(i);
						PointTable point=new  PointTable();
						// Every field is required: a missing key or a wrong type throws
						// JSONException, which ends parsing with only the rows added so far.
						point.setTeamId(obj1.getInt("teamId"));
						point.setTeamName(obj1.getString("teamName"));
						point.setPlayed(obj1.getInt("played"));
						point.setWon(obj1.getInt("won"));
						point.setLost(obj1.getInt("lost"));
						point.setNoresults(obj1.getInt("noresults"));
						point.setTie(obj1.getInt("tie"));
						point.setPointsscored(obj1.getString("pointsscored"));
						point.setRunrate(obj1.getString("runrate"));
						point.setDraw(obj1.getInt("draw"));
						point.setQuotient(obj1.getString("quotient"));
						point.setForValue(obj1.getString("forValue"));
						point.setAgainstValue(obj1.getString("againstValue"));


						point.setHeaderId(currentOrdder);
						point.setHeaderLabel(key);
						dataList.add(point);
					}
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (Throwable e){}
		// Both catch blocks fall through to here, so a failure returns the rows collected before
		// it, possibly none, instead of throwing to the caller.
		return dataList;
	}

	/**
	 * Builds a fresh adapter on each call and sets up the RecyclerView as a vertical list with a
	 * divider between rows, then adds sticky headers drawn from the adapter's header ids.
	 */
	public void dataCollection(final List<PointTable> data)
	{

		RecyclerView recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
		pointtableRecyclAdapter adapter = new pointtableRecyclAdapter();
		adapter.add(data);
		print.message("datalist"+data.size());
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

		// Built from the same adapter, so header boundaries follow the header ids that
		// getPointTableList assigned to each PointTable.
		StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
		recyclerView.addItemDecoration(headersDecor);

		StickyRecyclerHeadersTouchListener touchListener =new StickyRecyclerHeadersTouchListener(recyclerView,headersDecor);
		// Both this header click handler and the row click handler below have empty bodies, so
		// taps trigger no action in this activity.
		touchListener.setOnHeaderClickListener(
			new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
				@Override
				public void onHeaderClick(View header, int position, long headerId)
				{
				}
			}
		);
		recyclerView.addOnItemTouchListener(touchListener);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(PointTableDetails.this, new RecyclerItemClickListener.OnItemClickListener() {
				@Override
				public void onItemClick(View recyclerView1, int position) {
				}
			}));

	}
	
}
