// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
	private final T object;

	public AttachCapabilitiesEvent(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	/**
	 * The key is ignored; Forge rejects a duplicate key.
	 */
	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		((Entity) object).capabilities.add(provider);
	}
}
