/*
 * The mod's main class: holds the network channel and registers the player variables sync message
 * on it when the mod is constructed.
 */
package net.minecraft.starscreate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.starscreate.network.StarssystemModVariables;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(StarssystemMod.MODID)
public class StarssystemMod {
	public static final String MODID = "starssystem";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);

	public StarssystemMod() {
		PACKET_HANDLER.registerMessage(0, StarssystemModVariables.PlayerVariablesSyncMessage.class, StarssystemModVariables.PlayerVariablesSyncMessage::buffer,
				StarssystemModVariables.PlayerVariablesSyncMessage::new, StarssystemModVariables.PlayerVariablesSyncMessage::handler);
	}
}
