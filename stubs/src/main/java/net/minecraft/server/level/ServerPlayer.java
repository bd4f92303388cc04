/* Stand-in for Minecraft's ServerPlayer. */
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final int permissionLevel;
	/**
	 * Stub-only: the client copy that messages go to.
	 */
	public Player client;

	public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
	}
}
