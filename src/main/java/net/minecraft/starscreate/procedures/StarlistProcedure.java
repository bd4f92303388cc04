/*
 * Tells the executing player how many stars the listentity target has, rounded to a whole number.
 */
package net.minecraft.starscreate.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.starscreate.network.StarssystemModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class StarlistProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) throws CommandSyntaxException {
		if (entity == null)
			return;
		// Math.round rounds half up, so 4.5 stars prints as 5 and 4.4 as 4. A target without the
		// capability reports the default PlayerVariables stars. Nothing is sent unless the
		// executor is a Player whose level fails m_5776_.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Player have "
					+ Math.round(new Object() {
						public Entity getEntity() throws CommandSyntaxException {
							try {
								return EntityArgument.m_91452_(arguments, "listentity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								throw e;
							}
						}
					}.getEntity().getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new StarssystemModVariables.PlayerVariables()).stars)
					+ " stars."), (false));
	}
}
