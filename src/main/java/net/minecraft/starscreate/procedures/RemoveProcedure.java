/*
 * Lowers a target's stars by a command amount: it reads the removeentity target's current stars,
 * subtracts removenumber, writes the difference back and syncs it, then confirms to the executor.
 * The target is fetched from the context separately for each step.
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

public class RemoveProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) throws CommandSyntaxException {
		if (entity == null)
			return;
		// A target without the capability falls back to a fresh PlayerVariables here. No floor is
		// applied: 3 stars minus removenumber 5 gives newStars -2.
		double newStars = new Object() {
			public Entity getEntity() throws CommandSyntaxException {
				try {
					return EntityArgument.m_91452_(arguments, "removeentity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}.getEntity().getCapability(StarssystemModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new StarssystemModVariables.PlayerVariables()).stars
				- (DoubleArgumentType.getDouble(arguments, "removenumber"));
		new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "removeentity");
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
								return EntityArgument.m_91452_(arguments, "removeentity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity());
				});
		// The message goes to the executor, and only when it is a Player whose level fails the
		// m_5776_ check.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Changed successfully"), (true));
	}
}
