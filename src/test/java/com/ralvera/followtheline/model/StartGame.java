package com.ralvera.followtheline.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start (the host's part only): launches the game, draws about 2 s of frames, then for each
 * tap of -Dtaps=x,y;x,y (600x1000 frame-buffer coordinates) sends a down and an up and draws about
 * 2 s more. After the launch and after each tap it saves target/screen-N.png and prints the
 * current screen's class name. The tests launch and drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	static final int TWO_SECONDS = 120;

	@Test
	public void start() throws Exception {
		FollowTheLineGame game = launch().get();
		View view = renderView(game);
		shot(game, frames(view, TWO_SECONDS), 0);
		int n = 0;
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (tap.trim().isEmpty()) continue;
			String[] xy = tap.split(",");
			tap(view, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
			shot(game, frames(view, TWO_SECONDS), ++n);
		}
	}

	public static ActivityController<FollowTheLineGame> launch() {
		// Tracks an hour long: each time a looping track ends, ShadowMediaPlayer doubles its
		// pending playback events, so a short track that loops for a while stalls the run.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		return Robolectric.buildActivity(FollowTheLineGame.class).setup();
	}

	public static View renderView(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws count frames, the clock 1/60 s on before each; returns what the view shows. */
	public static Bitmap frames(View view, int count) {
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(1000000000L / 60));
			view.draw(canvas);
		}
		return screen;
	}

	/** A touch at frame-buffer (x, y), scaled to the view. */
	public static void touch(View view, int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				(x + 0.5f) * view.getWidth() / 600, (y + 0.5f) * view.getHeight() / 1000, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(View view, int x, int y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static void shot(FollowTheLineGame game, Bitmap screen, int n) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(game.getCurrentScreen().getClass().getSimpleName());
	}
}
