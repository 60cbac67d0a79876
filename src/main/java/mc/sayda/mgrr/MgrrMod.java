/*
 * Sets up the mod's single network channel; both sides accept a peer only when it reports protocol
 * "1".
 */
package mc.sayda.mgrr;

import mc.sayda.mgrr.network.MgrrModVariables.PlayerVariablesSyncMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod; its channel carries the player variables to the client.
 */
@Mod("mgrr")
public class MgrrMod {
	public static final String MODID = "mgrr";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public MgrrMod() {
		// Registers the sync message as id 0 with its encoder, decoder and handler, so this
		// constructor must run before any player variables are synced.
		PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}
}
