/*
 * Starts the game in a 1280x720 desktop window titled lasercat2, giving MyGdxGame a handler that
 * only prints to the console when an interstitial is requested.
 */
package com.zendenex.lasercat2;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class Main {
	public static void main (String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "lasercat2";
		cfg.width = 1280;
		cfg.height = 720;
		new LwjglApplication(new MyGdxGame(new AdStandIn()), cfg);
	}
}
