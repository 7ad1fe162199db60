/*
 * Starts the app at its launcher activity under Robolectric with native graphics, then prints the
 * visible texts on screen and saves the window as a PNG. launch finds the launch intent, brings
 * the activity through setup and drains the main looper. texts walks the view tree depth first.
 * start chains the two, then draws the decor view into a bitmap and writes it to
 * target/screenshot.png.
 */
package net.ixletia.housechoresschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its users do: the manifest's launcher activity, under Robolectric. Run alone
 * (see README), it prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Builds and starts the activity that the manifest names as MAIN/LAUNCHER. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The cast is unchecked, so the caller's T must fit the class that the manifest names.
		Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(launcher, intent).setup();
		// Runs the tasks posted during setup, so the screen has settled before it is read or
		// drawn.
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** The texts of the shown views below root, in screen order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		// A hidden view cuts off its whole subtree, since the children are never visited.
		if (root.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
			out.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			// Children are taken in index order after their parent's own text, which gives
			// top-down screen order for plain vertical layouts.
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		View screen = activity.getWindow().getDecorView();
		for (String text : texts(screen)) {
			System.out.println(text);
		}
		// The size comes from the layout done in launch; a width or height of zero would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		File png = new File("target/screenshot.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
