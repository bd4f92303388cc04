/*
 * Drives the mod's star commands through the stub server and checks their replies and the stars
 * stored on each player. Every test starts a fresh server, captures standard output, runs typed
 * lines, then compares the text or reads the capability directly on server players and their
 * client copies. A line starting "Name: " runs as that player, and any other line runs as the
 * console at permission level 4, whose replies in these tests print as "[[Minecraft]]".
 */
package net.minecraft.starscreate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.starscreate.network.StarssystemModVariables;
import net.minecraft.world.entity.player.Player;

class StarsTest {
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Main server;
	private ServerPlayer alex, steve;

	@BeforeEach
	void start() throws Exception {
		// Alex gets permission level 4 and Steve the default 0, so only Alex passes the op checks.
		server = Main.start("Alex:4", "Steve");
		alex = server.players.get("Alex");
		steve = server.players.get("Steve");
		System.setOut(new PrintStream(output, true));
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	private String run(String... lines) {
		for (String line : lines)
			server.run(line);
		// Returns all output since start, so tests that run earlier lines check only the end;
		// carriage returns are dropped so Windows line ends compare equal.
		return output.toString().replace("\r", "");
	}

	private static double stars(Player player) {
		// A missing capability fails here with a NullPointerException instead of reading as zero.
		return player.getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).stars;
	}

	@Test
	void modLoadsWithCommandsAndCapability() {
		assertTrue(alex.getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertEquals("[[Minecraft]] You have 0 stars.\n".repeat(2), run("/starplayer", "/star list"));
	}

	@Test
	void askSetsTargetStars() {
		assertEquals("[Alex] Changed successfully\n", run("Alex: star ask Steve 7"));
		assertEquals(7, stars(steve));
		assertEquals(0, stars(alex));
	}

	@Test
	void listRoundsTargetStars() {
		// 4.5 is shown as 5, so the reply rounds half up instead of truncating.
		assertTrue(run("Alex: star ask Steve 4.5", "Alex: star list Steve").endsWith("[Alex] Player have 5 stars.\n"));
	}

	@Test
	void listWithoutTargetAnswersOwnStars() {
		assertTrue(run("Alex: star ask Steve 9", "Alex: star ask Alex 2.4", "Alex: star list").endsWith("[Alex] You have 2 stars.\n"));
	}

	@Test
	void changeAddRaisesTargetStars() {
		run("Alex: star ask Steve 10", "Alex: star change add Steve 2.5");
		assertEquals(12.5, stars(steve));
	}

	@Test
	void changeRemoveMayGoBelowZero() {
		assertEquals("[Alex] Changed successfully\n", run("Alex: star change remove Steve 3"));
		assertEquals(-3, stars(steve));
	}

	@Test
	void starplayerAnswersNonOpOwnStars() {
		assertTrue(run("Alex: star ask Steve 7", "Steve: starplayer").endsWith("[Steve] You have 7 stars.\n"));
	}

	@Test
	void changeIsSyncedToTargetClient() {
		// Shown as 3 while 2.5 is stored on the server and on Alex's client copy; Steve's copy was
		// never sent anything, so it stays 0.
		assertTrue(run("Alex: star change add Alex 2.5", "Alex: star list Alex").endsWith("[Alex] Player have 3 stars.\n"));
		assertEquals(2.5, stars(alex));
		assertEquals(2.5, stars(alex.client));
		assertEquals(0, stars(steve.client));
	}

	@Test
	void nonOpIsRefusedEveryStarBranch() {
		// Steve at level 0 cannot reach the star branch at all, so each line fails as an unknown
		// command rather than a permission error.
		assertEquals("[Steve] Unknown or incomplete command\n".repeat(4),
				run("Steve: star ask Steve 7", "Steve: star list", "Steve: star change add Steve 1", "Steve: star change remove Alex 1"));
		assertEquals(0, stars(steve));
		assertEquals(0, stars(alex));
	}

	@Test
	void negativeNumberIsRefusedWhileParsing() {
		// -1 is rejected while parsing, before the command body runs, so the stars stay 5.
		assertTrue(run("Alex: star ask Steve 5", "Alex: star change remove Steve -1").endsWith("[Alex] Double must not be less than 0.0, found -1\n"));
		assertEquals(5, stars(steve));
	}

	@Test
	void consoleActsThroughFakePlayerOnNamedTarget() {
		assertEquals("[[Minecraft]] Changed successfully\n", run("star change remove Steve 2"));
		assertEquals(-2, stars(steve));
		assertEquals(-2, stars(steve.client));
	}

	@Test
	void unknownTargetIsRefusedInEveryBranchAndChangesNothing() {
		assertEquals("[Alex] No entity was found\n".repeat(4),
				run("Alex: star ask Nobody 7", "Alex: star list Nobody", "Alex: star change add Nobody 1", "Alex: star change remove Nobody 1"));
		assertEquals(0, stars(alex));
	}
}
