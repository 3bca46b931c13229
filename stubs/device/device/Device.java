// Stand-in for the device, for the start command and the tests: launches GameView under
// Robolectric as a phone would, with the arena server stand-in (stubs/tourserver) running, plays a
// script in game coordinates (800x480) and prints what changes: screens, dialogs, toasts.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.alvalio.android.F3.iwlutid.core.GameView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tourserver.TourServer;

/**
 * Script lines: wait MS | tap X Y | down X Y [POINTER] | move X Y [POINTER] | up X Y [POINTER] |
 * key back | type TEXT | press yes|no | look | restart. Run: mvn -q test -Dtest=Device
 * -Dscript=FILE.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class Device {
	public ActivityController<GameView> controller;
	public GameView game;
	public TourServer tour;
	/** The arena server's address, from the app's settings. */
	public String tourUrl;
	private String screen = "";
	private Dialog dialog;
	private int toasts;
	private boolean finished;

	@Test
	public void run() throws Exception {
		Device device = launch();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					System.out.println("> " + line);
					device.run(line.trim());
				}
			}
		} finally {
			device.tour.stop();
		}
	}

	/** Starts the arena server at the address the app's settings give, then the game. */
	public static Device launch() throws Exception {
		Device device = new Device();
		Properties settings = new Properties();
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("tour.properties")) {
			settings.load(in);
		}
		device.tourUrl = settings.getProperty("tour.url");
		device.tour = TourServer.start(new java.net.URL(device.tourUrl).getPort());
		device.start();
		return device;
	}

	private void start() {
		controller = Robolectric.buildActivity(GameView.class).setup();
		game = controller.get();
		report();
	}

	public void run(String line) throws Exception {
		String[] w = line.split(" ");
		switch (w[0]) {
		case "wait":
			waitMillis(Long.parseLong(w[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, w, 0);
			touch(MotionEvent.ACTION_UP, w, 0);
			break;
		case "down":
			touch(MotionEvent.ACTION_DOWN, w, w.length > 3 ? Integer.parseInt(w[3]) : 0);
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, w, w.length > 3 ? Integer.parseInt(w[3]) : 0);
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, w, w.length > 3 ? Integer.parseInt(w[3]) : 0);
			break;
		case "key":
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "type":
			final EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
			final String text = line.substring(5);
			onUiThread(() -> input.setText(text));
			break;
		case "press":
			final View button = ((AlertDialog) dialog).getButton(w[1].equals("yes")
					? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
			onUiThread(button::performClick);
			break;
		case "look":
			System.out.print(look());
			break;
		case "restart":
			controller.pause().stop().destroy();
			start();
			break;
		default:
			throw new IllegalArgumentException("unknown line: " + line);
		}
		if ("tap down move up".contains(w[0])) {
			// the engine takes touches on its next tick
			waitMillis(Engine.TICK_MILLIS);
		}
		idle();
	}

	/** Lets the engine tick for ms of game time, a tick at a time. */
	public void waitMillis(long ms) throws Exception {
		for (long t = 0; t < ms; t += Engine.TICK_MILLIS) {
			shadowOf(Looper.getMainLooper()).idleFor(Engine.TICK_MILLIS, TimeUnit.MILLISECONDS);
			idle();
		}
	}

	private void touch(int action, String[] w, int pointer) {
		View view = find(game.getWindow().getDecorView(), RenderSurfaceView.class);
		float scaleX = view.getWidth() > 0 ? view.getWidth() / 800f : 1;
		float scaleY = view.getHeight() > 0 ? view.getHeight() / 480f : 1;
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties() };
		properties[0].id = pointer;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
		coords[0].x = Float.parseFloat(w[1]) * scaleX;
		coords[0].y = Float.parseFloat(w[2]) * scaleY;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Runs r on GameView's UIHandler thread, where its dialogs live. */
	private void onUiThread(Runnable r) throws Exception {
		new Handler(uiLooper()).post(r);
	}

	public Looper uiLooper() throws Exception {
		Field field = GameView.class.getDeclaredField("uiHandler");
		field.setAccessible(true);
		return ((Handler) field.get(game)).getLooper();
	}

	/** Runs what the UIHandler thread and the main thread have to do now, then reports. */
	public void idle() throws Exception {
		do {
			shadowOf(uiLooper()).idle();
			shadowOf(Looper.getMainLooper()).idle();
		} while (!shadowOf(uiLooper()).isIdle());
		report();
	}

	private void report() {
		String now = game.getScreen() == null ? "" : game.getScreen().getClass().getSimpleName();
		if (!now.equals(screen)) {
			screen = now;
			System.out.println("screen: " + screen);
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		if (latest != null && latest != dialog && latest.isShowing()) {
			dialog = latest;
			AlertDialog alert = (AlertDialog) latest;
			System.out.println("dialog: " + shadowOf(alert).getTitle() + " | " + shadowOf(alert).getMessage()
					+ " | " + label(alert, DialogInterface.BUTTON_POSITIVE) + " " + label(alert, DialogInterface.BUTTON_NEGATIVE));
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
		}
		if (game.isFinishing() && !finished) {
			finished = true;
			System.out.println("activity finished");
		}
	}

	private static String label(AlertDialog alert, int which) {
		View button = alert.getButton(which);
		return button == null || button.getVisibility() != View.VISIBLE ? "" : "[" + ((android.widget.Button) button).getText() + "]";
	}

	/** The current screen's sprites and texts that show on screen, each layer from the bottom. */
	public String look() {
		StringBuilder out = new StringBuilder("look: " + screen + "\n");
		Scene scene = game.getmEngine().getScene();
		for (int l = 0; l < scene.getLayerCount(); l++) {
			for (int i = 0; i < scene.getLayer(l).getEntityCount(); i++) {
				Entity e = scene.getLayer(l).getEntity(i);
				if (!e.isVisible() || e.getAlpha() <= 0 || e.getScale() <= 0 || e.getX() >= 800
						|| e.getX() + e.getWidth() <= 0 || e.getY() >= 480 || e.getY() + e.getHeight() <= 0)
					continue;
				String at = " " + Math.round(e.getX()) + " " + Math.round(e.getY());
				if (e instanceof AnimatedSprite) {
					AnimatedSprite s = (AnimatedSprite) e;
					out.append("  ").append(l).append(" sprite ").append(s.getTextureRegion().getAssetPath())
							.append(" tile ").append(s.getCurrentTileIndex()).append(at)
							.append(s.getTextureRegion().getTexture().isLoadedToHardware() ? "" : " NOT LOADED").append('\n');
				} else if (e instanceof Text && ((Text) e).getVisibleText().trim().length() > 0) {
					Text t = (Text) e;
					out.append("  ").append(l).append(" text '").append(t.getVisibleText().trim()).append("'").append(at)
							.append(t.getFont().getTexture().isLoadedToHardware() ? "" : " NOT LOADED").append('\n');
				}
			}
		}
		return out.toString();
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return (T) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
