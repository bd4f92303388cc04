/*
 * Registers a separate top-level starplayer command that reports the executing entity's own stars
 * through StarlistyouProcedure, with the same fake-player fallback as the star branches.
 */
package net.minecraft.starscreate.command;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.starscreate.procedures.StarlistyouProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StarplayerCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Unlike star, this node has no requires predicate, so brigadier lets any source run it,
		// and it takes no arguments.
		event.getDispatcher().register(Commands.m_82127_("starplayer").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// Only the executor is passed, since the procedure reads stars from that entity
			// directly rather than from the context.
			StarlistyouProcedure.execute(entity);
			return 0;
		}));
	}
}
