/*
 * Registers /mgrr with exactly one word argument and hands the caller's level, position, entity
 * and the whole command context to MgrrCommandProcedure.
 */
package mc.sayda.mgrr.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import mc.sayda.mgrr.procedures.MgrrCommandProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers /mgrr <command> and runs MgrrCommandProcedure.
 */
@Mod.EventBusSubscriber
public class MgrrCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only a literal followed by one word is registered, so /mgrr alone or with two words
		// matches nothing here.
		event.getDispatcher().register(Commands.m_82127_("mgrr").then(Commands.m_82129_("command", StringArgumentType.word()).executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			// x, y and z come from the source's position, which for a player is where it stood
			// when the command ran.
			double x = arguments.getSource().m_81371_().f_82479_;
			double y = arguments.getSource().m_81371_().f_82480_;
			double z = arguments.getSource().m_81371_().f_82481_;
			// This is null for a console source, and it is passed on unchecked.
			Entity entity = arguments.getSource().m_81373_();
			MgrrCommandProcedure.execute(world, x, y, z, arguments, entity);
			// The count is 0 whatever the procedure did.
			return 0;
		})));
	}
}
