// Stand-in for the server's start: loads the mod and performs each typed line as the player's command.
package net.minecraft.server;

import java.util.Scanner;

import mc.sayda.mgrr.MgrrMod;
import mc.sayda.mgrr.command.MgrrCommand;
import mc.sayda.mgrr.network.MgrrModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Main {
	/**
	 * Reads commands from standard input instead of starting a dedicated server as Minecraft's
	 * Main does.
	 */
	public static void main(String[] args) {
		CommandSourceStack source = start();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
			source.m_81372_().m_7654_().m_129892_().m_230957_(source, input.nextLine());
	}

	public static CommandSourceStack start() {
		new MgrrMod();
		MinecraftServer server = new MinecraftServer();
		MgrrCommand.registerCommand(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		ServerLevel level = new ServerLevel(server);
		ServerPlayer player = new ServerPlayer(level, "Player");
		Player client = Minecraft.m_91087_().f_91074_ = new Player(new Level(null), "Player");
		MgrrModVariables.onAttachCapabilities(new AttachCapabilitiesEvent<>(player));
		MgrrModVariables.onAttachCapabilities(new AttachCapabilitiesEvent<>(client));
		return new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), level, 4, "Player", player.m_5446_(), server, player);
	}
}
