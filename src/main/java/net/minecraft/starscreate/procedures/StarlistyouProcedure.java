/*
 * Tells a player their own stars, rounded with Math.round and read from the entity it is given.
 */
package net.minecraft.starscreate.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.starscreate.network.StarssystemModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class StarlistyouProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing capability falls back to default PlayerVariables stars, and non-Player
		// entities get no message.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("You have "
					+ Math.round(entity.getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new StarssystemModVariables.PlayerVariables()).stars)
					+ " stars."), (false));
	}
}
