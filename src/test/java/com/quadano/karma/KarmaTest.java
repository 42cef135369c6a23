/*
 * Drives the karma mod end to end by text. Each test feeds semicolon-separated command scripts to
 * play, which seeds the saved karma, runs a Launcher with System.out captured, and returns
 * everything printed. Assertions therefore read printed lines, not game objects. The temporary
 * directory holds the one save file, which play clears and quit rewrites. peerVersion is passed to
 * join, and a refusal there ends the script before any command runs.
 */
package com.quadano.karma;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import launch.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each play is a new player in the launcher, after the stand-in loader has loaded the mod once. */
class KarmaTest {
    /**
     * Gives the mat, then clicks the block under 1 64 1 so the held mat is placed at 1 64 1. The
     * last click right-clicks the placed mat to sit on it.
     */
    static final String SEAT = "give quadano:meditation_mat;click 1 63 1;click 1 64 1;";
    @TempDir Path dir;
    /**
     * Left null except in the refusal test. JUnit makes a fresh instance per test, so a set value
     * does not carry over to other tests.
     */
    String peerVersion;

    /** Plays the commands (split by ;) with the saved karma, if any, and returns what the game printed. */
    String play(Integer karma, String commands) throws Exception {
        Path save = dir.resolve("playerdata.txt");
        // quit writes a save on every play, so without this an earlier play in the same test would
        // hand its karma to this player.
        Files.deleteIfExists(save);
        // Same key=value line that join parses and quit writes. With null no file exists, and the
        // player starts from the capability's default (0 in these tests).
        if (karma != null) Files.writeString(save, "quadano:karma=" + karma + "\n");
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Launcher game = new Launcher(save);
            // On refusal no command runs and quit is skipped, so the output is just the refusal
            // line and no save is written.
            if (game.join(peerVersion)) {
                for (String command : commands.split(";")) game.run(command);
                game.quit();
            }
        } finally {
            // Restored in finally so that a throwing command does not leave later tests printing
            // into a dead buffer.
            System.setOut(console);
        }
        return printed.toString("UTF-8");
    }

    static void has(String out, String... lines) {
        // Appending the newline makes the expected text end a printed line, so "item ... 1" does
        // not match a count of 10.
        for (String line : lines) assertTrue(out.contains(line + "\n"), () -> "missing '" + line + "' in:\n" + out);
    }

    /**
     * split treats text as a regex, and the -1 limit keeps trailing empty parts, so a match at the
     * very end still counts. For example, "a#1b#1" split on "#1" gives three parts, so the count
     * is 2.
     */
    static int count(String out, String text) { return out.split(text, -1).length - 1; }

    @Test void startsAndGivesTheMat() throws Exception {
        has(play(null, "give quadano:meditation_mat;status"), "karma server 0 client 0", "item quadano:meditation_mat 1");
    }

    @Test void karmaIsClampedOnLoadKeptThroughDeathAndSaved() throws Exception {
        // 1500 is clamped to 1000 on load. The client still shows 0 until the respawn after die
        // syncs it.
        String out = play(1500, "status;die;status");
        has(out, "karma server 1000 client 0", "karma server 1000 client 1000");
        assertEquals("quadano:karma=1000\n", Files.readString(dir.resolve("playerdata.txt")));
    }

    @Test void hitsAndTheKillCostKarmaOnBothSides() throws Exception {
        // The zombie has 20 health and each attack deals 5, so the fourth hit kills. Three hits
        // cost 10 each (-30), and the fourth hit with the kill costs 50 more.
        String out = play(null, "spawn zombie 2 64 0;attack 1;attack 1;attack 1;status;attack 1;status");
        has(out, "karma server -30 client -30", "karma server -80 client -80");
        assertEquals(4, count(out, "Ahimsa"));
        assertEquals(1, count(out, "You took a life."));
    }

    @Test void meatCannotBeEatenAndBurnsAway() throws Exception {
        // Eating is refused with a 10 karma penalty and an effect. One tick of carrying the meat
        // costs 1 health, and only the first status lists the item.
        String out = play(null, "give f_42579_;use;status;tick 1;status");
        has(out, "[action bar] You must not eat flesh.", "effect f_19604_ 1 300", "karma server -10 client -10",
                "[action bar] The flesh you carry burns you.", "health 19");
        assertEquals(1, count(out, "item f_42579_"));
    }

    @Test void lowKarmaStacksEffectsAndSetsMobsOnThePlayer() throws Exception {
        String spawn = "spawn zombie 2 64 0;spawn husk 5 64 0;spawn iron_golem 100 64 0;spawn iron_golem 200 64 0;tick 1;status";
        // At -1000 the golem 100 blocks away targets the player but the one at 200 does not.
        // Durations 1199 and 99 are 1200 and 100 after the tick's single countdown step.
        String out = play(-1000, spawn);
        has(out, "effect f_19594_ 0 1199", "effect f_19615_ 0 99", "effect f_19612_ 2 99", "#1 zombie 2 64 0 target player",
                "#2 husk 5 64 0 target player", "#3 iron_golem 100 64 0 target player", "#4 iron_golem 200 64 0");
        // One above the bottom, the zombie no longer targets and f_19615_ is gone, while f_19594_
        // and the near golem remain.
        out = play(-999, spawn);
        has(out, "effect f_19594_ 0 1199", "#1 zombie 2 64 0", "#3 iron_golem 100 64 0 target player");
        assertFalse(out.contains("f_19615_"));
        has(play(1000, "tick 1;status"), "effect f_19605_ 1 239", "tag quadano_hero");
    }

    @Test void heroesSeeOneHighlighterPerOre() throws Exception {
        String out = play(500, "block f_50089_ 3 64 3;block f_50089_ 3 74 3;tick 1;status;tick 20;status");
        // Both statuses show the same single stand #1 with 39 ticks left. So over 20 more ticks no
        // second stand spawned and its effect was renewed, and the ore at y 74 got none.
        assertEquals(2, count(out, "#1 armor_stand 3.5 63.25 3.5 tag quadano_ore_light effect f_19619_ 39"));
        assertFalse(out.contains("#2") || out.contains("3 73.25"));
        // At 499 no stand appears, so 500 is the lowest karma that lights ores.
        assertFalse(play(499, "block f_50089_ 3 64 3;tick 1;status").contains("armor_stand"));
    }

    @Test void meditationSeatsCountsDownAndRewards() throws Exception {
        // Sneaking does not dismount (vehicle #1 shows in both statuses), and a second click is
        // refused. In 99 ticks the countdown prints four times and never completes.
        String out = play(null, SEAT + "status;sneak;click 1 64 1;status;tick 99");
        has(out, "[action bar] You begin to meditate.", "vehicle #1", "effect f_19606_ 254 100", "effect f_19618_ 254 100",
                "[action bar] Already meditating.", "[action bar] 4 seconds left.", "[action bar] 1 seconds left.");
        assertEquals(2, count(out, "vehicle #1"));
        assertEquals(4, count(out, "seconds left"));
        assertFalse(out.contains("complete"));
        // At 100 ticks the seat pays 50 karma, unseats the player, is gone from the entity list,
        // and locks the mat for 60 seconds.
        out = play(null, SEAT + "tick 100;status;click 1 64 1");
        has(out, "[action bar] Meditation complete.", "karma server 50 client 50", "vehicle none", "effect f_19605_ 1 99",
                "[action bar] Meditate again in 60 seconds.");
        assertFalse(out.contains("armor_stand"));
        // From -1 the reward lifts karma to 199, not by the 50 paid at 0.
        has(play(-1, SEAT + "tick 100;status"), "karma server 199 client 199");
        // 990 plus the reward is clamped at 1000.
        has(play(990, SEAT + "tick 100;status"), "karma server 1000 client 1000");
        // Dying while seated interrupts the meditation with no reward.
        has(play(null, SEAT + "die;tick 1;status"),
                "[action bar] Meditation interrupted.", "karma server 0 client 0");
    }

    @Test void sittingAtNightSkipsTime() throws Exception {
        // At 13000 one seated tick ends at 13101: the tick's 1 plus a skip of 100. At 12000 time
        // moves only by the tick.
        has(play(null, "time 13000;" + SEAT + "tick 1;status"), "time 13101");
        has(play(null, "time 12000;" + SEAT + "tick 1;status"), "time 12001");
    }

    @Test void hudShowsKarmaBandAndRank() throws Exception {
        // Each fill spans 2 px around its text at 6 px per character. "§7Karma: 0" is 10
        // characters, 60 px, so x runs from 8 to 10 + 60 + 2 = 72, and "Mortal" gives 10 + 36 + 2
        // = 48.
        has(play(null, "hud"), "fill 8 8 72 20 88000000", "text 10 10 \u00a77Karma: 0", "fill 8 18 48 30 88000000", "text 10 20 Mortal");
        // Each entry is karma, color code and rank. The -100/-101 and -500/-501 pairs pin the band
        // edges.
        String[] bands = {"1000 d Enlightened", "500 a Benefactor", "100 2 Righteous", "0 7 Mortal", "-100 6 Sinner",
                "-101 c Cursed", "-500 c Cursed", "-501 4 Enemy of Life"};
        for (String band : bands) {
            // Limit 3 keeps "Enemy of Life" as one part.
            String[] b = band.split(" ", 3);
            // die comes first because the client receives the loaded karma only on respawn, as the
            // clamp test shows.
            has(play(Integer.parseInt(b[0]), "die;hud"), "text 10 10 \u00a7" + b[1] + "Karma: " + b[0], "text 10 20 " + b[2]);
        }
    }

    @Test void craftingTheMatTeachesIt() throws Exception {
        // Crafting the mat prints only this chat line. Crafting other items prints nothing, since
        // no status is asked.
        assertEquals("[chat] You can now meditate on this mat.\n", play(null, "craft quadano:meditation_mat"));
        assertEquals("", play(null, "craft f_42579_"));
    }

    @Test void theMatIsAThinSlabThatDropsItself() throws Exception {
        // look shows the placed slab's 0.1875 height, then air after the break. A single mat line
        // means one mat is left after placing and breaking.
        String out = play(null, "give quadano:meditation_mat;click 1 63 1;look 1 64 1;break 1 64 1;look 1 64 1;status");
        has(out, "block quadano:meditation_mat shape 0 0 0 1 0.1875 1", "block air shape 0 0 0 1 1 1");
        assertEquals(1, count(out, "item quadano:meditation_mat 1"));
    }

    @Test void aClientOfAnotherVersionIsRefused() throws Exception {
        peerVersion = "2";
        assertEquals("refused: channel quadano:main has version 1, the client 2\n", play(null, "status"));
    }

    @Test void karmaAddsAreClampedAtTheBottom() throws Exception {
        // -995 minus a hit's 10 would be -1005, so the result is clamped to -1000.
        has(play(-995, "spawn zombie 2 64 0;attack 1;status"), "karma server -1000 client -1000");
    }
}
