/*
 * Tests MyGdxGame by calling create and render directly, with the Gdx statics replaced by Mockito
 * mocks and touches faked by stubbing Gdx.input. The game's drawing is checked by verifying calls
 * on its graficos, fuente and batch objects. Preferences are real LwjglPreferences on a file in a
 * temporary folder, so settings saved by one game instance are read back by the next. setUp must
 * run before any game is built, and tearDown closes the construction mocks it opened.
 */
package com.zendenex.lasercat2;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;

/**
 * Drives the real game as the launcher and libGDX do, on a 1280x720 screen: the world is then
 * 782 x 440 units, and touches are given in screen pixels. The engine's native-backed objects
 * are test doubles, so no native code is loaded and no display is needed.
 */
public class MyGdxGameTest {
	/**
	 * WIDTH and HEIGHT match what Gdx.graphics reports; ANCHO is the world width, 1280 * 440 / 720
	 * = 782.2, truncated.
	 */
	static final int WIDTH = 1280, HEIGHT = 720, ANCHO = 782;
	/**
	 * World point of the PLAY button; tapping it leaves the options screen.
	 */
	static final float PLAY_X = 710, PLAY_Y = 90;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File prefsFile;
	/**
	 * Mocked so the test can count how often the game asks for an interstitial.
	 */
	IActivityRequestHandler handler = mock(IActivityRequestHandler.class);
	/**
	 * Each scope stays active on this thread until it is closed in tearDown.
	 */
	List<MockedConstruction<?>> doubles = new ArrayList<MockedConstruction<?>>();

	@Before
	public void setUp () {
		// While these scopes are open, every construction of these classes yields a mock, so the
		// game's own fields can be verified directly.
		for (Class<?> engine : new Class<?>[] {Texture.class, SpriteBatch.class, BitmapFont.class, ShapeRenderer.class, OrthographicCamera.class})
			doubles.add(mockConstruction(engine));
		prefsFile = new File(folder.getRoot(), "prefegato");
		Gdx.app = mock(Application.class);
		// A new LwjglPreferences is built on each call, so a second game instance rereads the file
		// instead of sharing the first one's object.
		when(Gdx.app.getPreferences("prefegato")).thenAnswer(i -> storedPreferences());
		Gdx.files = mock(Files.class);
		Gdx.gl = mock(GLCommon.class);
		Gdx.input = mock(Input.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(WIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(HEIGHT);
		// Every frame advances game time by a fixed 0.1 s, which makes frame counts repeatable.
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.1f);
	}

	@After
	public void tearDown () {
		for (MockedConstruction<?> d : doubles) d.close();
	}

	Preferences storedPreferences () {
		return new LwjglPreferences(new LwjglFileHandle(prefsFile, FileType.Absolute));
	}

	/**
	 * create must run before the first render; the tests show it reads the stored settings.
	 */
	MyGdxGame start () {
		MyGdxGame game = new MyGdxGame(handler);
		game.create();
		return game;
	}

	/** Presses the screen pixel that shows world point (x, y). */
	void touch (double x, double y) {
		when(Gdx.input.isTouched()).thenReturn(true);
		// Scales world x to pixels, e.g. 710 * 1280 / 782 = 1162.1, which rounds to 1162.
		when(Gdx.input.getX(0)).thenReturn((int)Math.round(x * WIDTH / ANCHO));
		// Screen y grows downward, so world y is flipped, e.g. 720 - 90 * 720 / 440 = 572.7, which
		// rounds to 573.
		when(Gdx.input.getY(0)).thenReturn((int)Math.round(HEIGHT - y * HEIGHT / 440));
	}

	void release () {
		when(Gdx.input.isTouched()).thenReturn(false);
	}

	/**
	 * One pressed frame and then one released frame, so the game sees both the press and its end.
	 */
	void tap (MyGdxGame game, double x, double y) {
		touch(x, y);
		game.render();
		release();
		game.render();
	}

	/**
	 * Always renders at least one frame, then stops once movimiento is on the wanted side of 1.8:
	 * true waits for a still target, false for a moving one.
	 */
	void renderUntil (MyGdxGame game, boolean still) {
		do game.render(); while ((game.movimiento >= 1.8) != still);
	}

	/** Renders one frame and checks that the preview circle is drawn in this colour and radius. */
	void assertPreview (MyGdxGame game, Color colour, int radius) {
		// Drops earlier calls so that only this frame is checked.
		clearInvocations(game.graficos);
		game.render();
		InOrder order = inOrder(game.graficos);
		// InOrder accepts only a colour set after LIGHT_GRAY, so earlier setColor calls cannot
		// satisfy the check.
		order.verify(game.graficos).setColor(Color.LIGHT_GRAY);
		order.verify(game.graficos).setColor(colour);
		order.verify(game.graficos).circle(715, 250, radius);
	}

	@Test
	public void startShowsTheOptionsScreen () {
		MyGdxGame game = start();
		game.render();
		for (String text : new String[] {"Choose color or fly", "Choose size", "Choose speed", "SLOW", "NORMAL", "FAST", "PLAY"})
			verify(game.fuente, atLeastOnce()).draw(eq(game.batch), eq(text), anyFloat(), anyFloat());
		// Eight 30-unit colour squares start at y 320, so taps at y 335 hit their middle.
		verify(game.graficos, times(8)).rect(anyFloat(), eq(320f), eq(30f), eq(30f));
		verify(game.batch).draw(game.moscad, 570, 310, 50, 50);
		for (int i = 1; i <= 5; i++) verify(game.graficos).circle(108 * i, 200, 10 * i);
	}

	@Test
	public void colourSquaresSetTheColourAndThePreview () {
		MyGdxGame game = start();
		Color[] colours = {Color.RED, Color.BLUE, Color.CYAN, Color.GREEN, Color.PINK, Color.ORANGE, Color.YELLOW, Color.WHITE};
		for (int i = 1; i <= 8; i++) {
			tap(game, 65 * i, 335);
			assertEquals(i, game.color);
			assertPreview(game, colours[i - 1], 40);
		}
	}

	@Test
	public void flyIconTurnsFlyModeOnUntilAColourIsTapped () {
		MyGdxGame game = start();
		// Centre of the fly icon, which is drawn 50x50 from (570, 310): 570 + 25 = 595 and 310 +
		// 25 = 335.
		tap(game, 595, 335);
		assertTrue(game.fly);
		clearInvocations(game.graficos, game.batch, Gdx.gl);
		game.render();
		verify(Gdx.gl).glClearColor(0.3f, 0.3f, 0.3f, .3f);
		// In fly mode the screen clears to grey and the fly sprite is drawn instead of any circle.
		verify(game.graficos, never()).circle(anyFloat(), anyFloat(), anyFloat());
		verify(game.batch, times(7)).draw(eq(game.moscad), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		tap(game, 65 * 2, 335);
		assertFalse(game.fly);
	}

	@Test
	public void sizeCirclesSetTheRadius () {
		MyGdxGame game = start();
		// Picks red first so the preview colour is known.
		tap(game, 65, 335);
		for (int i = 1; i <= 5; i++) {
			tap(game, 108 * i, 200);
			assertEquals(10 * i, game.radio);
			assertPreview(game, Color.RED, 10 * i);
		}
	}

	@Test
	public void speedButtonsSetTheSpeedThatTheBoxNames () {
		MyGdxGame game = start();
		String[] names = {"SLOW", "NORMAL", "FAST"};
		// x positions at y 180 where each speed's name is drawn; they differ per word.
		float[] boxX = {680, 676, 686};
		for (int i = 0; i < 3; i++) {
			// Buttons at x 216, 324 and 432 give speeds 70, 90 and 110.
			tap(game, 108 * (i + 2), 55);
			assertEquals(70 + 20 * i, game.speed);
			verify(game.fuente, atLeastOnce()).draw(game.batch, names[i], boxX[i], 180);
		}
	}

	@Test
	public void settingsAreReadBackAtTheNextStart () {
		MyGdxGame first = start();
		tap(first, 65 * 3, 335);
		tap(first, 108 * 2, 200);
		tap(first, 108 * 4, 55);
		MyGdxGame second = start();
		assertEquals(3, second.color);
		assertEquals(20, second.radio);
		assertEquals(110, second.speed);
	}

	@Test
	public void storedSpeedOutsideTheButtonsAndZeroRadiusFallBack () {
		Preferences stored = storedPreferences();
		// 50 matches none of the speed buttons and the radius is 0; the game falls back to 90 and
		// 40. flush writes the file that start then reads.
		stored.putInteger("speed", 50);
		stored.putInteger("radio", 0);
		stored.flush();
		MyGdxGame game = start();
		assertEquals(90, game.speed);
		assertEquals(40, game.radio);
	}

	@Test
	public void playStartsARoundWhoseTargetTurnsBackAtTheEdges () {
		MyGdxGame game = start();
		tap(game, 65 * 4, 335);
		tap(game, PLAY_X, PLAY_Y);
		assertFalse(game.opciones);
		clearInvocations(game.graficos, game.fuente);
		// Waits for a moving frame, so the round's circle drawing is captured.
		renderUntil(game, false);
		verify(game.fuente, never()).draw(any(SpriteBatch.class), eq("Choose color or fly"), anyFloat(), anyFloat());
		InOrder order = inOrder(game.graficos);
		order.verify(game.graficos).setColor(Color.GREEN);
		order.verify(game.graficos).circle(game.x, game.y, 40);
		// Places the target at the top-right corner; after 100 frames it must sit more than its
		// radius of 40 inside on both axes.
		game.x = ANCHO;
		game.y = 440;
		for (int f = 0; f < 100; f++) game.render();
		assertTrue(game.x < ANCHO - 40 && game.y < 440 - 40);
	}

	@Test
	public void targetMovesOnlyBefore18sOfEachCycleAndOftenerWhenFaster () {
		int[] steps = new int[3];
		for (int s = 0; s < 3; s++) {
			MyGdxGame game = start();
			tap(game, 108 * (2 + s), 55);
			tap(game, PLAY_X, PLAY_Y);
			for (int f = 0; f < 75; f++) {
				int x = game.x, y = game.y;
				game.render();
				boolean moved = x != game.x || y != game.y;
				// Once movimiento reaches 1.8 the target must not move.
				if (game.movimiento >= 1.8) assertFalse(moved);
				else if (moved) steps[s]++;
			}
		}
		// Faster speeds must give more moving frames within the same 75 frames.
		assertTrue(steps[0] > 0 && steps[0] < steps[1] && steps[1] < steps[2]);
	}

	@Test
	public void aTouchOnTheStillTargetScores100OnceAndNothingElseScores () {
		// the circle is centred on (x, y); the fly sprite, drawn from its lower-left corner, on (x + radio, y + radio)
		for (boolean fly : new boolean[] {false, true}) {
			MyGdxGame game = start();
			if (fly) {
				tap(game, 595, 335);
				tap(game, 108 * 5, 200);
			}
			tap(game, PLAY_X, PLAY_Y);
			// The 50-radius size was picked, so the fly sprite's centre lies 50 up and 50 right of
			// (x, y).
			int centre = fly ? 50 : 0;
			renderUntil(game, false);
			// A touch on the moving target; the later check shows it does not score.
			touch(game.x + centre, game.y + centre);
			game.render();
			release();
			renderUntil(game, true);
			// 60 units off the centre is outside both the 40 and 50 radii, so it must not score.
			touch(game.x + centre - 60, game.y + centre);
			game.render();
			assertEquals(0, game.puntos);
			release();
			// A released frame, so the next touch counts as a new press.
			game.render();
			// A point 45 right and 45 below the centre is expected to score in both modes.
			touch(game.x + centre + 45, game.y + centre - 45);
			game.render();
			// A second frame held on the target leaves the score at 100, so one press scores once.
			game.render();
			assertEquals(100, game.puntos);
			verify(game.fuente, atLeastOnce()).draw(game.batch, "100 Points", 30, 30);
		}
		// One vibration per hit, with one hit in each of the two modes.
		verify(Gdx.input, times(2)).vibrate(300);
	}

	@Test
	public void interstitialIsAskedForOnceAfter2Seconds () {
		// At 0.5 s a frame, 4 frames make 2 s with no request yet; over the next 50 frames there
		// must be exactly one.
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.5f);
		MyGdxGame game = start();
		for (int f = 0; f < 4; f++) game.render();
		verify(handler, never()).showInterstitial();
		for (int f = 0; f < 50; f++) game.render();
		verify(handler, times(1)).showInterstitial();
	}
}
