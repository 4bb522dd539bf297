package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryTest extends AppTestBase {

    @Test
    public void itemTapOpensItsLinkInTheWebPlayer() {
        HomeActivity home = startHome();
        home.showSection(6);
        Intent open = shadowOf(home).getNextStartedActivity();
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, open).setup().get();
        assertEquals("Photo Gallery", gallery.getSupportActionBar().getTitle());
        ListView list = gallery.findViewById(R.id.pointTableList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.pointtableName);
        assertEquals("Lions at the nets", row.getText().toString());

        list.performItemClick(row, 0, 0);
        Intent web = shadowOf(gallery).getNextStartedActivity();
        assertEquals("com.criclivebd.banglaentertainment1.webtube", web.getAction());
        String link = server.base() + "cricdot_file/gallery/1.html";
        assertEquals(link, web.getStringExtra("url"));
        assertEquals("Tigers celebrate the win", web.getStringExtra("title"));

        ResolveInfo player = gallery.getPackageManager().resolveActivity(web, 0);
        assertEquals(webtube.class.getName(), player.activityInfo.name);
        webtube shown = Robolectric.buildActivity(webtube.class, web).setup().get();
        WebView view = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        assertEquals("Tigers celebrate the win", shown.getTitle());
    }
}
