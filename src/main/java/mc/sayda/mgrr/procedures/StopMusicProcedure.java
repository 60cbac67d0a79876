/*
 * Stops audio on the entity's behalf according to its ThemePriority flag, by dispatching stopsound
 * commands through the server with the entity as command source. With priority on, a single
 * "stopsound @s" clears every sound for the entity itself. With it off, six separate commands stop
 * only the listed mgrr ambient tracks, but for all players.
 */
package mc.sayda.mgrr.procedures;

import mc.sayda.mgrr.network.MgrrModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class StopMusicProcedure {
	/**
	 * A null entity returns at once without running any command.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The flag is read with a fresh PlayerVariables as fallback when the entity has no
		// capability.
		if (entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MgrrModVariables.PlayerVariables()).ThemePriority) {
			{
				Entity _ent = entity;
				// Each dispatch needs m_5776_() false on the entity's f_19853_ and a non-null
				// m_20194_(), whose m_129892_() runs the command; otherwise that step is skipped
				// without notice.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The source carries the entity's position, rotation, level (null when it is
					// not a ServerLevel), name, display name and the entity itself, with
					// permission level 4 so stopsound runs regardless of the player's own
					// permission level.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @s"));
				}
			}
		} else {
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// @a with the ambient category stops the track for every player on the server,
					// not just the caller, and each track needs its own command because stopsound
					// takes one sound id.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:the_stains_of_time"));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:the_only_thing_i_know_for_real"));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:red_sun"));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:a_soul_cant_be_cut"));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:it_has_to_be_this_way"));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Only the six track ids named in this branch are stopped; any other sound,
					// mgrr or not, keeps playing.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							("stopsound @a ambient mgrr:a_stranger_i_remain"));
				}
			}
		}
	}
}
