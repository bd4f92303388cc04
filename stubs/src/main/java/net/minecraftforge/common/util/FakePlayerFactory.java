/* Stand-in for Forge's FakePlayerFactory. */
package net.minecraftforge.common.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayerFactory {
	private static final Map<ServerLevel, ServerPlayer> PLAYERS = new WeakHashMap<>();

	public static ServerPlayer getMinecraft(ServerLevel level) {
		// A plain level-0 ServerPlayer; Forge returns a FakePlayer.
		return PLAYERS.computeIfAbsent(level, key -> new ServerPlayer(key, "[Minecraft]", 0));
	}
}
