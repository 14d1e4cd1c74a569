/*
 * The command card as the app opens it: the queue, each alert's sound played its number of times,
 * OK with its receipt (kept in the outbox while the server is down), and the settings sound test.
 */
package com.example.ayendaschooldrivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.driver.SignedInDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

import screen.Screen;

@RunWith(RobolectricTestRunner.class)
public class CommandActivityTest {
    /**
     * A fresh signed-in driver per test; its close() ends the host, waits until the backend sees
     * no more requests and puts the clock back.
     */
    private SignedInDriver d;

    @Before
    public void setUp() throws Exception {
        d = new SignedInDriver();
    }

    @After
    public void tearDown() throws Exception {
        d.close();
    }

    /**
     * running returns the newest CommandActivity that is not finishing, so this turns null once
     * the card has closed.
     */
    private CommandActivity card() {
        return d.running(CommandActivity.class);
    }

    private void launchMain() throws Exception {
        d.host.launch(MainActivity.class, new Intent(d.app, MainActivity.class));
    }

    /** How long the head command's sound goes on from now, in whole plays. */
    private int playsLeft() throws Exception {
        // Steps the looper 100 ms at a time while the sound plays, capped at ten plays so a sound
        // that never stops cannot hang the test; for example 2000 ms of playing divided by
        // SOUND_MS 1000 rounds to 2 plays.
        int ms = 0;
        while (card().mediaPlayer != null && card().mediaPlayer.isPlaying() && ms < 10 * SignedInDriver.SOUND_MS) {
            d.host.step(100);
            ms += 100;
        }
        return Math.round(ms / (float) SignedInDriver.SOUND_MS);
    }

    @Test
    public void cardQueuesCommandsPlaysEachSoundSetTimesAndOkMovesOn() throws Exception {
        // Both commands are queued before the app starts, so the first poll brings them together
        // and the card queues them.
        int alarm = d.server.queueCommand(d.driverId, "alert", "alarm", "Call the office now", null);
        int hurry = d.server.queueCommand(d.driverId, "alert", "hurry", "Please hurry", null);
        launchMain();
        assertTrue(d.host.until(() -> card() != null && card().commandQueue.size() == 2, 10000));
        Screen screen = Screen.of(card());
        assertTrue(screen.shows("Call the office now"));
        // The head command is shown, with the second one waiting behind it.
        assertTrue(screen.shows("1 more after this one"));
        assertEquals(2, playsLeft());
        // Only the head command has a played receipt so far; the second command's sound has not
        // started yet.
        assertTrue(d.host.until(() -> d.receipts("played").equals(List.of(alarm + ":played")), 5000));

        screen.click("OK");
        assertTrue(screen.shows("Please hurry"));
        assertEquals(3, playsLeft());
        screen.click("OK");
        // OK on the last command closes the card.
        assertTrue(card() == null);
        assertTrue(d.host.until(() -> d.receipts("ok").size() == 2 && d.receipts("played").size() == 2, 5000));
        // Receipts are compared as sets because the order they reach the backend is not fixed.
        assertEquals(Set.of(alarm + ":ok", hurry + ":ok"), Set.copyOf(d.receipts("ok")));
        assertEquals(Set.of(alarm + ":played", hurry + ":played"), Set.copyOf(d.receipts("played")));
    }

    @Test
    public void failedReceiptIsKeptInTheOutboxAndSentAfterTheNextPost() throws Exception {
        int id = d.server.queueCommand(d.driverId, "alert", "thanks", null, null);
        launchMain();
        // Tracking must be running too, because the kept receipt is only sent again after a later
        // GPS post.
        assertTrue(d.host.until(() -> card() != null && d.tracking() && d.receipts("played").size() == 1, 10000));
        d.server.setDown(true);
        Screen.of(card()).click("OK");
        // With the backend down the OK receipt stays in the preferences outbox as id:ok.
        assertTrue(d.host.until(() -> d.outbox().equals(id + ":ok"), 5000));

        d.server.setDown(false);
        long end = System.currentTimeMillis() + 15000;
        // Each round feeds a fix and steps over a second so the tracking service can post; the
        // loop ends once the outbox is empty and the backend has an ok receipt, failing after 15
        // s.
        while (!d.outbox().isEmpty() || d.receipts("ok").isEmpty()) {
            assertTrue("outbox " + d.outbox(), System.currentTimeMillis() < end);
            d.host.feedFix(36.19, 44.01, 9f);
            d.host.step(1100);
            Thread.sleep(300);
        }
        // The receipt reached the backend once, not once per retry.
        assertEquals(List.of(id + ":ok"), d.receipts("ok"));
    }

    @Test
    public void settingsSoundTestOpensALocalCardAndSendsNothing() throws Exception {
        launchMain();
        d.host.step(500);
        Screen.of(d.running(MainActivity.class)).click("Settings");
        Screen.of(d.running(MainActivity.class)).click("Alarm");
        assertTrue(d.host.until(() -> card() != null, 5000));
        // Command id 0 marks the card the settings screen opened locally, not one from the server.
        assertEquals(0, ((app.driver.DriverCommand) card().commandQueue.get(0)).commandId);
        assertTrue(Screen.of(card()).shows("Urgent, call the office now"));
        // The test alarm plays twice, the same as a server alarm alert.
        assertEquals(2, playsLeft());
        Screen.of(card()).click("OK");
        d.host.step(1000);
        assertTrue(card() == null);
        // No POST to the command endpoint means neither a played nor an ok receipt went out for
        // the local card.
        assertTrue(d.server.requests().stream().noneMatch(r -> r.contains("/api/DriverCommand/") && r.startsWith("POST")));
    }
}
