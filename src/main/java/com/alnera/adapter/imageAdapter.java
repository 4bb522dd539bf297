/*
 * Binds rows for many different list screens, choosing one row layout and one set of bindings from
 * the page number fixed at construction. Row data comes either as a list of string maps, whose
 * keys differ per page, or, for page 5, as a plain list of strings; getCount reads whichever one
 * is set. getView inflates a layout and a ViewHolder only for a new row view, then on each call
 * fills the texts from the row data and starts asynchronous image loads through the shared
 * ImageLoader. The fade-in listener animates each image URI only on its first display. Selection
 * state set through setSelectedIndex or setSelectedArrayIndex is read back in getView to restyle
 * the matching rows.
 */
package com.alnera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbevel.livecricapp.R;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Each instance serves exactly one page type, so every convertView the list hands back was built
 * by the same branch, and its tagged ViewHolder has the fields that branch expects.
 */
public class imageAdapter extends BaseAdapter {

 /**
  * getInstance returns the same loader to every adapter, so the memory and disk caches enabled in
  * the options below are shared by all of them.
  */
 protected ImageLoader imageLoader ;

 /**
  * Placeholder and caching rules passed to every displayImage call. Page 2 uses a different
  * placeholder drawable from every other page. All variants cache in memory and on disk and decode
  * as RGB_565, which uses two bytes per pixel instead of four and has no alpha.
  */
 DisplayImageOptions options;

 // Fades in each image only the first time it is shown
 private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	 /**
	  * Static, so the record of faded-in URIs is shared by every adapter instance and lasts as
	  * long as the class stays loaded; nothing here ever removes an entry. Each contains and add
	  * call on the synchronized wrapper is atomic on its own.
	  */
	 static final List<String> displayedImages = Collections
			 .synchronizedList(new LinkedList<String>());

	 @Override
	 public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		 // A null bitmap means nothing was decoded, so the URI is not recorded and a later
		 // successful load can still fade in.
		 if (loadedImage != null) {
			 ImageView imageView = (ImageView) view;
			 // The first successful load of a URI fades in over 500 ms; every later load of that
			 // URI, in any row or adapter, appears without animation. The lookup on a linked list
			 // is linear in the number of URIs already recorded.
			 boolean firstDisplay = !displayedImages.contains(imageUri);
			 if (firstDisplay) {
				 FadeInBitmapDisplayer.animate(imageView, 500);
				 displayedImages.add(imageUri);
			 }
		 }
	 }
 }
 /**
  * One listener per adapter, but its record of shown URIs lives in the static list above.
  */
 private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
 /**
  * Caches the child views of one inflated row so findViewById runs only when a row view is first
  * created. Each page branch fills only the fields its layout has and leaves the rest null.
  */
 private class ViewHolder {
	 TextView path,id,channelName,channeldesc,name,name1,name2,rating,points,vanueTime,status,Team1Name,Team1Score,Team1Over,Team2Name,Team2Score,Team2Over,PlayerName,movieName,movieDirector,
			 	batingName,batingRun,batingBall,bating4s,bating6s,batingStatus,bowlingName,bowlingOver,bowlingMadain,bowlingRun,bowlingWicket,bowlingWd,bowlingNb,wicketName,wicketRunTime,
			 	wicketBolingTime,vanue,matchStatus;
	 ImageView image,Team1Icon,Team2Icon;
	 LinearLayout fullList,TitleBar;
 }
 private Context context;
 public ArrayList<HashMap<String, String>> list;
 public ArrayList<String> listArray;
 /**
  * Holds row positions, not data ids, that page 14 draws with the highlighted title bar;
  * setSelectedArrayIndex replaces it as a whole.
  */
 ArrayList<Integer> MatchScheduleList = new ArrayList<Integer>();
 private  int page =0;
 /**
  * -1 means no row is selected. setSelectedIndex sets it, and the page 2, 3 and 5 branches compare
  * it with the position.
  */
 private int selectedIndex;
 /**
  * Colors are parsed once as ARGB; an alpha of 80 gives half-transparent black, and the 00 alpha
  * below gives a fully transparent color used to clear row backgrounds.
  */
 private int selectedColor_blackhalka = Color.parseColor("#80000000");
 private int selectedColor_null = Color.parseColor("#00000000");
 private int selectedTextColor_hover = Color.parseColor("#DF0101");
 private int selectedTextColor_halkared = Color.parseColor("#e1b0b0");
 /**
  * Used as the background of the selected row on page 3.
  */
 private int selectedTextColor_appbar = Color.parseColor("#504662A2");

 /**
  * Map-backed constructor for every page except 5. The page number picks the row layout in getView
  * and, here, the placeholder drawable.
  */
 public imageAdapter(Context context, ArrayList<HashMap<String, String>> list,int page) {
  this.selectedIndex = -1;
  this.context = context;
  this.list = list;
  this.page = page;

  imageLoader = ImageLoader.getInstance();
  imageLoader.init(ImageLoaderConfiguration.createDefault(context));

  // Page 2 rows show the live thumbnail drawable while loading, for an empty URI and on failure;
  // all other pages show the general icon.
  if(page==2){
   options = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.live_thum)
    .showImageForEmptyUri(R.drawable.live_thum)
    .showImageOnFail(R.drawable.live_thum)
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .build();

  }else {
   options = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.final_icon)
    .showImageForEmptyUri(R.drawable.final_icon)
    .showImageOnFail(R.drawable.final_icon)
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .build();

  }
 }

 /**
  * String-list constructor used for page 5, whose rows are plain labels. Because list stays null
  * here, getCount falls back to the size of listArray.
  */
 public imageAdapter(Context context, ArrayList<String> list,int page, int totalList) {
  this.selectedIndex = -1;
  this.context = context;
  this.listArray = list;
  this.page = page;

  imageLoader = ImageLoader.getInstance();
  imageLoader.init(ImageLoaderConfiguration.createDefault(context));
  // Always uses the general icon placeholder, whatever page is passed.
  options = new DisplayImageOptions.Builder()
   .showImageOnLoading(R.drawable.final_icon)
   .showImageForEmptyUri(R.drawable.final_icon)
   .showImageOnFail(R.drawable.final_icon)
   .cacheInMemory(true)
   .cacheOnDisk(true)
   .considerExifParams(true)
   .bitmapConfig(Bitmap.Config.RGB_565)
   .build();

 }


 /**
  * Swaps the backing map list without calling notifyDataSetChanged. The list view keeps showing
  * the old rows until the caller notifies it, and getCount reports the new size on the next
  * layout.
  */
 public void setDataNe(ArrayList<HashMap<String, String>> newList) {
  list=newList;
 }
 /**
  * Stores the highlighted position and redraws the visible rows; pass -1 to clear the highlight.
  * Only pages 2, 3 and 5 read it.
  */
 public void setSelectedIndex(int ind) {
  selectedIndex = ind;
  notifyDataSetChanged();
 }
 /**
  * Keeps a reference to the caller's list, so later changes the caller makes to that list show on
  * the next redraw. Only page 14 reads it.
  */
 public void setSelectedArrayIndex(ArrayList<Integer> ArrayList) {
  MatchScheduleList = ArrayList;
  notifyDataSetChanged();
 }
 @Override
 public int getCount() {
  // The map list wins when both lists are set. With neither set the count is 0, so the list draws
  // no rows.
  if (list != null) {
   return list.size();
  } else if (listArray != null) {
   return listArray.size();
  } else {
   return 0;
  }
 }

 @Override
 public Object getItem(int position) {

  return null;
 }

 @Override
 public long getItemId(int position) {
  return 0;
 }

 // The row layout and its bindings depend on the page type given at construction
 @Override
 public View getView(final int position, View convertView, ViewGroup parent) {
  HashMap<String, String> map = null;

  View vi = convertView;

  print.message("position"+position);

  // The inflater is looked up on every call, including calls where convertView is reused and
  // nothing is inflated.
  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  ViewHolder holder = null;

  // Each branch follows one pattern: inflate and tag a holder only when convertView is null,
  // otherwise take the holder from the tag, then set the row's texts from the data at position.
  if(this.page==2){
    if(convertView==null){
      vi = inflater.inflate(R.layout.all_channel_listview, null);
      holder = new ViewHolder();

      holder.fullList = (LinearLayout)vi.findViewById(R.id.channelviewBackground);

      holder.image=(ImageView)vi.findViewById(R.id.channelImage);
      holder.channelName=(TextView)vi.findViewById(R.id.channelName);
      holder.channeldesc=(TextView)vi.findViewById(R.id.channelDesc);

      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }
    if(selectedIndex != -1 && position == selectedIndex){
      holder.fullList.setBackgroundColor(selectedColor_null);
    }else {
      holder.fullList.setBackgroundColor(selectedColor_null);
    }

    // Page 2 reads the keys channel_name, channel_subTitle and image from each map.
    map = list.get(position);
    holder.channelName.setText(map.get("channel_name"));
    holder.channeldesc.setText(map.get("channel_subTitle"));
    print.message("imageURL"+map.get("image"));
    // Pages 2 and 3 start no load when levelSheet.status is not 1, so the ImageView keeps whatever
    // drawable it already holds.
    if(levelSheet.status==1){
      this.imageLoader.displayImage(map.get("image"), holder.image, options,
        animateFirstListener);
    }

  } else if(this.page==3){
    if(convertView==null){
      vi = inflater.inflate(R.layout.movie_listview, null);
      holder = new ViewHolder();
      holder.fullList = (LinearLayout)vi.findViewById(R.id.channelviewBackground);
      holder.image=(ImageView)vi.findViewById(R.id.moviePoster);
      holder.movieName=(TextView)vi.findViewById(R.id.movieName);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }
    // The selected movie row gets the appbar color and every other row a transparent background,
    // so a reused view never keeps an earlier highlight.
    if(selectedIndex != -1 && position == selectedIndex){
      holder.fullList.setBackgroundColor(selectedTextColor_appbar);
    }else {
      holder.fullList.setBackgroundColor(selectedColor_null);
    }

    map = list.get(position);
    // The movie title comes from the channel_name key, the same key page 2 uses.
    holder.movieName.setText(map.get("channel_name"));
    if(levelSheet.status==1) {
      this.imageLoader.displayImage(map.get("image"), holder.image, options,
        animateFirstListener);
    }
  }
  else if(this.page==4){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_shortlistview, null);
      holder = new ViewHolder();

      holder.vanueTime = (TextView)vi.findViewById(R.id.vanue);
      holder.status = (TextView)vi.findViewById(R.id.status);
      holder.Team1Name = (TextView)vi.findViewById(R.id.team1Name);
      holder.Team1Score=(TextView)vi.findViewById(R.id.team1Score);
      holder.Team1Over=(TextView)vi.findViewById(R.id.team1Over);
      holder.Team2Name = (TextView)vi.findViewById(R.id.team2Name);
      holder.Team2Score=(TextView)vi.findViewById(R.id.team2Score);
      holder.Team2Over=(TextView)vi.findViewById(R.id.team2Over);

      holder.Team1Icon=(ImageView)vi.findViewById(R.id.team1Icon);
      holder.Team2Icon=(ImageView)vi.findViewById(R.id.team2Icon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }
    map = list.get(position);
    // The map key is spelled vanuleTime, so whatever builds page 4 rows must use that exact
    // spelling.
    holder.vanueTime.setText(map.get("vanuleTime"));
    holder.status.setText(map.get("status"));
    holder.Team1Name.setText(map.get("Team1Name"));
    holder.Team1Score.setText(map.get("Team1Score"));
    // Overs are wrapped in brackets, so a map value of 19.4 is shown as (19.4).
    holder.Team1Over.setText("("+map.get("Team1Over")+")");

    holder.Team2Name.setText(map.get("Team2Name"));
    holder.Team2Score.setText(map.get("Team2Score"));
    holder.Team2Over.setText("("+map.get("Team2Over")+")");

    if(levelSheet.status==1) {
      // The icon URL is the teamurl setting followed by the team id and .png. For example, a
      // teamurl of X/ and a Team1ID of 7 make the loader fetch X/7.png. The setting is read again
      // for each icon.
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(),"teamurl") + map.get("Team1ID")+".png", holder.Team1Icon, options,
        animateFirstListener);
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(),"teamurl")+ map.get("Team2ID")+".png" , holder.Team2Icon, options,
        animateFirstListener);
    }else {
      // With images off, an empty URI makes the loader show the empty-URI drawable from the
      // options in place of any image left over from a reused row.
      this.imageLoader.displayImage("", holder.Team1Icon, options,
        animateFirstListener);
      this.imageLoader.displayImage("" , holder.Team2Icon, options,
        animateFirstListener);
    }
  }
  else if(this.page==5){
    if(convertView==null){
      vi = inflater.inflate(R.layout.crick_btn_listview, null);
      holder = new ViewHolder();
      holder.fullList = (LinearLayout)vi.findViewById(R.id.seriesBtnlayout);
      holder.name = (TextView)vi.findViewById(R.id.seriesBtn);

      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }
    // The selected button gets the rounded filled background and green text. All other buttons get
    // a transparent background and the other text color, so reuse never carries a highlight over.
    if(selectedIndex != -1 && position == selectedIndex){
      holder.fullList.setBackgroundResource(R.drawable.rounded_corner_fil);
      holder.name.setTextColor(context.getResources().getColor(R.color.appColorgreen));
    }else {
      holder.fullList.setBackgroundColor(selectedColor_null);
      holder.name.setTextColor(context.getResources().getColor(R.color.colorTransBlack_));

    }

    // Page 5 reads listArray, so this adapter must come from the string-list constructor.
    holder.name.setText(listArray.get(position));
  }

  else if(this.page==6){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_fullscore_batting_listview, null);
      holder = new ViewHolder();

      holder.batingName = (TextView)vi.findViewById(R.id.batingName);
      holder.batingRun = (TextView)vi.findViewById(R.id.batingRun);
      holder.batingBall = (TextView)vi.findViewById(R.id.batingBall);
      holder.bating4s=(TextView)vi.findViewById(R.id.bating4s);
      holder.bating6s=(TextView)vi.findViewById(R.id.bating6s);
      holder.batingStatus = (TextView)vi.findViewById(R.id.batingStatus);
      holder.image=(ImageView)vi.findViewById(R.id.battingIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    holder.batingName.setText(map.get("batsmanName"));
    holder.batingRun.setText(map.get("run"));
    holder.batingBall.setText(map.get("ball"));
    holder.bating4s.setText(map.get("four"));
    holder.bating6s.setText(map.get("six"));
    holder.batingStatus.setText(map.get("outdescription"));
    if(levelSheet.status==1) {
      // Face URLs follow the same scheme with the faceurl setting and .jpg. For example, a faceurl
      // of X/ and a batsmanId of 42 give X/42.jpg.
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("batsmanId")+".jpg", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }
  }else if(this.page==7){
    // bowlling
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_fullscore_bowling_listview, null);
      holder = new ViewHolder();

      holder.bowlingName = (TextView)vi.findViewById(R.id.bowlingName);
      holder.bowlingOver = (TextView)vi.findViewById(R.id.bowlingOver);
      holder.bowlingMadain =(TextView)vi.findViewById(R.id.bowlingMadain);
      holder.bowlingRun=(TextView)vi.findViewById(R.id.bowlingRun);
      holder.bowlingWicket=(TextView)vi.findViewById(R.id.bowlingWicket);
      holder.bowlingWd = (TextView)vi.findViewById(R.id.bowlingWd);
      holder.bowlingNb = (TextView)vi.findViewById(R.id.bowlingNb);
      holder.image=(ImageView)vi.findViewById(R.id.bowlingIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    // Bowling maps use keys that begin with bowling, and bowlingID names the face image.
    map = list.get(position);
    holder.bowlingName.setText(map.get("bowlingName"));
    holder.bowlingOver.setText(map.get("bowlingOver"));
    holder.bowlingMadain.setText(map.get("bowlingMadain"));
    holder.bowlingRun.setText(map.get("bowlingRun"));
    holder.bowlingWicket.setText(map.get("bowlingWicket"));
    holder.bowlingWd.setText(map.get("bowlingWd"));
    holder.bowlingNb.setText(map.get("bowlingNb"));

    if(levelSheet.status==1) {
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("bowlingID")+".jpg", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }
  }else if(this.page==8){
    //wicket
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_fullscore_wickets_listview, null);
      holder = new ViewHolder();

      holder.wicketName = (TextView)vi.findViewById(R.id.wicketName);
      holder.wicketRunTime = (TextView)vi.findViewById(R.id.wicketRunTime);
      holder.wicketBolingTime =(TextView)vi.findViewById(R.id.wicketBolingTime);
      holder.image=(ImageView)vi.findViewById(R.id.wicketIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    // Wicket rows read wicketName, wicketRunTime and wicketBolingTime, and the face image comes
    // from wicketID.
    map = list.get(position);
    holder.wicketName.setText(map.get("wicketName"));
    holder.wicketRunTime.setText(map.get("wicketRunTime"));
    holder.wicketBolingTime.setText(map.get("wicketBolingTime"));


    if(levelSheet.status==1) {
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("wicketID")+".jpg", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }
  }else if(this.page==9){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_fullscore_players_listview, null);
      holder = new ViewHolder();

      holder.PlayerName = (TextView)vi.findViewById(R.id.playerName);
      holder.image=(ImageView)vi.findViewById(R.id.playerIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    // Player rows show only PlayerName, and PlayerID names the face image.
    holder.PlayerName.setText(map.get("PlayerName"));
    if(levelSheet.status==1) {
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("PlayerID")+".jpg", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }

  }

  else if(this.page==10){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_ranking_listview, null);
      holder = new ViewHolder();

      holder.id = (TextView)vi.findViewById(R.id.rankID);
      holder.name1 = (TextView)vi.findViewById(R.id.team1);
      holder.name2 = (TextView)vi.findViewById(R.id.team2);
      holder.rating=(TextView)vi.findViewById(R.id.rating);
      holder.points =(TextView)vi.findViewById(R.id.points);
      holder.image=(ImageView)vi.findViewById(R.id.teamIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    holder.name1.setText(map.get("name"));
    holder.name2.setText(map.get("country"));
    holder.rating.setText(map.get("currentRating"));
    holder.points.setText(map.get("currentPoint"));
    // Every map here must carry a currentRating value, because the check below calls
    // equalsIgnoreCase on it directly. The text empty, in any letter case, marks a row with no
    // rating.
    holder.id.setText(map.get("currentRank"));
    // Rows without a rating are player rankings and use face images; the rest use team images
    if(map.get("currentRating").equalsIgnoreCase("empty")){
      // The rating view is hidden here and made visible again in the other branch, because a
      // reused view may have been hidden by an earlier row.
      holder.rating.setVisibility(View.GONE);
      if(levelSheet.status==1) {
        this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("Id")+".jpg" , holder.image, options,
          animateFirstListener);
      }else {
        this.imageLoader.displayImage("", holder.image, options,
          animateFirstListener);
      }
    }else {
      holder.rating.setVisibility(View.VISIBLE);
      if(levelSheet.status==1) {
        this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "teamurl")+map.get("Id")+".png", holder.image, options,
          animateFirstListener);
      }else {
        this.imageLoader.displayImage("", holder.image, options,
          animateFirstListener);
      }
    }

  }

  else if(this.page==11){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_pointtable_source_listview, null);
      holder = new ViewHolder();

      holder.name = (TextView)vi.findViewById(R.id.pointtableName);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    // Point table rows show only seriesName, with no image and no selection styling.
    holder.name.setText(map.get("seriesName"));


  }

  else if(this.page==12){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_bplteamsquard_listview, null);
      holder = new ViewHolder();

      holder.name = (TextView)vi.findViewById(R.id.bplTeamName);
      holder.image=(ImageView)vi.findViewById(R.id.teamIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    // Team squad rows read teamname, and teamID names the team image.
    holder.name.setText(map.get("teamname"));
    if(levelSheet.status==1) {
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "teamurl")+ map.get("teamID")+".png", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }


  }

  else if(this.page==13){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_bplplayersquard_listview, null);
      holder = new ViewHolder();

      holder.name = (TextView)vi.findViewById(R.id.bplPlayerName);
      holder.image=(ImageView)vi.findViewById(R.id.teamIcon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    holder.name.setText(map.get("playername"));
    if(levelSheet.status==1) {
      // This branch reads the face id from the key ID, while page 10 reads Id; map keys are
      // case-sensitive.
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "faceurl")+ map.get("ID")+".jpg", holder.image, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.image, options,
        animateFirstListener);
    }


  }

  else if(this.page==14){
    if(convertView==null){

      vi = inflater.inflate(R.layout.crick_bplschedule_listview, null);
      holder = new ViewHolder();

      // TitleBar is the strip restyled below for highlighted matches.
      holder.TitleBar = (LinearLayout)vi.findViewById(R.id.TitleBar);

      holder.vanueTime = (TextView)vi.findViewById(R.id.Matchtime);
      holder.Team1Name = (TextView)vi.findViewById(R.id.team1Name);
      holder.Team2Name = (TextView)vi.findViewById(R.id.team2Name);
      holder.status = (TextView)vi.findViewById(R.id.StatusNumber);
      holder.vanue = (TextView)vi.findViewById(R.id.matchVanule);
      holder.matchStatus=(TextView)vi.findViewById(R.id.matchstatus);

      holder.Team1Icon=(ImageView)vi.findViewById(R.id.team1Icon);
      holder.Team2Icon=(ImageView)vi.findViewById(R.id.team2Icon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    holder.Team1Name.setText(map.get("team1Name"));
    holder.Team2Name.setText(map.get("team2Name"));
    holder.status.setText(map.get("matchNum"));
    holder.vanue.setText(map.get("ground"));
    holder.matchStatus.setText(map.get("status"));
    holder.vanueTime.setText(map.get("startDate"));

    // contains boxes the position to an Integer and compares by value, so a list holding 3
    // highlights the fourth row. Both branches set the background and all three text colors, so a
    // reused view is fully restyled.
    if(MatchScheduleList.contains(position)){
      holder.TitleBar.setBackgroundResource(R.drawable.point_topbarb);
      holder.Team1Name.setTextColor(ContextCompat.getColor(context,R.color.appColor));
        holder.Team2Name.setTextColor(ContextCompat.getColor(context,R.color.appColor));
        holder.status.setTextColor(ContextCompat.getColor(context,R.color.colorRedBlack));
    }else {
      holder.TitleBar.setBackgroundResource(R.drawable.point_topbar);
      holder.Team1Name.setTextColor(ContextCompat.getColor(context,R.color.appColorgreen));
      holder.Team2Name.setTextColor(ContextCompat.getColor(context,R.color.appColorgreen));
      holder.status.setTextColor(ContextCompat.getColor(context,R.color.colorBlack_));
    }
    if(levelSheet.status==1) {
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "teamurl")+ map.get("team1Id")+".png", holder.Team1Icon, options,
        animateFirstListener);
      this.imageLoader.displayImage(PMSharedPrefUtil.getSetting(context.getApplicationContext(), "teamurl")+ map.get("team2Id")+".png", holder.Team2Icon, options,
        animateFirstListener);
    }else {
      this.imageLoader.displayImage("", holder.Team1Icon, options,
        animateFirstListener);
      this.imageLoader.displayImage("", holder.Team2Icon, options,
        animateFirstListener);
    }

  }else if(this.page==15){
    if(convertView==null){

      vi = inflater.inflate(R.layout.photogalleryview, null);
      holder = new ViewHolder();

      holder.name = (TextView)vi.findViewById(R.id.pointtableName);
      holder.image=(ImageView)vi.findViewById(R.id.team1Icon);
      vi.setTag(holder);
    } else{
      holder = (ViewHolder)vi.getTag();
    }

    map = list.get(position);
    holder.name.setText(map.get("shortdesc"));
    // Gallery rows load img as a complete URL, with no levelSheet.status check and no base URL
    // from settings.
    this.imageLoader.displayImage(map.get("img"), holder.image, options,
            animateFirstListener);

  }
		// For a page number outside 2 to 15, no branch runs and convertView is returned unchanged.
		return vi;
  
 }
}
