/* Stand-in for the game's dedicated server, not the game: loads the mod as Forge would and runs typed lines. */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
	public final ServerLevel level = new ServerLevel();
	public final Commands commands = new Commands();
	public final Map<String, ServerPlayer> players = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		Main server = start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.run(line);
	}

	// Loads the mod, then makes the level and a player for each "Name" or "Name:permissionLevel".
	public static Main start(String... players) throws Exception {
		load();
		Main server = new Main();
		Level clientLevel = new Level(true);
		for (String argument : players) {
			String[] parts = argument.split(":");
			ServerPlayer player = new ServerPlayer(server.level, parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
			player.client = new Player(clientLevel, parts[0]);
			server.level.players().add(player);
			server.players.put(parts[0], player);
		}
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.getDispatcher()));
		return server;
	}

	// Constructs the @Mod class named in META-INF/mods.toml and registers every @Mod.EventBusSubscriber beside it.
	static void load() throws Exception {
		URL toml = Main.class.getResource("/META-INF/mods.toml");
		String modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*modId\\s*=\\s*\"(\\w+)\".*", "$1");
		Path root = Path.of(toml.toURI()).getParent().getParent();
		for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '.');
			Class<?> type = Class.forName(name.substring(0, name.length() - 6));
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getConstructor().newInstance();
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
		}
	}

	// "Name: command" runs as that player; a line without a name runs as the console.
	public void run(String line) {
		int colon = line.indexOf(": ");
		ServerPlayer player = colon < 0 ? null : players.get(line.substring(0, colon));
		if (colon >= 0 && player == null)
			System.out.println("No player named " + line.substring(0, colon));
		else
			commands.performPrefixedCommand(new CommandSourceStack(level, player, player == null ? 4 : player.permissionLevel), colon < 0 ? line : line.substring(colon + 2));
	}
}
