package hpl.killeffect.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hpl.killeffect.effects.EffectThread;
import hpl.killeffect.model.tasks.EffectTasks;
import hpl.killeffect.util.particle.Particle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KillEffectPluginTest {
	/**
	 * Prefix the plug-in's messages are expected to start with, as the console and players print
	 * them.
	 */
	static final String PREFIX = "\u00a77\u00a7b\u00a7d\u00a77\u00a7r\u00a7e";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	/** Starts the stand-in server with the plug-in and the given config.yml. */
	void start(String config) throws Exception {
		// newFolder throws if the folder already exists, so start can run only once per test.
		File data = folder.newFolder("KillEffect");
		Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
		// Output is swapped before the server starts so that the log lines of onEnable are
		// captured too.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The flag is static in EffectManager and a previous test may have turned it off.
		EffectManager.setEnabled(true);
		server = new Server();
		server.enable(folder.getRoot());
	}

	List<String> lines() throws Exception {
		// Rereads the whole capture since start on each call.
		return Arrays.asList(out.toString("UTF-8").split("\n"));
	}

	/** The particles shown so far, once there are at least the given number or two seconds have passed. */
	List<String> particles(int least) throws Exception {
		// wait counts retries: up to 41 checks with 40 sleeps of 50 ms between them; particles(0)
		// returns on the first check.
		for(int wait = 0;; wait++) {
			List<String> particles = new ArrayList<>();
			for(String line : lines())
				if(line.contains(" particle "))
					particles.add(line);
			if(particles.size() >= least || wait == 40)
				return particles;
			Thread.sleep(50);
		}
	}

	@After
	public void restore() throws Exception {
		// effects end early, so that none draws into the next test
		for(Thread thread : Thread.getAllStackTraces().keySet())
			if(thread instanceof EffectThread) {
				// Interrupting only asks the thread to stop; join waits until it has ended.
				thread.interrupt();
				thread.join();
			}
		System.setOut(console);
		EffectManager.setEnabled(true);
	}

	@Test
	public void startLoadsEffectsAndSkipsBadIds() throws Exception {
		start("7:\n- 26\n- 42\n- 35\n");
		EffectSettings[] effects = EffectManager.getEffects();
		assertEquals(1, effects.length);
		assertEquals(Collections.singletonList(Particle.FLAME), effects[0].getTargets());
		assertEquals(5, effects[0].getDuration());
		// level, speed and radius are each reported
		assertEquals(Arrays.asList(PREFIX + "742", PREFIX, PREFIX + "7351.8", PREFIX,
				PREFIX + "7", PREFIX + "7", PREFIX + "7", PREFIX + "7", PREFIX + "7", PREFIX + "7",
				"\u00a77\u00a7b\u00a7d\u00a77\u00a7r\u00a7aKillEffect\u00a7r\u00a7e\u00a7b\u00a7e"), lines());
	}

	@Test
	public void pagesKeepNumericKeysAndReportOthers() throws Exception {
		// name is not a number, so it stays out of the pages and is reported by key; page 1 keeps
		// its list as the text [26].
		start("1:\n- 26\nname: x\n");
		EffectManager.loadPages();
		assertEquals(Collections.singletonMap(1, "[26]"), EffectManager.getPages());
		assertTrue(lines().contains(PREFIX + "name"));
	}

	@Test
	public void joinsAddSessionsWhileEnabled() throws Exception {
		start("1:\n- 26\n");
		// No one is online at start, so sessions are null rather than an empty array.
		assertNull(EffectManager.getSessions());
		server.command("join Steve 1 2 3");
		assertEquals("Steve", EffectManager.findSession("Steve").getPlayer().getName());
		try {
			// An unknown name throws IllegalArgumentException instead of giving null.
			EffectManager.findSession("Alex");
			throw new AssertionError("no session expected");
		} catch(IllegalArgumentException expected) {
		}
		// With the flag off, Alex's join adds no session, so only Steve's remains.
		EffectManager.setEnabled(false);
		server.command("join Alex 1 2 3");
		assertArrayEquals(new Caster[] {EffectManager.findSession("Steve")}, EffectManager.getSessions());
	}

	@Test
	public void broadcastReachesEveryPlayer() throws Exception {
		start("1:\n- 26\n");
		server.command("join Steve 1 2 3");
		server.command("join Alex 1 2 3");
		EffectManager.broadcast("hi");
		assertTrue(lines().containsAll(Arrays.asList("[Steve] " + PREFIX + "hi", "[Alex] " + PREFIX + "hi")));
	}

	@Test
	public void killShowsTheKillersEffectToOnlinePlayers() throws Exception {
		start("1:\n- 26\n");
		server.command("join Steve 1 2 3");
		server.command("join Alex 4 5 6");
		// getPlayer gives null for nobody, so Alex dies with no killer; the assertion below
		// expects the first four particle lines to be Steve's.
		server.command("kill nobody Alex");
		server.command("kill Steve Alex");
		// the speed and radius reset to their defaults trade places on the way to the task: radius 0.1
		String shown = " particle FLAME 1.1 3.0 3.0", opposite = " particle FLAME " + (1 + Math.cos(3.1) * 0.1) + " 3.0 " + (3 + Math.sin(3.1) * 0.1);
		// Steve stands at 1 2 3: angle 0 gives x 1 + 0.1, y 2 + 1, z 3; the second point sits at
		// angle 3.1. Each point reaches Steve, then Alex, in join order.
		assertEquals(Arrays.asList("[Steve]" + shown, "[Alex]" + shown, "[Steve]" + opposite, "[Alex]" + opposite), particles(4).subList(0, 4));
	}

	@Test
	public void taskDrawsTwoPointsAndCancelsAfterATurnUnlessLooping() throws Exception {
		start("1:\n- 26\n");
		server.command("join Steve 0 0 0");
		for(boolean looping : new boolean[] {false, true}) {
			// Here radius 2.0 and height 1.0, as the first point below shows.
			TimerTask task = EffectTasks.createTask(EffectManager.findSession("Steve"), Collections.singletonList(Particle.FLAME), 1.0, 2.0, looping);
			// 89 steps of 0.07 make a full turn
			for(int step = 0; step < 89; step++)
				task.run();
			// A daemon timer with a 60 s delay, so the task never actually runs from it.
			Timer timer = new Timer(true);
			try {
				// schedule throws IllegalStateException for a task already cancelled, which tells
				// whether 89 runs ended it.
				timer.schedule(task, 60000);
				assertTrue(looping);
			} catch(IllegalStateException cancelled) {
				assertFalse(looping);
			}
			timer.cancel();
		}
		// nothing is shown for a player who is offline
		EffectTasks.createTask(new Caster(new Player("Ghost", new Location(null, 0, 0, 0))), Collections.singletonList(Particle.FLAME), 1.0, 2.0, false).run();
		List<String> particles = particles(0);
		// Two tasks of 89 steps with two points each: 2 × 89 × 2 = 356, so Ghost's task added
		// none.
		assertEquals(4 * 89, particles.size());
		// Angle 0 at radius 2.0 from 0 0 0: x cos 0 × 2.0 = 2.0, y 1.0, z sin 0 × 2.0 = 0.
		assertEquals("[Steve] particle FLAME 2.0 1.0 0.0", particles.get(0));
		assertEquals("[Steve] particle FLAME " + Math.cos(3.1) * 2.0 + " 1.0 " + Math.sin(3.1) * 2.0, particles.get(1));
	}
}
