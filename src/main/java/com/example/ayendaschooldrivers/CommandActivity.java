/*
 * Queues driver commands decoded from the launching or new intent, plays one sound at a time for
 * the queue head, and sends a played receipt to CommandCenter. currentCommandId and mediaPlayer
 * are shared between playHeadCommand, which sets them, and stopPlayback, which clears them, and
 * enqueueFromIntent reads currentCommandId to decide whether to start playback. onStart and onStop
 * keep CommandCenter.foregroundCount in step with visible instances.
 */
package com.example.ayendaschooldrivers;

import kotlin.jvm.internal.Intrinsics;

import O.b_2;

import Q.q_2;
import Q.v_2;

import Q0.A;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import app.background.ScreenWakeHelper;
import app.driver.AlertKind;
import app.driver.CommandCenter;
import app.driver.DriverCommand;
import app.driver.LoopCompletionListener;
import app.json.JsonEnvelope;
import app.schedule.ui.CommandScreen;

import command.CommandParser;

import c.n_2;

import d.f_2;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;

/**
 * Shows driver commands over the lock screen and plays their sounds one after another, keeping
 * the screen on while it is open.
 */
public final class CommandActivity extends n_2 {
    public static final int NO_VALUE = 0;
    /**
     * Non-null from the moment playHeadCommand picks a command until stopPlayback runs, even if no
     * player could be created.
     */
    public Integer currentCommandId;
    public MediaPlayer mediaPlayer;
    public final q_2 commandQueue = new q_2();

    /** Cancels the notification of the queue head and plays its sound. */
    public final void playHeadCommand() {
        MediaPlayer mediaPlayer;
        DriverCommand command = (DriverCommand) CollectionsKt.firstOrNull(this.commandQueue);
        if (command == null) {
            return;
        }
        int commandId = command.commandId;
        // Any earlier player is stopped and released first, so at most one player exists at a
        // time.
        stopPlayback();
        // The notification is identified by tag "driver_cmd" and the command id, the same extra
        // name the intent carries.
        new A(this).b.cancel("driver_cmd", commandId);
        this.currentCommandId = Integer.valueOf(commandId);
        String sound = command.sound;
        // For example, "alarm" gives a count of 2 and any other sound 3; the count lives in a
        // shared Ref.IntRef holder so LoopCompletionListener can read and update it.
        int repeats = sound.equals("alarm") ? 2 : 3;
        try {
            Ref.IntRef repeatsLeft = new Ref.IntRef();
            repeatsLeft.element = repeats;
            // MediaPlayer.create returns null when the resource cannot be prepared, which the null
            // check below covers without an exception.
            mediaPlayer = MediaPlayer.create(this, AlertKind.soundResIdForAlert(sound), CommandCenter.alarmAttributes, 0);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new LoopCompletionListener(repeatsLeft));
                mediaPlayer.start();
            }
        } catch (Exception e) {
            Log.w("CommandCenter", "play " + sound + " failed: " + e.getMessage());
            mediaPlayer = null;
        }
        this.mediaPlayer = mediaPlayer;
        // A receipt is sent only when a player exists and the command kind is not "open".
        if (mediaPlayer == null || Intrinsics.areEqual(command.kind, "open")) {
            return;
        }
        CommandCenter.sendReceipt(commandId, this, "played");
    }

    /** Stops and releases the player. */
    public final void stopPlayback() {
        // Stop and release sit in separate try blocks so a failing stop does not skip the release.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
        } catch (Exception ignored) {
        }
        this.mediaPlayer = null;
        this.currentCommandId = null;
    }

    /**
     * Adds the intent's command to the queue (a positive id is queued only once) and plays the
     * head when it is the only command or nothing is playing. Without a command, the activity
     * finishes if the queue is empty; an unparsable extra is treated like no extra.
     */
    public final void enqueueFromIntent(Intent intent) {
        DriverCommand driverCommand = null;
        Object parsed = null;
        if (intent != null) {
            String stringExtra = intent.getStringExtra("driver_cmd");
            if (stringExtra != null) {
                Object result;
                try {
                    // A decode failure is caught and converted by createFailure; any Result.Failure
                    // leaves parsed null, so a bad extra follows the no-command path.
                    result = CommandParser.parse(new JsonEnvelope(stringExtra));
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                if (!(result instanceof Result.Failure)) {
                    parsed = result;
                }
                driverCommand = (DriverCommand) parsed;
                parsed = driverCommand;
            }
        }
        q_2 commandQueue = this.commandQueue;
        if (parsed == null) {
            // With no command and an empty queue there is nothing to show, so the activity closes;
            // otherwise it stays on the queued commands.
            if (commandQueue.isEmpty()) {
                finish();
                return;
            }
            return;
        }
        DriverCommand command = driverCommand;
        int onlyCommand = 0;
        boolean alreadyQueued = false;
        if (!(commandQueue == null) && !commandQueue.isEmpty()) {
            v_2 it = (v_2) commandQueue.listIterator();
            while (it.hasNext()) {
                int queuedId = ((DriverCommand) it.next()).commandId;
                int newId = command.commandId;
                // Only positive ids are deduplicated: a second id 5 is skipped, but two commands
                // with id 0 are both queued.
                if (queuedId == newId && newId > 0) {
                    alreadyQueued = true;
                }
            }
        }
        if (!alreadyQueued) {
            commandQueue.add(driverCommand);
        }
        // Size 1 means the queue was empty before this call, or the new command duplicated the
        // single queued one, which restarts its sound.
        if (commandQueue.size() == 1) {
            onlyCommand = 1;
        }
        // When a command is already playing and others are queued, the new one only waits in the
        // queue.
        if (onlyCommand != 0 || this.currentCommandId == null) {
            playHeadCommand();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the lock-screen and screen-on behaviour goes through ScreenWakeHelper; older
        // versions set window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ScreenWakeHelper.showWhenLocked(this);
            ScreenWakeHelper.turnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The first command is queued before the screen content is set, so it is present when
        // CommandScreen first draws.
        enqueueFromIntent(getIntent());
        CommandScreen commandScreen = new CommandScreen(2, this);
        f_2.a(this, new b_2(976407252, commandScreen, true));
    }

    @Override
    public final void onDestroy() {
        // Releasing here keeps the player from outliving the activity.
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        enqueueFromIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CommandCenter.foregroundCount.incrementAndGet();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AtomicInteger atomicInteger = CommandCenter.foregroundCount;
        // The count is clamped at 0 so an unmatched stop cannot leave it negative.
        if (atomicInteger.decrementAndGet() < 0) {
            atomicInteger.set(0);
        }
    }
}
