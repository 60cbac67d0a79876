// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
	public final Level f_19853_;
	public final List<ICapabilityProvider> capabilities = new ArrayList<>();
	private final String name;

	public Entity(Level level, String name) {
		this.f_19853_ = level;
		this.name = name;
	}

	public MinecraftServer m_20194_() {
		return f_19853_.m_7654_();
	}

	public Vec3 m_20182_() {
		// Always the origin here; Minecraft returns the entity's current position.
		return new Vec3(0, 0, 0);
	}

	public Vec2 m_20155_() {
		return new Vec2();
	}

	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.orElse(null) != null)
				return found;
		}
		return LazyOptional.empty();
	}
}
