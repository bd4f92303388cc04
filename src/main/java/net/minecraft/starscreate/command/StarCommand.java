/*
 * Builds the star command tree and hands each executed branch to a procedure class: ask sets a
 * target's stars, list reports them, and change add or change remove adjusts them. Every branch
 * resolves the executing entity the same way and passes it on with the command context. When the
 * source has no entity but runs in a ServerLevel, a Forge fake player stands in. The procedures
 * read the target and number back from the context by the argument names declared here, so those
 * names must match on both sides.
 */
package net.minecraft.starscreate.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.starscreate.procedures.AddProcedure;
import net.minecraft.starscreate.procedures.RemoveProcedure;
import net.minecraft.starscreate.procedures.StaraskProcedure;
import net.minecraft.starscreate.procedures.StarlistProcedure;
import net.minecraft.starscreate.procedures.StarlistyouProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StarCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires predicate sits on the root star node, so it gates ask, list and change
		// alike. Each doubleArg(0) rejects negative numbers while parsing, so a remove with -5
		// never reaches RemoveProcedure.
		event.getDispatcher()
				.register(Commands.m_82127_("star").requires(s -> s.m_6761_(4)).then(Commands.m_82127_("ask")
						.then(Commands.m_82129_("askentity", EntityArgument.m_91466_())
								.then(Commands.m_82129_("asknumber", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									// Every procedure returns at once on a null entity, so without
									// this fallback an entity-less source would do nothing; the
									// fake player is only used when the level is a ServerLevel.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// entity is the executor, not askentity; StaraskProcedure
									// reads the target from the context itself and sends its
									// confirmation to this executor.
									StaraskProcedure.execute(arguments, entity);
									// Brigadier gets 0 here whenever the procedure returns.
									return 0;
								}))))
						.then(Commands.m_82127_("list")
								.then(Commands.m_82129_("listentity", EntityArgument.m_91466_()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// The executor only receives the message; the reported stars
									// belong to listentity.
									StarlistProcedure.execute(arguments, entity);
									return 0;
								}))
								.executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									StarlistyouProcedure.execute(entity);
									return 0;
								}))
						.then(Commands
								.m_82127_("change").then(Commands.m_82127_("add")
										.then(Commands.m_82129_("addentity", EntityArgument.m_91466_())
												.then(Commands.m_82129_("addnumber", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
													Level world = arguments.getSource().getUnsidedLevel();
													Entity entity = arguments.getSource().m_81373_();
													if (entity == null && world instanceof ServerLevel _servLevel)
														entity = FakePlayerFactory.getMinecraft(_servLevel);
													Direction direction = Direction.DOWN;
													if (entity != null)
														direction = entity.m_6350_();
													// AddProcedure looks up addentity and addnumber by
													// these exact names, so renaming either here breaks
													// the lookup.
													AddProcedure.execute(arguments, entity);
													return 0;
												}))))
										.then(Commands.m_82127_("remove")
												.then(Commands.m_82129_("removeentity", EntityArgument.m_91466_())
														.then(Commands.m_82129_("removenumber", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
															Level world = arguments.getSource().getUnsidedLevel();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null && world instanceof ServerLevel _servLevel)
																entity = FakePlayerFactory.getMinecraft(_servLevel);
															Direction direction = Direction.DOWN;
															if (entity != null)
																direction = entity.m_6350_();
															// Only the input is bounded at 0; the stored total
															// itself can still drop below zero after the
															// subtraction.
															RemoveProcedure.execute(arguments, entity);
															return 0;
														}))))));
	}
}
