/*
 * Handles the /mgrr subcommands by reading the string argument "command" and branching on its
 * value, with pairs of aliases leading to the same branch. Four branches each flip one boolean in
 * the entity's MgrrModVariables player capability, sync it, and report the new state in chat.
 * "reset" clears those booleans plus Empowered and both durations, then calls
 * WeaponDeactivateProcedure. "stop" calls only that procedure, and "help" or any unmatched value
 * prints usage text.
 */
package mc.sayda.mgrr.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import mc.sayda.mgrr.network.MgrrModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MgrrCommandProcedure {
	/**
	 * The world and coordinates are used only when passed on to WeaponDeactivateProcedure; the
	 * toggles and messages depend solely on the entity and the "command" argument.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no entity there is no capability to change and no player to message, so the command
		// does nothing.
		if (entity == null)
			return;
		// The argument is re-read for every comparison, and equals is case-sensitive, so "Theme"
		// matches no branch and falls through to the final short help hint.
		if (StringArgumentType.getString(arguments, "command").equals("theme") || StringArgumentType.getString(arguments, "command").equals("music")) {
			// The current value is read with a fresh PlayerVariables as fallback, so without the
			// capability the branch is chosen from that fallback's field, the ifPresent writes are
			// skipped, and the chat message is still sent.
			if (!entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MgrrModVariables.PlayerVariables()).ThemeMuted) {
				// The flip and the sync happen in the same lambda so the synced state carries the
				// new value; for example ThemeMuted false becomes true and the player is told
				// themes are Muted.
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ThemeMuted = true;
					capability.syncPlayerVariables(entity);
				});
				// The message goes only to a Player whose f_19853_ answers false to m_5776_(); the
				// section-sign codes colour the state word red for Muted and green for Unmuted,
				// then switch back to white.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fWeapon themes are now " + "\u00A7c" + "Muted" + "\u00A7f" + "!"), false);
			} else {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ThemeMuted = false;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fWeapon themes are now " + "\u00A7a" + "Unmuted" + "\u00A7f" + "!"), false);
			}
		} else if (StringArgumentType.getString(arguments, "command").equals("prio") || StringArgumentType.getString(arguments, "command").equals("priority")) {
			// Same toggle pattern on ThemePriority; StopMusicProcedure reads this flag to choose
			// between stopping every sound for the player and stopping only its listed theme
			// tracks.
			if (!entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MgrrModVariables.PlayerVariables()).ThemePriority) {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ThemePriority = true;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fWeapon theme priority " + "\u00A7a" + "Enabled" + "\u00A7f" + "!"), false);
			} else {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ThemePriority = false;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fWeapon theme priority " + "\u00A7c" + "Disabled" + "\u00A7f" + "!"), false);
			}
		} else if (StringArgumentType.getString(arguments, "command").equals("voice") || StringArgumentType.getString(arguments, "command").equals("lines")) {
			// VoiceLinesMuted true means muted, so when it is false this call mutes voice lines
			// and reports Muted.
			if (!entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MgrrModVariables.PlayerVariables()).VoiceLinesMuted) {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.VoiceLinesMuted = true;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fVoice lines are now " + "\u00A7c" + "Muted" + "\u00A7f" + "!"), false);
			} else {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.VoiceLinesMuted = false;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fVoice lines are now " + "\u00A7a" + "Unmuted" + "\u00A7f" + "!"), false);
			}
		} else if (StringArgumentType.getString(arguments, "command").equals("timer") || StringArgumentType.getString(arguments, "command").equals("hide")) {
			// When HideTimer is false this call sets it true and reports the timer as Hidden; a
			// second use shows it again.
			if (!entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MgrrModVariables.PlayerVariables()).HideTimer) {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HideTimer = true;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fThe timer is now " + "\u00A7c" + "Hidden" + "\u00A7f" + "!"), false);
			} else {
				entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HideTimer = false;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7fThe timer is now " + "\u00A7a" + "Shown" + "\u00A7f" + "!"), false);
			}
		} else if (StringArgumentType.getString(arguments, "command").equals("reset")) 
		{
			// Each field is cleared in its own ifPresent call with its own sync, so
			// syncPlayerVariables runs seven times; all five booleans end false and
			// EmpoweredDuration and TimerDuration end at 0.
			entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ThemeMuted = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Empowered = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.VoiceLinesMuted = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ThemePriority = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(MgrrModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HideTimer = false;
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
			// Weapon deactivation runs only after all seven fields have been reset and synced.
			WeaponDeactivateProcedure.execute(world, x, y, z, entity);
		} else if (StringArgumentType.getString(arguments, "command").equals("stop")) {
			// Unlike reset, stop leaves every stored preference as it is and only runs the
			// deactivation.
			WeaponDeactivateProcedure.execute(world, x, y, z, entity);
		} else if (StringArgumentType.getString(arguments, "command").equals("help")) 
		{
			// Each usage line is a separate chat message sent in this order, and every one repeats
			// the same Player and m_5776_() check.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <theme | music> (Toggles weapon themes)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <prio | priority> (Stops any non-MGRR audio from playing)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <voice | lines> (Toggles weapon voice lines)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <timer | hide> (Toggles empowered duration timer)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <mode | agressive> (Toggles Agressive mode)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <reset> (Resets all mod variables & stops)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <stop> (Stops any empowered weapon of the user)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <help> (Brings up this command guide)"), false);
		} else {
			// Any unmatched value, including a different capitalisation of a known one, gets a
			// single hint pointing to the help subcommand.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("/mgrr <help> (Brings up the command guide)"), false);
		}
	}
}
