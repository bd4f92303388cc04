/*
 * Sets a target's stars to an exact command value, ignoring the previous total, then syncs the
 * change and confirms to the executor.
 */
package net.minecraft.starscreate.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.starscreate.network.StarssystemModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class StaraskProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) throws CommandSyntaxException {
		if (entity == null)
			return;
		// Only asknumber feeds the new value, so a target with 40 stars and asknumber 7 ends with
		// exactly 7; doubleArg(0) keeps it at 0 or more.
		double newStars = DoubleArgumentType.getDouble(arguments, "asknumber");
		new Object() {
			public Entity getEntity() throws CommandSyntaxException {
				try {
					return EntityArgument.m_91452_(arguments, "askentity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}.getEntity().getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.stars = newStars;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "askentity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity());
				});
		// Confirmation goes to the executor, who may differ from askentity.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Changed successfully"), (true));
	}
}
