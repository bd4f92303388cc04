/* Stand-in for Minecraft's EntityArgument. */
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		CommandSourceStack source = context.getSource();
		if (selector.equals("@s") && source.m_81373_() != null)
			return source.m_81373_();
		for (Player player : source.getUnsidedLevel().players())
			if (player.name.equals(selector))
				return player;
		throw new CommandSyntaxException("No entity was found");
	}

	@Override
	public String parse(String word) {
		return word;
	}
}
