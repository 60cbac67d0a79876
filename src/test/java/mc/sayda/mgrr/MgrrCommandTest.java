/*
 * Drives /mgrr through the server built by Main.start. Each test gets a server player and a client
 * player, runs command lines while capturing standard output, and checks the printed echo and chat
 * along with the variables. Output is compared exactly, line by line, so any change to a message's
 * wording or colour codes fails these tests.
 */
package mc.sayda.mgrr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

import mc.sayda.mgrr.network.MgrrModVariables;
import mc.sayda.mgrr.network.MgrrModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class MgrrCommandTest {
	/**
	 * JUnit builds one instance per test, so each test starts with every flag false and durations
	 * 0; start also replaces the shared client player.
	 */
	private final CommandSourceStack source = Main.start();

	private String run(String line) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush means everything the command prints is in printed before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			source.m_81372_().m_7654_().m_129892_().m_230957_(source, line);
		} finally {
			// Restored in finally so a failing command still leaves standard output working for
			// later tests.
			System.setOut(out);
		}
		return printed.toString();
	}

	private static PlayerVariables variables(Entity entity) {
		// Gives null for an entity with no provider, and callers then dereference it.
		return entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private void toggle(String first, String second, Predicate<PlayerVariables> flag, String on, String off) {
		// Runs first, then second, expecting the echoed line and then the chat line; for example,
		// "/mgrr theme" must print "mgrr theme" and then the Muted message.
		for (String[] step : new String[][] { { first, on }, { second, off } }) {
			assertEquals("mgrr " + step[0] + "\n" + step[1] + "\n", run("/mgrr " + step[0]));
			// step[1] == on compares references, so it is true only for the first step, whose text
			// is the very on argument.
			assertEquals(step[1] == on, flag.test(variables(source.m_81373_())));
			// Checking the client player proves the sync message was sent and copied over.
			assertEquals(step[1] == on, flag.test(variables(Minecraft.m_91087_().f_91074_)));
		}
	}

	@Test
	void togglesFlipTheirFlagOnServerAndClient() {
		// Starting from false, the first word must turn each flag on and the second must turn it
		// off.
		toggle("theme", "music", v -> v.ThemeMuted, "§fWeapon themes are now §cMuted§f!", "§fWeapon themes are now §aUnmuted§f!");
		toggle("prio", "priority", v -> v.ThemePriority, "§fWeapon theme priority §aEnabled§f!", "§fWeapon theme priority §cDisabled§f!");
		toggle("voice", "lines", v -> v.VoiceLinesMuted, "§fVoice lines are now §cMuted§f!", "§fVoice lines are now §aUnmuted§f!");
		toggle("timer", "hide", v -> v.HideTimer, "§fThe timer is now §cHidden§f!", "§fThe timer is now §aShown§f!");
	}

	@Test
	void helpPrintsTheGuideAndAnythingElseTheHint() {
		String[] guide = run("/mgrr help").split("\n");
		// Nine lines are the echo plus an eight-line guide whose last entry is help.
		assertEquals(9, guide.length);
		assertEquals("/mgrr <help> (Brings up this command guide)", guide[8]);
		// "Theme" with a capital letter gets only the hint and changes no flag.
		assertEquals("mgrr Theme\n/mgrr <help> (Brings up the command guide)\n", run("/mgrr Theme"));
		assertFalse(variables(source.m_81373_()).ThemeMuted);
	}

	private PlayerVariables empowered() {
		PlayerVariables variables = variables(source.m_81373_());
		// Set directly on the server copy without a sync, so only server-side values are checked
		// afterwards.
		variables.ThemeMuted = variables.HideTimer = variables.Empowered = true;
		variables.EmpoweredDuration = variables.TimerDuration = 5;
		return variables;
	}

	@Test
	void stopEndsTheWeaponAndStopsThemesByPriority() {
		PlayerVariables variables = empowered();
		// Seven pieces mean six lines begin with "stopsound @a ambient mgrr:".
		assertEquals(7, run("/mgrr stop").split("\nstopsound @a ambient mgrr:").length);
		assertFalse(variables.Empowered);
		assertEquals(0, variables.EmpoweredDuration + variables.TimerDuration);
		// stop leaves the preference flags as they were.
		assertTrue(variables.ThemeMuted && variables.HideTimer);
		run("/mgrr prio");
		// With priority on, stop prints only a single "stopsound @s".
		assertEquals("mgrr stop\nstopsound @s\n", run("/mgrr stop"));
	}

	@Test
	void resetClearsTheFlagsAndStopsThemes() {
		PlayerVariables variables = empowered();
		assertEquals(7, run("/mgrr reset").split("\nstopsound @a ambient mgrr:").length);
		// Unlike stop, reset also clears ThemeMuted and HideTimer.
		assertFalse(variables.ThemeMuted || variables.HideTimer || variables.Empowered);
		assertEquals(0, variables.EmpoweredDuration + variables.TimerDuration);
	}
}
