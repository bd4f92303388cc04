/*
 * Raises a target's stars by a command amount: it reads the addentity target's current stars, adds
 * addnumber, writes the sum back and syncs it, then confirms to the executor. The target is
 * fetched from the context separately for each step.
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

public class AddProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) throws CommandSyntaxException {
		if (entity == null)
			return;
		// If the target lacks the capability, orElse supplies a fresh PlayerVariables so the sum
		// starts from its default stars. Example: 10 stars with addnumber 2.5 gives newStars 12.5.
		double newStars = new Object() {
			public Entity getEntity() throws CommandSyntaxException {
				try {
					return EntityArgument.m_91452_(arguments, "addentity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}.getEntity().getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new StarssystemModVariables.PlayerVariables()).stars
				+ (DoubleArgumentType.getDouble(arguments, "addnumber"));
		new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "addentity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity().getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.stars = newStars;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "addentity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity());
				});
		// The confirmation goes to the executor, not the target, and only when the executor is a
		// Player whose level fails m_5776_.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Changed successfully"), (true));
	}
}
