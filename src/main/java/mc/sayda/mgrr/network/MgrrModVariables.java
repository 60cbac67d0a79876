/*
 * Keeps seven per-player values in a capability attached to every Player and mirrors them to that
 * player's client: four preference flags, the empowered state and two durations. Server code edits
 * the fields directly, then calls syncPlayerVariables, which sends all seven. The message writes
 * the fields in a fixed order. The client handler copies them into the capability of its own local
 * player.
 */
package mc.sayda.mgrr.network;

import java.util.function.Supplier;

import mc.sayda.mgrr.MgrrMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each player's flags, and the message that copies them to the player's client.
 */
@Mod.EventBusSubscriber
public class MgrrModVariables {
	/**
	 * This one instance is the key for every lookup, and getCapability compares by identity, so
	 * all code must use this field.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get a provider; for other entities ifPresent bodies are skipped.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(MgrrMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional hands out that same object,
		 * so edits made through getCapability change the stored values directly.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Every other capability is answered empty; the side is ignored, so a null side and a
			// real direction both return the variables.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * A new instance starts with every flag false and both durations 0.0, and nothing here bounds
	 * the durations.
	 */
	public static class PlayerVariables {
		public boolean ThemeMuted;
		public boolean ThemePriority;
		public boolean VoiceLinesMuted;
		public boolean HideTimer;
		public boolean Empowered;
		public double EmpoweredDuration;
		public double TimerDuration;

		/**
		 * Only a ServerPlayer triggers a send, so on the client or for a non-player this does
		 * nothing; each call sends all seven fields, not just the changed one.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				MgrrMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decodes in exactly the order buffer writes, five booleans then two doubles; reordering
		 * either side shifts every later value.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.ThemeMuted = buffer.readBoolean();
			this.data.ThemePriority = buffer.readBoolean();
			this.data.VoiceLinesMuted = buffer.readBoolean();
			this.data.HideTimer = buffer.readBoolean();
			this.data.Empowered = buffer.readBoolean();
			this.data.EmpoweredDuration = buffer.readDouble();
			this.data.TimerDuration = buffer.readDouble();
		}

		/**
		 * Holds the sender's own object, not a copy.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Writes 5 one-byte flags and then two 8-byte doubles, 21 bytes in all. For example, with
		 * only ThemeMuted true the first byte is 1 and the next four are 0.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.ThemeMuted);
			buffer.writeBoolean(message.data.ThemePriority);
			buffer.writeBoolean(message.data.VoiceLinesMuted);
			buffer.writeBoolean(message.data.HideTimer);
			buffer.writeBoolean(message.data.Empowered);
			buffer.writeDouble(message.data.EmpoweredDuration);
			buffer.writeDouble(message.data.TimerDuration);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy runs as queued work and reads the local client player, so the message only
			// has meaning on the client side.
			context.enqueueWork(() -> {
				// If the local player has no variables, the values land in a throwaway object and
				// are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.ThemeMuted = message.data.ThemeMuted;
				variables.ThemePriority = message.data.ThemePriority;
				variables.VoiceLinesMuted = message.data.VoiceLinesMuted;
				variables.HideTimer = message.data.HideTimer;
				variables.Empowered = message.data.Empowered;
				variables.EmpoweredDuration = message.data.EmpoweredDuration;
				variables.TimerDuration = message.data.TimerDuration;
			});
			// Marked handled right away, whether or not the queued copy has run yet.
			context.setPacketHandled(true);
		}
	}
}
