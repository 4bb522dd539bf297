package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnera.jsonData.myjsonObjectBplteamSquard;
import com.alnera.utils.PromptRunnable;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

// MyApplication.data_load as the screens call it: each type hands its parsed result to the PromptRunnable.
public class DataLoadTest extends AppTestBase {

    static class Loaded extends PromptRunnable {
        boolean ran;
        myjsonObjectBplteamSquard bplTeam;

        @Override
        public void setValueObjBplTeam(myjsonObjectBplteamSquard obj) {
            super.setValueObjBplTeam(obj);
            bplTeam = obj;
        }

        @Override
        public void run() {
            ran = true;
        }
    }

    private Loaded load(String path, int type) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final Loaded loaded = new Loaded();
        MyApplication.getInstance().data_load(screen, server.base() + path, type, loaded);
        waitFor(() -> loaded.ran);
        assertTrue(loaded.getValue());
        return loaded;
    }

    @Test
    public void loadsObjectArrayAndRawString() throws Exception {
        Loaded channels = load("cricdot_file/tv/channels.json", 1);
        assertEquals(8, channels.getObjdata().getchannelsList().size());

        Loaded matches = load("cricdot_file/live/matches.json", 2);
        assertEquals(3, matches.getArydata().length);
        assertEquals("2001", matches.getArydata()[0].getMatchId());
        assertEquals("cricdot_file/live/2001/", matches.getArydata()[0].getDatapath());

        String file = "cricdot_file/pointtable/501.json";
        String raw = new String(Files.readAllBytes(new File("stubs/dataserver/files/" + file).toPath()), "UTF-8");
        assertEquals(raw.replace("{server}", server.base()), load(file, 5).getStr_data());
    }

    @Test
    public void loadsRankingsAndSquads() {
        Loaded players = load("cricdot_file/ranking/player.json", 3);
        assertEquals("Arif Hossain", players.getObjdataPlayer().getT20().getBatting().getPlayerCurrentRanks().get(0).getName());
        assertEquals("Kamal Pasha", players.getObjdataPlayer().getTEST().getAllrounder().getPlayerCurrentRanks().get(0).getName());

        Loaded teams = load("cricdot_file/ranking/team.json", 4);
        assertEquals("India", teams.getObjdataTeam().getT20().getTeamCurrentRankses().get(0).getName());
        assertEquals(3, teams.getObjdataTeam().getTEST().getTeamCurrentRankses().size());

        Loaded bplTeams = load("cricdot_file/bpl/teams.json", 6);
        assertEquals(3, bplTeams.bplTeam.getTeamsList().size());
        assertEquals("Lions", bplTeams.bplTeam.getTeamsList().get(1).getteamName());

        Loaded squad = load("cricdot_file/bpl/squad/11", 7);
        assertEquals(4, squad.getObjdataBplPlayer().getTeamsList().size());
        assertEquals("Arif Hossain", squad.getObjdataBplPlayer().getTeamsList().get(0).getf_name());
    }
}
