/*
 * Clears a player's empowered state and both durations, syncing each change, then calls
 * StopMusicProcedure for that entity.
 */
package mc.sayda.mgrr.procedures;

import mc.sayda.mgrr.network.MgrrModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Ends the empowered weapon and stops its theme.
 */
public class WeaponDeactivateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity skips everything, including the music; an entity without the variables
		// skips the three updates but still reaches StopMusicProcedure.
		if (entity == null)
			return;
		// Each lookup sends its own sync, so the client gets three messages, and the first still
		// carries the old durations.
		entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Empowered = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.EmpoweredDuration = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.TimerDuration = 0;
			capability.syncPlayerVariables(entity);
		});
		StopMusicProcedure.execute(entity);
	}
}
